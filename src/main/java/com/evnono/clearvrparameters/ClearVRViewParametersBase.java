package com.evnono.clearvrparameters;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evnono.clearvrenums.NRPBridgeTypes;
import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;

/**
 * ClearVR view parameters base class.
 */
public abstract class ClearVRViewParametersBase {

    /* Camera parameters used by the renderer. */
    public CameraParameters cameraParameters;

    /* For INTERNAL NRP usage. */
    public LoadParameters loadParameters;

    /**
     * The application context.
     */
    public Context applicationContext;

    /** The NRP bridge type. */
    @NonNull
    public final NRPBridgeTypes nrpBridgeType;

    /**
     * Constructor
     * @param applicationContext The application context.
     * @deprecated use 2-parameter constructor instead.
     */
    @Deprecated
    public ClearVRViewParametersBase(Context applicationContext, @NonNull NRPBridgeTypes nrpBridgeType) {
        // Only this constructor sets applicationContext, and it leaves cameraParameters null.
        this.applicationContext = applicationContext;
        this.nrpBridgeType = nrpBridgeType;
    }

    /**
     * Constructor
     * @param nrpBridgeType the NRP bridge type.
     */
    public ClearVRViewParametersBase(@NonNull NRPBridgeTypes nrpBridgeType) {
        // Default camera: 60 degree field of view, near 0.1, far 1000.
        this(nrpBridgeType, new CameraParameters());
    }

    /**
     * Constructor
     * @param nrpBridgeType the NRP bridge type.
     * @param cameraParameters the parameters for the camera(s) that will be used by the renderer
     */
    public ClearVRViewParametersBase(@NonNull NRPBridgeTypes nrpBridgeType, @NonNull CameraParameters cameraParameters) {
        this.nrpBridgeType = nrpBridgeType;
        this.cameraParameters = cameraParameters;
    }

    /**
     * Internal method to set load parameters and only meant to be used internally by the SDK.
     * @param loadParameters The load parameters containing more NRP-specific information.
     */
    public void internalSetLoadParameters(@NonNull LoadParameters loadParameters){
        // No constructor sets loadParameters, so it stays null until this is called.
        this.loadParameters = loadParameters;
    }

    /**
     * Sets application context.
     * @param applicationContext The application context.
     */
    public void setApplicationContext(Context applicationContext){
        this.applicationContext = applicationContext;
    }
}
