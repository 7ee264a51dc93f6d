/*
 * Runs VideoDecoderMediaCodec over Robolectric's MediaCodec shadows the way the wrapper drives it.
 * The test class is itself the decoder's callback interface: priming and successful running count
 * down latches, while failed running and emergency exits are collected as failures. Each frame is
 * built as core media-container bytes and parsed by ByteMessageParser.MediaContainer. The steps
 * run in a fixed order: list a decoder, build and start the decoder with a first frame carrying
 * codec config, await priming and running, reset the time model's base, push frames, then poll
 * updateFrameIfAvailable for released textures.
 */
package com.evnono.clearvrcorewrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaCodecInfo;

import com.evnono.clearvrdecoder.util.DRMManager;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilitiesTest;
import com.evnono.clearvrdecoder.util.TimeModel;
import com.evnono.clearvrdecoder.video.DummySurface;
import com.evnono.clearvrdecoder.video.VideoDecoderBase;
import com.evnono.clearvrdecoder.video.VideoDecoderCapabilities;
import com.evnono.clearvrdecoder.video.VideoDecoderInterface;
import com.evnono.clearvrdecoder.video.VideoDecoderMediaCodec;
import com.evnono.clearvrenums.ClearVRContentTypes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * VideoDecoderMediaCodec driven as the wrapper drives it: frames parsed from the core's media
 * container, the first one with its codec config, over the decoders the host lists.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDecodingTest implements VideoDecoderInterface {
    /**
     * Passed only as the header of the first frame given to the decoder constructor. Later frames
     * carry no header.
     */
    private static final byte[] CODEC_CONFIG = {0, 0, 0, 1, 0x40, 1, 0x0c};
    /**
     * Each latch is counted down once; waits on it return at the first callback.
     */
    private final CountDownLatch primed = new CountDownLatch(1);
    private final CountDownLatch running = new CountDownLatch(1);
    /**
     * Synchronized because callbacks arrive on decoder threads while the test thread reads the
     * list.
     */
    private final List<ClearVRMessage> failures = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * Shared with the decoder, which reads its running time to judge when frames are due.
     */
    private final TimeModel timeModel = new TimeModel();
    private VideoDecoderMediaCodec videoDecoder;
    private DummySurface surface;

    @After
    public void stop() {
        // Also runs for the failure tests, which still construct a decoder. The surface is
        // assigned before the decoder, so it is set whenever the decoder is.
        if (videoDecoder != null) {
            videoDecoder.stop();
            surface.release();
        }
    }

    /** A frame as the core hands it: media container header, one decoder stream, one sample. */
    private static VideoFrameAndData frame(long renderTimestampInMicroseconds, boolean isPriming, byte[] header, ClearVRContentTypes contentType) {
        // The last byte is the low 8 bits of the timestamp, so consecutive samples differ.
        byte[] sample = {0, 0, 0, 1, 0x26, 1, (byte) renderTimestampInMicroseconds};
        // 24 + 16 + 8 = 48 bytes, exactly the total of the little-endian puts below. The
        // content-type byte is 1 for ClearVR and 2 otherwise, and the final int is the sample
        // length.
        ByteBuffer mediaContainer = ByteBuffer.allocate(24 + 16 + 8).order(ByteOrder.LITTLE_ENDIAN);
        mediaContainer.putLong(renderTimestampInMicroseconds).putLong(renderTimestampInMicroseconds).put((byte) 0).put((byte) 1).put((byte) 0)
                .put((byte) (contentType == ClearVRContentTypes.ClearVR ? 1 : 2)).putInt(5)
                .putShort((short) 1920).putShort((short) 1080).put((byte) 1).put((byte) 1).putShort((short) 0).putInt(1).putInt(0)
                .putInt(0).putInt(sample.length);
        // One of two flag values handed to the parser, chosen by whether the frame is a priming
        // frame.
        byte flags = (byte) (isPriming ? 0x10 : 0x11);
        ByteMessageParser.MediaContainer parsed = new ByteMessageParser.MediaContainer(mediaContainer.array(), sample, null, flags);
        // Keeps only the parsed video frame and content ID. The header travels alongside them.
        return new VideoFrameAndData(header, parsed.videoFrame, null, parsed.contentID);
    }

    private void startDecoder(String mimetype, ClearVRContentTypes contentType) {
        startDecoder(mimetype, contentType, true);
    }

    private void startDecoder(String mimetype, ClearVRContentTypes contentType, boolean isFirstFramePriming) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EnumSet<MediaCodecCapabilities.DecoderFlags> flags = EnumSet.of(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE);
        MediaCodecCapabilities.VideoProfile main = MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(mimetype, "main");
        DecoderCapability decoderCapability = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(mimetype, main, flags);
        if (decoderCapability == null) {
            // With no listed decoder matching, a fallback capability is built so the decoder can
            // still be constructed. The failure then surfaces through the callbacks instead.
            decoderCapability = new DecoderCapability(mimetype, main, null, new android.util.Pair<>(1920, 1080), 30, flags, -10, "");
        }
        surface = DummySurface.newInstanceV17(activity, false);
        // The first frame, at timestamp 0, carries the codec config. This test object serves both
        // as the decoder's callback target and as the DRMManager's.
        videoDecoder = new VideoDecoderMediaCodec(activity, surface, timeModel, this, new QuasaRioWrapperStatistics(),
                new DRMManager(activity, this), new VideoDecoderBase.VideoDecoderConfiguration(decoderCapability, contentType, 5, null, false, 30),
                frame(0, isFirstFramePriming, CODEC_CONFIG, contentType));
        // initialize succeeds even with no matching decoder listed, as the no-decoder test relies
        // on.
        assertTrue(videoDecoder.initialize());
        videoDecoder.start();
    }

    private void listDecoder(String name, String mimetype, int profile, int level, ShadowMediaCodec.CodecConfig.Codec codec) {
        // The decoder is registered both in the codec list, so the capability lookup finds it, and
        // as a shadow codec, so it can be created with 65536-byte buffers and the given transform.
        ShadowMediaCodecList.addCodec(MediaCodecCapabilitiesTest.decoder(name, mimetype, true, false, profile, level));
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(65536, 65536, codec));
    }

    private void decodesInTimeOrder(String name, String mimetype, int profile, int level, boolean isFirstFramePriming) throws Exception {
        // A pass-through codec: each input buffer becomes an output buffer, so every pushed frame
        // yields one.
        listDecoder(name, mimetype, profile, level, (in, out) -> out.put(in));
        startDecoder(mimetype, ClearVRContentTypes.ProgressiveMP4, isFirstFramePriming);
        assertTrue("not primed: " + failures, primed.await(10, TimeUnit.SECONDS));
        assertTrue("not running: " + failures, running.await(10, TimeUnit.SECONDS));
        // Reset only after running is reported, so the pushed timestamps count from this point.
        timeModel.updateBaseTime();
        for (int i = 1; i <= 10; i++) {
            // Ten frames spaced 33333 µs apart from 500000 µs: 533333 up to 833330.
            videoDecoder.pushVideoFrameAndData(frame(500000 + i * 33333L, false, null, ClearVRContentTypes.ProgressiveMP4));
        }
        // A frame whose successor is due by the next call is passed over, so a busy host sees fewer.
        long last = 500000 + 10 * 33333L;
        List<Long> released = new ArrayList<>();
        // Polls at most 500 times with 10 ms sleeps, about 5 s, and stops as soon as the last
        // frame is released.
        for (int i = 0; i < 500 && !released.contains(last); i++) {
            ReleasedTextureInfo releasedTextureInfo = videoDecoder.updateFrameIfAvailable();
            if (releasedTextureInfo != null) {
                released.add(releasedTextureInfo.getRts());
            }
            Thread.sleep(10);
        }
        // Frames may be skipped, so at least 3 releases and the last frame are enough.
        assertTrue("released: " + released + ", failures: " + failures, released.size() >= 3 && released.contains(last));
        for (int i = 1; i < released.size(); i++) {
            // Release timestamps must strictly increase: no frame may repeat or come out of order.
            assertTrue("out of order: " + released, released.get(i) > released.get(i - 1));
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }

    @Test
    public void hevcFramesDecodeAndReleaseInTimeOrder() throws Exception {
        decodesInTimeOrder("OMX.vendor.hevc.decoder", "video/hevc", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51, true);
    }

    @Test
    public void avcFramesDecodeAndReleaseInTimeOrder() throws Exception {
        decodesInTimeOrder("OMX.vendor.avc.decoder", "video/avc", MediaCodecInfo.CodecProfileLevel.AVCProfileMain, MediaCodecInfo.CodecProfileLevel.AVCLevel52, true);
    }

    @Test
    public void framesDecodeWhenTheFirstFrameIsRenderableInsteadOfPriming() throws Exception {
        // The first frame is given the non-priming flag value, yet decoding must still proceed.
        decodesInTimeOrder("OMX.vendor.avc.decoder", "video/avc", MediaCodecInfo.CodecProfileLevel.AVCProfileMain, MediaCodecInfo.CodecProfileLevel.AVCLevel52, false);
    }

    @Test
    public void noDecoderForTheMimetypeFails() throws Exception {
        // No decoder is listed, so the fallback capability is used and the decoder cannot start.
        startDecoder("video/hevc", ClearVRContentTypes.ProgressiveMP4);
        assertFailsUnprimed();
    }

    @Test
    public void decoderThatGivesNoPrimingFramesTimesOut() throws Exception {
        // The codec writes no output, so priming never completes. The content type here is
        // ClearVR.
        listDecoder("OMX.vendor.hevc.decoder", "video/hevc", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51, (in, out) -> {
        });
        startDecoder("video/hevc", ClearVRContentTypes.ClearVR);
        assertFailsUnprimed();
    }

    private void assertFailsUnprimed() throws InterruptedException {
        // Waits up to 150 × 100 ms = 15 s for the first failure.
        for (int i = 0; i < 150 && failures.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertFalse(failures.isEmpty());
        // The priming latch must still be at 1: a failure after priming would not pass this check.
        assertEquals(1, primed.getCount());
    }

    @Override
    public void cbVideoDecoderPrimingCompleted(VideoDecoderCapabilities decoderCapabilities) {
        primed.countDown();
    }

    @Override
    public void cbProcessIsInitialized(ProcessTypes processType, ClearVRMessage clearVRMessage) {
    }

    @Override
    public void cbProcessIsRunning(ProcessTypes processType, ClearVRMessage clearVRMessage) {
        // Only a successful running message counts; a failed one is recorded as a failure.
        if (clearVRMessage.getIsSuccess()) {
            running.countDown();
        } else {
            failures.add(clearVRMessage);
        }
    }

    @Override
    public void cbProcessIsStopped(ProcessTypes processType, ClearVRMessage clearVRMessage) {
    }

    @Override
    public void cbProcessEmergencyExit(ProcessTypes processType, String sdkEventId, ClearVRMessage clearVRMessage) {
        failures.add(clearVRMessage);
    }

    @Override
    public void cbProcessSignalSDKEvent(ProcessTypes processType, String sdkEventId, ClearVRMessage clearVRMessage) {
    }

    @Override
    public void cbProcessGenericMessage(ProcessTypes processType, ClearVRMessage clearVRMessage) {
    }

    @Override
    public void cbProcessHandleQuasaRioException(ProcessTypes processType, Exception exception, boolean isFatal) {
    }
}
