package com.evnono.clearvrdecoder.audio;

import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;

/**
 * What the owner of an audio decoder calls on it.
 */
public interface AudioDecoderInternalInterface {
    void flush();

    void sendSensorData(ViewportAndDisplayObjectPose viewportAndDisplayObjectPose);
}
