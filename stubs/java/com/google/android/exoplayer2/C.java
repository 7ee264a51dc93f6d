// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2;

/**
 * Holds only a few of ExoPlayer's constants.
 */
public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int TYPE_DASH = 0;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 4;
    public static final int ENCODING_INVALID = 0;
    public static final int ENCODING_PCM_16BIT = 2;

    public @interface PcmEncoding {
    }
}
