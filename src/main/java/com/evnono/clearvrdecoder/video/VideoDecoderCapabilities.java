/*
 * Holds the highest video level a named decoder supports, the highest the SDK supports, and the
 * lower of the two. It is built either from explicit values or from a DecoderCapability plus an
 * SDK lookup. Each constructor derives the combined level itself, and it is null whenever either
 * input level is null. serialize writes all five fields as semicolon-separated text,
 * getAsClearVRMessage wraps that text in an Info message, and deserialize parses such a message
 * back, recomputing the combined level instead of reading the fifth field.
 */
package com.evnono.clearvrdecoder.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.SDKCodecSupport;
import com.evnono.clearvrcorewrapper.SupportedCodecInfo;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.VCNameResolver;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.VideoLevel;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;

public class VideoDecoderCapabilities {
    private final VideoLevel maximumVideoLevelSupportedByDecoder;
    private final VideoLevel maximumVideoLevelSupportedByDecoderAndSdk;

    private final VideoLevel maximumVideoLevelSupportedBySdk;
    private final String videoDecoderName;

    private final String mimetype;

    public VideoDecoderCapabilities(String videoDecoderName,
                                    String mimetype,
                                    @Nullable VideoLevel maximumVideoLevelSupportedByDecoder, @Nullable VideoLevel maximumVideoLevelSupportedBySdk) {
        this.videoDecoderName = videoDecoderName;
        this.mimetype = mimetype;
        this.maximumVideoLevelSupportedByDecoder = maximumVideoLevelSupportedByDecoder;
        this.maximumVideoLevelSupportedBySdk = maximumVideoLevelSupportedBySdk;
        // Takes the smaller level id and resolves it back to a level for the same mimetype: for
        // example, decoder id 5 and SDK id 3 give the level with id 3.
        if ((this.maximumVideoLevelSupportedByDecoder != null) && (this.maximumVideoLevelSupportedBySdk != null))
            this.maximumVideoLevelSupportedByDecoderAndSdk = new VCNameResolver(this.mimetype).getVideoLevel(Math.min(this.maximumVideoLevelSupportedByDecoder.getId(), this.maximumVideoLevelSupportedBySdk.getId()));
        else
            this.maximumVideoLevelSupportedByDecoderAndSdk = null;
    }

    public VideoDecoderCapabilities(@NonNull DecoderCapability decoderCapability, Activity activity) {
        this.videoDecoderName = decoderCapability.decoderName;
        this.mimetype = decoderCapability.mimetype;
        this.maximumVideoLevelSupportedByDecoder = decoderCapability.maxDecoderVideoLevel;
        // The SDK limit depends on mimetype, profile and flags together; a null result leaves the
        // SDK level null and so also the combined level.
        SupportedCodecInfo supportedCodecInfo = SDKCodecSupport.getSupportedCodecInfo(activity, decoderCapability.mimetype, decoderCapability.videoProfile, decoderCapability.flags);
        this.maximumVideoLevelSupportedBySdk = supportedCodecInfo != null ? supportedCodecInfo.videoLevel : null;
        if ((this.maximumVideoLevelSupportedByDecoder != null) && (this.maximumVideoLevelSupportedBySdk != null))
            this.maximumVideoLevelSupportedByDecoderAndSdk = new VCNameResolver(this.mimetype).getVideoLevel(Math.min(this.maximumVideoLevelSupportedByDecoder.getId(), this.maximumVideoLevelSupportedBySdk.getId()));
        else
            this.maximumVideoLevelSupportedByDecoderAndSdk = null;
    }

    public String getVideoDecoderName() {
        return videoDecoderName;
    }

    public String getMimetype() {
        return mimetype;
    }

    public VideoLevel getMaximumVideoLevelSupportedByDecoder() {
        return maximumVideoLevelSupportedByDecoder;
    }

    public VideoLevel getMaximumVideoLevelSupportedByDecoderAndSdk() {
        return maximumVideoLevelSupportedByDecoderAndSdk;
    }

    public VideoLevel getMaximumVideoLevelSupportedBySdk() {
        return maximumVideoLevelSupportedBySdk;
    }

    @SuppressLint("DefaultLocale")
    public String serialize() {
        // Field order is name, mimetype, decoder level, SDK level, combined level, with "-1" in
        // place of any missing level; deserialize relies on this exact order.
        return String.format("%s;%s;%s;%s;%s", videoDecoderName, mimetype, (maximumVideoLevelSupportedByDecoder != null) ? maximumVideoLevelSupportedByDecoder.getShortName() : "-1", (maximumVideoLevelSupportedBySdk != null) ? maximumVideoLevelSupportedBySdk.getShortName() : "-1", (maximumVideoLevelSupportedByDecoderAndSdk != null) ? maximumVideoLevelSupportedByDecoderAndSdk.getShortName() : "-1");
    }

    /**
     * Returns null for a failed message or for any text that does not split into exactly five
     * fields, such as a decoder name that itself contains a semicolon.
     */
    public static VideoDecoderCapabilities deserialize(ClearVRMessage message) {
        if (message.isSuccess) {
            String[] params = message.getMessage().split(";");
            // Only fields 0 to 3 are read; the combined level is rebuilt by the constructor from
            // the two parsed levels.
            if (params.length == 5)
                return new VideoDecoderCapabilities(params[0], params[1], MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(params[1], params[2]), MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(params[1], params[3]));
        }
        return null;
    }

    public ClearVRMessage getAsClearVRMessage() {
        return new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.VideoDecoderCapabilities, serialize(), true);
    }
}
