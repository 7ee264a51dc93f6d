package com.evnono.clearvrcorewrapper;

/**
 * Application framerate measurements collected between two stats reports.
 */
class StatsReportApplicationFramerate {
    int numberOfSamples;
    float framerateSum;
    float max;
    /**
     * 9999 while no measurement has been added.
     */
    float min;

    StatsReportApplicationFramerate() {
        reset();
    }

    synchronized void addMeasurement(float framesPerSecond) {
        numberOfSamples++;
        framerateSum += framesPerSecond;
        max = Math.max(max, framesPerSecond);
        min = Math.min(min, framesPerSecond);
    }

    synchronized void reset() {
        numberOfSamples = 0;
        framerateSum = 0;
        max = 0;
        min = 9999;
    }
}
