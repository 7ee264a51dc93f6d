package com.evnono.clearvrcorewrapper;

/**
 * Class defining the combined statistic information for a ClearVR play session.
 */

public class QuasaRioWrapperStatistics {

    /**
     * Class defining video playback specific statistics.
     */
    public class VideoStatistics {
        /** Inter frame render latency */
        public float interFrameRenderLatencyMean = 0.0f;

        /** StdDev for inter frame render latency relative to interFrameRenderLatencyMean */
        public float interFrameRenderLatencyStandardDeviation = 0.0f;

        /** Inter frame decoder latency */
        public float interFrameDecoderLatencyMean = 0.0f;

        /** StdDev for inter frame decoder latency relative to interFrameDecoderLatencyMean */
        public float interFrameDecoderLatencyStandardDeviation = 0.0f;

        /** Number of frames rendered */
        public long framesRendered = 0;

        /** Number of frames dropped */
        public long framesDropped = 0;

        /** Vsync quality metric */
        public float vsyncQuality = 0.0f;

        /** Frame release quality metric */
        public float frameReleaseQuality = 0.0f;

        /**
         * Statistics value for average decoder input queue size
         */
        public float averageDecoderInputQueueSize = 0.0f;

        /**
         * Statistics value for average decoder output queue size
         */
        public float averageDecoderOutputQueueSize = 0.0f;

        /**
         * Average end to end frame latency in ms
         */
        public float endToEndFrameLatencyMean = 0.0f;

        /** StdDev for end to end frame latency relative to endToEndFrameLatencyMean  */
        public float endToEndFrameLatencyStandardDeviation = 0.0f;

        /**
         * The average inter frame application interval in ms
         */
        public float interFrameApplicationLatencyMean = 0.0f;

        /** StdDev for inter frame interval defined by interFrameApplicationLatencyMean */
        public float interFrameApplicationLatencyStandardDeviation = 0.0f;

        /**
         * Get as pretty string
         */
        public String getInterFrameRenderLatencyAsPrettyString() {
            // String.format uses the default locale, so the decimal separator may be a comma.
            return String.format("%.02f +/- %.02f", this.interFrameRenderLatencyMean, this.interFrameRenderLatencyStandardDeviation);
        }

        /**
         * The mean is in ms per frame, so the rate is 1000 / mean: 16.67 ms gives about 60 fps. A
         * zero mean returns 0 instead of Infinity.
         */
        public float getInterFrameRenderRateInFramesPerSecond() {
            return this.interFrameRenderLatencyMean != 0 ? (1.f/this.interFrameRenderLatencyMean)*1000 : 0.f;
        }

        /**
         * Get as pretty string
         */
        public String getInterFrameDecoderLatencyAsPrettyString() {
            return String.format("%.02f +/- %.02f", this.interFrameDecoderLatencyMean, this.interFrameDecoderLatencyStandardDeviation);
        }

        /**
         * Same conversion as the render rate, e.g. a 33.3 ms mean gives about 30 fps.
         */
        public float getInterFrameDecoderRateInFramesPerSecond() {
            return this.interFrameDecoderLatencyMean != 0 ? (1.f/this.interFrameDecoderLatencyMean)*1000 : 0.f;
        }
        /**
         * Get as pretty string
         */
        public String getEndToEndFrameLatencyAsPrettyString() {
            return String.format("%.02f +/- %.02f", this.endToEndFrameLatencyMean, this.endToEndFrameLatencyStandardDeviation);
        }

        /**
         * Get as pretty string
         */
        public String getInterFrameApplicationLatencyAsPrettyString() {
            return String.format("%.02f +/- %.02f", this.interFrameApplicationLatencyMean, this.interFrameApplicationLatencyStandardDeviation);
        }

        public float getInterFrameApplicationRateInFramesPerSecond() {
            return this.interFrameApplicationLatencyMean != 0 ? (1.f/this.interFrameApplicationLatencyMean)*1000 : 0.f;
        }


        /**
         * Get as pretty string
         */
        public String getAllMetricsAsPrettyString() {
            // Only the render and app rates are in frames per second. The other values are
            // latencies in ms.
            return String.format("Video statistics - Render: %.02f (%s), decoder: %s, end to end: %s, app: %.02f (%s). Rendered: %d, dropped: %d, vsync quality: %.02f, release quality: %.02f",
                    getInterFrameRenderRateInFramesPerSecond(),
                    getInterFrameRenderLatencyAsPrettyString(),
                    getInterFrameDecoderLatencyAsPrettyString(),
                    getEndToEndFrameLatencyAsPrettyString(),
                    getInterFrameApplicationRateInFramesPerSecond(),
                    getInterFrameApplicationLatencyAsPrettyString(),
                    framesRendered,
                    framesDropped,
                    vsyncQuality,
                    frameReleaseQuality);
        }
    }

    /**
     * Class defining audio playback specific statistics, if applicable.
     */
    public class AudioStatistics {

        /** Number of audio frames rendered */
        public long framesRendered = 0;

        /** Number of audio frames dropped */
        public long framesDropped = 0;

        /** Number of times audio playback underran */
        public int playbackUnderrunCount = 0;

        /**
         * Get as pretty string
         */
        public String getAllMetricsAsPrettyString() {
            return String.format("Audio statistics - rendered: %d, dropped: %d, underruns: %d", framesRendered, framesDropped, playbackUnderrunCount);
        }
    }

    /**
     * Video playback specific statistics.
     */
    public VideoStatistics videoStatistics = new VideoStatistics();


    /**
     * Audio playback specific statistics.
     */
    public AudioStatistics audioStatistics = new AudioStatistics();

    /**
     * Nanoseconds, unlike the millisecond video latencies: 1 ms = 1,000,000 ns.
     */
    public long pipelineLatencyInNanoseconds = 0L;
}
