package com.evnono.host;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.evnono.clearvrenums.ContentProtectionRobustnessLevels;
import com.evnono.clearvrenums.NRPBridgeTypes;
import com.evnono.clearvrenums.NRPTextureBlitModes;
import com.evnono.clearvrenums.RenderAPITypes;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPluginInterface;
import com.evnono.clearvrnativerendererplugin.MeshDescription;
import com.evnono.clearvrnativerendererplugin.MeshDestroyed;
import com.evnono.clearvrnativerendererplugin.enums.MeshDescriptionTypes;
import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/**
 * Stand-in for the ClearVR native renderer plugin library (libClearVRNativeRendererPlugin.so, not part
 * of this project) behind ClearVRNativeRendererPlugin's natives (a Robolectric shadow). One instance is
 * loaded at a time: it makes the video texture and the Surface that the decoder renders into, keeps
 * the view's dimensions, camera and orientation, and on each update takes the core wrapper's next
 * released frame into the texture, as the library does through JNI; the first frame, and each frame of
 * another size, announces the mesh to the plugin interface. The arguments follow ClearVRTextureView,
 * the caller (orientation as w, x, y, z).
 */
@Implements(value = ClearVRNativeRendererPlugin.class, isInAndroidSdk = false)
public class ShadowClearVRNativeRendererPlugin {
    private static int lastInstanceId = 0;
    private static int instanceId = -1;
    private static LoadParameters loadParameters;
    private static ClearVRNativeRendererPluginInterface clearVRNativeRendererPluginInterface;
    private static Object quasaRioWrapper;
    private static int textureId = 0;
    private static SurfaceTexture surfaceTexture;
    private static Surface surface;
    private static MeshDescription meshDescription;
    private static int meshCounter = 0;
    private static int meshFrameWidth;
    private static int meshFrameHeight;
    private static long applicationTextureBoundRts = 0;
    private static int width;
    private static int height;
    private static float verticalFieldOfViewInDegree;
    private static float[] orientation = {1, 0, 0, 0};

    @Resetter
    public static synchronized void reset() {
        destroy();
        instanceId = -1;
        quasaRioWrapper = null;
        clearVRNativeRendererPluginInterface = null;
    }

    /**
     * The GL bridges of Android with OpenGL ES; content that only the secure decoder path may show
     * cannot be sampled by GL, so it needs an overlay.
     */
    @Implementation
    protected static boolean getIsTextureBlitModeSupported(int nrpBridgeType, int renderAPIType, int nrpTextureBlitMode, int contentProtectionRobustnessLevel) {
        boolean isAndroidGL = (nrpBridgeType == NRPBridgeTypes.UnityAndroid.getValue() || nrpBridgeType == NRPBridgeTypes.NativeAndroid.getValue())
                && (renderAPIType == RenderAPITypes.OpenGLES20.getValue() || renderAPIType == RenderAPITypes.OpenGLES30.getValue());
        boolean isOverlay = nrpTextureBlitMode == NRPTextureBlitModes.OVROverlayCopy.getValue() || nrpTextureBlitMode == NRPTextureBlitModes.OVROverlayZeroCopy.getValue();
        if (!isAndroidGL || isOverlay || nrpTextureBlitMode == NRPTextureBlitModes.Unknown.getValue()) {
            return false;
        }
        return !ContentProtectionRobustnessLevels.getContentProtectionRobustnessLevel(contentProtectionRobustnessLevel).getIsWidevineL1();
    }

    @Implementation
    protected static synchronized int load(LoadParameters parameters) {
        if (instanceId != -1) {
            return -1;
        }
        loadParameters = parameters;
        orientation = new float[]{1, 0, 0, 0};
        instanceId = ++lastInstanceId;
        return instanceId;
    }

    @Implementation
    protected static synchronized void setClearVRNativeRendererPluginInterface(ClearVRNativeRendererPluginInterface pluginInterface) {
        clearVRNativeRendererPluginInterface = pluginInterface;
    }

