// Stand-in for ExoPlayer 2: reports the video size and posts one frame a tick to its output surface
// (message type 1).
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecVideoRenderer implements Renderer {
    private final Handler eventHandler;
    private final VideoRendererEventListener eventListener;
    private volatile Surface surface;
    private Format format;

    public MediaCodecVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs,
            boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener,
            int maxDroppedFramesToNotify) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        if (messageType == 1) {
            surface = (Surface) message;
        }
    }

    @Override
    public void enable(Format format) {
        if (format.width == Format.NO_VALUE) {
            return;
        }
        this.format = format;
        // The decoder applies the rotation when it renders to a surface (API 21 and later).
        boolean turned = format.rotationDegrees % 180 != 0;
        VideoSize size = new VideoSize(turned ? format.height : format.width, turned ? format.width : format.height, 0, 1);
        eventHandler.post(() -> eventListener.onVideoSizeChanged(size));
    }

    @Override
    public boolean isReady() {
        return format != null;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        Surface output = surface;
        if (format == null || output == null) {
            return;
        }
        try {
            output.unlockCanvasAndPost(output.lockCanvas(null));
        } catch (RuntimeException e) {
            // the surface was released meanwhile: the frame is dropped
        }
    }
}
