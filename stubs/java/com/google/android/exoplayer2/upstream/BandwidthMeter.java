// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2.upstream;

/**
 * Declares no estimate or listener methods, unlike ExoPlayer's interface.
 */
public interface BandwidthMeter {
    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }
}
