package host;

import android.media.MediaCodec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Host stand-in for a device's decoders behind MediaCodec (Robolectric shadow, registered in
 * robolectric.properties): as a device's decoder does, it takes codec configuration buffers in
 * without giving an output buffer for them, where Robolectric's gives one. The rest is Robolectric's.
 */
@Implements(MediaCodec.class)
public class ShadowDeviceMediaCodec extends ShadowMediaCodec {
    @Override
    @Implementation
    protected void native_queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        boolean isCodecConfiguration = (flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        super.native_queueInputBuffer(index, offset, size, presentationTimeUs, isCodecConfiguration ? flags | MediaCodec.BUFFER_FLAG_DECODE_ONLY : flags);
    }
}
