/*
 * Reports device hardware as strings. The CPU core layout is built from each core's maximum
 * frequency in sysfs. The GPU renderer name is queried once from a throwaway 1x1 pbuffer GLES 2
 * context and cached in a static field. Both fall back to "unknown" instead of throwing.
 */
package com.evnono.utils;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Information about the CPU and GPU of the device.
 */
public class CpuInfo {
    /**
     * Null until the first getGpuName() call; afterwards it holds the result, "unknown" included,
     * so a failed query is not retried.
     */
    private static String gpuName = null;

    /**
     * @return the cores grouped by their maximum frequency, e.g. "4x1766400,4x2803200", or "unknown".
     */
    public static String getCpuCoresLayoutAsString() {
        // TreeMap orders groups by ascending frequency, so the string lists the slowest cores
        // first.
        Map<Long, Integer> coresByMaxFrequency = new TreeMap<>();
        for (int core = 0; core < Runtime.getRuntime().availableProcessors(); core++) {
            long maxFrequency;
            try (BufferedReader reader = new BufferedReader(new FileReader(String.format("/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", core)))) {
                maxFrequency = Long.parseLong(reader.readLine().trim());
            } catch (IOException | RuntimeException e) {
                // Any core whose file cannot be read or parsed makes the whole layout unknown; an
                // empty file gives a null line, whose trim() throws a RuntimeException caught
                // here.
                return "unknown";
            }
            Integer count = coresByMaxFrequency.get(maxFrequency);
            coresByMaxFrequency.put(maxFrequency, count == null ? 1 : count + 1);
        }
        StringBuilder layout = new StringBuilder();
        for (Map.Entry<Long, Integer> entry : coresByMaxFrequency.entrySet()) {
            // The comma goes only before entries after the first; cores at 1000, 2000 and 1000
            // give {1000=2, 2000=1} and "2x1000,1x2000".
            layout.append(layout.length() > 0 ? "," : "").append(entry.getValue()).append("x").append(entry.getKey());
        }
        return layout.length() > 0 ? layout.toString() : "unknown";
    }

    /**
     * @return the GL renderer name, e.g. "ARM Mali-T830", read once from a temporary GLES 2 context, or "unknown".
     */
    public static synchronized String getGpuName() {
        if (gpuName != null) {
            return gpuName;
        }
        // Set before querying, so every early return below yields "unknown" and later calls return
        // at once.
        gpuName = "unknown";
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == null || display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            return gpuName;
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] numberOfConfigs = new int[1];
        int[] configAttributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        if (EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, numberOfConfigs, 0) && numberOfConfigs[0] > 0) {
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            if (context != null && surface != null && EGL14.eglMakeCurrent(display, surface, surface, context)) {
                String renderer = GLES20.glGetString(GLES20.GL_RENDERER);
                if (renderer != null) {
                    gpuName = renderer;
                }
                // Unbinds before the temporary context and surface are destroyed.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }
            if (surface != null) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (context != null) {
                EGL14.eglDestroyContext(display, context);
            }
        }
        // Reached on every path after a successful eglInitialize, pairing it with termination.
        EGL14.eglTerminate(display);
        return gpuName;
    }
}
