/*
 * Keeps the last tickLength hit-or-miss outcomes in a ring buffer and reports what share of them
 * were hits.
 */
package com.evnono.clearvrdecoder.util;

public class HitMissedTracker {
    int[] ticks;
    int tickIndex = 0;
    int tickLength = 0;
    boolean isFull = false;

    public HitMissedTracker(int tickLength) {
        this.tickLength = tickLength;
        this.reset();
    }

    public void addHitOfMiss(boolean isHit) {
        ticks[tickIndex] = isHit ? 1 : 0;
        tickIndex++;
        if(tickIndex == tickLength) {
            tickIndex = 0;
            isFull = true;
        }
    }

    public float getHitRatio() {
        // Until the buffer wraps, only the first tickIndex slots hold data. For example, length 4
        // after a hit, a hit and a miss gives 2/3.
        int currentTickLength = isFull ? tickLength : tickIndex;
        int hits = 0;
        int misses = 0;
        for(int i=0; i< currentTickLength; i++) {
            if(ticks[i] == 1) {
                hits++;
            } else {
                misses++;
            }
        }
        int total = hits+misses;
        if(total > 0) {
            return (hits / (float) total);
        }
        // With no samples yet, the ratio is 0.
        return 0;
    }

    public void reset() {
        ticks = new int[tickLength];
        tickIndex = 0;
        isFull = false;
    }

}
