// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface VideoRendererEventListener {
    default void onVideoEnabled(DecoderCounters counters) {}
    default void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}
    default void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {}
    default void onDroppedFrames(int count, long elapsedMs) {}
    default void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {}
    default void onRenderedFirstFrame(Object output, long renderTimeMs) {}
    default void onVideoDecoderReleased(String decoderName) {}
    default void onVideoSizeChanged(VideoSize videoSize) {}
    default void onVideoDisabled(DecoderCounters counters) {}
    default void onVideoCodecError(Exception videoCodecError) {}
}
