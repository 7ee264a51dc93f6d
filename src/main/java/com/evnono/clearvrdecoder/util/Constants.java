/*
 * Copies the build's SDK level, device name and manufacturer into constants that callers read
 * directly.
 */
package com.evnono.clearvrdecoder.util;

import android.os.Build;

/**
 * The device's platform values, read once.
 */
public final class Constants {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE = Build.DEVICE;
    public static final String MANUFACTURER = Build.MANUFACTURER;

    private Constants() {
    }
}
