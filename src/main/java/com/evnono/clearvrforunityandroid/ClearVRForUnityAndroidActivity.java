package com.evnono.clearvrforunityandroid;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This activity subclasses the default Unity activity and is used to load the ClearVR libraries
 * through reflection when the activity is created.
 */


public class ClearVRForUnityAndroidActivity extends UnityPlayerActivity {
    private static final String TAG =  "ClearVRActivity";
    
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The base activity is created first; the ClearVR bootstrap only runs once that call has
        // returned.
        super.onCreate(savedInstanceState);
        try{
            // The bootstrap class is looked up by name instead of being called directly.
            Class<?> bootstrapClass = Class.forName("com.evnono.clearvrcorewrapper.ClearVRBootstrap");
            Method bootstrapMethod = bootstrapClass.getMethod("bootstrapClearVR");
            // Passing null works only because bootstrapClearVR is a public static method that
            // takes no arguments.
            bootstrapMethod.invoke(null); // Triggers the loading of ClearVR libraries
        }
        catch (InvocationTargetException ite){
            // The wrapper only signals that bootstrapClearVR itself threw, so its cause is
            // reported instead.
            throw new RuntimeException(String.format("Cannot load ClearVR libraries. Error: %s", ite.getCause().toString()));
        }
        catch (Exception e){
            // A missing class or method lands here, and rethrowing stops the activity from
            // starting without the libraries.
            throw new RuntimeException(String.format("Cannot load ClearVR libraries. A generic error was thrown: %s", e.toString()));
        }
    }
}
