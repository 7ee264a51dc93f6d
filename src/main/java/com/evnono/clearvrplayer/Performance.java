/*
 * Reports playback statistics taken from the ClearVRPlayer's quasaRioWrapper: the average bitrate
 * in Mbps, the raw statistics object and a multi-line text summary. The summary reads values only
 * when the player's mediaPlayer says metrics can be queried, and gathers them while holding a lock
 * on the player object. Otherwise it prints the current state with zero frame counts, zero
 * bitrate, empty decoder, renderer and field-of-view text, and zero-time positions. The two simple
 * getters return 0 or null when the player or its wrapper is null.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrhelpers.Helpers;

/**
 * Implementation of the PerformanceInterface.
 */

public class Performance implements PerformanceInterface  {

    private final ClearVRPlayer clearVRPlayer;

    public Performance(ClearVRPlayer clearVRPlayer) {
        this.clearVRPlayer = clearVRPlayer;
    }

    /** @inheritDoc */
    @Override
    public float getAverageBitrateInMbps(){
        if(this.clearVRPlayer != null && this.clearVRPlayer.quasaRioWrapper != null){
            // Divides the wrapper's kilobit figure by 1024 in float arithmetic, so 3072 kbps gives
            // 3.0 Mbps and 1536 kbps gives 1.5 Mbps.
            return this.clearVRPlayer.quasaRioWrapper.getAverageBitrateInKbps() / 1024.0F;
        }else{
            return 0;
        }
    }



    /** @inheritDoc */
    @Override
    public QuasaRioWrapperStatistics getQuasaRioWrapperStatistics(){
        if(this.clearVRPlayer != null && this.clearVRPlayer.quasaRioWrapper != null){

            // Callers get null instead of this object when the player or its wrapper is missing.
            return this.clearVRPlayer.quasaRioWrapper.getQuasaRioWrapperStatistics();
        }else{
            return null;
        }

    }

    /**
     * @inheritDoc
     */
    @Override
    public String getSimpleStatisticsAsPrettyString(){
        // Define outputs.
        String currentTimeAsStringFormatted = Helpers.prettyPrintMilliseconds(0);
        String durationAsStringFormatted = Helpers.prettyPrintMilliseconds(0);
        // Given by ClearVR Core:
        long videoFramesRendered = 0; // Frames actually rendered to a texture and displayed.
        long videoFramesDropped = 0; // Frames processed by the decoder, but dropped.
        float averageBitrateInMbps = 0;
        String decoderStats = "";
        String rendererStats = "";
        String currentHFOV = "";
        String currentVFOV = "";

        // Grab data.
        boolean canPerformanceMetricsBeQueried = this.clearVRPlayer.mediaPlayer.getCanPerformanceMetricsBeQueried();

        // When false, every value declared above is printed unchanged and no wrapper call is made.
        if(canPerformanceMetricsBeQueried){
            // Only grab these values when the metrics can be queried.
            synchronized (this.clearVRPlayer) {
                // Read through the player's own performance object inside
                // synchronized(clearVRPlayer), so these reads do not interleave with other code
                // that locks the same player.
                QuasaRioWrapperStatistics quasaRioWrapperStatistics = this.clearVRPlayer.performance.getQuasaRioWrapperStatistics();
                // Decoder text is the render rate, the render latency text, then the average
                // decoder input and output queue sizes, each number shown with two decimals.
                decoderStats = String.format(ClearVRPlayer.LOCALE, "%.02f (%s, %.02f/%.02f)", quasaRioWrapperStatistics.videoStatistics.getInterFrameRenderRateInFramesPerSecond(), quasaRioWrapperStatistics.videoStatistics.getInterFrameRenderLatencyAsPrettyString(), quasaRioWrapperStatistics.videoStatistics.averageDecoderInputQueueSize,quasaRioWrapperStatistics.videoStatistics.averageDecoderOutputQueueSize);
                // Renderer text is the application rate and latency text, followed by the vsync
                // and frame release qualities printed as percentages with two decimals.
                rendererStats = String.format(ClearVRPlayer.LOCALE, "%.02f (%s, VQ: %.02f%%, RQ: %.02f%%)", quasaRioWrapperStatistics.videoStatistics.getInterFrameApplicationRateInFramesPerSecond(), quasaRioWrapperStatistics.videoStatistics.getInterFrameApplicationLatencyAsPrettyString(), quasaRioWrapperStatistics.videoStatistics.vsyncQuality, quasaRioWrapperStatistics.videoStatistics.frameReleaseQuality);
                videoFramesRendered = quasaRioWrapperStatistics.videoStatistics.framesRendered;
                videoFramesDropped = quasaRioWrapperStatistics.videoStatistics.framesDropped;
                averageBitrateInMbps = this.clearVRPlayer.performance.getAverageBitrateInMbps();
                currentTimeAsStringFormatted = Helpers.prettyPrintMilliseconds(this.clearVRPlayer.controller.getCurrentContentTimeInMilliseconds());
                durationAsStringFormatted = Helpers.prettyPrintMilliseconds(this.clearVRPlayer.mediaInfo.getContentDurationInMilliseconds());
                // A failure on either read leaves the values not yet read empty; for example, if
                // hfov succeeds and vfov throws, hfov is shown and vfov stays blank.
                try {
                    // Try to get the current horizontal and vertical FOV. If it fails, this is not a big issue.
                    currentHFOV = this.clearVRPlayer.mediaPlayer.getQuasaRioParameter("playback.current_hfov");
                    currentVFOV = this.clearVRPlayer.mediaPlayer.getQuasaRioParameter("playback.current_vfov");
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Return the string.
        return String.format(ClearVRPlayer.LOCALE,
                "State: %s\nRenderer fps: %s\nDecoder fps: %s (R/D: %d/%d)\nBandwidth: %.01f Mbps (hfov: %s, vfov: %s)\nPosition: %s / %s",
                this.clearVRPlayer.state,
                rendererStats,
                decoderStats,
                videoFramesRendered, videoFramesDropped,
                averageBitrateInMbps,
                currentHFOV, currentVFOV,
                currentTimeAsStringFormatted, durationAsStringFormatted);

    }


}
