/*
 * Decides whether the SDK can play a codec by matching the request against the entries in the
 * bundled raw resource supported_codecs.json. getSupportedCodecInfos parses that file into
 * SupportedCodecInfo entries, getSupportedCodecInfo returns the first entry that matches the
 * mimetype, profile and decoder flags, and the two boolean helpers turn that lookup into yes or
 * no. The file is read and parsed again on every lookup, with nothing cached between calls.
 */
package com.evnono.clearvrcorewrapper;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.DecoderFlags;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.VideoLevel;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.VideoProfile;
import com.evnono.clearvrhelpers.Helpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns a list of the codecs supported by the SDK
 */
public class SDKCodecSupport {
    private static final String TAG = "";

    static private boolean didLogSupportedCodecsBySDK = false;

    /**
     * Returns 'true' iff the SDK supports the requested mimetype, video profile and decoder flags.
     *
     * @param mimetype       The mimetype to check. Please try to be consistent with the ClearVRDecoder API to avoid
     *                       confusing values
     * @param videoProfile   The video profile
     * @param decoderFlags   The decoder flags, e.g. MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE
     */
    static boolean getIsMimetypeProfileAndFlagsSupportedBySDK(@NonNull Activity activity, String mimetype, VideoProfile videoProfile, EnumSet<DecoderFlags> decoderFlags) {
        // A null result means either that no entry matched or that the file could not be read or
        // parsed, and both cases count as unsupported.
        SupportedCodecInfo supportedCodecInfo = SDKCodecSupport.getSupportedCodecInfo(activity, mimetype, videoProfile, decoderFlags);
        if (supportedCodecInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    public static SupportedCodecInfo getSupportedCodecInfo(@NonNull Activity activity, String mimetype, VideoProfile videoProfile, EnumSet<DecoderFlags> decoderFlags) {
        ArrayList<SupportedCodecInfo> supportedCodecInfos = SDKCodecSupport.getSupportedCodecInfos(activity);
        if (supportedCodecInfos == null) {
            // The list of supported codecs could not be read
            return null;
        }
        // Entries are checked in file order and the first match wins, so an earlier entry takes
        // precedence over a later one with the same mimetype.
        for (SupportedCodecInfo multiCodecSafeInfo : supportedCodecInfos) {
            // Mimetypes are compared case-insensitively. An entry profile id of Integer.MAX_VALUE
            // accepts any requested profile; otherwise the requested id must not exceed the
            // entry's id, e.g. entry id 8 accepts requests 1 to 8 but not 16. Flags must be equal
            // apart from the breather flag.
            if (multiCodecSafeInfo.mimetype.toLowerCase().equals(mimetype.toLowerCase()) &&
                    (multiCodecSafeInfo.videoProfile.getId() == Integer.MAX_VALUE || videoProfile.getId() <= multiCodecSafeInfo.videoProfile.getId()) &&
                    MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag(decoderFlags, multiCodecSafeInfo.decoderFlags)) {
                return multiCodecSafeInfo;
            }
        }
        return null;
    }

    /**
     * Returns true when no entry matches the request once FLAG_HARDWARE is taken out of the flags.
     */
    static boolean getIsHardwareDecoderRequiredBySDK(@NonNull Activity activity, String mimetype, VideoProfile videoProfile, EnumSet<DecoderFlags> decoderFlags) {
        // We remove the hardware flag requirement
        if (MediaCodecCapabilities.containsDecoderFlag(decoderFlags, DecoderFlags.FLAG_HARDWARE)) {
            // This removes the flag from the caller's own set, so the caller's decoderFlags no
            // longer contain FLAG_HARDWARE after this method returns.
            decoderFlags.remove(DecoderFlags.FLAG_HARDWARE);
        }
        SupportedCodecInfo supportedCodecInfo = SDKCodecSupport.getSupportedCodecInfo(activity, mimetype, videoProfile, decoderFlags);
        if (supportedCodecInfo == null) {
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    static ArrayList<SupportedCodecInfo> getSupportedCodecInfos(Activity activity) {
        byte[] jsonBytes;
        String jsonString;
        try {
            // Any failure while reading the resource, including the empty-file exception thrown
            // below, is caught by the generic handler and becomes a null result.
            jsonBytes = Helpers.readFileFromResRawFolder("supported_codecs.json", activity);
            jsonString = new String(jsonBytes, StandardCharsets.UTF_8);
            if (jsonString.isEmpty()) {
                throw new RuntimeException("Unable to read 'supported_codecs.json'. File empty?");
            }
        } catch (Exception e) {
            return null;
        }
        JSONObject jsonObject;
        JSONArray videoCodecsJSONArray;
        try {
            jsonObject = new JSONObject(jsonString);
            // A missing or malformed top-level supported_video_codecs array also yields null
            // rather than an empty list.
            videoCodecsJSONArray = jsonObject.getJSONArray("supported_video_codecs");
        } catch (JSONException e) {
            return null;
        }
        ArrayList<SupportedCodecInfo> supportedCodecInfoList = new ArrayList<>();
        try {
            for (int i = 0; i < videoCodecsJSONArray.length(); i++) {

                JSONObject curObject = videoCodecsJSONArray.getJSONObject(i);
                String mimetype = curObject.getString("mimetype");
                // The profile string is matched fuzzily, while the level is looked up by its short
                // name; both lookups depend on this entry's mimetype.
                VideoProfile videoProfile = MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(mimetype, curObject.getString("profile"));
                VideoLevel videoLevel = MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(mimetype, curObject.getString("level"));
                EnumSet<DecoderFlags> decoderFlags = DecoderFlags.getDecoderFlags(curObject.getInt("flags"));
                // An unparseable profile or level throws a RuntimeException, which the
                // JSONException handler does not catch, so it reaches the caller instead of
                // producing null.
                if (videoProfile == null || videoLevel == null) {
                    throw new RuntimeException(String.format("Supported_codecs.json corrupted." +
                            " Cannot parse video profile '%s' and/or level '%s' on mimetype: '%s'.", curObject.getString("profile"), curObject.getString("level"), mimetype));
                }
                SupportedCodecInfo supportedCodecInfo = new SupportedCodecInfo(mimetype, videoProfile, videoLevel, decoderFlags);
                supportedCodecInfoList.add(supportedCodecInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // One entry with a missing key or a wrong type discards the whole list, not just that
            // entry.
            return null;
        }
        return supportedCodecInfoList;
    }
}
