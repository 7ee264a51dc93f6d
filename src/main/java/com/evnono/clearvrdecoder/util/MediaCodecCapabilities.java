/*
 * Builds the SDK's view of the device's video decoders from the platform codec list. Profiles and
 * levels are collected by reflection over the HEVC and AVC int constants of
 * MediaCodecInfo.CodecProfileLevel; their names are mapped to short level names, fuzzy profile
 * lookups and the core's naming. Decoder selection filters the full codec list by mimetype, by
 * hardware and secure flags, and by profile, then scores each candidate by maximum level and then
 * by maximum frame area. A quirk for this device can replace the reported maximum size. The
 * decoder queries build a new MediaCodecList each time they run.
 */
package com.evnono.clearvrdecoder.util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;
import android.util.Range;

import com.evnono.clearvrcorewrapper.SupportedCodecInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

/**
 * The SDK's knowledge of the device's video decoders, read from MediaCodecList: the profiles and
 * levels of a codec (named as in MediaCodecInfo.CodecProfileLevel), the decoders that support a
 * mimetype, profile and set of decoder flags, and the capabilities of the best of them.
 */
public class MediaCodecCapabilities {
    private static final String TAG = "ClearVR-MCCapabilities";
    /**
     * These two mimetypes are compared case-insensitively by getCodecPrefix. Only they get
     * profiles, levels and core names here.
     */
    private static final String MIMETYPE_HEVC = "video/hevc";
    private static final String MIMETYPE_AVC = "video/avc";

    // **************************************************************************************
    // Decoder flags
    // **************************************************************************************

    public enum DecoderFlags {
        /**
         * Each flag owns one bit, so a set maps to an int by OR and back by masking; for example,
         * 0x3 means hardware and secure.
         */
        FLAG_HARDWARE(0x1),
        FLAG_SECURE(0x2),
        FLAG_BREATHER(0x4);

        private final int value;

        DecoderFlags(int value) {
            this.value = value;
        }

        public static EnumSet<DecoderFlags> getDecoderFlags(int value) {
            // Bits that no flag owns are dropped, so 0x9 converts back to FLAG_HARDWARE only.
            EnumSet<DecoderFlags> decoderFlags = EnumSet.noneOf(DecoderFlags.class);
            for (DecoderFlags decoderFlag : values()) {
                if ((value & decoderFlag.value) != 0) {
                    decoderFlags.add(decoderFlag);
                }
            }
            return decoderFlags;
        }

        public static int getDecoderFlagValue(EnumSet<DecoderFlags> decoderFlags) {
            // An empty set yields 0.
            int value = 0;
            for (DecoderFlags decoderFlag : decoderFlags) {
                value |= decoderFlag.value;
            }
            return value;
        }
    }

    public static boolean containsDecoderFlag(@Nullable EnumSet<DecoderFlags> decoderFlags, DecoderFlags decoderFlag) {
        // A null set is treated as holding no flags.
        return decoderFlags != null && decoderFlags.contains(decoderFlag);
    }

    public static boolean containsDecoderFlagSecure(@Nullable EnumSet<DecoderFlags> decoderFlags) {
        return containsDecoderFlag(decoderFlags, DecoderFlags.FLAG_SECURE);
    }

    public static boolean containsDecoderFlagBreather(@Nullable EnumSet<DecoderFlags> decoderFlags) {
        return containsDecoderFlag(decoderFlags, DecoderFlags.FLAG_BREATHER);
    }

