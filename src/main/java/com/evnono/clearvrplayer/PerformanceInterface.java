package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;

/**
 * Performance figures of the playback, handed out by the ClearVRPlayer.
 */
public interface PerformanceInterface {
    /**
     * @return the average bitrate in Mbps, or 0 when no content is loaded.
     */
    float getAverageBitrateInMbps();

    /**
     * @return the statistics of the core wrapper, or null when no content is loaded.
     */
    QuasaRioWrapperStatistics getQuasaRioWrapperStatistics();

    /**
     * @return state, frame rates, bandwidth and position on a few lines.
     */
    String getSimpleStatisticsAsPrettyString();
}
