/*
 * Feeds AAC samples through AudioDecoderMediaCodec into an AudioTrack or OpenSL playback engine
 * and checks the PCM those engines write to AudioTrack. The registered decoder copies each input
 * buffer to its output, so the written PCM equals the sample bytes, scaled by any gain. Time is
 * faked: the TimeModel reports nowUs, which only play() advances. Setup runs in a fixed order:
 * both components are initialized, the base time is set, then the engine and decoder start.
 */
package com.evnono.clearvrdecoder.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioTrack;

import com.evnono.clearvrcorewrapper.ByteMessageParser;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrdecoder.util.TimeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * AAC samples through AudioDecoderMediaCodec into a playback engine, driven as the wrapper drives
 * them. The host's AAC decoder hands each sample on as its PCM.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioDecodingTest implements AudioDecoderInterface, AudioPlaybackEngineInterface {
    private static final int SAMPLE_SIZE = 400; // 100 stereo 16-bit frames, 2083 us at 48 kHz
    /**
     * Guarded by its own lock, because the listener writes from the engine's thread while the test
     * reads.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (audioTrack, audioData, format) -> {
        synchronized (written) {
            written.write(audioData, 0, audioData.length);
        }
    };
    /**
     * Shared between the test, which puts samples, and the decoder, which takes them. Each play()
     * adds 48 samples, well under the capacity of 200.
     */
    private final ArrayBlockingQueue<ByteMessageParser.AudioSample> audioSampleQueue = new ArrayBlockingQueue<>(200);
    // Engine time moves only in play(), so no sample turns late (and is dropped) on a slow machine.
    private volatile long nowUs = 0;
    private final TimeModel timeModel = new TimeModel() {
        @Override
        public long getRunningTimeInNanoseconds() {
            // Converts the fake microseconds to the nanoseconds the interface returns.
            return nowUs * 1000;
        }
    };
    private AudioPlaybackEngineBase engine;
    private AudioDecoderMediaCodec decoder;
    private int sampleIndex = 0;

    @Before
    public void setUp() {
        // 4096-byte buffers hold a 400-byte sample with room to spare.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ShadowAudioTrack.addAudioDataListener(listener);
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(listener);
        if (decoder != null) {
            // The decoder is stopped before the engine it feeds.
            decoder.stop();
            engine.stop();
        }
    }

    private void start(int engineType) {
        Context context = RuntimeEnvironment.getApplication();
        QuasaRioWrapperStatistics statistics = new QuasaRioWrapperStatistics();
        AudioTrackProperties audioTrackProperties = new AudioTrackProperties(0, 2, 48000, "aac_lc_adts", false, "", 1.f);
        // 1 selects the AudioTrack engine and any other value the OpenSL engine, matching the
        // getType checks of 1 and 2.
        engine = engineType == 1 ? new AudioPlaybackEngineAudioTrack(audioTrackProperties, this, timeModel, context, statistics)
                : new AudioPlaybackEngineOpenSL(audioTrackProperties, this, timeModel, context, statistics);
        decoder = new AudioDecoderMediaCodec(audioSampleQueue, audioTrackProperties, this, engine, statistics);
        assertTrue(engine.initialize());
        assertTrue(decoder.initialize());
        timeModel.updateBaseTime();
        engine.start();
        decoder.start();
    }

    /**
     * Pushes 100 ms of samples, 16-bit value 1000 each, due now, and waits for all their PCM, so
     * none is left to reach the next play().
     */
    private byte[] play() throws InterruptedException {
        synchronized (written) {
            // Cleared first, so the result holds only this call's PCM.
            written.reset();
        }
        // Advances the fake clock by 20 ms and starts this batch's timestamps there. The first
        // call starts at 20000 µs, the second at 40000.
        long startUs = nowUs += 20000;
        // 48 samples × 2083 µs = 99984 µs, about 100 ms.
        for (int i = 0; i < 48; i++, sampleIndex++) {
            ByteBuffer pcm = ByteBuffer.allocate(SAMPLE_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            while (pcm.hasRemaining()) {
                pcm.putShort((short) 1000);
            }
            long rts = startUs + i * 2083L;
            ByteBuffer header = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
            // 8 + 8 + 1 + 3 + 4 + 4 + 4 = 32 bytes. The 2 and 48000 equal the channel count and
            // rate given to the track properties. flip() rewinds the buffer so it is read from the
            // start.
            header.putLong(rts).putLong(rts).put((byte) 2).put(new byte[3]).putInt(48000).putInt(0).putInt(SAMPLE_SIZE).flip();
            // put blocks if the decoder falls behind and the queue is full.
            audioSampleQueue.put(new ByteMessageParser.AudioSample(header, ByteBuffer.wrap(pcm.array())));
        }
        // Waits at most 300 × 10 ms = 3 s for all 48 × 400 = 19200 bytes. It returns whatever was
        // written if they do not all arrive.
        for (int i = 0; i < 300 && size() < 48 * SAMPLE_SIZE; i++) {
            Thread.sleep(10);
        }
        synchronized (written) {
            return written.toByteArray();
        }
    }

    private int size() {
        synchronized (written) {
            return written.size();
        }
    }

    private static short firstSample(byte[] pcm) {
        return ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    @Test
    public void audioTrackEnginePlaysDecodedPcm() throws Exception {
        start(1);
        byte[] pcm = play();
        // Requires at least half the batch, 24 × 400 = 9600 bytes.
        assertTrue("PCM written: " + pcm.length, pcm.length >= 24 * SAMPLE_SIZE);
        // The pass-through decoder leaves the first 16-bit value at 1000.
        assertEquals(1000, firstSample(pcm));
        assertEquals(1, engine.getType());
    }

    @Test
    public void openSLEnginePlaysDecodedPcmWithGainAndMute() throws Exception {
        start(2);
        assertEquals(2, engine.getType());
        assertEquals(1000, firstSample(play()));
        engine.setGain(0.5f);
        // A gain of 0.5 halves 1000 to 500.
        assertEquals(500, firstSample(play()));
        engine.mute();
        assertEquals(0, firstSample(play()));
        engine.unmute();
        // Unmuting restores the earlier gain of 0.5, so the value is 500, not 1000.
        assertEquals(500, firstSample(play()));
    }

    @Override
    public void cbProcessIsInitialized(ProcessTypes processType, ClearVRMessage clearVRMessage) {
    }

    @Override
    public void cbProcessIsRunning(ProcessTypes processType, ClearVRMessage clearVRMessage) {
    }

    @Override
    public void cbProcessIsStopped(ProcessTypes processType, ClearVRMessage clearVRMessage) {
    }

    @Override
    public void cbProcessEmergencyExit(ProcessTypes processType, String sdkEventId, ClearVRMessage clearVRMessage) {
        // Throws with the message text on whichever thread delivers the exit.
        throw new AssertionError(clearVRMessage.toString());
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
