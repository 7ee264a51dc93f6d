/*
 * Adds each video decoder twice, plain and with a .secure suffix that requires secure playback,
 * both to the codec list and as a Robolectric decoder.
 */
package host;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Host stand-in for a device's decoders (Robolectric lists none): hardware HEVC main and AVC high
 * decoders up to 3840x2160, each with a secure variant, whose output is their input, and an AAC
 * decoder that gives 1024 stereo 16-bit frames of silence per sample.
 */
public class DeviceCodecs {
    private static final int BUFFER_SIZE = 65536;

    /** Lists the decoders on the host. */
    public static void install() {
        video("OMX.device.hevc.decoder", MediaFormat.MIMETYPE_VIDEO_HEVC, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51);
        video("OMX.device.avc.decoder", MediaFormat.MIMETYPE_VIDEO_AVC, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh, MediaCodecInfo.CodecProfileLevel.AVCLevel52);
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE, (in, out) -> {
            // The input is consumed whatever it holds, and 1024 × 2 × 2 = 4096 zero bytes come out
            // per sample.
            in.position(in.limit());
            out.put(new byte[1024 * 2 * 2]);
        }));
    }

    private static void video(String name, String mimetype, int profile, int level) {
        for (boolean isSecure : new boolean[]{false, true}) {
            String codecName = isSecure ? name + ".secure" : name;
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, mimetype);
            format.setInteger(MediaFormat.KEY_WIDTH, 3840);
            format.setInteger(MediaFormat.KEY_HEIGHT, 2160);
            format.setInteger(MediaFormat.KEY_MAX_WIDTH, 3840);
            format.setInteger(MediaFormat.KEY_MAX_HEIGHT, 2160);
            format.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback, isSecure);
            MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
            profileLevel.profile = profile;
            profileLevel.level = level;
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(codecName).setIsEncoder(false).setIsHardwareAccelerated(true).setIsVendor(true)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
                            .setRequiredFeatures(isSecure ? new String[]{MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback} : new String[0])
                            .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{profileLevel})
                            .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                    .build());
            ShadowMediaCodec.addDecoder(codecName, new ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE, (in, out) -> out.put(in)));
        }
    }
}
