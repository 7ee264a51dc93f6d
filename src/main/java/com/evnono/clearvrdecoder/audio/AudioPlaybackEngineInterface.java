package com.evnono.clearvrdecoder.audio;

import com.evnono.clearvrdecoder.util.ProcessInterface;

/**
 * Implemented by the owner of an audio playback engine.
 */
public interface AudioPlaybackEngineInterface extends ProcessInterface {
}
