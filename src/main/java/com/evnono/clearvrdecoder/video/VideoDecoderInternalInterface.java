package com.evnono.clearvrdecoder.video;

import com.evnono.clearvrcorewrapper.ReleasedTextureInfo;
import com.evnono.clearvrenums.VideoDecoderReconfigureAction;

// Below are the functions that each implementing decoder should provide
public interface VideoDecoderInternalInterface {
    /**
     * Reports which reconfigure action, if any, switching to newConfig requires.
     */
    VideoDecoderReconfigureAction getRequiredReconfigureAction(VideoDecoderBase.VideoDecoderConfiguration newConfig);

    byte[] getRendererFrameAsByteArray();

    void flush();

    int getDecoderInputQueueSize();

    ReleasedTextureInfo updateFrameIfAvailable();
}
