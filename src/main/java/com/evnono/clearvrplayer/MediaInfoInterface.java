/*
 * Exposes read-only facts about the loaded media: duration, highest and current resolution with
 * frame rate, content format and stereo flag, decoded frame size, event type, and audio tracks.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrdecoder.audio.AudioTrackProperties;
import com.evnono.clearvrenums.EventTypes;

/**
 * Information about the loaded media, handed out by the ClearVRPlayer.
 */
public interface MediaInfoInterface {
    long getContentDurationInMilliseconds();

    String getHighestQualityResolutionAndFramerate();

    String getCurrentResolutionAndFramerate();

    int getNumberOfAudioTracks();

    ContentFormat getContentFormat();

    boolean getIsContentFormatStereoscopic();

    int getDecoderVideoFrameWidth();

    int getDecoderVideoFrameHeight();

    EventTypes getEventType();

    /**
     * Declares a checked Exception, so every caller must handle or pass on a failed lookup.
     */
    AudioTrackProperties getAudioTrackProperties(int audioTrackIndex) throws Exception;
}
