package com.im360.audio;

import com.im360.scene.Node;

/**
 * Scene node whose orientation is used as the listener for spatial audio.
 */
public class SpatialAudioListener extends Node {

    /**
     * Creates a new native listener. The constructors that take a handle wrap an existing native
     * object and default to enabled.
     */
    public SpatialAudioListener() {
        this(jniCreate());
    }

    public SpatialAudioListener(long handle) {
        this(handle, true /*isEnabled*/);
    }

    public SpatialAudioListener(long handle, boolean isEnabled) {
        super(handle, isEnabled);
    }

    @Override
    protected void jniInit() {
        jniInit(_handle);
    }

    private static native long jniCreate();
    private native void jniInit(long handle);
}
