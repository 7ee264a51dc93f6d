// Stand-in for the native XR engine's core objects (see XrEngine): object lifetime, the property
// bags and the engine's config, the device's state and the permission results.
package xrengine;

import android.app.Activity;

import com.im360.core.Config;
import com.im360.core.I3dObject;
import com.im360.device.DeviceInfo;
import com.im360.device.PermissionManager;
import com.im360.util.PropertyBag;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

public final class CoreShadows {

    @Implements(value = I3dObject.class, isInAndroidSdk = false)
    public static class ShadowI3dObject {
        @Implementation
        protected long jniDestroy(long handle) {
            XrEngine.destroy(handle);
            return 0;
        }

        @Implementation
        protected void jniSetActivity(long handle, Activity activity) {
            XrEngine.object(handle).activity = activity;
            XrEngine.report("setActivity #" + handle + " " + activity.getClass().getName());
        }
    }

    @Implements(value = Config.class, isInAndroidSdk = false)
    public static class ShadowConfig extends ShadowPropertyBag {
        @Implementation
        protected static long jniGetHandle() {
            return XrEngine.singleton("config");
        }
    }

    @Implements(value = PropertyBag.class, isInAndroidSdk = false)
    public static class ShadowPropertyBag extends ShadowI3dObject {
        @Implementation
        protected static long jniCreate() {
            return XrEngine.create();
        }

        private static <T> T get(long handle, String podPath, T defaultValue) {
            Object value = XrEngine.object(handle).values.get(podPath);
            return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        }

        /** A number answers every numeric getter, as it does in a native property bag. */
        private static Number number(long handle, String podPath, Number defaultValue) {
            Object value = XrEngine.object(handle).values.get(podPath);
            return value instanceof Number ? (Number) value : defaultValue;
        }

        @Implementation
        protected String jniGetString(long handle, String podPath, String defaultValue) {
            return get(handle, podPath, defaultValue);
        }

        @Implementation
        protected void jniSetString(long handle, String podPath, String value) {
            XrEngine.object(handle).values.put(podPath, value);
        }

        @Implementation
        protected boolean jniGetBool(long handle, String podPath, boolean defaultValue) {
            return get(handle, podPath, defaultValue);
        }

        @Implementation
        protected void jniSetBool(long handle, String podPath, boolean value) {
            XrEngine.object(handle).values.put(podPath, value);
        }

        @Implementation
        protected int jniGetInt(long handle, String podPath, int defaultValue) {
            return number(handle, podPath, defaultValue).intValue();
        }

        @Implementation
        protected void jniSetInt(long handle, String podPath, int value) {
            XrEngine.object(handle).values.put(podPath, value);
        }

        @Implementation
        protected float jniGetFloat(long handle, String podPath, float defaultValue) {
            return number(handle, podPath, defaultValue).floatValue();
        }

        @Implementation
        protected void jniSetFloat(long handle, String podPath, float value) {
            XrEngine.object(handle).values.put(podPath, value);
        }

        @Implementation
        protected double jniGetDouble(long handle, String podPath, double defaultValue) {
            return number(handle, podPath, defaultValue).doubleValue();
        }

        @Implementation
        protected void jniSetDouble(long handle, String podPath, double value) {
            XrEngine.object(handle).values.put(podPath, value);
        }

        /** Reads a JSON object; nested objects give dotted paths, e.g. {"paths":{"temp":"/t"}} gives paths.temp. */
        @Implementation
        protected boolean jniFromFile(long handle, String path) {
            try {
                put(handle, "", new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
                return true;
            } catch (Exception e) {
                XrEngine.report("fromFile #" + handle + " failed: " + e);
                return false;
            }
        }

        private static void put(long handle, String prefix, JSONObject json) throws Exception {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof JSONObject) {
                    put(handle, prefix + key + ".", (JSONObject) value);
                } else {
                    XrEngine.object(handle).values.put(prefix + key, value);
                }
            }
        }
    }

    @Implements(value = DeviceInfo.class, isInAndroidSdk = false)
    public static class ShadowDeviceInfo extends ShadowI3dObject {
        @Implementation
        protected static long jniCreate() {
            return XrEngine.create();
        }

        /** The screen's turn about its normal from upright, in degrees, from the last device matrix. */
        @Implementation
        protected float jniGet2DScreenRotation(long handle) {
            float[] matrix = (float[]) XrEngine.object(handle).values.get("deviceMatrix");
            return matrix == null ? 0 : (float) Math.toDegrees(Math.atan2(matrix[8], matrix[9]));
        }

        /** A 4x4 row-major rotation matrix from the device's frame to the world's (z up). */
        @Implementation
        protected void jniSetOrientationFromDeviceMatrix(long handle, float[] matrix) {
            XrEngine.object(handle).values.put("deviceMatrix", matrix.clone());
        }

        @Implementation
        protected boolean jniGetIsUsingVrHeadset(long handle) {
            return Boolean.TRUE.equals(XrEngine.object(handle).values.get("usingVrHeadset"));
        }

        @Implementation
        protected void jniSetIsUsingVrHeadset(long handle, boolean value) {
            XrEngine.object(handle).values.put("usingVrHeadset", value);
        }
    }

    @Implements(value = PermissionManager.class, isInAndroidSdk = false)
    public static class ShadowPermissionManager extends EventShadows.ShadowEventDispatcher {
        @Implementation
        protected static long jniGetHandle() {
            return XrEngine.singleton("permissions");
        }

        @Implementation
        protected void jniPermissionNotify(long handle, int requestCode, int grantResult) {
            XrEngine.object(handle).values.put("permission." + requestCode, grantResult);
            XrEngine.report("permissionNotify requestCode=" + requestCode + " grantResult=" + grantResult);
        }
    }
}
