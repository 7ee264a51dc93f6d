// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2;

public interface Renderer extends PlayerMessage.Target {
    /** Takes the track's format once the media is read. */
    void enable(Format format);

    boolean isReady();

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;
}
