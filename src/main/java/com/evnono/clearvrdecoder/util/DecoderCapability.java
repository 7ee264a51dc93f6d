/*
 * Holds what one video decoder can handle: its mimetype, profile, maximum level, maximum
 * dimensions and framerate, flags, secure HEVC sample limit and an optional decoder name. The
 * shorter constructors chain to the full one. The string-based constructor resolves profile and
 * level names through MediaCodecCapabilities lookups for the given mimetype. fromJSONObject and
 * toJSONObject map the fields to and from snake_case JSON keys, but the level is not written to
 * JSON; on parse it is derived instead. getCapabilityAsString renders every field for logging, and
 * toString delegates to it.
 */
package com.evnono.clearvrdecoder.util;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.util.Pair;

import java.util.EnumSet;

import org.json.JSONObject;

/**
 * Used to specify the level of decoding support for a particular media decoder. The constructors of this class accept different data types (String vs Enum).
 */
public class DecoderCapability {
    public String mimetype;
    public MediaCodecCapabilities.VideoProfile videoProfile;
    public MediaCodecCapabilities.VideoLevel maxDecoderVideoLevel;
    /**
     * The first element is the width and the second is the height; getLumaSamples, the
     * "max_width"/"max_height" JSON keys and both string renderings all rely on this order.
     */
    public Pair<Integer, Integer> maxDimensions; // Width x height
    public float maxFramerate;
    public EnumSet<MediaCodecCapabilities.DecoderFlags> flags;
    public int maxNumberOfSecureHEVCSamples; // max number of samples for an HEVC bitstream to be decodable via secure decoding.
    /**
     * This is the only final field; every other field is public and can be reassigned after
     * construction.
     */
    public final String decoderName; // If not known, this is an empty string

