package com.evnono.clearvrparameters;

import android.content.Context;

import com.evnono.clearvrenums.NRPBridgeTypes;

/**
 * Simple TextureView parameters.
 */
public class ClearVRTextureViewSimpleParameters extends ClearVRViewParametersBase {
    /**
     * Ask the TextureView to use a secure context.
     */
    public boolean forceSecureContext = false;

    /**
     * Constructor
     * @param forceSecureContext Indicates whether or not the TextureView should be initialized with a secure context.
     */
    public ClearVRTextureViewSimpleParameters(boolean forceSecureContext) {
        // NativeAndroid bridge with default camera parameters.
        super(NRPBridgeTypes.NativeAndroid);
        this.forceSecureContext = forceSecureContext;
    }

    /**
     * Constructor
     * @deprecated use parameterless constructor instead.
     */
    @Deprecated
    public ClearVRTextureViewSimpleParameters(Context applicationContext) {
        // The context argument is dropped; applicationContext stays null until
        // setApplicationContext is called.
        this();
    }

    public ClearVRTextureViewSimpleParameters() {
        this(false);
    }
}
