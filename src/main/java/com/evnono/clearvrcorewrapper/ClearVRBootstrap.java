package com.evnono.clearvrcorewrapper;

import android.util.Log;

import quasario.Quasario;

/**
 * Loads the ClearVR core through its binding, once per process. The Unity activities call it by
 * reflection; the wrapper and the content tester call it when their classes load.
 */
public class ClearVRBootstrap {
    private static final String TAG = "ClearVRBootstrap";
    private static boolean isBootstrapped = false;

    /**
     * Safe to call again once the core is loaded.
     *
     * @throws Exception if the core cannot be loaded
     */
    public static synchronized void bootstrapClearVR() throws Exception {
        if (isBootstrapped) {
            return;
        }
        try {
            Quasario.touch();
        } catch (Throwable t) {
            // A missing or broken native library surfaces as an Error from the binding.
            throw new Exception(String.format("Unable to load the ClearVR core. Error: %s", t), t);
        }
        isBootstrapped = true;
        Log.i(TAG, String.format("[ClearVR] Core %s loaded.", Quasario.version()));
    }
}