    /**
     * A null set counts as an empty one.
     */
    public static boolean containEqualDecoderFlagsIgnoreBreatherFlag(@Nullable EnumSet<DecoderFlags> decoderFlags, @Nullable EnumSet<DecoderFlags> otherDecoderFlags) {
        // The sets are copied so that removing the breather flag leaves the caller's sets
        // untouched. For example, {HARDWARE, BREATHER} against {HARDWARE} is true, and null
        // against {BREATHER} is also true.
        EnumSet<DecoderFlags> first = decoderFlags != null ? EnumSet.copyOf(decoderFlags) : EnumSet.noneOf(DecoderFlags.class);
        EnumSet<DecoderFlags> second = otherDecoderFlags != null ? EnumSet.copyOf(otherDecoderFlags) : EnumSet.noneOf(DecoderFlags.class);
        first.remove(DecoderFlags.FLAG_BREATHER);
        second.remove(DecoderFlags.FLAG_BREATHER);
        return first.equals(second);
    }

    /**
     * @return the flags under which no quirk applies.
     */
    public static EnumSet<DecoderFlags> getDecoderIgnoreFlag() {
        // Each call returns a fresh set, so a caller that changes it affects no other caller.
        return EnumSet.noneOf(DecoderFlags.class);
    }

    // **************************************************************************************
    // Profiles and levels
    // **************************************************************************************

    public static class VideoProfile {
        /**
         * Both factories in this class store the mimetype in lower case. Equality therefore does
         * not depend on the case a caller used for the mimetype.
         */
        private final String mimetype;
        private final int id;
        private final String name;

        VideoProfile(String mimetype, int id, String name) {
            this.mimetype = mimetype;
            this.id = id;
            this.name = name;
        }

        /**
         * @return the MediaCodecInfo.CodecProfileLevel profile, or Integer.MAX_VALUE for any profile.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            // The name is ignored here: profiles with the same mimetype and id are equal. The hash
            // uses the same two fields, so it stays consistent with equals.
            return other instanceof VideoProfile && ((VideoProfile) other).id == id && ((VideoProfile) other).mimetype.equals(mimetype);
        }

        @Override
        public int hashCode() {
            return mimetype.hashCode() * 31 + id;
        }

        @NonNull
        @Override
        public String toString() {
            // An empty name marks the any-profile built by the fuzzy lookup.
            return name.isEmpty() ? "any" : name;
        }
    }

    /**
     * This class keeps Object's identity equality, so levels should be compared through getId.
     */
    public static class VideoLevel {
        private final int id;
        private final String name;
        private final String shortName;

        VideoLevel(int id, String name, String shortName) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
        }

        /**
         * @return the MediaCodecInfo.CodecProfileLevel level; higher levels have higher ids.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * @return e.g. "52" for AVC level 5.2, "5.1" for HEVC main tier level 5.1, "H5.1" for high tier.
         */
        public String getShortName() {
            return shortName;
        }

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Resolves the levels of a mimetype.
     */
    public static class VCNameResolver {
        private final String mimetype;

        public VCNameResolver(String mimetype) {
            this.mimetype = mimetype;
        }

        /**
         * @return the highest level of the mimetype whose id is at most levelId, or null.
         */
        @Nullable
        public VideoLevel getVideoLevel(int levelId) {
            VideoLevel result = null;
            // The scan keeps the highest id that does not exceed levelId. With level ids 8, 16 and
            // 32, a levelId of 20 gives 16, and a levelId below 8 gives null.
            for (VideoLevel videoLevel : getVideoLevels(mimetype)) {
                if (videoLevel.getId() <= levelId && (result == null || videoLevel.getId() > result.getId())) {
                    result = videoLevel;
                }
            }
            return result;
        }
    }

    private static String getCodecPrefix(String mimetype) {
        // Any other mimetype gives null, which makes the profile and level lookups return empty
        // lists or null.
        if (MIMETYPE_HEVC.equalsIgnoreCase(mimetype)) {
            return "HEVC";
        }
        if (MIMETYPE_AVC.equalsIgnoreCase(mimetype)) {
            return "AVC";
        }
        return null;
    }

