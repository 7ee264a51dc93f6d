package com.evnono.clearvrcorewrapper;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Generates the device app id: an id of this app on this device, the same at every run.
 */
public class DeviceAppIdGenerator {
    /**
     * @return the SHA-256 hash, as hexadecimal string, of the device's Android id and the app's
     * package name.
     */
    public static String getSHA256DeviceAppId(Context context) throws NoSuchAlgorithmException {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] hash = messageDigest.digest((androidId + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
        StringBuilder deviceAppId = new StringBuilder();
        for (byte b : hash) {
            deviceAppId.append(String.format("%02x", b));
        }
        return deviceAppId.toString();
    }
}
