package com.evnono.clearvrdecoder.audio;

import com.evnono.clearvrdecoder.util.ProcessInterface;

/**
 * Implemented by the owner of an audio decoder.
 */
public interface AudioDecoderInterface extends ProcessInterface {
}
