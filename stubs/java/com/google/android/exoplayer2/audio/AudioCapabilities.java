// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2.audio;

public final class AudioCapabilities {
    /**
     * Holds no supported encodings or channel count, unlike ExoPlayer's default.
     */
    public static final AudioCapabilities DEFAULT_AUDIO_CAPABILITIES = new AudioCapabilities();
}
