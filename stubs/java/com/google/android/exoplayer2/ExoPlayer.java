// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Declares only a few of the library's player methods.
 */
public interface ExoPlayer extends Player {
    PlayerMessage createMessage(PlayerMessage.Target target);
    long getDuration();
    long getCurrentPosition();
    int getPlaybackState();
    void play();
    void pause();
    void setPlayWhenReady(boolean playWhenReady);
    void seekTo(long positionMs);
    void addListener(Player.Listener listener);
    void removeListener(Player.Listener listener);
    void setMediaSource(MediaSource mediaSource);
    void prepare();
    void release();
}