    /**
     * Runs with the view's GL context current: makes the external texture the decoder renders into.
     */
    @Implementation
    protected static synchronized void initialize() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        surfaceTexture = new SurfaceTexture(textureId);
        surface = new Surface(surfaceTexture);
    }

    @Implementation
    protected static synchronized void updateSurfaceDimensions(int surfaceWidth, int surfaceHeight, float cameraVerticalFieldOfViewInDegree, float zNear, float zFar) {
        width = surfaceWidth;
        height = surfaceHeight;
        verticalFieldOfViewInDegree = cameraVerticalFieldOfViewInDegree;
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(surfaceWidth, surfaceHeight);
        }
    }

    @Implementation
    protected static synchronized Surface getSurfaceObject() {
        return surface;
    }

    @Implementation
    protected static synchronized void setQuasaRioWrapper(Object wrapper) {
        quasaRioWrapper = wrapper;
    }

    /**
     * One frame: the wrapper releases its next decoded frame to the texture, which is latched.
     */
    @Implementation
    protected static synchronized void update() {
        if (quasaRioWrapper == null || surfaceTexture == null) {
            return;
        }
        Object releasedTextureInfo = ReflectionHelpers.callInstanceMethod(quasaRioWrapper, "updateTexture");
        if (releasedTextureInfo == null) {
            return;
        }
        surfaceTexture.updateTexImage();
        int frameWidth = ReflectionHelpers.getField(releasedTextureInfo, "bitstreamWidth");
        int frameHeight = ReflectionHelpers.getField(releasedTextureInfo, "bitstreamHeight");
        long rts = ReflectionHelpers.getField(releasedTextureInfo, "rts");
        if (meshDescription == null || meshFrameWidth != frameWidth || meshFrameHeight != frameHeight) {
            // A flat quad carrying the whole frame.
            MeshDescriptionTypes meshDescriptionType = meshDescription == null ? MeshDescriptionTypes.Create : MeshDescriptionTypes.Changed;
            meshDescription = new MeshDescription(++meshCounter, meshDescriptionType.getValue(), textureId, 4, 6, frameWidth, frameHeight, instanceId,
                    1, 1, 0, 0, (float) frameWidth / frameHeight, 1, 0, 0, false, 0, 0, rts, applicationTextureBoundRts);
            meshFrameWidth = frameWidth;
            meshFrameHeight = frameHeight;
            if (clearVRNativeRendererPluginInterface != null) {
                clearVRNativeRendererPluginInterface.cbMeshCreated(meshDescription);
            }
        } else {
            meshDescription.rts = rts;
        }
    }

    @Implementation
    protected static synchronized void updateApplicationMeshState(int signature, long rts) {
        if (signature == instanceId) {
            applicationTextureBoundRts = rts;
        }
    }

    @Implementation
    protected static synchronized void updateOrientation(float w, float x, float y, float z) {
        orientation = new float[]{w, x, y, z};
    }

    @Implementation
    protected static synchronized void destroy() {
        if (meshDescription != null && clearVRNativeRendererPluginInterface != null) {
            clearVRNativeRendererPluginInterface.cbMeshDestroyed(new MeshDestroyed(meshDescription.counter, meshDescription.signature));
        }
        meshDescription = null;
        if (surface != null) {
            surface.release();
            surfaceTexture.release();
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        surface = null;
        surfaceTexture = null;
    }

    @Implementation
    protected static synchronized void unload(int id) {
        if (id == instanceId) {
            instanceId = -1;
            loadParameters = null;
            quasaRioWrapper = null;
            clearVRNativeRendererPluginInterface = null;
        }
    }

    /**
     * @return what the loaded instance renders with: surface size, camera field of view and the
     * viewport orientation (w, x, y, z).
     */
    public static synchronized String getRenderState() {
        return String.format(Locale.ROOT, "instance %d, %dx%d, vertical fov %.1f, orientation (w %.3f, x %.3f, y %.3f, z %.3f)",
                instanceId, width, height, verticalFieldOfViewInDegree, orientation[0], orientation[1], orientation[2], orientation[3]);
    }
}
