/*
 * Builds an off-screen Surface that a video decoder can render into. The static factory sets up
 * EGL with a GL ES 2 context and a 1x1 pbuffer, optionally marked for protected content, and makes
 * one texture for a SurfaceTexture. It then hands the context to a HandlerThread of its own, where
 * each arriving frame is latched with updateTexImage so that buffers keep returning to the
 * producer. release() undoes all of this on that same thread before the thread quits. Instances
 * come only from newInstanceV17, and release is to be called once.
 */
package com.evnono.clearvrdecoder.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

/**
 * A Surface that a video decoder renders into when there is no view: the frames go to a
 * SurfaceTexture on a GL texture of its own (a pbuffer context on its own thread), which takes
 * each frame as it arrives.
 */
public final class DummySurface extends Surface {
    private static final String EXTENSION_PROTECTED_CONTENT = "EGL_EXT_protected_content";
    /**
     * Attribute of the protected-content extension. In secure mode it is set to EGL_TRUE in both
     * the context and the pbuffer attribute lists.
     */
    private static final int EGL_PROTECTED_CONTENT_EXT = 0x32C0;

    private final HandlerThread handlerThread;
    private final SurfaceTexture surfaceTexture;
    private final EGLDisplay display;
    private final EGLContext context;
    private final EGLSurface pbuffer;

    private DummySurface(HandlerThread handlerThread, SurfaceTexture surfaceTexture, EGLDisplay display, EGLContext context, EGLSurface pbuffer) {
        super(surfaceTexture);
        this.handlerThread = handlerThread;
        this.surfaceTexture = surfaceTexture;
        this.display = display;
        this.context = context;
        this.pbuffer = pbuffer;
    }

    /**
     * @return true if the device's EGL can make protected (secure) content surfaces.
     */
    public static boolean getIsSupported(Context context) {
        // Reads the default display's extension string without calling eglInitialize. A null
        // display or a null string gives false.
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        String extensions = display != null ? EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS) : null;
        return extensions != null && extensions.contains(EXTENSION_PROTECTED_CONTENT);
    }

    /**
     * @param secure whether the surface must take protected content.
     */
    public static DummySurface newInstanceV17(Context context, boolean secure) {
        // Fails before any EGL object exists, so nothing has to be undone on this path.
        if (secure && !getIsSupported(context)) {
            throw new IllegalStateException("[ClearVR] This device cannot render protected content into a DummySurface.");
        }
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // version receives the major number at index 0 and the minor at index 1. A null display or
        // a failed initialize ends here with nothing created.
        if (display == null || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalStateException("[ClearVR] Unable to initialize EGL for a DummySurface.");
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] numberOfConfigs = new int[1];
        // Asks for an RGBA 8-8-8-8 config that supports ES 2 and pbuffer surfaces. Only the first
        // match is kept, in configs[0].
        int[] configAttributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_NONE};
        // The count check catches the case where the call succeeds but no config matches.
        if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, numberOfConfigs, 0) || numberOfConfigs[0] == 0) {
            throw new IllegalStateException("[ClearVR] No EGL config for a DummySurface.");
        }
        // The protected attribute is inserted before EGL_NONE, which has to stay last in each
        // list.
        int[] contextAttributes = secure
                ? new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE, EGL14.EGL_NONE}
                : new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        EGLContext eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        int[] pbufferAttributes = secure
                ? new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE, EGL14.EGL_NONE}
                : new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        // Nothing is drawn to this 1x1 pbuffer; it only gives the context a surface to be current
        // on.
        EGLSurface pbuffer = EGL14.eglCreatePbufferSurface(display, configs[0], pbufferAttributes, 0);
        // Context and pbuffer can fail independently, so only the ones actually created are
        // destroyed before throwing.
        boolean hasContext = eglContext != null && eglContext != EGL14.EGL_NO_CONTEXT;
        boolean hasPbuffer = pbuffer != null && pbuffer != EGL14.EGL_NO_SURFACE;
        if (!hasContext || !hasPbuffer || !EGL14.eglMakeCurrent(display, pbuffer, pbuffer, eglContext)) {
            if (hasPbuffer) {
                EGL14.eglDestroySurface(display, pbuffer);
            }
            if (hasContext) {
                EGL14.eglDestroyContext(display, eglContext);
            }
            throw new IllegalStateException("[ClearVR] Unable to make an EGL context current for a DummySurface.");
        }
        // glGenTextures needs a current context, which is why the context was made current on the
        // calling thread above. It is unbound right after, because a context can be current on
        // only one thread and the handler thread must bind it next.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);

        // Frames are taken on a thread of their own, where the context is current.
        HandlerThread handlerThread = new HandlerThread("DummySurface");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        // This post is queued before the SurfaceTexture exists, so it runs on the looper ahead of
        // any frame callback.
        handler.post(() -> EGL14.eglMakeCurrent(display, pbuffer, pbuffer, eglContext));
        SurfaceTexture surfaceTexture = new SurfaceTexture(textures[0]);
        // updateTexImage needs the context current on the calling thread, so the listener runs on
        // the same handler that bound it.
        surfaceTexture.setOnFrameAvailableListener(texture -> texture.updateTexImage(), handler);
        return new DummySurface(handlerThread, surfaceTexture, display, eglContext, pbuffer);
    }

    @Override
    public void release() {
        // The Surface is released on the calling thread. The GL objects are destroyed afterwards
        // on the handler thread, where the context is current.
        super.release();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(() -> {
            surfaceTexture.release();
            // The context is unbound before it and the pbuffer are destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, pbuffer);
            EGL14.eglDestroyContext(display, context);
        });
        // quitSafely lets the clean-up runnable already queued run before the looper stops.
        handlerThread.quitSafely();
    }
}
