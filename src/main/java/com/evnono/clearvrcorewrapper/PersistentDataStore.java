/*
 * Stores the decoder test's DeviceCapabilities as UTF-8 JSON in one file in the app's files
 * directory, and reads them back on each query. The writer and the reader both lock the class, so
 * inside this process a read never overlaps a write. The capability lookups reload and parse the
 * whole file on every call, so they always reflect the last write.
 */
package com.evnono.clearvrcorewrapper;

import android.app.Activity;

import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.DeviceCapabilities;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;

/**
 * The device capabilities found by the decoder test, kept as JSON in a file of the app so the test
 * runs once. The core reads the same file.
 */
class PersistentDataStore {
    private static final String FILE_NAME = "clearvr_device_capabilities.json";

    /**
     * The path comes from the application context, so every activity of the app resolves to the
     * same file.
     */
    static String getFileFullPath(Activity activity) {
        return new File(activity.getApplicationContext().getFilesDir(), FILE_NAME).getAbsolutePath();
    }

    static boolean getDoesPersistentDataStorageContainValidData(Activity activity) {
        // A missing file gives false through the null result. A file that cannot be read or parsed
        // gives false through the exception, so a corrupt file counts the same as no data.
        try {
            return getDeviceCapabilities(activity) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @return The stored capabilities, null if none are stored.
     */
    static synchronized DeviceCapabilities getDeviceCapabilities(Activity activity) throws Exception {
        File file = new File(getFileFullPath(activity));
        if (!file.exists()) {
            return null;
        }
        // The file is decoded as UTF-8, which matches how writeDeviceCapabilities encodes it.
        return DeviceCapabilities.fromJSONObject(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }

    /**
     * @param deviceCapabilities null wipes the stored capabilities
     */
    static synchronized void writeDeviceCapabilities(Activity activity, DeviceCapabilities deviceCapabilities) throws Exception {
        File file = new File(getFileFullPath(activity));
        if (deviceCapabilities == null) {
            // A file that is already absent counts as wiped. Only a file that exists but cannot be
            // deleted raises an error.
            if (file.exists() && !file.delete()) {
                throw new Exception(String.format("Unable to delete %s.", file));
            }
            return;
        }
        // Files.write creates the file or truncates an existing one, so an earlier, longer JSON
        // leaves no trailing bytes.
        Files.write(file.toPath(), deviceCapabilities.toJSONObject().toString().getBytes(StandardCharsets.UTF_8));
    }

    static DecoderCapability getCapabilityBySupportedCodecInfo(Activity activity, SupportedCodecInfo supportedCodecInfo) throws Exception {
        return getCapabilityByMimeTypeProfileAndFlags(activity, supportedCodecInfo.mimetype, supportedCodecInfo.videoProfile, supportedCodecInfo.decoderFlags);
    }

    static DecoderCapability getCapabilityByMimeTypeProfileAndFlags(Activity activity, String mimetype, MediaCodecCapabilities.VideoProfile videoProfile, EnumSet<MediaCodecCapabilities.DecoderFlags> decoderFlags) throws Exception {
        // This returns null both when nothing is stored and when the stored capabilities have no
        // entry for the mimetype, profile and flags.
        DeviceCapabilities deviceCapabilities = getDeviceCapabilities(activity);
        return deviceCapabilities == null ? null : deviceCapabilities.getCapabilityByMimetypeProfileAndFlags(mimetype, videoProfile, decoderFlags);
    }
}
