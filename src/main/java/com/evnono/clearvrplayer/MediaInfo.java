package com.evnono.clearvrplayer;

import android.util.Log;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrdecoder.audio.AudioTrackProperties;
import com.evnono.clearvrenums.EventTypes;

// Class that offers information about the loaded media
public class MediaInfo implements MediaInfoInterface {

    private static final String TAG = "MediaInfo";
    private ClearVRPlayer clearVRPlayer = null;

    MediaInfo(ClearVRPlayer clearVRPlayer) {
        this.clearVRPlayer = clearVRPlayer;
    }

    /**
     * Returns the duration of the media in ms.
     */
    public long getContentDurationInMilliseconds() {
        // Returns 0 when no wrapper exists.
        long out = 0;
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            out = this.clearVRPlayer.quasaRioWrapper.getContentDuration();
        }
        return out;
    }

    /**
     * Returns a string containing the highest quality resolution and framerate.
     */
    public String getHighestQualityResolutionAndFramerate() {
        // Returns an empty string when no wrapper exists.
        String output = "";
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            output = this.clearVRPlayer.quasaRioWrapper.getHighestQualityResolutionAndFramerate();
        }
        return output;
    }

    /**
     * Not implemented; logs a warning and returns an empty string.
     */
    public String getCurrentResolutionAndFramerate() {
        Log.w(TAG, "[ClearVR] getCurrentResolutionAndFramerate() not implemented.");
        QuasaRioWrapper quasaRioWrapper = this.clearVRPlayer.quasaRioWrapper;
        return "";
    }

    /**
     * Returns the number of audio tracks the current content has.
     */
    public int getNumberOfAudioTracks() {
        // Requires the core wrapper to be set. There is no fallback value here.
        return this.clearVRPlayer.quasaRioWrapper.getNumberOfAudioTracks();
    }

    /**
     * Not implemented; logs a warning and returns null.
     */
    public ContentFormat getContentFormat() {
        Log.w(TAG, "[ClearVR] getContentFormat() not implemented.");
        return null;
    }

    /**
     * Convenience method to quickly get whether a ContentFormat is stereoscopic or mono scopic
     */
    public boolean getIsContentFormatStereoscopic() {
        // Decided from the format alone, not from whether stereoscopic rendering is active.
        // Unknown, Planar and every monoscopic format return false.
        return (this.clearVRPlayer.contentFormat == ContentFormat.Stereoscopic180 ||
                this.clearVRPlayer.contentFormat == ContentFormat.StereoscopicERP180SBS ||
                this.clearVRPlayer.contentFormat == ContentFormat.Stereoscopic360 ||
                this.clearVRPlayer.contentFormat == ContentFormat.StereoscopicERP360TB ||
                this.clearVRPlayer.contentFormat == ContentFormat.StereoscopicRectilinearTB ||
                this.clearVRPlayer.contentFormat == ContentFormat.StereoscopicFishEyeSBS
        );
    }

    /**
     * Not implemented; logs a warning and returns 0.
     */
    public int getDecoderVideoFrameWidth() {
        Log.w(TAG, "[ClearVR] getDecoderVideoFrameWidth() not implemented.");
        return 0;
    }

    /**
     * Not implemented; logs a warning and returns 0.
     */
    public int getDecoderVideoFrameHeight() {
        Log.w(TAG, "[ClearVR] getDecoderVideoFrameHeight() not implemented.");
        return 0;
    }

    /**
     * Returns the event type reported by the core wrapper.
     */
    public EventTypes getEventType() {
        // Returns EventTypes.Unknown when no wrapper exists.
        EventTypes eventType = EventTypes.Unknown;
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            eventType = this.clearVRPlayer.quasaRioWrapper.getEventType();
        }
        return eventType;
    }

    /**
     * Get AudioTrackProperties for a given audio track index.
     */

    public AudioTrackProperties getAudioTrackProperties(int audioTrackIndex) throws Exception {
        // Returns null when no wrapper exists. Exceptions from the wrapper propagate to the
        // caller.
        AudioTrackProperties output = null;
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            output = this.clearVRPlayer.quasaRioWrapper.getAudioTrackProperties(audioTrackIndex);
        }
        return output;
    }
}
