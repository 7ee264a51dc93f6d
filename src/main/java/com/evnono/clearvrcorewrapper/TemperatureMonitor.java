package com.evnono.clearvrcorewrapper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the last 20 ambient temperature readings. On a device without an ambient temperature
 * sensor no listener is registered and the maximum stays -1.
 */
class TemperatureMonitor {
    /**
     * Starts as 20 zeros, which getMaximumTemperature reads as "no measurement".
     */
    private List<Integer> temperatureSamplesList = new ArrayList<>(Collections.nCopies(20, 0));
    SensorManager mySensorManager = null;
    private int index = 0;
    private final Context applicationContext;

    public TemperatureMonitor(Context applicationContext) {
        this.applicationContext = applicationContext;
        mySensorManager = (SensorManager) this.applicationContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor ambientTemperatureSensor = mySensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        if (ambientTemperatureSensor != null){
            mySensorManager.registerListener(
                    AmbientTemperatureSensorListener,
                    ambientTemperatureSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    // Listener that stores ambient temperature samples in a ring buffer
    private final SensorEventListener AmbientTemperatureSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) {
                // Stores temperature in Celsius degrees as
                // Int. So the actual decimal is lost
                temperatureSamplesList.set(index, ((int) event.values[0])*10);
                Log.e("TemperatureMonitor", "temp=" + event.values[0]);
                index++;
                // Wraps to 0, so each new sample overwrites the oldest one.
                if(index >= temperatureSamplesList.size()){
                    index = 0;
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Returns the maximum temperature among the recent samples. After stop is called,
     * this function returns the last maximum temperature measured before that.
     * @return The maximum measured temperature, or -1 if nothing was measured
     */
    public float getMaximumTemperature(){
        // Unfilled zero slots take part in the maximum, so when every reading is below zero, or a
        // real 0 is the highest, the result is -1.
        float maxTemp = Collections.max(temperatureSamplesList)/10f;
        if (maxTemp == 0){
            // value of 0 degrees seen as default (sensor does not return any value -> value is -1)
            return -1;
        }
        return maxTemp;
    }

    /**
     * Samples stay in the buffer, so getMaximumTemperature still returns the last values measured.
     */
    public void stop(){
        mySensorManager.unregisterListener(AmbientTemperatureSensorListener);
    }
}
