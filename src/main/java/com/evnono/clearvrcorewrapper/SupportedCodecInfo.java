/*
 * Holds one entry of the SDK's supported codec list: mimetype, profile, level and decoder flags.
 * SDKCodecSupport fills these entries from supported_codecs.json and returns one as the match for
 * a codec query.
 */
package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.DecoderFlags;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.VideoLevel;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.VideoProfile;

import java.util.EnumSet;

public class SupportedCodecInfo {
    public String mimetype;
    public VideoProfile videoProfile;
    public VideoLevel videoLevel;
    public EnumSet<DecoderFlags> decoderFlags;

    SupportedCodecInfo(String mimetype, VideoProfile videoProfile, VideoLevel videoLevel, EnumSet<DecoderFlags> decoderFlags) {
        this.mimetype = mimetype;
        this.videoProfile = videoProfile;
        this.videoLevel = videoLevel;
        this.decoderFlags = decoderFlags;
    }

    @Override
    public String toString() {
        // Formats all four fields for logging; the flag set prints its members through its own
        // toString.
        return String.format("Mimetype: '%s', video profile: '%s'," +
                " video level: '%s, decoder flags: '%s'", mimetype, videoProfile,
                videoLevel, decoderFlags);
    }
}
