// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2.mediacodec;

/**
 * A class without methods here; ExoPlayer's is an interface.
 */
public final class MediaCodecSelector {
    public static final MediaCodecSelector DEFAULT = new MediaCodecSelector();
}
