package com.evnono.host;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for a device's window compositor behind a SurfaceView, which the host lacks (a Robolectric
 * shadow): before the first draw of the attached view with a size, its holder gets a Surface and
 * the holder's callbacks hear that it was created and how large it is.
 */
@Implements(SurfaceView.class)
public class ShadowDeviceSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView realSurfaceView;
    private final DeviceSurfaceHolder deviceSurfaceHolder = new DeviceSurfaceHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return deviceSurfaceHolder;
    }

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        realSurfaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (deviceSurfaceHolder.surface == null && realSurfaceView.getWidth() > 0 && realSurfaceView.getHeight() > 0) {
                    SurfaceTexture surfaceTexture = new SurfaceTexture(false);
                    surfaceTexture.setDefaultBufferSize(realSurfaceView.getWidth(), realSurfaceView.getHeight());
                    deviceSurfaceHolder.surface = new Surface(surfaceTexture);
                    for (SurfaceHolder.Callback callback : deviceSurfaceHolder.getCallbacks()) {
                        callback.surfaceCreated(deviceSurfaceHolder);
                        callback.surfaceChanged(deviceSurfaceHolder, PixelFormat.RGBA_8888, realSurfaceView.getWidth(), realSurfaceView.getHeight());
                    }
                }
                return true;
            }
        });
    }

    private static class DeviceSurfaceHolder extends FakeSurfaceHolder {
        private Surface surface;

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
