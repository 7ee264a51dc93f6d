package com.evnono.clearvrdecoder.util;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Utility class to keep track of average (number of frames per second).
 * A tick is added (a sample in another word), then the current rate can be read.
 * The last reading is saved and an "interval has passed" flag is set, so next time there's a call
 * to read (see getIntervalOnlyIfIntervalHasPassed() and getPrettyPrintIntervalOnlyIfIntervalHasPassed()).
 * Both read functions return the last saved framerate if no new interval has passed.
 */

public class IntervalTracker {
    /**
     * Sum of all ticks. To be used to calculate the average
     */
    private float tickSum;
    /**
     * Keeps track of the index of the current position in the tick vector to put the value
     */
    private int tickIndex;
    /**
     * Time of last tick
     */
    private long lastFrameTime;
    /**
     * Keeps a record of the last couple of diffs in nanoseconds
     */
    private ArrayList<Long> tickList;
    /**
     * Keeps track of how many times to average, i.e.: how many samples to keep in tickList
     */
    private int averageNumberOfSamples = 50;

    /**
     * Keeps track of the average framerate.
     */
    private float framerateAtPreviousInterval;
    /**
     * Keeps track of pretty string representation of the framerateAtPreviousInterval
     */
    private String prettyIntervalAtPreviousInterval;

    /**
     * boolean flags set when there's an old interval ready. Next time getPrettyPrintIntervalOnlyIfIntervalHasPassed will be called,
     * then a new string will be returned and the flag will be set false again. As long as there's no old interval ready,
     * getPrettyPrintIntervalOnlyIfIntervalHasPassed will return the last saved previous interval value.
     */
    private boolean isIntervalPassed;

    /**
     * 
     * @param averageNumberOfSamples define over how many samples to average.
     */
    public IntervalTracker(int averageNumberOfSamples) {
        this.tickIndex = 0;
        this.lastFrameTime = -1;
        this.tickSum = 0;
        this.isIntervalPassed = true;
        this.framerateAtPreviousInterval = 0.f;
        this.prettyIntervalAtPreviousInterval = "";
        this.tickList =  new ArrayList<Long>();

        // This must come before reset() so the list is sized from the argument rather than the
        // default of 50. A value of 0 makes addTick throw on the empty list.
        this.averageNumberOfSamples = averageNumberOfSamples;

        reset();
    }

    /**
     * Zero entries mark unfilled slots and are skipped. For [0, 10, 20] the mean is 15, not 10.
     */
    private static float getMean(ArrayList<Long> tickList) {
        if (tickList.size() == 0) {
            return 0;
        }
        // some ticks will have a reading of 0 when the average has not been completed yet. exclude those
        int divisionFactor = 0;

        long sum = 0L;
        for (int i = 0; i < tickList.size(); ++i) {
            long tickValue = tickList.get(i);
            if (tickValue != 0) {
                sum += tickValue;
                ++divisionFactor;
            }
        }
        if (divisionFactor == 0) {
            return 0;
        }
        return sum / (float)divisionFactor;
    }

    private static float getStandardDeviation(ArrayList<Long> tickList) {
        return getStandardDeviation(tickList, -1f);
    }

    private static float getStandardDeviation(ArrayList<Long> tickList, float meanValue) {
        if (tickList.size() == 0) {
            return 0;
        }
        float mean;
        // -1 is the sentinel for "compute the mean here". A supplied mean of exactly -1 is
        // recomputed.
        if (meanValue == -1f) {
            mean = getMean(tickList);
        } else {
            mean = meanValue;
        }
        int divisionFactor = 0;
        float variance = 0;
        for (int i = 0; i < tickList.size(); ++i) {
            long tickValue = tickList.get(i);
            if (tickValue == 0) {
                continue;
            }
            ++divisionFactor;
            variance += Math.pow(tickValue - mean, 2);
        }
        if (divisionFactor != 0) {
            variance /= divisionFactor;
        } // else, leaving variance at 0

        if (variance == 0) {
            return 0;
        }
        return (float)Math.sqrt(variance);
    }

    public void addTick() {
        addTick(-1);
    }

    /**
     * The argument is a duration in the list's unit, nanoseconds, and -1 means measure it from
     * System.nanoTime. The first call only records the time, so N calls yield N-1 samples. A
     * supplied 0 counts as an empty slot.
     */
    public void addTick(long existingTickSinceLastSeconds) {
        long currentTime = System.nanoTime();
        if (this.lastFrameTime == -1) {
            // first time call. Put current timestamp in lastFrameTime and return
            this.lastFrameTime = currentTime;
            return;
        }
        long currentTickSinceLast;

        if (existingTickSinceLastSeconds != -1) {
            currentTickSinceLast = existingTickSinceLastSeconds;
        } else {
            currentTickSinceLast = currentTime - this.lastFrameTime;
        }

        this.lastFrameTime = currentTime;

        // tickSum is kept equal to the sum of tickList by subtracting the value being overwritten
        // before adding the new one.
        this.tickSum -= this.tickList.get(this.tickIndex); // remove old tick value
        this.tickSum += currentTickSinceLast;
        this.tickList.set(this.tickIndex, currentTickSinceLast); // replace with new tick.

        this.tickIndex++;
        if (this.tickIndex >= averageNumberOfSamples) {
            this.tickIndex = 0;
        }
        // int compared to float: with 50 samples this fires when tickIndex reaches 25, once per
        // pass. With an odd sample count the halfway index is fractional, so this never matches.
        if (this.tickIndex == ((float)this.averageNumberOfSamples) / 2.f) {
            // once we're half way the expected number of samples, set "interval passed" flag
            this.isIntervalPassed = true;
        }
    }

