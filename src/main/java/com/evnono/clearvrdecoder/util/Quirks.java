/*
 * Holds a fixed table of per-device decoder overrides and answers lookups against it for the
 * device the app is running on. Each table entry carries its own match flag, read from DeviceInfo
 * when the class loads. The lookup methods walk the table in insertion order and stop at the first
 * entry whose flag is true. One lookup hands the mimetype, profile and flag matching to that
 * entry, and another returns the entry itself. getPreferredTestStartResolution uses a separately
 * computed device flag instead.
 */
package com.evnono.clearvrdecoder.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.EnumSet;

public class Quirks {
    private static final String TAG = "Quirks";

    /**
     * These three constants all hold -10, so code receiving them cannot tell them apart by value.
     * The width and height constants are passed in the size positions of a DecoderCapability in
     * place of a pixel count.
     */
    public static final int QUIRK_USE_DEFAULT_MAX_NUMBER_OF_SECURE_HEVC_SAMPLES = -10;
    public static final int QUIRK_USE_MEDIACODEC_CAPABILITY_HEIGHT = -10;
    public static final int QUIRK_USE_MEDIACODEC_CAPABILITY_WIDTH = -10;
    /**
     * Evaluated once, during class initialisation, from DeviceInfo; only
     * getPreferredTestStartResolution reads it.
     */
    private static final boolean isDeviceLikelyToSupport8KHEVC =
            DeviceInfo.getIsSamsungS8() || DeviceInfo.getIsSamsungS9() || DeviceInfo.getIsSamsungS10() ||
            DeviceInfo.getIsSamsungS20() || DeviceInfo.getIsSkyworthManufacturer() || DeviceInfo.getIsP855A21();

    /**
     * Filled by the instance initialiser of an anonymous ArrayList subclass, and nothing in this
     * class adds to it afterwards. Order matters: lookups return the first entry whose device flag
     * is true, so a device matching two entries only ever sees the earlier one.
     */
    private static final ArrayList<DeviceCapabilities> deviceCapabilities = new ArrayList<DeviceCapabilities>() {{
        // Devices with a Mali T830 GPU provide no HEVC decoder capabilities: assume level 5.1 and 4K resolution
        add(new DeviceCapabilities("Mali T830",
                                   "Override HEVC video codec capabilities if none are provided.",
                                   new String[]{"Huawei P20 Lite"},
                                   DeviceInfo.getHasMaliT830Gpu(),
                                   new ArrayList<DecoderCapability>() {{
                                       add(new DecoderCapability("video/hevc",
                                                                 "",
                                                                 "5.1",
                                                                 3840,
                                                                 2160,
                                                                 0));
                                   }}
        ));

        // Set secure decoder tile slot count to 15 on Samsung S9 Exynos and S8 Exynos
        add(new DeviceCapabilities("Samsung S9 Exynos",
                                   "Limit secure decoder tile slot count to 15.",
                                   new String[]{"Samsung S9* Exynos"},
                                   DeviceInfo.getIsSamsungS9(),
                                   new ArrayList<DecoderCapability>() {{
                                       // Width and height take the QUIRK_ constants rather than a
                                       // real size. This capability is tied to the flag set
                                       // hardware plus secure and carries 15 as its last argument,
                                       // the slot count named in the description.
                                       add(new DecoderCapability("video/hevc",
                                                                 "",
                                                                 "",
                                                                 QUIRK_USE_MEDIACODEC_CAPABILITY_WIDTH,
                                                                 QUIRK_USE_MEDIACODEC_CAPABILITY_HEIGHT,
                                                                 0,
                                                                 EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE, MediaCodecCapabilities.DecoderFlags.FLAG_SECURE),
                                                                 15));
                                   }}
        ));

        // Matches on getIsSamsungS8 alone, just as the entry above matches on getIsSamsungS9
        // alone. Because it is listed later, a device for which both return true gets the S9
        // entry.
        add(new DeviceCapabilities("Samsung S8 Exynos",
                "Limit secure decoder tile slot count to 15.",
                new String[]{"Samsung S8* Exynos"},
                DeviceInfo.getIsSamsungS8(),
                new ArrayList<DecoderCapability>() {{
                    add(new DecoderCapability("video/hevc",
                            "",
                            "",
                            QUIRK_USE_MEDIACODEC_CAPABILITY_WIDTH,
                            QUIRK_USE_MEDIACODEC_CAPABILITY_HEIGHT,
                            0,
                            EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE, MediaCodecCapabilities.DecoderFlags.FLAG_SECURE),
                            15));
                }}
        ));

