/*
 * Wraps the ClearVRNativeRendererPlugin native library in static native methods. The static block
 * loads the library when the class is first initialized, before any of these methods can run, and
 * a failed load makes that initialization fail. Several calls, such as getVertices, getIndices,
 * unload and updateApplicationMeshState, take an integer mesh ID.
 */
package com.evnono.clearvrnativerendererplugin;

import android.view.Surface;

import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;

/**
 *
 * This class is used to wrap around the ClearVRNativeRendererPlugin native library.
 *
 */

public class ClearVRNativeRendererPlugin {

    static{
        // Load the native library
        System.loadLibrary("ClearVRNativeRendererPlugin");
    }

    public static native void createGLRenderTarget();
    public static native void destroy();
    /**
     * Indices come back as char, Java's unsigned 16-bit type, so values up to 65535 read without a
     * sign.
     */
    public static native char[] getIndices(int meshID);
    public static native boolean getIsTextureBlitModeSupported(int textureBlitMode, int width, int height, int format);
    public static native float[] getNormals(int meshID);
    public static native Surface getSurfaceObject();
    public static native float[] getUVsLeftEye(int meshID);
    public static native float[] getUVsRightEye(int meshID);
    public static native float[] getVertices(int meshID);
    public static native void initialize();
    public static native int load(LoadParameters loadParameters);
    /**
     * Typed as Object, so Java does no type check on what is passed in.
     */
    public static native void setQuasaRioWrapper(Object quasaRioWrapper);
    public static native void setClearVRNativeRendererPluginInterface(ClearVRNativeRendererPluginInterface pluginInterface);
    public static native void setupGLRenderTarget(Surface surface);
    public static native void unload(int meshID);
    public static native void update();
    public static native void updateApplicationMeshState(int meshID, long state);
    public static native void updateOrientation(float x, float y, float z, float w);
    public static native void updateSurfaceDimensions(int width, int height, float boundX, float boundY, float boundZ);
}