    /**
     * Create decoder capability entry for a hardware decoder
     */
    public DecoderCapability(String mimetype, String profileName, String levelName, int maxWidth, int maxHeight, float maxFramerate) {
        // The hardware shortcut sets the flags to FLAG_HARDWARE alone and the secure sample limit
        // to -10. The same -10 is labelled "use reported maximum dimension" in
        // getCapabilityAsString.
        this(mimetype, profileName, levelName, maxWidth, maxHeight, maxFramerate, EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE), -10);
    }

    /**
     * Create decoder capability entry
     */
    public DecoderCapability(String mimetype, String profileName, String levelName, int maxWidth, int maxHeight, float maxFramerate, EnumSet<MediaCodecCapabilities.DecoderFlags> flags, int maxNumberOfSecureHEVCSamples) {
        // The profile is matched fuzzily by name and the level by short name, both scoped to the
        // mimetype. The decoder name defaults to the empty string.
        this(mimetype,
                MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(mimetype, profileName),
                MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(mimetype, levelName),
                new Pair<Integer, Integer>(maxWidth, maxHeight),
                maxFramerate,
                flags,
                maxNumberOfSecureHEVCSamples,
                "");
    }

    /**
     * Create decoder capability entry 
     */
    public DecoderCapability(String mimetype, MediaCodecCapabilities.VideoProfile videoProfile, MediaCodecCapabilities.VideoLevel maxDecoderVideoLevel, Pair<Integer, Integer> maxDimensions, float maxFramerate, EnumSet<MediaCodecCapabilities.DecoderFlags> flags, int maxNumberOfSecureHEVCSamples, @NonNull String decoderName) {
        this.mimetype = mimetype;
        this.videoProfile = videoProfile;
        this.maxDecoderVideoLevel = maxDecoderVideoLevel;
        this.maxDimensions = maxDimensions;
        this.maxFramerate = maxFramerate;
        this.flags = flags;
        this.maxNumberOfSecureHEVCSamples = maxNumberOfSecureHEVCSamples;
        this.decoderName = decoderName;
    }

    /**
     * Parse from JSON object
     */
    public static DecoderCapability fromJSONObject(JSONObject jsonObject) throws Exception {
        String mimetype = jsonObject.getString("mimetype");
        String decoderName = jsonObject.getString("decoder_name");
        // Flags are stored in JSON as an integer bitmask; toJSONObject writes the inverse through
        // getDecoderFlagValue.
        EnumSet<MediaCodecCapabilities.DecoderFlags> flags = MediaCodecCapabilities.DecoderFlags.getDecoderFlags(jsonObject.getInt("flags"));
        String profile = jsonObject.getString("profile");
        int maxWidth = jsonObject.getInt("max_width");
        int maxHeight = jsonObject.getInt("max_height");
        double maxFramerate = jsonObject.getDouble("framerate");
        int maxNumberOfSecureHEVCSamples = jsonObject.getInt("max_number_of_secure_samples");

        // The JSON carries no level key, so the level is looked up with level id Integer.MAX_VALUE
        // for this mimetype. A parsed capability therefore never keeps a level from an earlier
        // serialization.
        MediaCodecCapabilities.VideoLevel signalledMaxDecoderVideoLevel = MediaCodecCapabilities.getVideoLevelByMimetypeAndLevelId(mimetype, Integer.MAX_VALUE);

        return new DecoderCapability(
                mimetype,
                MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(mimetype, profile),
                signalledMaxDecoderVideoLevel,
                new Pair<>(maxWidth, maxHeight),
                (float)maxFramerate,
                flags,
                maxNumberOfSecureHEVCSamples,
                decoderName);
    }

    /**
     * Convert to JSON object
     */
    public JSONObject toJSONObject() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mimetype", this.mimetype);
        jsonObject.put("decoder_name", this.decoderName);
        jsonObject.put("flags", MediaCodecCapabilities.DecoderFlags.getDecoderFlagValue(this.flags));
        // This line needs a non-null videoProfile, whereas getCapabilityAsString falls back to
        // "unspecified" when the profile is null.
        jsonObject.put("profile", this.videoProfile.getName());
        jsonObject.put("max_width", this.maxDimensions.first);
        jsonObject.put("max_height", this.maxDimensions.second);
        jsonObject.put("framerate", this.maxFramerate);
        jsonObject.put("max_number_of_secure_samples", this.maxNumberOfSecureHEVCSamples);
        return jsonObject;
    }

    /**
     * Get decode capability as a printable string 
     */
    @SuppressLint("DefaultLocale")
    public String getCapabilityAsString() {
        // These defaults are printed, with id 0, when the profile or level is null.
        String videoProfileName = "unspecified";
        String videoLevelName = "unspecified";
        int videoProfileId = 0;
        int videoLevelId = 0;

        if (videoProfile != null) {
            videoProfileName = videoProfile.getName();
            videoProfileId = videoProfile.getId();
        }
        if (maxDecoderVideoLevel != null) {
            videoLevelName = maxDecoderVideoLevel.getName();
            videoLevelId = maxDecoderVideoLevel.getId();
        }
        // Dimensions and framerate print as one token; for example, 3840, 2160 and 60f give
        // "3840x2160p60.00". The trailing -10 is a fixed literal, not a field.
        return String.format("Decoder name: '%s' (might be empty string)\nMimetype: %s\nVideo profile: %s (%d)\nMax decoder video level: %s (%d)\nMax dimensions: %dx%dp%.02f (%d=use reported maximum dimension)\nFlags: %s\nMax number of secure samples: %d\n",
                decoderName,
                this.mimetype,
                videoProfileName,
                videoProfileId,
                videoLevelName,
                videoLevelId,
                this.maxDimensions.first, this.maxDimensions.second, this.maxFramerate, -10,
                this.flags,
                this.maxNumberOfSecureHEVCSamples);
    }

    /**
     * @see #getCapabilityAsString()
     */
    @NonNull
    @Override
    public String toString() {
        return this.getCapabilityAsString();
    }

    /**
     * Get the amount of Luma samples for this decoding capability.
     */
    public long getLumaSamples() {
        // The product is computed as an int and then widened to long. For example, 3840 x 2160
        // gives 8294400.
        return this.maxDimensions.first * this.maxDimensions.second;
    }

    /**
     * Return dimensions as a "{width}x{height}" string 
     */
    @SuppressLint("DefaultLocale")
    public String getDimensionsAsPrettyString() {
        return String.format("%dx%d", this.maxDimensions.first, this.maxDimensions.second);
    }


}