        // Same layout as the Samsung entries but with 16 as the slot count; the Quest entry below
        // differs only in its name and device flag.
        add(new DeviceCapabilities("Oculus Go",
                "Limit secure decoder tile slot count to 16.",
                new String[]{"Oculus Go"},
                DeviceInfo.getIsOculusGo(),
                new ArrayList<DecoderCapability>() {{
                    add(new DecoderCapability("video/hevc",
                            "",
                            "",
                            QUIRK_USE_MEDIACODEC_CAPABILITY_WIDTH,
                            QUIRK_USE_MEDIACODEC_CAPABILITY_HEIGHT,
                            0,
                            EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE, MediaCodecCapabilities.DecoderFlags.FLAG_SECURE),
                            16));
                }}
        ));

        add(new DeviceCapabilities("Oculus Quest",
                "Limit secure decoder tile slot count to 16.",
                new String[]{"Oculus Quest"},
                DeviceInfo.getIsOculusQuest(),
                new ArrayList<DecoderCapability>() {{
                    add(new DecoderCapability("video/hevc",
                            "",
                            "",
                            QUIRK_USE_MEDIACODEC_CAPABILITY_WIDTH,
                            QUIRK_USE_MEDIACODEC_CAPABILITY_HEIGHT,
                            0,
                            EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE, MediaCodecCapabilities.DecoderFlags.FLAG_SECURE),
                            16));
                }}
        ));

        // SM-T580 does not work due to a bug in ART
        add(new DeviceCapabilities("Samsung SM-T580",
                "The Samsung SM-T580 is not supported due to a bug in the Android Runtime (ART).",
                new String[]{"SM-T580"},
                DeviceInfo.getSMT580(),
                null));
    }};

    @Nullable
    public static Pair<Integer, Integer> getPreferredTestStartResolution(String mimeType) {
        // A switch on a String throws NullPointerException when mimeType is null, so callers must
        // pass a value.
        switch (mimeType) {
            case "video/hevc":
                // A non-null result comes only from "video/hevc" on a device where the 8K flag is
                // true, giving 8192x8192. Every other case returns null, which callers have to
                // treat as having no preferred start size.
                return isDeviceLikelyToSupport8KHEVC ? new Pair<>(8192, 8192) : null;
            case "video/avc":
                return null;
            default:
                return null;
        }
    }

    /**
     * Return DecoderCapability (if any) as specified in quirks for the given params on the current device
     *
     * @param mimetype        mimetype of the decoder, cannot be null
     * @param decoderVideoProfile profile of the decoder or null to return a capability set that functions as a default for all profiles
     * @param decoderFlags    EnumSet of DecoderFlags to be set on the decoder or null to return a capability set that functions as a default for all profiles
     * @return DecoderCapability for the given params, null if no such DecoderCapability exists
     */
    @Nullable
    public static DecoderCapability getQuirkedCapabilityForThisDeviceByMimetypeProfileAndFlags(@NonNull String mimetype, @Nullable MediaCodecCapabilities.VideoProfile decoderVideoProfile, @Nullable EnumSet<MediaCodecCapabilities.DecoderFlags> decoderFlags) {
        // Only the first applicable entry is asked. If it returns null for this mimetype, profile
        // and flags, later entries are never consulted.
        for(final DeviceCapabilities deviceCapabilitiesInstance : Quirks.deviceCapabilities){
            if (deviceCapabilitiesInstance.appliesToCurrentDevice) {
                // For example, on a device where both the Mali T830 and SM-T580 flags are true,
                // the Mali entry answers and the SM-T580 entry is never reached.
                return deviceCapabilitiesInstance.getCapabilityByMimetypeProfileAndFlags(mimetype, decoderVideoProfile, decoderFlags);
            }
        }
        // Reached only when no entry's device flag is true.
        return null;
    }

    @Nullable
    public static DeviceCapabilities getQuirkedCapabilitiesForThisDevice(){
        // Uses the same first-match order as the lookup above, so this returns the entry that
        // answers those per-mimetype queries.
        for(final DeviceCapabilities deviceCapabilitiesInstance : Quirks.deviceCapabilities){
            if (deviceCapabilitiesInstance.appliesToCurrentDevice) {
                return deviceCapabilitiesInstance;
            }
        }
        return null;
    }

    /**
     * Return a text string describing the entire list of quirked capabilities. For logging purposes.
     */
    public static String getQuirkedCapabilitiesForAllDevicesAsString(){
        final StringBuilder sb = new StringBuilder();
        for(final DeviceCapabilities deviceCapabilitiesInstance : Quirks.deviceCapabilities){
            // The separator is appended after every entry, including the last one, so the string
            // always ends with it.
            sb.append(deviceCapabilitiesInstance.getCapabilitiesAsString()).append("********************");
        }
        return sb.toString();
    }

}
