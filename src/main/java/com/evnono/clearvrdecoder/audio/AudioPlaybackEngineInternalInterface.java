package com.evnono.clearvrdecoder.audio;

/**
 * What the owner of an audio playback engine calls on it.
 */
public interface AudioPlaybackEngineInternalInterface {
    void setGain(float gain);

    float getGain();

    boolean mute();

    boolean unmute();
}
