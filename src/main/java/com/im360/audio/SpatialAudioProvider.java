package com.im360.audio;

import android.util.Log;

import com.im360.scene.Node;

/**
 * Extend from it if you want to create a component which will provide spatial audio listener (e.g. Camera) later to attach to.
 */
public class SpatialAudioProvider extends Node {

    public SpatialAudioProvider() {
        this(jniCreate());
    }

    public SpatialAudioProvider(long handle) {
        this(handle, true /*isEnabled*/);
    }

    public SpatialAudioProvider(long handle, boolean isEnabled) {
        super(handle, isEnabled);
    }

    @Override
    protected void jniInit() {
        jniInit(_handle);
    }

    //region Spatial Audio Listener
    public SpatialAudioListener getSpatialAudioListener() {
        // A zero handle means there is no native object. A missing provider and a missing listener
        // both give null.
        if (_handle == 0L)
            return null;

        long listenerHandle = jniGetSpatialAudioListener(_handle);
        if (listenerHandle == 0L)
            return null;

        // Each call wraps the native listener in a new Java object, so instances from separate
        // calls are not identical.
        return new SpatialAudioListener(listenerHandle, false);
    }

    /**
     * Override this to get the actual listener that was set.
     */
    protected void onSpatialAudioListenerSet() {
        Log.d("xrsdk", "SpatialAudioProvider::onSpatialAudioListenerSet");
    }

    protected void javaOnSpatialAudioListenerSet() {
        onSpatialAudioListenerSet();
    }
    //endregion

    //region jni
    private static native long jniCreate();
    private native void jniInit(long handle);
    private native long jniGetSpatialAudioListener(long handle);
    //endregion
}
