package com.evnono.clearvrcorewrapper;

import quasario.FrameOutput;

/**
 * The arguments of one frameFinished callback of the core, kept together.
 */
class FrameOutputWrapper {
    final byte flags;
    final FrameOutput frameOutput;
    final byte[] videoData;
    final byte[] audioData;

    FrameOutputWrapper(byte flags, FrameOutput frameOutput, byte[] videoData, byte[] audioData) {
        this.flags = flags;
        this.frameOutput = frameOutput;
        this.videoData = videoData;
        this.audioData = audioData;
    }
}