    /**
     * Return the average rate over the ticks in the buffer.
     * If no tick has come in for two seconds while the buffer still holds ticks, the buffer is reset.
     */
    private float getIntervalRate() {
        // Weight falls linearly from 1 to 0 over 2 s since the last tick: 500 ms gives 0.75, and
        // 2000 ms or more gives 0. Under 200 ms it snaps to 1. Before any tick, lastFrameTime is
        // -1, so the weight is 0.
        float factorBasedOnLastTick = Math.max(0, 2000 - ((System.nanoTime() - this.lastFrameTime) / 1000000)) / 2000f;
        if (factorBasedOnLastTick >= 0.9) {
            factorBasedOnLastTick = 1;
        }

        int numberOfZeroTicks = 0;
        for (int i = 0; i < this.tickList.size(); ++i) {
            if (this.tickList.get(i) == 0) {
                numberOfZeroTicks += 1;
            }
        }

        float averageInHz;
        if (this.tickSum != 0) {
            // adjust readings based on the number of 0 entries in list
            float meanInHz = 1000000000f * ((this.averageNumberOfSamples - numberOfZeroTicks) / this.tickSum);
            averageInHz = meanInHz;
        } else {
            averageInHz = 0;
        }
        // The reset comes after the rate is computed, so this call still returns the old average
        // and the next one returns 0.
        if (factorBasedOnLastTick == 0 && this.tickSum != 0) {
            // well, this is a while, and apparently, there are a couple of ticks in the buffer. reset
            this.reset();
        }
        return averageInHz;
    }

    /**
     *
     * @return standard deviation of the ticks in milliseconds
     */
    public float getStandardDeviationInMilliseconds() {
        return getStandardDeviation(tickList) / 1000000f;
    }

    /**
     * @param mean mean of the ticks in milliseconds
     * @return standard deviation of the ticks in milliseconds
     */
    public float getStandardDeviationInMilliseconds(float mean) {
        // The mean is passed in milliseconds and scaled to nanoseconds to match tickList.
        return getStandardDeviation(tickList, mean * 1000000f) / 1000000f;
    }

    /**
     * @return mean of the ticks in milliseconds
     */
    public float getMeanInMilliseconds() {
        return getMean(tickList) / 1000000f;
    }

    public String getMeanAndStandardDeviationAsPrettyString() {
        return String.format("%.02f +/- %.02f",
                getMeanInMilliseconds(), getStandardDeviationInMilliseconds());
    }

    /**
     * The mean is computed once and reused for the deviation.
     */
    public Pair<Float, Float> geMeanAndStddevInMilliseconds() {
        float mean = getMean(tickList) / 1000000f;
        float stddev = getStandardDeviationInMilliseconds(mean);
        return new Pair<>(mean, stddev);
    }

    public String getPrettyPrintInterval() {
        return getPrettyPrintInterval(2);
    }

    public String getPrettyPrintInterval(int digits) {
        return String.format("%." + digits + "f", getIntervalRate());
    }

    /**
     * Returns the measured average framerate in case needed by caller. Saves the framerate of the last finished interval to avoid calculating new average
     * from a partially filled buffer. Call reset() to clear the buffer and start a new measurement
     */
    public float getIntervalOnlyIfIntervalHasPassed() {
        // Both read methods share isIntervalPassed, so reading one consumes the flag for the
        // other.
        if (this.isIntervalPassed) {
            this.isIntervalPassed = false;
            this.framerateAtPreviousInterval = getIntervalRate();
        }
        return this.framerateAtPreviousInterval;
    }

    /**
     * Returns a pretty print representation of the average framerate with 2 decimals.
     * The reading is saved as a string internally to avoid recalculating it every time.
     */
    public String getPrettyPrintIntervalOnlyIfIntervalHasPassed() {
        return getPrettyPrintIntervalOnlyIfIntervalHasPassed(2);
    }

    public String getPrettyPrintIntervalOnlyIfIntervalHasPassed(int digits) {
        // The empty-string check forces a first reading even when
        // getIntervalOnlyIfIntervalHasPassed has already consumed the flag.
        if (this.isIntervalPassed || this.prettyIntervalAtPreviousInterval.equals("")) {
            this.isIntervalPassed = false;
            this.prettyIntervalAtPreviousInterval = getPrettyPrintInterval(digits);
        }
        return this.prettyIntervalAtPreviousInterval;
    }

    /**
     * Reset all intervals
     */
    public void reset() {
        // lastFrameTime, isIntervalPassed and the saved readings are left untouched. The next
        // addTick still measures from the last tick.
        this.tickIndex = 0;
        this.tickSum = 0.f;
        this.tickList = new ArrayList<Long>(Collections.<Long>nCopies(this.averageNumberOfSamples, 0L));
    }

}
