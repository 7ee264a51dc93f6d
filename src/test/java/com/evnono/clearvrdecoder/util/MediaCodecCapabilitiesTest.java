/*
 * Checks the MediaCodecCapabilities lookups against three listed HEVC decoders: a software
 * decoder, a hardware decoder and a secure hardware decoder. The lookups resolve fuzzy profile,
 * level and mimetype names and choose the best decoder for a set of flags. The tests also read the
 * maximum size and frame rate, round-trip a DecoderCapability through DeviceCapabilities JSON, and
 * query Quirks and DeviceInfo. The decoders are listed again before each test, so every test sees
 * the same list.
 */
package com.evnono.clearvrdecoder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * The capability database over the codecs the host lists, as a device lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaCodecCapabilitiesTest {
    private static final String HEVC = "video/hevc";

    /**
     * Builds a decoder description with a 3840x2160 size and maximum, one profile and level pair,
     * and the YUV420 flexible color format. A secure decoder gets secure playback both enabled in
     * its format and listed as a required feature.
     */
    public static MediaCodecInfo decoder(String name, String mimetype, boolean hardware, boolean secure, int profile, int level) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mimetype);
        format.setInteger(MediaFormat.KEY_WIDTH, 3840);
        format.setInteger(MediaFormat.KEY_HEIGHT, 2160);
        format.setInteger(MediaFormat.KEY_MAX_WIDTH, 3840);
        format.setInteger(MediaFormat.KEY_MAX_HEIGHT, 2160);
        if (secure) {
            format.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback, true);
        }
        MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
        profileLevel.profile = profile;
        profileLevel.level = level;
        // Hardware acceleration and software-only are always set as opposites.
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false).setIsHardwareAccelerated(hardware).setIsSoftwareOnly(!hardware)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
                        .setRequiredFeatures(secure ? new String[]{MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback} : new String[0])
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{profileLevel})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build();
    }

    /**
     * No AVC decoder is listed, which the null lookup for video/avc below depends on.
     */
    @Before
    public void listDecoders() {
        // The software decoder tops out at Main level 4, and the two vendor decoders at level 5.1.
        ShadowMediaCodecList.addCodec(decoder("c2.android.hevc.decoder", HEVC, false, false, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4));
        ShadowMediaCodecList.addCodec(decoder("OMX.vendor.hevc.decoder", HEVC, true, false, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51));
        ShadowMediaCodecList.addCodec(decoder("OMX.vendor.hevc.decoder.secure", HEVC, true, true, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51));
    }

    @Test
    public void answersForTheListedCodecs() {
        MediaCodecCapabilities.VideoProfile main = MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(HEVC, "main");
        assertEquals("HEVCProfileMain", main.getName());
        // Going from the profile back to the core's name gives the same "main" that was looked up.
        assertEquals("main", MediaCodecCapabilities.getCoreProfileFromVideoProfile(HEVC, main));
        assertEquals(Integer.MAX_VALUE, MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(HEVC, "").getId());
        assertEquals(MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51, MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(HEVC, "5.1").getId());
        // For AVC, short name "5.2" maps to a level whose short name is "52", with the dot
        // dropped.
        assertEquals("52", MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName("video/avc", "5.2").getShortName());
        assertEquals(HEVC, MediaCodecCapabilities.getMimetypeByFuzzyMimetype("hevc"));

        EnumSet<MediaCodecCapabilities.DecoderFlags> none = EnumSet.noneOf(MediaCodecCapabilities.DecoderFlags.class);
        MediaCodecInfo best = MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(HEVC, main, none);
        // With no flags, the test expects the non-secure hardware decoder, not the software
        // decoder at level 4 or the secure one.
        assertEquals("OMX.vendor.hevc.decoder", best.getName());
        // Asking for hardware and secure selects the only decoder that requires secure playback.
        assertEquals("OMX.vendor.hevc.decoder.secure", MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(HEVC, main,
                EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE, MediaCodecCapabilities.DecoderFlags.FLAG_SECURE)).getName());
        assertNull(MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities("video/avc", null, none));

        Pair<Integer, Integer> maximumSize = MediaCodecCapabilities.getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(best, HEVC, main, none);
        // The maximum is the 3840x2160 that decoder() sets on every format.
        assertEquals(new Pair<>(3840, 2160), maximumSize);
        assertTrue(MediaCodecCapabilities.getReportedSupportedFramerateRange(best, HEVC, 3840, 2160).supportedFramerateRange.getUpper().doubleValue() > 0);
        // A 100000x100000 frame is beyond the 3840x2160 maximum, so no frame rate range is
        // reported.
        assertNull(MediaCodecCapabilities.getReportedSupportedFramerateRange(best, HEVC, 100000, 100000));
    }

    @Test
    public void capabilitiesGoToJsonAndBack() throws Exception {
        DecoderCapability decoderCapability = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(HEVC,
                MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(HEVC, "main"), EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE));
        assertEquals("OMX.vendor.hevc.decoder", decoderCapability.decoderName);
        // The best level the hardware decoder reports is the level 5.1 it was listed with.
        assertEquals("HEVCMainTierLevel51", decoderCapability.maxDecoderVideoLevel.getName());
        ArrayList<DecoderCapability> list = new ArrayList<>();
        list.add(decoderCapability);
        // The capability goes out through toJSONObject and back through fromJSONObject, so the
        // fields compared below must survive that round trip.
        DeviceCapabilities read = DeviceCapabilities.fromJSONObject(new DeviceCapabilities("device", "tested", null, true, list).toJSONObject());
        // The read-back capability is found with the original's profile and flags, which shows the
        // lookup keys survive JSON.
        DecoderCapability back = read.getCapabilityByMimetypeProfileAndFlags(HEVC, decoderCapability.videoProfile, decoderCapability.flags);
        assertNotNull(back);
        assertEquals(decoderCapability.decoderName, back.decoderName);
        assertEquals(decoderCapability.maxDimensions, back.maxDimensions);
        assertEquals(decoderCapability.flags, back.flags);
    }

    @Test
    public void quirksAndDeviceInfoAnswer() {
        // No quirks or preferred test start resolution are known for the emulated device, so both
        // answers are null.
        assertNull(Quirks.getQuirkedCapabilitiesForThisDevice());
        assertNull(Quirks.getPreferredTestStartResolution("video/avc"));
        // The device's model name must appear in the pretty-printed device information.
        assertTrue(DeviceInfo.getDeviceInformationAsPrettyString().contains(DeviceInfo.getModel()));
    }
}
