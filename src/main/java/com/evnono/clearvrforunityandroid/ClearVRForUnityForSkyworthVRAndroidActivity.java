package com.evnono.clearvrforunityandroid;

import android.os.Bundle;

import com.ssnwt.sdk.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This activity subclasses the platform Activity and is used to load the ClearVR libraries
 * through reflection when the activity is created.
 */


public class ClearVRForUnityForSkyworthVRAndroidActivity extends MainActivity {
    private static final String TAG =  "ClearVRActivity";
    
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The bootstrap runs only after the platform activity's own onCreate has returned.
        super.onCreate(savedInstanceState);
        try{
            // The bootstrap class is looked up by name instead of being called directly.
            Class<?> bootstrapClass = Class.forName("com.evnono.clearvrcorewrapper.ClearVRBootstrap");
            Method bootstrapMethod = bootstrapClass.getMethod("bootstrapClearVR");
            // getMethod finds only public methods, and invoke(null) requires bootstrapClearVR to
            // be static with no parameters.
            bootstrapMethod.invoke(null); // Triggers the loading of ClearVR libraries
        }
        catch (InvocationTargetException ite){
            // The cause holds the exception thrown inside bootstrapClearVR, which is more useful
            // than its reflective wrapper.
            throw new RuntimeException(String.format("Cannot load ClearVR libraries. Error: %s", ite.getCause().toString()));
        }
        catch (Exception e){
            // Any other failure, such as the class not being found, is rethrown unchecked so that
            // activity creation aborts.
            throw new RuntimeException(String.format("Cannot load ClearVR libraries. A generic error was thrown: %s", e.toString()));
        }
    }
}
