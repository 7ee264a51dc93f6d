// Stand-in for the native XR engine's scene (see XrEngine): transforms, nodes and their children,
// and the spatial audio listener that a provider (a camera) hands on.
package xrengine;

import com.im360.audio.SpatialAudioListener;
import com.im360.audio.SpatialAudioProvider;
import com.im360.math.Transform;
import com.im360.scene.Node;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

public final class SceneShadows {

    /** Axis sequences of com.im360.math.EulerOrder, XYZ to ZYX. */
    private static final int[][] ORDERS = {{0, 1, 2}, {0, 2, 1}, {1, 2, 0}, {1, 0, 2}, {2, 0, 1}, {2, 1, 0}};

    /** Angles of the transform's rotation about the order's three axes in turn, in degrees. */
    static float[] eulerAngles(float[] transform, int order) {
        double[][] m = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
        for (int axis = 0; axis < 3; axis++) {
            double angle = Math.toRadians(transform[3 + axis]);
            int p = (axis + 1) % 3, q = (axis + 2) % 3;
            double[][] rotated = new double[3][3];
            for (int row = 0; row < 3; row++) {
                rotated[row][axis] = m[row][axis];
                rotated[row][p] = m[row][p] * Math.cos(angle) + m[row][q] * Math.sin(angle);
                rotated[row][q] = m[row][q] * Math.cos(angle) - m[row][p] * Math.sin(angle);
            }
            m = rotated;
        }
        int i = ORDERS[order][0], j = ORDERS[order][1], k = ORDERS[order][2];
        double sign = (j - i + 3) % 3 == 1 ? 1 : -1;
        return new float[] {
                (float) Math.toDegrees(Math.atan2(-sign * m[j][k], m[k][k])),
                (float) Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, sign * m[i][k])))),
                (float) Math.toDegrees(Math.atan2(-sign * m[i][j], m[i][i]))};
    }

    @Implements(value = Transform.class, isInAndroidSdk = false)
    public static class ShadowTransform extends EventShadows.ShadowEventDispatcher {
        private static float get(long handle, int index) {
            return XrEngine.object(handle).transform[index];
        }

        private static void set(long handle, int index, float... values) {
            System.arraycopy(values, 0, XrEngine.object(handle).transform, index, values.length);
        }

        @Implementation
        protected static long jniCreate() {
            return XrEngine.create();
        }

        @Implementation
        protected float jniGetX(long handle) {
            return get(handle, 0);
        }

        @Implementation
        protected void jniSetX(long handle, float value) {
            set(handle, 0, value);
        }

        @Implementation
        protected float jniGetY(long handle) {
            return get(handle, 1);
        }

        @Implementation
        protected void jniSetY(long handle, float value) {
            set(handle, 1, value);
        }

        @Implementation
        protected float jniGetZ(long handle) {
            return get(handle, 2);
        }

        @Implementation
        protected void jniSetZ(long handle, float value) {
            set(handle, 2, value);
        }

        @Implementation
        protected void jniSetPosition(long handle, float x, float y, float z) {
            set(handle, 0, x, y, z);
        }

        @Implementation
        protected float jniGetRotationX(long handle) {
            return get(handle, 3);
        }

        @Implementation
        protected void jniSetRotationX(long handle, float value) {
            set(handle, 3, value);
        }

        @Implementation
        protected float jniGetRotationY(long handle) {
            return get(handle, 4);
        }

        @Implementation
        protected void jniSetRotationY(long handle, float value) {
            set(handle, 4, value);
        }

        @Implementation
        protected float jniGetRotationZ(long handle) {
            return get(handle, 5);
        }

        @Implementation
        protected void jniSetRotationZ(long handle, float value) {
            set(handle, 5, value);
        }

        @Implementation
        protected void jniSetRotation(long handle, float x, float y, float z) {
            set(handle, 3, x, y, z);
        }

        @Implementation
        protected float jniGetScaleX(long handle) {
            return get(handle, 6);
        }

        @Implementation
        protected void jniSetScaleX(long handle, float value) {
            set(handle, 6, value);
        }

        @Implementation
        protected float jniGetScaleY(long handle) {
            return get(handle, 7);
        }

        @Implementation
        protected void jniSetScaleY(long handle, float value) {
            set(handle, 7, value);
        }

        @Implementation
        protected float jniGetScaleZ(long handle) {
            return get(handle, 8);
        }

        @Implementation
        protected void jniSetScaleZ(long handle, float value) {
            set(handle, 8, value);
        }

        @Implementation
        protected void jniSetScale(long handle, float x, float y, float z) {
            set(handle, 6, x, y, z);
        }

        @Implementation
        protected void jniSetUniformScale(long handle, float value) {
            set(handle, 6, value, value, value);
        }

        @Implementation
        protected float[] jniGetEulerAngles(long handle, int order) {
            return eulerAngles(XrEngine.object(handle).transform, order);
        }
    }

    @Implements(value = Node.class, isInAndroidSdk = false)
    public static class ShadowNode extends ShadowTransform {
        @Implementation
        protected static long jniCreate() {
            return XrEngine.create();
        }

        @Implementation
        protected void jniAddChild(long handle, long child, int zOrder) {
            XrEngine.addChild(handle, child, zOrder);
        }

        @Implementation
        protected void jniRemoveChild(long handle, long child) {
            if (XrEngine.object(child).parent == handle) {
                XrEngine.removeFromParent(child);
            }
        }

        @Implementation
        protected void jniRemoveFromParent(long handle) {
            XrEngine.removeFromParent(handle);
        }
    }

    @Implements(value = SpatialAudioListener.class, isInAndroidSdk = false)
    public static class ShadowSpatialAudioListener extends ShadowNode {
        @Implementation
        protected static long jniCreate() {
            return XrEngine.create();
        }
    }

    @Implements(value = SpatialAudioProvider.class, isInAndroidSdk = false)
    public static class ShadowSpatialAudioProvider extends ShadowNode {
        @RealObject
        private SpatialAudioProvider realObject;

        @Implementation
        protected static long jniCreate() {
            return XrEngine.create();
        }

        @Implementation
        protected void jniInit(long handle) {
            XrEngine.object(handle).javaObject = realObject;
        }

        @Implementation
        protected long jniGetSpatialAudioListener(long handle) {
            Object listener = XrEngine.object(handle).values.get("spatialAudioListener");
            return listener == null ? 0 : (Long) listener;
        }
    }

    /** The engine attaches a listener (its ears) to a provider (a camera) and tells the provider's Java side. */
    public static void setSpatialAudioListener(long provider, long listener) {
        XrEngine.NativeObject providerObject = XrEngine.object(provider);
        providerObject.values.put("spatialAudioListener", listener);
        ReflectionHelpers.callInstanceMethod(providerObject.javaObject, "javaOnSpatialAudioListenerSet");
    }
}
