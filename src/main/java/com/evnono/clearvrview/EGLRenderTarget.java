/*
 * Owns one EGL display, an RGBA 8-bit GLES 2 config, a context and a window surface. init() sets
 * up the display, config and context, and createRenderSurface() adds the surface and binds it to
 * the calling thread; makeCurrent() and swapBuffers() then serve each frame. hasValidContext() is
 * true only between a successful createRenderSurface() and release(), which clears to a colour and
 * tears everything down even if that clearing fails. Each failed EGL call raises a
 * ClearVREGLException naming that call.
 */
package com.evnono.clearvrview;

import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.support.annotation.ColorInt;

/**
 * The EGL display, context and window surface that ClearVRTextureView's render thread draws into.
 * init() may run on another thread than the render thread, so it makes no context current.
 */
class EGLRenderTarget {
    /**
     * Fields start at the EGL "no object" values; hasValidContext() and release() compare against
     * these, so a skipped or failed step stays recognisable.
     */
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLConfig eglConfig = null;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    void init() throws ClearVREGLException {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new ClearVREGLException("eglGetDisplay");
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new ClearVREGLException("eglInitialize");
        }
        int[] configAttributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] eglConfigs = new EGLConfig[1];
        int[] numberOfConfigs = new int[1];
        // Asks for at most one match; a call that succeeds but finds none is also treated as
        // failure, since eglConfigs[0] would be unset.
        if (!EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, eglConfigs, 0, 1, numberOfConfigs, 0) || numberOfConfigs[0] == 0) {
            throw new ClearVREGLException("eglChooseConfig");
        }
        eglConfig = eglConfigs[0];
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            throw new ClearVREGLException("eglCreateContext");
        }
    }

    /**
     * Makes a window surface on the TextureView's texture and makes it current on the calling
     * thread.
     */
    void createRenderSurface(SurfaceTexture surfaceTexture) throws ClearVREGLException {
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, new int[]{EGL14.EGL_NONE}, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            // Reset to NO_SURFACE so hasValidContext() stays false and release() does not try to
            // destroy a null handle.
            eglSurface = EGL14.EGL_NO_SURFACE;
            throw new ClearVREGLException("eglCreateWindowSurface");
        }
        makeCurrent();
    }

    void makeCurrent() throws ClearVREGLException {
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new ClearVREGLException("eglMakeCurrent");
        }
    }

    boolean hasValidContext() {
        return eglContext != EGL14.EGL_NO_CONTEXT && eglSurface != EGL14.EGL_NO_SURFACE;
    }

    void swapBuffers() throws ClearVREGLException {
        if (!EGL14.eglSwapBuffers(eglDisplay, eglSurface)) {
            throw new ClearVREGLException("eglSwapBuffers");
        }
    }

    /**
     * Shows the given colour, then destroys the surface and the context.
     */
    void release(@ColorInt int clearColor) throws ClearVREGLException {
        try {
            if (hasValidContext()) {
                makeCurrent();
                // Each channel of the packed ARGB int is scaled from 0..255 to 0..1; for example,
                // a red value of 255 gives 1.0.
                GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f, Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                swapBuffers();
            }
        } finally {
            // Unbinds before destroying, so surface and context are not current when destroyed;
            // this runs even when clearing threw.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface);
            }
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(eglDisplay, eglContext);
            }
            EGL14.eglReleaseThread();
            // Reset so that a second release() skips the destroy calls and hasValidContext()
            // reports false.
            eglSurface = EGL14.EGL_NO_SURFACE;
            eglContext = EGL14.EGL_NO_CONTEXT;
        }
    }
}
