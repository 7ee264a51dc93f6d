// Stand-in for ExoPlayer 2: what the player read of a video track.
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;

    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final int bitrate;
    /**
     * Fixed here, as is frameRate; ExoPlayer fills both from the track.
     */
    public final String codecs = null;
    public final float frameRate = NO_VALUE;

    public Format(int width, int height, int rotationDegrees, int bitrate) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.bitrate = bitrate;
    }
}
