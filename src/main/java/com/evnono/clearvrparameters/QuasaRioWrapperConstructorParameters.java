/*
 * Collects what the QuasaRio wrapper needs at construction: an external interface, the hosting
 * Activity, its application context and a device app id. The id is either given directly or
 * replaced later by generateDeviceAppId.
 */
package com.evnono.clearvrparameters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.DeviceAppIdGenerator;

import java.security.NoSuchAlgorithmException;

public class QuasaRioWrapperConstructorParameters {
    public final QuasaRioWrapperExternalInterface quasaRioWrapperExternalInterface;
    public final Activity activity;
    public final Context applicationContext;
    /**
     * Not final, so that generateDeviceAppId can replace the value passed to the constructor.
     */
    public String deviceAppId;

    public QuasaRioWrapperConstructorParameters(
        QuasaRioWrapperExternalInterface quasaRioWrapperExternalInterface,
        Activity activity,
        String deviceAppId) {
        this.quasaRioWrapperExternalInterface = quasaRioWrapperExternalInterface;
        this.activity = activity;
        this.deviceAppId = deviceAppId;

        // Derived from the activity, so a null activity throws NullPointerException here.
        this.applicationContext = this.activity.getApplicationContext();
    }

    public void generateDeviceAppId() throws NoSuchAlgorithmException {
        // Overwrites any id given to the constructor and propagates NoSuchAlgorithmException if
        // the hash cannot be computed.
        this.deviceAppId = DeviceAppIdGenerator.getSHA256DeviceAppId(this.applicationContext);
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("DeviceAppID: %s, activity: %s", this.deviceAppId, this.activity);
    }
}
