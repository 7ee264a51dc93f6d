/*
 * Loads the ClearVR libraries when this activity starts. After the base activity's onCreate
 * finishes, a bootstrap class is looked up by name and its static, argument-free method is called
 * through reflection, and any failure is rethrown as a RuntimeException.
 */
package com.evnono.clearvrforunityandroid;

import android.os.Bundle;

import com.htc.vr.unity.WVRUnityVRActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClearVRForUnityForWaveVRAndroidActivity extends WVRUnityVRActivity {
    private static final String TAG =  "ClearVRActivity";
    
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try{
            // The bootstrap class is looked up by name instead of being called directly.
            Class<?> bootstrapClass = Class.forName("com.evnono.clearvrcorewrapper.ClearVRBootstrap");
            // getMethod with no parameter types only matches a public bootstrapClearVR that takes
            // no arguments, and invoke(null) needs that method to be static.
            Method bootstrapMethod = bootstrapClass.getMethod("bootstrapClearVR");
            bootstrapMethod.invoke(null); // Triggers the loading of ClearVR libraries
        }
        catch (InvocationTargetException ite){
            // An exception thrown inside bootstrapClearVR arrives wrapped in
            // InvocationTargetException, so its cause is reported instead of the wrapper.
            throw new RuntimeException(String.format("Cannot load ClearVR libraries. Error: %s", ite.getCause().toString()));
        }
        catch (Exception e){
            // Other failures, such as a missing class or method, land here and are rethrown
            // unchecked, so they leave onCreate.
            throw new RuntimeException(String.format("Cannot load ClearVR libraries. A generic error was thrown: %s", e.toString()));
        }
    }
}
