/*
 * Tracks one MediaCodec decoder: its codec info and name, the run mode chosen for it, the format
 * that was requested, and the format recorded as configured. getMediaFormatToConfigure builds the
 * format to configure according to the run mode. Sync copies the requested format, so
 * updateRequestedMediaFormat must be called first, while the two constrained modes use the width,
 * height and one of the two frame rates passed in. toString gives a readable summary of all of
 * this state.
 */
package com.evnono.clearvrdecoder.video;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.support.annotation.NonNull;

class VideoDecoderInfo {
    private final MediaCodecInfo mediaCodecInfo;
    private final String videoDecoderName;
    /**
     * Package-private and Unknown by default; while it stays Unknown, getMediaFormatToConfigure
     * returns null.
     */
    VideoDecoderRunModes videoDecoderRunMode = VideoDecoderRunModes.Unknown;

    private MediaFormat requestedMediaFormat;
    private MediaFormat configuredMediaFormat;

    VideoDecoderInfo(@NonNull MediaCodecInfo mediaCodecInfo) {
        this.mediaCodecInfo = mediaCodecInfo;
        this.videoDecoderName = this.mediaCodecInfo.getName();
    }

    void updateConfiguredMediaFormat(MediaFormat mediaFormat) {
        this.configuredMediaFormat = mediaFormat;
    }

    private String getConfiguredMediaFormat() {
        if (this.configuredMediaFormat != null)
            return this.configuredMediaFormat.toString();
        else
            return "not set.";
    }

    String getVideoDecoderName() {
        return this.videoDecoderName;
    }

    private String getRequestedMediaFormat() {
        if (this.requestedMediaFormat != null)
            return this.requestedMediaFormat.toString();
        else
            return "not set.";
    }

    MediaCodecInfo getMediaCodecInfo() {
        return this.mediaCodecInfo;
    }

    void updateVideoDecoderRunMode(VideoDecoderRunModes videoDecoderRunMode) {
        this.videoDecoderRunMode = videoDecoderRunMode;
    }

    VideoDecoderRunModes getVideoDecoderRunMode() {
        return this.videoDecoderRunMode;
    }

    void updateRequestedMediaFormat(String mimeType, int width, int height, float frameRate) {
        requestedMediaFormat = new MediaFormat();
        requestedMediaFormat.setString(MediaFormat.KEY_MIME, mimeType);
        requestedMediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
        requestedMediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
        // Priority 0 is the realtime priority in MediaCodec, and the operating rate is set equal
        // to the frame rate.
        requestedMediaFormat.setInteger(MediaFormat.KEY_PRIORITY, 0);
        requestedMediaFormat.setFloat(MediaFormat.KEY_FRAME_RATE, frameRate);
        requestedMediaFormat.setFloat(MediaFormat.KEY_OPERATING_RATE, frameRate);
    }

    MediaFormat getMediaFormatToConfigure(String mimeType, int width, int height, double frameRateFromRenderer,
                                          float frameRateFromConfiguration) {
        MediaFormat mediaFormat = new MediaFormat();
        // Set for every mode, but Sync overwrites it with the requested mimetype, so the parameter
        // only takes effect in the constrained modes.
        mediaFormat.setString(MediaFormat.KEY_MIME, mimeType);
        switch (videoDecoderRunMode) {
            case Sync:
                // Dereferences requestedMediaFormat, so this branch requires
                // updateRequestedMediaFormat to have run beforehand.
                mediaFormat.setString(MediaFormat.KEY_MIME, requestedMediaFormat.getString(MediaFormat.KEY_MIME));
                mediaFormat.setInteger(MediaFormat.KEY_WIDTH, requestedMediaFormat.getInteger(MediaFormat.KEY_WIDTH));
                mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, requestedMediaFormat.getInteger(MediaFormat.KEY_HEIGHT));
                mediaFormat.setInteger(MediaFormat.KEY_PRIORITY, requestedMediaFormat.getInteger(MediaFormat.KEY_PRIORITY));
                mediaFormat.setFloat(MediaFormat.KEY_FRAME_RATE, requestedMediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE));
                mediaFormat.setFloat(MediaFormat.KEY_OPERATING_RATE, requestedMediaFormat.getFloat(MediaFormat.KEY_OPERATING_RATE));
                break;
            case SyncConstrainedOne:
                mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
                mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
                mediaFormat.setInteger(MediaFormat.KEY_PRIORITY, 0);
                // The renderer rate is narrowed from double to float, and it fills both the frame
                // rate and the operating rate.
                mediaFormat.setFloat(MediaFormat.KEY_FRAME_RATE, (float) frameRateFromRenderer);
                mediaFormat.setFloat(MediaFormat.KEY_OPERATING_RATE, (float) frameRateFromRenderer);
                break;
            case SyncConstrainedTwo:
                mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
                mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
                mediaFormat.setInteger(MediaFormat.KEY_PRIORITY, 0);
                // Only the configured frame rate is set here; unlike the other modes, no operating
                // rate is added.
                mediaFormat.setFloat(MediaFormat.KEY_FRAME_RATE, frameRateFromConfiguration);
                break;
            default:
                // Unknown, or any mode without a case, yields no format, and callers must handle
                // null.
                return null;
        }
        return mediaFormat;
    }

    @Override
    public String toString() {
        // Shows the ordinal beside the mode name; for example, SyncConstrainedOne prints as "#2".
        return String.format("Name: %s, run mode: %s (#%d), configured media format: %s, requested media format: %s.", getVideoDecoderName(), getVideoDecoderRunMode(), getVideoDecoderRunMode().ordinal(), getConfiguredMediaFormat(), getRequestedMediaFormat());
    }

}
