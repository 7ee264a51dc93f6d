package com.evnono.clearvrcorewrapper;

import android.media.MediaFormat;

/**
 * Snapshot of a released texture: its timestamp, the reported bitstream size, and the texture size
 * and crop window read from a MediaFormat.
 */
public class ReleasedTextureInfo {

    public ReleasedTextureInfo(long rts, int bitstreamWidth, int bitstreamHeight, MediaFormat mediaFormat) {
        // Without an explicit id, textureId is 0.
        this(0, rts, bitstreamWidth, bitstreamHeight, mediaFormat);
    }

    public ReleasedTextureInfo(long textureId, long rts, int bitstreamWidth, int bitstreamHeight, MediaFormat mediaFormat) {
        this.textureId = textureId;
        this.rts = rts;
        this.bitstreamWidth = bitstreamWidth;
        this.bitstreamHeight = bitstreamHeight;

        // With no MediaFormat, the size and all four crop edges are 0, unlike the Width - 1 /
        // Height - 1 fallback used when only the crop keys are absent.
        if (mediaFormat == null) {
            this.textureCropTop = 0;
            this.textureCropLeft = 0;
            this.textureCropRight = 0;
            this.textureCropBottom = 0;
            this.textureWidth = 0;
            this.textureHeight = 0;
        } else {
            // Crop values are used only when all four keys are present; a partial set is ignored
            // as a whole.
            boolean hasCropValues = mediaFormat.containsKey(KEY_CROP_RIGHT) &&
                    mediaFormat.containsKey(KEY_CROP_LEFT) &&
                    mediaFormat.containsKey(KEY_CROP_BOTTOM) &&
                    mediaFormat.containsKey(KEY_CROP_TOP);

            this.textureWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
            this.textureHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);

            this.textureCropTop = (hasCropValues) ? mediaFormat.getInteger(KEY_CROP_TOP) : 0;
            this.textureCropLeft = (hasCropValues ) ? mediaFormat.getInteger(KEY_CROP_LEFT) : 0;
            // Crop edges are inclusive indices, so without crop keys the window spans the whole
            // texture: a width of 1920 gives right = 1919.
            this.textureCropRight = (hasCropValues) ? mediaFormat.getInteger(KEY_CROP_RIGHT) : mediaFormat.getInteger(MediaFormat.KEY_WIDTH) - 1;
            this.textureCropBottom = (hasCropValues) ? mediaFormat.getInteger(KEY_CROP_BOTTOM) : mediaFormat.getInteger(MediaFormat.KEY_HEIGHT) - 1;
        }
    }

    public long getRts() {
        return this.rts;
    }

    /**
     * The reported width of the bitstream
     */
    private final int bitstreamWidth;
    /**
     * The reported height of the bitstream
     */
    private final int bitstreamHeight;
    /**
     * The texture id
     */
    private long textureId;
    /**
     * Top crop line of the texture, taken from the MediaFormat. 0 if no crop info is available.
     */
    private final int textureCropTop;
    /**
     * Left crop column of the texture, taken from the MediaFormat. 0 if no crop info is available.
     */
    private final int textureCropLeft;
    /**
     * Right crop column of the texture, taken from the MediaFormat. Width - 1 if no crop info is available.
     */
    private final int textureCropRight;
    /**
     * Bottom crop line of the texture, taken from the MediaFormat. Height - 1 if no crop info is available.
     */
    private final int textureCropBottom;
    /**
     * Width of the actual texture, as reported by the MediaFormat
     */
    private final int textureWidth;
    /**
     * Height of the actual texture, as reported by the MediaFormat
     */
    private final int textureHeight;
    /**
     * Playback timestamp of the texture.
     */
    private final long rts;

    // Keys for the crop info in the MediaFormat
    private static final String KEY_CROP_TOP = "crop-top";
    private static final String KEY_CROP_LEFT = "crop-left";
    private static final String KEY_CROP_RIGHT = "crop-right";
    private static final String KEY_CROP_BOTTOM = "crop-bottom";

}
