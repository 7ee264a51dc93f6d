// Stand-in for ExoPlayer 2: a plain player of one media source on the looper it is given; it reads
// what a local file says of itself and moves its position with the clock, rendering a frame each tick.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements ExoPlayer {
    private static final long FRAME_MS = 33;

    public static final class Builder {
        private final RenderersFactory renderersFactory;
        /**
         * Null on a thread with no looper, whereas ExoPlayer falls back to the main looper.
         */
        private Looper looper = Looper.myLooper();

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.renderersFactory = renderersFactory;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        /**
         * Ignored here, as are the load control and track selector, which ExoPlayer uses for
         * buffering and track choice.
         */
        public Builder setBandwidthMeter(DefaultBandwidthMeter bandwidthMeter) {
            return this;
        }

        public Builder setLoadControl(DefaultLoadControl loadControl) {
            return this;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(this);
        }
    }

    private final Handler handler;
    private final Renderer[] renderers;
    private final List<Player.Listener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private long positionMs;
    private long durationMs = C.TIME_UNSET;
    private long clockMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            positionMs += now - clockMs;
            clockMs = now;
            if (durationMs != C.TIME_UNSET && positionMs >= durationMs) {
                positionMs = durationMs;
                setPlaying(false);
                setState(STATE_ENDED);
                return;
            }
            try {
                for (Renderer renderer : renderers) {
                    renderer.render(positionMs * 1000, now * 1000);
                }
            } catch (ExoPlaybackException e) {
                fail(e);
                return;
            }
            handler.postDelayed(this, FRAME_MS);
        }
    };

    private SimpleExoPlayer(Builder builder) {
        handler = new Handler(builder.looper);
        renderers = builder.renderersFactory.createRenderers(handler, null, null, null, null);
    }

    @Override
    public PlayerMessage createMessage(PlayerMessage.Target target) {
        return new PlayerMessage(target, handler);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // onPlayWhenReadyChanged is never called here, whereas ExoPlayer reports each change to
        // listeners.
        setPlaying(playWhenReady && state == STATE_READY);
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, durationMs == C.TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        clockMs = SystemClock.elapsedRealtime();
        if (state == STATE_ENDED) {
            setState(STATE_READY);
            setPlaying(playWhenReady);
        }
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override
    public void prepare() {
        // Runs again on each call, unlike ExoPlayer, which ignores prepare unless the player is
        // idle.
        setState(STATE_BUFFERING);
        handler.post(() -> {
            try (MediaMetadataRetriever retriever = mediaSource.load()) {
                durationMs = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, C.TIME_UNSET);
                Format format = new Format(
                        (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, Format.NO_VALUE),
                        (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, Format.NO_VALUE),
                        (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, 0),
                        (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE, Format.NO_VALUE));
                for (Renderer renderer : renderers) {
                    renderer.enable(format);
                }
            } catch (IOException e) {
                fail(ExoPlaybackException.createForSource(e));
                return;
            }
            setState(STATE_READY);
            setPlaying(playWhenReady);
        });
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playing = false;
        state = STATE_IDLE;
    }

    private static long number(MediaMetadataRetriever retriever, int key, long unset) {
        String value = retriever.extractMetadata(key);
        return value == null ? unset : Long.parseLong(value);
    }

    /**
     * Listeners hear the state even when it is unchanged; ExoPlayer reports only changes.
     */
    private void setState(int state) {
        this.state = state;
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(state);
        }
    }

    private void setPlaying(boolean playing) {
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        clockMs = SystemClock.elapsedRealtime();
        handler.removeCallbacks(tick);
        if (playing) {
            handler.post(tick);
        }
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onIsPlayingChanged(playing);
        }
    }

    private void fail(ExoPlaybackException error) {
        setPlaying(false);
        setState(STATE_IDLE);
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(error);
        }
    }
}