    private static List<Field> getCodecProfileLevelFields(String prefix) {
        List<Field> fields = new ArrayList<>();
        // getFields returns the public fields in no guaranteed order. That is why level lookups
        // compare ids instead of relying on position.
        for (Field field : MediaCodecInfo.CodecProfileLevel.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class && field.getName().startsWith(prefix)) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static List<VideoProfile> getVideoProfiles(String mimetype) {
        List<VideoProfile> videoProfiles = new ArrayList<>();
        String prefix = getCodecPrefix(mimetype);
        if (prefix != null) {
            for (Field field : getCodecProfileLevelFields(prefix + "Profile")) {
                try {
                    // A field that cannot be read is left out, so the rest of the list still
                    // builds.
                    videoProfiles.add(new VideoProfile(mimetype.toLowerCase(Locale.US), field.getInt(null), field.getName()));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return videoProfiles;
    }

    private static List<VideoLevel> getVideoLevels(String mimetype) {
        List<VideoLevel> videoLevels = new ArrayList<>();
        String prefix = getCodecPrefix(mimetype);
        if (prefix == null) {
            return videoLevels;
        }
        // HEVC levels come from both the main tier and the high tier; AVC has only its AVCLevel
        // fields.
        List<Field> fields = prefix.equals("HEVC") ? getCodecProfileLevelFields("HEVCMainTierLevel") : getCodecProfileLevelFields("AVCLevel");
        if (prefix.equals("HEVC")) {
            fields.addAll(getCodecProfileLevelFields("HEVCHighTierLevel"));
        }
        for (Field field : fields) {
            // Stripping the prefix leaves the level number. "AVCLevel52" becomes "52" and is kept
            // as the short name unchanged.
            String number = field.getName().replaceAll("^(HEVCMainTierLevel|HEVCHighTierLevel|AVCLevel)", "");
            String shortName = number;
            if (prefix.equals("HEVC")) {
                // For HEVC, a dot goes after the first digit and high tier gets an "H" prefix. So
                // "HEVCHighTierLevel51" gives "H5.1", and a one-character number such as "4" stays
                // "4".
                shortName = (field.getName().startsWith("HEVCHighTier") ? "H" : "") + (number.length() > 1 ? number.charAt(0) + "." + number.substring(1) : number);
            }
            try {
                videoLevels.add(new VideoLevel(field.getInt(null), field.getName(), shortName));
            } catch (IllegalAccessException ignored) {
            }
        }
        return videoLevels;
    }

    private static String getFuzzyName(String name) {
        // This lowercases the name and drops everything except letters and digits. "Main-10"
        // becomes "main10", and "HEVCProfileMain" becomes "hevcprofilemain".
        return name.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
    }

    /**
     * @param fuzzyProfile e.g. "main", "Main10" or "HEVCProfileMain"; the empty string means any profile.
     * @return the profile, or null if the mimetype has no such profile.
     */
    @Nullable
    public static VideoProfile getVideoProfileByMimetypeAndFuzzyProfile(String mimetype, String fuzzyProfile) {
        String prefix = getCodecPrefix(mimetype);
        if (prefix == null) {
            return null;
        }
        if (fuzzyProfile == null || fuzzyProfile.isEmpty()) {
            // This any-profile is not a platform constant; its id, Integer.MAX_VALUE, makes the
            // decoder filters skip the profile check.
            return new VideoProfile(mimetype.toLowerCase(Locale.US), Integer.MAX_VALUE, "");
        }
        // A leading codec-and-"profile" part is removed, so "HEVCProfileMain10" and "Main10" both
        // reduce to "main10". The fuzzy name holds only letters and digits, so it is used as a
        // regex without escaping.
        String wanted = getFuzzyName(fuzzyProfile).replaceFirst("^" + getFuzzyName(prefix + "Profile"), "");
        for (VideoProfile videoProfile : getVideoProfiles(mimetype)) {
            // Every profile field starts with the prefix plus "Profile", so this substring always
            // leaves the suffix, such as "main10". The first match in field order wins.
            if (getFuzzyName(videoProfile.getName()).substring(prefix.length() + "profile".length()).equals(wanted)) {
                return videoProfile;
            }
        }
        return null;
    }

    /**
     * @param shortName e.g. "4", "52", "5.1"; dots are ignored.
     * @return the level, or null if the mimetype has no such level.
     */
    @Nullable
    public static VideoLevel getVideoLevelByMimetypeAndShortName(String mimetype, String shortName) {
        if (shortName == null) {
            return null;
        }
        for (VideoLevel videoLevel : getVideoLevels(mimetype)) {
            // Dots are removed on both sides and case is ignored, so AVC "5.1" matches "52"'s
            // neighbour "51" and HEVC "51" matches main tier "5.1". A high tier level needs the
            // "H", as in "h5.1".
            if (videoLevel.getShortName().replace(".", "").equalsIgnoreCase(shortName.replace(".", ""))) {
                return videoLevel;
            }
        }
        return null;
    }

    /**
     * @return the highest level of the mimetype whose id is at most levelId; Integer.MAX_VALUE gives the highest level.
     */
    @Nullable
    public static VideoLevel getVideoLevelByMimetypeAndLevelId(String mimetype, int levelId) {
        // Every level id is at most Integer.MAX_VALUE, so that value picks the highest level.
        return new VCNameResolver(mimetype).getVideoLevel(levelId);
    }

    /**
     * @return the mimetype of a codec name such as "hevc", "h265", "avc" or "h264"; a mimetype is returned as it is.
     */
    public static String getMimetypeByFuzzyMimetype(String fuzzyMimetype) {
        // fuzzyMimetype must not be null. Names that are not listed, including real mimetypes,
        // come back unchanged and in their original case.
        switch (fuzzyMimetype.toLowerCase(Locale.US)) {
            case "hevc":
            case "h265":
                return MIMETYPE_HEVC;
            case "avc":
            case "h264":
                return MIMETYPE_AVC;
            default:
                return fuzzyMimetype;
        }
    }

    /**
     * @return the codec name the core uses, e.g. "hevc" for "video/hevc".
     */
    public static String getCoreMimetypeFromMimetype(String mimetype) {
        String prefix = getCodecPrefix(mimetype);
        // Mimetypes other than HEVC and AVC are returned unchanged.
        return prefix != null ? prefix.toLowerCase(Locale.US) : mimetype;
    }

    /**
     * @return the profile name the core uses, e.g. "main" or "main10"; "" for any profile.
     */
    public static String getCoreProfileFromVideoProfile(String mimetype, VideoProfile videoProfile) {
        String prefix = getCodecPrefix(mimetype);
        if (prefix == null || videoProfile.getId() == Integer.MAX_VALUE) {
            return "";
        }
        // This is the same suffix the fuzzy lookup matches, so "HEVCProfileMain10" becomes
        // "main10", and passing "main10" back to getVideoProfileByMimetypeAndFuzzyProfile finds
        // the same profile.
        return getFuzzyName(videoProfile.getName()).substring(prefix.length() + "profile".length());
    }

    // **************************************************************************************
    // Decoders
    // **************************************************************************************

    /**
     * Has MediaCodecList read the device's codecs, so later queries are quick.
     */
    public static void bootstrapAsync() {
        // The list is built on a separate thread so the caller does not wait. Its result is only
        // used for the log line.
        new Thread(() -> Log.v(TAG, String.format("[ClearVR] %d codecs on this device.", new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos().length)), "TM-MCCBootstrap").start();
    }

    private static boolean getIsHardwareAccelerated(MediaCodecInfo mediaCodecInfo) {
        // From API 29 the platform reports hardware acceleration directly. Earlier versions judge
        // by the lowercased name, so "OMX.google.hevc.decoder" counts as software.
        if (Build.VERSION.SDK_INT >= 29) {
            return mediaCodecInfo.isHardwareAccelerated();
        }
        String name = mediaCodecInfo.getName().toLowerCase(Locale.US);
        return !name.startsWith("omx.google.") && !name.startsWith("c2.android.") && !name.contains(".sw.");
    }

    private static boolean getIsSecure(MediaCodecInfo mediaCodecInfo, String mimetype, boolean isRequired) {
        MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mimetype);
        String feature = MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback;
        // When isRequired is true, only decoders that require secure playback count. When it is
        // false, decoders that support it also count.
        return codecCapabilities.isFeatureRequired(feature) || (!isRequired && codecCapabilities.isFeatureSupported(feature));
    }

    private static String getSupportedType(MediaCodecInfo mediaCodecInfo, String mimetype) {
        // This returns the decoder's own spelling of the type, so getCapabilitiesForType gets
        // exactly the string the decoder reports.
        for (String type : mediaCodecInfo.getSupportedTypes()) {
            if (type.equalsIgnoreCase(mimetype)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Without FLAG_HARDWARE any decoder fits; without FLAG_SECURE only a decoder that does not
     * require protected content fits. The breather flag tells nothing about a decoder, so it is
     * not matched.
     */
    private static List<MediaCodecInfo> getDecoders(String mimetype, @Nullable VideoProfile videoProfile, @Nullable EnumSet<DecoderFlags> decoderFlags) {
        List<MediaCodecInfo> decoders = new ArrayList<>();
        for (MediaCodecInfo mediaCodecInfo : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            // Encoders are treated as not having the type, so the first check drops them.
            String type = mediaCodecInfo.isEncoder() ? null : getSupportedType(mediaCodecInfo, mimetype);
            if (type == null
                    || (containsDecoderFlag(decoderFlags, DecoderFlags.FLAG_HARDWARE) && !getIsHardwareAccelerated(mediaCodecInfo))
                    || (containsDecoderFlagSecure(decoderFlags) ? !getIsSecure(mediaCodecInfo, type, false) : getIsSecure(mediaCodecInfo, type, true))
                    || (videoProfile != null && videoProfile.getId() != Integer.MAX_VALUE && getMaximumLevel(mediaCodecInfo, type, videoProfile) == null)) {
                continue;
            }
            decoders.add(mediaCodecInfo);
        }
        return decoders;
    }

    @Nullable
    private static VideoLevel getMaximumLevel(MediaCodecInfo mediaCodecInfo, String mimetype, @Nullable VideoProfile videoProfile) {
        int maximumLevelId = -1;
        // For a null profile or the any-profile, every profile-level entry counts; otherwise only
        // entries for that profile count. The -1 start remains when nothing matches, which gives
        // null.
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : mediaCodecInfo.getCapabilitiesForType(getSupportedType(mediaCodecInfo, mimetype)).profileLevels) {
            if (videoProfile == null || videoProfile.getId() == Integer.MAX_VALUE || codecProfileLevel.profile == videoProfile.getId()) {
                maximumLevelId = Math.max(maximumLevelId, codecProfileLevel.level);
            }
        }
        // The raw maximum id is rounded down to a named level of the mimetype, so an id between
        // two known levels resolves to the lower one.
        return maximumLevelId >= 0 ? getVideoLevelByMimetypeAndLevelId(mimetype, maximumLevelId) : null;
    }

    public static boolean getDoesAnyDecoderSupportMimetypeAndFlags(String mimetype, EnumSet<DecoderFlags> decoderFlags) {
        // No profile is passed, so only the mimetype and the flags decide the result.
        return !getDecoders(mimetype, null, decoderFlags).isEmpty();
    }

    @Nullable
    public static MediaCodecInfo getMediaCodecInfoByCodecName(String codecName) {
        // The name must match exactly, including case. When no codec has that name, the result is
        // null.
        for (MediaCodecInfo mediaCodecInfo : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (mediaCodecInfo.getName().equals(codecName)) {
                return mediaCodecInfo;
            }
        }
        return null;
    }

    /**
     * @return the decoder with the highest level for the profile, then the largest maximum size; null if none fits.
     */
    @Nullable
    public static MediaCodecInfo getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(String mimetype, @Nullable VideoProfile videoProfile, @Nullable EnumSet<DecoderFlags> decoderFlags) {
        MediaCodecInfo best = null;
        long bestScore = -1;
        for (MediaCodecInfo mediaCodecInfo : getDecoders(mimetype, videoProfile, decoderFlags)) {
            VideoLevel videoLevel = getMaximumLevel(mediaCodecInfo, mimetype, videoProfile);
            Pair<Integer, Integer> maximumSize = getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(mediaCodecInfo, mimetype, videoProfile, decoderFlags);
            // The level id sits above bit 32 and the frame area fills the lower bits, so a higher
            // level always wins and area only breaks ties. For example, level id 2 at 1920x1080
            // scores (2<<32)+2073600, which beats level id 1 at any size.
            long score = ((long) (videoLevel != null ? videoLevel.getId() : 0) << 32) + (long) maximumSize.first * maximumSize.second;
            // The strict comparison keeps the first of equally scored decoders. The -1 start lets
            // even a score of 0 be chosen.
            if (score > bestScore) {
                best = mediaCodecInfo;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * @return the largest width, and the largest height at that width, of the decoder, constrained
     * by a quirk of this device; (0, 0) if unknown.
     */
    @NonNull
    public static Pair<Integer, Integer> getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(MediaCodecInfo mediaCodecInfo, String mimetype, @Nullable VideoProfile videoProfile, @Nullable EnumSet<DecoderFlags> decoderFlags) {
        DecoderCapability quirk = Quirks.getQuirkedCapabilityForThisDeviceByMimetypeProfileAndFlags(mimetype, videoProfile, decoderFlags);
        // The quirk replaces the decoder's report only when both of its dimensions are positive.
        if (quirk != null && quirk.maxDimensions.first > 0 && quirk.maxDimensions.second > 0) {
            return quirk.maxDimensions;
        }
        try {
            MediaCodecInfo.VideoCapabilities videoCapabilities = mediaCodecInfo.getCapabilitiesForType(getSupportedType(mediaCodecInfo, mimetype)).getVideoCapabilities();
            // The height is taken at the widest supported width, so the pair is a size the decoder
            // reports as valid, not the largest width and largest height taken separately. Any
            // exception while reading the capabilities yields (0, 0).
            int width = videoCapabilities.getSupportedWidths().getUpper();
            return new Pair<>(width, videoCapabilities.getSupportedHeightsFor(width).getUpper());
        } catch (Exception e) {
            return new Pair<>(0, 0);
        }
    }

    public static class SupportedFramerate {
        public final Range<? extends Number> supportedFramerateRange;

        SupportedFramerate(Range<? extends Number> supportedFramerateRange) {
            this.supportedFramerateRange = supportedFramerateRange;
        }
    }

    /**
     * @return the frame rates the decoder reports for the size, or null if it does not support the size.
     */
    @Nullable
    public static SupportedFramerate getReportedSupportedFramerateRange(MediaCodecInfo mediaCodecInfo, String mimetype, int width, int height) {
        try {
            MediaCodecInfo.VideoCapabilities videoCapabilities = mediaCodecInfo.getCapabilitiesForType(getSupportedType(mediaCodecInfo, mimetype)).getVideoCapabilities();
            // The size is checked first because getSupportedFrameRatesFor throws for a size the
            // decoder does not support.
            return videoCapabilities.isSizeSupported(width, height) ? new SupportedFramerate(videoCapabilities.getSupportedFrameRatesFor(width, height)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param maximumVideoLevel a level the result may not exceed, or null.
     * @return the highest level the decoder reports for the profile, or null.
     */
    @Nullable
    public static VideoLevel getMaximumLevelByMediaCodecInfoMimetypeAndVideoProfile(MediaCodecInfo mediaCodecInfo, String mimetype, @Nullable VideoProfile videoProfile, @Nullable VideoLevel maximumVideoLevel, @Nullable EnumSet<DecoderFlags> decoderFlags) {
        VideoLevel videoLevel = getMaximumLevel(mediaCodecInfo, mimetype, videoProfile);
        // The decoder's level is capped at maximumVideoLevel. For example, a decoder maximum of id
        // 16 with a cap of id 8 returns the cap, and a null cap leaves the decoder's level as it
        // is.
        if (videoLevel != null && maximumVideoLevel != null && maximumVideoLevel.getId() < videoLevel.getId()) {
            return maximumVideoLevel;
        }
        return videoLevel;
    }

    /**
     * @return the capabilities of the best decoder for the mimetype, profile and flags, or null if there is none.
     */
    @Nullable
    public static DecoderCapability getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(String mimetype, VideoProfile videoProfile, EnumSet<DecoderFlags> decoderFlags) {
        MediaCodecInfo mediaCodecInfo = getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(mimetype, videoProfile, decoderFlags);
        if (mediaCodecInfo == null) {
            return null;
        }
        // The size may come from a quirk. The frame rate is then looked up at that size, and an
        // unsupported size or a failed lookup stores 0 as the rate.
        Pair<Integer, Integer> maximumSize = getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(mediaCodecInfo, mimetype, videoProfile, decoderFlags);
        SupportedFramerate supportedFramerate = getReportedSupportedFramerateRange(mediaCodecInfo, mimetype, maximumSize.first, maximumSize.second);
        DecoderCapability quirk = Quirks.getQuirkedCapabilityForThisDeviceByMimetypeProfileAndFlags(mimetype, videoProfile, decoderFlags);
        // The secure HEVC sample count comes from the quirk; without a quirk, the fixed fallback
        // value is stored instead.
        return new DecoderCapability(mimetype, videoProfile, getMaximumLevel(mediaCodecInfo, mimetype, videoProfile), maximumSize,
                supportedFramerate != null ? supportedFramerate.supportedFramerateRange.getUpper().floatValue() : 0,
                decoderFlags, quirk != null ? quirk.maxNumberOfSecureHEVCSamples : -10, mediaCodecInfo.getName());
    }

    @Nullable
    public static DecoderCapability getDecoderCapabilityBySupportedCodecInfoWithMaxCapabilities(SupportedCodecInfo supportedCodecInfo) {
        // The mimetype, profile and flags are unpacked from supportedCodecInfo and passed through
        // unchanged.
        return getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(supportedCodecInfo.mimetype, supportedCodecInfo.videoProfile, supportedCodecInfo.decoderFlags);
    }

    /**
     * @return the decoders of the mimetypes with their profiles, levels and sizes, one per line.
     */
    public static String logAllMediaCodecInfoCapabilities(String[] mimetypes, boolean isLogged) {
        StringBuilder description = new StringBuilder();
        for (String mimetype : mimetypes) {
            // With no flags given, this lists every decoder of the mimetype except those that
            // require secure playback.
            for (MediaCodecInfo mediaCodecInfo : getDecoders(mimetype, null, null)) {
                describe(description, mediaCodecInfo, mimetype);
            }
        }
        if (isLogged) {
            Log.i(TAG, description.toString());
        }
        return description.toString();
    }

    private static void describe(StringBuilder description, MediaCodecInfo mediaCodecInfo, String mimetype) {
        // With no profile given, the size and the maximum level cover the decoder's entries for
        // all profiles.
        Pair<Integer, Integer> maximumSize = getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(mediaCodecInfo, mimetype, null, null);
        description.append(String.format(Locale.US, "%s (%s): hardware: %b, max level: %s, max size: %dx%d\n", mediaCodecInfo.getName(), mimetype,
                getIsHardwareAccelerated(mediaCodecInfo), getMaximumLevel(mediaCodecInfo, mimetype, null), maximumSize.first, maximumSize.second));
    }
}
