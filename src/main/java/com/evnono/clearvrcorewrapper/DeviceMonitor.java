package com.evnono.clearvrcorewrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

/**
 * The device's network class and battery state, as reported in the core's stats reports.
 */
class DeviceMonitor {
    static final BatteryInfoReceiver batteryInfoReceiver = new BatteryInfoReceiver();
    /**
     * The application context the receiver is registered with, null if none.
     */
    private static Context batteryEventReceiverContext = null;

    /**
     * Keeps the battery level and the highest battery temperature it was told of.
     */
    static class BatteryInfoReceiver extends BroadcastReceiver {
        private int level = -1;
        private float maxTemperatureInDegrees = 0;

        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (rawLevel >= 0 && scale > 0) {
                level = rawLevel * 100 / scale;
            }
            // Reported in tenths of a degree Celsius
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE);
            if (temperature != Integer.MIN_VALUE) {
                maxTemperatureInDegrees = Math.max(maxTemperatureInDegrees, temperature / 10f);
            }
        }

        /**
         * @return The battery level in percent, -1 if unknown.
         */
        synchronized int getLevel() {
            return level;
        }
    }

    /**
     * @return "wifi", "ethernet", "mobile", "none" or "unknown".
     */
    @SuppressWarnings("deprecation")
    static String getNetworkClass(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "none";
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return "unknown";
        }
    }

    static float getMaxBatteryTemperature() {
        synchronized (batteryInfoReceiver) {
            return batteryInfoReceiver.maxTemperatureInDegrees;
        }
    }

    /**
     * The last battery state the system sent is handled at once, so the level is known on return.
     */
    static synchronized void registerBatteryEventReceiver(Context context) {
        if (batteryEventReceiverContext == context.getApplicationContext()) {
            return;
        }
        batteryEventReceiverContext = context.getApplicationContext();
        Intent batteryState = batteryEventReceiverContext.registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryState != null) {
            batteryInfoReceiver.onReceive(context, batteryState);
        }
    }

    static synchronized void unregisterBatteryEventReceiver(Context context) {
        if (batteryEventReceiverContext != context.getApplicationContext()) {
            return;
        }
        batteryEventReceiverContext.unregisterReceiver(batteryInfoReceiver);
        batteryEventReceiverContext = null;
    }
}
