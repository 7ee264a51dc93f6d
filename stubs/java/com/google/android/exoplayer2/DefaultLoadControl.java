// Stand-in for ExoPlayer 2: the buffer sizes are kept; the stand-in has no buffer.
package com.google.android.exoplayer2;

public final class DefaultLoadControl {
    public final int[] bufferDurationsMs;

    private DefaultLoadControl(int[] bufferDurationsMs) {
        this.bufferDurationsMs = bufferDurationsMs;
    }

    public static final class Builder {
        private int[] bufferDurationsMs = new int[4];

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                int bufferForPlaybackAfterRebufferMs) {
            // Unchecked here; ExoPlayer rejects, say, maxBufferMs below minBufferMs.
            bufferDurationsMs = new int[] {minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs};
            return this;
        }

        public DefaultLoadControl build() {
            return new DefaultLoadControl(bufferDurationsMs);
        }
    }
}
