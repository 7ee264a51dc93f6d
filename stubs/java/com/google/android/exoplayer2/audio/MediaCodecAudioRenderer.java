// Stand-in for ExoPlayer 2: sets its sink's volume (message type 2).
package com.google.android.exoplayer2.audio;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecAudioRenderer implements Renderer {
    private final DefaultAudioSink audioSink;

    public MediaCodecAudioRenderer(Context context, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback,
            Handler eventHandler, AudioRendererEventListener eventListener, DefaultAudioSink audioSink) {
        this.audioSink = audioSink;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        if (messageType == 2) {
            audioSink.volume = (Float) message;
        }
    }

    @Override
    public void enable(Format format) {
    }

    @Override
    public boolean isReady() {
        // Always ready here; ExoPlayer's renderer is ready only once it has audio to play.
        return true;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
    }
}
