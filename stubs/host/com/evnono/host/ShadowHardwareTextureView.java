package com.evnono.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for a device's hardware-accelerated rendering of a TextureView, which the host lacks (a
 * Robolectric shadow): once the view is laid out with a size, it gets its SurfaceTexture and the
 * listener hears that it is available; later size changes reach the listener as TextureView passes
 * them on.
 */
@Implements(TextureView.class)
public class ShadowHardwareTextureView extends ShadowTextureView {
    @RealObject
    private TextureView realTextureView;

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        TextureViewReflector textureViewReflector = reflector(TextureViewReflector.class, realTextureView);
        textureViewReflector.onSizeChanged(width, height, oldWidth, oldHeight);
        if (realTextureView.getSurfaceTexture() == null && width > 0 && height > 0) {
            SurfaceTexture surfaceTexture = new SurfaceTexture(false);
            surfaceTexture.setDefaultBufferSize(width, height);
            textureViewReflector.setSurface(surfaceTexture);
            if (realTextureView.getSurfaceTextureListener() != null) {
                realTextureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surfaceTexture, width, height);
            }
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surfaceTexture);
    }
}
