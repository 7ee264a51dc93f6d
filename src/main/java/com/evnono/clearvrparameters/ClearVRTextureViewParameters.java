package com.evnono.clearvrparameters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.evnono.clearvrenums.NRPBridgeTypes;

/**
 * TextureView parameters.
 */
@SuppressWarnings("unused")
public class ClearVRTextureViewParameters extends ClearVRViewParametersBase {
    @ColorInt
    protected static final int OPAQUE_BLACK = Color.argb(255, 0, 0, 0);
    /** NRP will clear the view with this color once the TextureView gets released. */
    @ColorInt
    public final int clearViewColorBeforeRelease;

    /**
     * Constructor
     * @deprecated use parameterless constructor instead.
     */
    @Deprecated
    public ClearVRTextureViewParameters(Context applicationContext) {
        // applicationContext is ignored here; the chain never stores it, so it stays null until
        // setApplicationContext is called.
        this(applicationContext, OPAQUE_BLACK);
    }

    /**
     * Constructor
     * @deprecated use 1-parameter constructor instead.
     */
    @Deprecated
    public ClearVRTextureViewParameters(Context applicationContext, @ColorInt int clearViewColorBeforeRelease) {
        // The context argument is dropped, same as in the constructor above.
        this(clearViewColorBeforeRelease);
    }

    public ClearVRTextureViewParameters() {
        this(OPAQUE_BLACK);
    }

    public ClearVRTextureViewParameters(@ColorInt int clearViewColorBeforeRelease) {
        this(clearViewColorBeforeRelease, new CameraParameters());
    }

    /**
     * Constructor
     * @param clearViewColorBeforeRelease the color to make the texture upon releasing it.
     * @param cameraParameters the parameters for the camera(s) that will be used by the renderer
     */
    public ClearVRTextureViewParameters(@ColorInt int clearViewColorBeforeRelease, @NonNull CameraParameters cameraParameters) {
        // This view always uses the NativeAndroid bridge type.
        super(NRPBridgeTypes.NativeAndroid, cameraParameters);
        this.clearViewColorBeforeRelease = clearViewColorBeforeRelease;
    }
}
