/*
 * Reads the device configuration from the activity manager to find the highest OpenGL ES major
 * version the device declares.
 */
package com.evnono.clearvrcorewrapper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * OpenGL helpers.
 */
public class GLHelperClasses {
    /**
     * @return The major OpenGL ES version the device supports, or -1 if unknown.
     */
    static int determineOpenGLVersion(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager != null ? activityManager.getDeviceConfigurationInfo() : null;
        if (configurationInfo == null || configurationInfo.reqGlEsVersion == ConfigurationInfo.GL_ES_VERSION_UNDEFINED) {
            return -1;
        }
        // reqGlEsVersion packs the major version into its upper 16 bits and the minor into the
        // lower 16, so 0x00030002 (ES 3.2) shifts to 3.
        return configurationInfo.reqGlEsVersion >> 16;
    }
}
