/*
 * Decodes ADTS-framed AAC-LC audio with Android MediaCodec in asynchronous mode and hands the PCM
 * to an audio playback engine. Codec callbacks run on a dedicated handler thread and only enqueue
 * free input and filled output buffer indices. A pusher thread pairs each encoded sample with a
 * free input buffer, queues it, and appends its timestamps and decoder index to a FIFO. An output
 * thread takes each filled buffer, copies it into a pooled PCM sample, attaches the next FIFO
 * entry, and pushes it when its decoder index is still current. stop() sets the end-of-stream
 * flag, wakes every blocked queue with poison pills and releases the codec.
 */
package com.evnono.clearvrdecoder.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evnono.clearvrcorewrapper.ByteMessageParser;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;
import com.evnono.clearvrdecoder.util.BitstreamDumper;
import com.evnono.clearvrdecoder.util.DecoderBufferObject;
import com.evnono.clearvrdecoder.util.DecoderDebug;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import android.support.v4.util.Pools;
import com.evnono.utils.ThreadManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

@Keep
public class AudioDecoderMediaCodec extends AudioDecoderBase {
    /**
     * Passed with NAME to the base class as this decoder's type identifier.
     */
    private static final int TYPE = 1;
    private static final String NAME = "MediaCodec";
    private static final String TAG = "AudioDecoderMediaCodec";
    /**
     * Shared pools keep up to 40 idle objects each, so steady-state decoding reuses sample and
     * metadata holders instead of allocating per buffer.
     */
    private static final Pools.SynchronizedPool<PCMAudioSample> pcmAudioSampleSynchronizedPool = new Pools.SynchronizedPool<>(40);
    private static final Pools.SynchronizedPool<EncodedAudioSampleMetadata> encodedAudioSampleMetadataSynchronizedPool = new Pools.SynchronizedPool<>(40);
    /**
     * Event id handed to cbProcessEmergencyExit when a codec error is reported.
     */
    private static final String TM_SDK_EVENT_ID_AUDIO_DECODER_ERROR = "tm_android_mediacodec_audio_decoder_error";
    private MediaCodec audioDecoder;
    /**
     * Pooled holder for one decoded PCM buffer plus the timestamps and decoder index copied from
     * the matching encoded sample.
     */
    static class PCMAudioSample{
        MediaCodec.BufferInfo info;
        ByteBuffer data;
        long renderTimestamp;
        long contentTimestamp;
        long decoderIndex;
        /**
         * Returns a pooled sample or a new one whose fields are all null or zero; a reused buffer
         * is rewound to position 0 and limit capacity so it can be refilled from the start.
         */
        public static PCMAudioSample obtain(){
            PCMAudioSample sample = pcmAudioSampleSynchronizedPool.acquire();
            if(sample == null){
                sample = new PCMAudioSample(null, null, 0, 0, 0);
            }
            if(sample.data != null){
                sample.data.position(0);
                sample.data.limit(sample.data.capacity());
            }
            return sample;
        }
        /**
         * Returns this object to the shared pool; the caller must not touch it afterwards because
         * the next obtain() may hand it out again.
         */
        public void recycle(){
            pcmAudioSampleSynchronizedPool.release(this);
        }
        PCMAudioSample(MediaCodec.BufferInfo info, ByteBuffer data, long renderTimestamp, long contentTimestamp, long decoderIndex) {
            this.info = info;
            this.data = data;
            this.renderTimestamp = renderTimestamp;
            this.contentTimestamp = contentTimestamp;
            this.decoderIndex = decoderIndex;
        }
    }
    /**
     * Timing record for one encoded sample, queued on input and consumed on output to restore
     * timestamps on the decoded PCM.
     */
    static class EncodedAudioSampleMetadata{
        long renderTimestamp;
        long contentTimestamp;
        long decoderIndex;

        /**
         * A reused instance keeps whatever values it last held, so callers of this overload must
         * set every field themselves.
         */
        public static EncodedAudioSampleMetadata obtain(){
            EncodedAudioSampleMetadata meta = encodedAudioSampleMetadataSynchronizedPool.acquire();
            if(meta == null){
                meta = new EncodedAudioSampleMetadata(0, 0, 0);
            }
            return meta;
        }
        /**
         * Overwrites all three fields on a pooled instance, so no stale values from an earlier
         * sample survive.
         */
        public static EncodedAudioSampleMetadata obtain(long renderTimestamp, long contentTimestamp, long decoderIndex){
            EncodedAudioSampleMetadata meta = encodedAudioSampleMetadataSynchronizedPool.acquire();
            if(meta == null){
                meta = new EncodedAudioSampleMetadata(renderTimestamp, contentTimestamp, decoderIndex);
            } else {
                meta.contentTimestamp = contentTimestamp;
                meta.renderTimestamp = renderTimestamp;
                meta.decoderIndex = decoderIndex;
            }
            return meta;
        }
        public void recycle(){
            encodedAudioSampleMetadataSynchronizedPool.release(this);
        }
        EncodedAudioSampleMetadata(long renderTimestamp, long contentTimestamp, long decoderIndex) {
            this.renderTimestamp = renderTimestamp;
            this.contentTimestamp = contentTimestamp;
            this.decoderIndex = decoderIndex;
        }
    }
    /**
     * FIFO written by the pusher thread and read by the output thread; the non-blocking queue lets
     * both run without a shared lock.
     */
    private ConcurrentLinkedQueue<EncodedAudioSampleMetadata> encodedAudioSamplesMetadataQueue = new ConcurrentLinkedQueue<>();
    /**
     * Free input buffer indices from onInputBufferAvailable, consumed by the pusher thread; take()
     * blocks it until the codec offers a buffer.
     */
    private LinkedBlockingQueue<DecoderBufferObject> inputDecoderBufferObjectQueue = new LinkedBlockingQueue<>();
    /**
     * Filled output buffers from onOutputBufferAvailable, consumed by the thread started in
     * start().
     */
    private LinkedBlockingQueue<DecoderBufferObject> outputDecoderBufferObjectQueue = new LinkedBlockingQueue<>();
    /**
     * Set by the first output format change so cbProcessIsRunning is reported at most once on
     * success, and so errors know whether it still needs reporting.
     */
    private boolean isProcessRunningCallbackFired = false;
    /**
     * Generation counter stamped onto each queued sample; flush() increments it so output from
     * earlier samples can be recognised and dropped.
     */
    private long decoderIndex = 1;
    /**
     * Thread whose looper receives all MediaCodec callbacks; started in the constructor and quit
     * at the end of stop().
     */
    private HandlerThread mediaCodecCallbackHandlerThread;
    public AudioDecoderMediaCodec(@NonNull ArrayBlockingQueue<ByteMessageParser.AudioSample> audioSampleQueue, @NonNull AudioTrackProperties audioTrackProperties, @NonNull AudioDecoderInterface audioDecoderInterface, @NonNull AudioPlaybackEngineBase audioPlaybackEngineBase, @NonNull QuasaRioWrapperStatistics quasaRioWrapperStatistics) {
        super(NAME, TYPE, audioSampleQueue, audioTrackProperties, audioDecoderInterface, audioPlaybackEngineBase, quasaRioWrapperStatistics);
        mediaCodecCallbackHandlerThread = new HandlerThread("AudioDecMC");
        mediaCodecCallbackHandlerThread.start();
    }
    /**
     * Synchronized with stop(), so codec creation and teardown never interleave.
     */
    public synchronized boolean initializeAndStartMediaCodecDecoder(){
        int media_object_type = 0;
        String mime = "";
        switch (audioTrackProperties.getAudioCodec()){
            // Only this codec string sets an object type and MIME type; any other value leaves
            // object type 0 and an empty MIME string.
            case "aac_lc_adts":
                media_object_type = 2;
                mime = "audio/mp4a-latm";
                break;
            default:
                break;
        }
        try {
            audioDecoder = MediaCodec.createDecoderByType(mime);
        } catch (Exception e) {
            return false;
        }
        // Callbacks are bound to the handler thread's looper, so they never run on the caller's
        // thread or the decode threads.
        audioDecoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                // After end of stream, newly offered buffers are not queued, so the pusher never
                // sees them.
                if(isEosReceived){
                    return;
                }

                ByteBuffer b;
                try {
                    b = codec.getInputBuffer(index);
                } catch (Exception e) {
                    handleDecoderError(new ClearVRMessage(
                            ClearVRMessageTypes.FatalError,
                            ClearVRMessageCodes.AudioDecoderDecodingFailure,
                            String.format(
                                    "Unable to get audio input buffer. Audio track: %s, error message: %s.",
                                    audioTrackProperties.getDescription(),
                                    e.toString()
                            ),
                            false
                    ));
                    return;
                }
                try {
                    // The queue is unbounded, so put() does not wait for space; an interrupt
                    // simply drops this buffer index.
                    inputDecoderBufferObjectQueue.put(DecoderBufferObject.obtain(index, b));
                } catch (InterruptedException e) {
                }
            }
            @Override
            public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                // Once stopping, output buffers are neither queued nor released here.
                if(isEosReceived){
                    return;
                }
                ByteBuffer b;
                try {
                    b = codec.getOutputBuffer(index);
                } catch (Exception e) {
                    handleDecoderError(new ClearVRMessage(
                            ClearVRMessageTypes.FatalError,
                            ClearVRMessageCodes.AudioDecoderDecodingFailure,
                            String.format(
                                    "Unable to get audio output buffer. Audio track: %s, error message: %s.",
                                    audioTrackProperties.getDescription(),
                                    e.toString()
                            ),
                            false
                    ));
                    return;
                }
                try {
                    // The BufferInfo object is kept with the index; the output thread reads its
                    // size and flags later.
                    outputDecoderBufferObjectQueue.put(DecoderBufferObject.obtain(index, b, info));
                } catch (InterruptedException e) {
                }
            }
            @Override
            public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                handleDecoderError(new ClearVRMessage(
                        ClearVRMessageTypes.FatalError,
                        ClearVRMessageCodes.AudioDecoderDecodingFailure,
                        String.format(
                                "MediaCodec error reported. Audiotrack: %s, diagnostic info: %s, error message: %s.",
                                audioTrackProperties.getDescription(),
                                e.getDiagnosticInfo(),
                                e.toString()
                        ),
                        false
                ));

            }
            @Override
            public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                // The first format change is taken as proof the codec is producing output, and
                // triggers the one successful running report.
                if(!isProcessRunningCallbackFired){
                    audioDecoderInterface.cbProcessIsRunning(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
                }
                isProcessRunningCallbackFired = true;
            }
        }, new Handler(mediaCodecCallbackHandlerThread.getLooper()));
        // A null format means the sample rate is not in the AAC table, so the codec just created
        // is released and initialization fails.
        MediaFormat format = makeAacCodecSpecificData(media_object_type, mime, audioTrackProperties);
        if (format == null) {
            audioDecoder.release();
            audioDecoder = null;
            return false;
        }
        if (audioDecoder != null) {
            // configure must precede start; with no surface and no crypto, decoded data is
            // returned in ByteBuffers.
            audioDecoder.configure(format, null, null, 0);
            audioDecoder.start();
            return true;
        }
        Log.e(TAG, "Audio decoder initialize FAILED!");
        return false;
    }
    /**
     * Builds a MediaFormat with the two-byte AAC AudioSpecificConfig as csd-0 so the decoder can
     * set itself up without parsing an out-of-band header.
     */
    private MediaFormat makeAacCodecSpecificData(int audioProfile, String mime, AudioTrackProperties audioTrackProperties) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, audioTrackProperties.getSampleRate());
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, audioTrackProperties.getNumberOfChannels());
        int[] samplingFreq = {
                96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
                16000, 12000, 11025, 8000
        };
        int samplingFreqIndex = -1;
        // Exact match against the standard AAC sampling frequency table; for example 48000 gives
        // index 3 and 44100 gives index 4, while 50000 leaves -1.
        for (int i = 0; i < samplingFreq.length; ++i) {
            if (samplingFreq[i] == audioTrackProperties.getSampleRate()) {
                samplingFreqIndex = i;
            }
        }
        if (samplingFreqIndex == -1) {
            return null;
        }
        // Two-byte AudioSpecificConfig: object type, sampling frequency index, channel configuration
        ByteBuffer csd = ByteBuffer.allocate(2);
        // First byte holds the 5-bit object type and the top bit of the 4-bit frequency index;
        // with profile 2 and index 3 this is (2<<3)|(3>>1) = 0x11.
        csd.put((byte)((audioProfile << 3)  | (samplingFreqIndex >> 1)));
        csd.position(1);
        // Second byte holds the low bit of the frequency index and the 4-bit channel
        // configuration; index 3 with 2 channels gives 0x80|0x10 = 0x90, so 48 kHz stereo yields
        // 0x11 0x90.
        csd.put((byte)((samplingFreqIndex << 7) & 0x80 | (audioTrackProperties.getNumberOfChannels() << 3)));
        // Sets limit to 2 and position to 0 so the codec reads both bytes.
        csd.flip();
        format.setByteBuffer("csd-0", csd);
        // Tells the decoder its input buffers still carry ADTS headers.
        format.setInteger(MediaFormat.KEY_IS_ADTS, 1);
        return format;
    }
    /**
     * The output thread reads this field on every sample, so a new engine receives samples from
     * the next decoded buffer on; with null, decoded samples are not pushed.
     */
    public void changeAudioPlaybackEngine(AudioPlaybackEngineBase audioPlaybackEngine) {
        this.audioPlaybackEngine = audioPlaybackEngine;
    }
    /**
     * Starts the thread that feeds encoded samples into the codec; called from initialize() once
     * the codec has started.
     */
    public void encodedAudioSamplesPusher() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("TM-DecoderAudioSamplePusher");
                ThreadManager.setCurrentThreadPriorityNiceness(-5);
                BitstreamDumper wavFileWriterAAC = new BitstreamDumper(DecoderDebug.FILE_OUTPUT_FOLDER_FULL_PATH + String.format("%s-audio-bitstream.aac", DecoderDebug.RUN_DATE_TIME));
                // A failed dump-file open turns off the shared debug flag, which also disables the
                // PCM dump in start().
                if(DecoderDebug.WRITE_AAC_TO_FILE){
                    try {
                        wavFileWriterAAC.initialize();
                    } catch (FileNotFoundException fileNotFoundException) {
                        DecoderDebug.WRITE_AAC_TO_FILE = false;
                    }
                }
                DecoderBufferObject inputDecoderBufferObject = null;
                while(true){
                    if(isEosReceived){
                        break;
                    }
                    ByteMessageParser.AudioSample audioSample = null;
                    try {
                        // Takes the encoded sample first and only then waits for a free input
                        // buffer, so one sample may be held while the codec is busy.
                        audioSample = audioSampleQueue.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    // A poison pill ends the loop only when stopping; a stray pill during normal
                    // playback is skipped.
                    if(ByteMessageParser.AudioSample.getIsPoisonPill(audioSample)){
                         if(isEosReceived){
                             inputDecoderBufferObject = null;
                             break;
                         } else {
                             continue;
                         }
                    }
                    // Exits at once if stop() has already released the codec.
                    if(audioDecoder == null || isEosReceived){
                        return;
                    }
                    try {
                        inputDecoderBufferObject = inputDecoderBufferObjectQueue.take();
                    } catch (InterruptedException e) {
                        break;
                    }
                    // stop() offers this pill to wake a pusher blocked on take() when no input
                    // buffer will come.
                    if(DecoderBufferObject.getIsPoisonPill(inputDecoderBufferObject)){
                        if(isEosReceived){
                            inputDecoderBufferObject = null;
                            break;
                        } else {
                            continue;
                        }
                    }
                    // Metadata is appended in queueing order, so the output thread can pair it
                    // with decoded buffers by position alone.
                    encodedAudioSamplesMetadataQueue.add(EncodedAudioSampleMetadata.obtain(audioSample.renderTimestamp, audioSample.contentTimestamp, decoderIndex));
                    try {
                        inputDecoderBufferObject.byteBuffer.put(audioSample.sample);
                        if(DecoderDebug.WRITE_AAC_TO_FILE){
                            try {
                                // put() advanced the sample to its limit, so it is rewound before
                                // dumping the same bytes.
                                audioSample.sample.position(0);
                                wavFileWriterAAC.writeByteArray(audioSample.sample);
                            } catch (IOException e) {
                            }
                        }
                    } catch (Exception e) {
                        // Failures after end of stream are expected during teardown and are not
                        // reported.
                        if(isEosReceived) {
                            return;
                        }
                        handleDecoderError(new ClearVRMessage(
                                ClearVRMessageTypes.FatalError,
                                ClearVRMessageCodes.AudioDecoderCannotDecodeSample,
                                String.format("Unable to fill decoder input buffer with data. Exception: %s", e),
                                false
                        ));
                        break;
                    }
                    try {
                        // Offset 0 and the sample's full capacity are passed, so each sample
                        // buffer is expected to hold exactly one encoded frame from index 0 to its
                        // capacity; contentTimestamp becomes the presentation time.
                        audioDecoder.queueInputBuffer(inputDecoderBufferObject.bufferIndex, 0, audioSample.sample.capacity(), audioSample.contentTimestamp, 0);
                    } catch (Exception e) {
                        if(isEosReceived) {
                            return;
                        }
                        handleDecoderError(new ClearVRMessage(
                                ClearVRMessageTypes.FatalError,
                                ClearVRMessageCodes.AudioDecoderCannotDecodeSample,
                                String.format("Unable to queue audio decoder input buffer. Exception: %s", e),
                                false
                        ));
                        break;
                    }
                    // The index has been handed back to the codec by queueInputBuffer, so only the
                    // wrapper object is returned to its pool.
                    inputDecoderBufferObject.recycle();
                    inputDecoderBufferObject = null;
                }
                // Recycles a wrapper still held when the loop ended by break, for example after a
                // fill or queue error.
                if(inputDecoderBufferObject != null){
                    inputDecoderBufferObject.recycle();
                    inputDecoderBufferObject = null;
                }
                if(DecoderDebug.WRITE_AAC_TO_FILE){
                    try {
                        wavFileWriterAAC.stop();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        t.start();
    }
    /**
     * Reports exactly one cbProcessIsInitialized: an error without a track, an error when the
     * codec cannot be set up, and OK otherwise; the pusher is started only after the codec is
     * running.
     */
    @Override
    public boolean initialize() {
        if(audioTrackProperties == null){
            audioDecoderInterface.cbProcessIsInitialized(PROCESS_TYPE, new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.AudioDecoderNotInitialized,
                    "Cannot initialize audio decoder. No audio track specified.",
                    false
            ));
            return false;
        }
        if(!initializeAndStartMediaCodecDecoder()){
            audioDecoderInterface.cbProcessIsInitialized(PROCESS_TYPE, new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.AudioDecoderNotInitialized,
                    "An unexpected error was thrown while initializing audio decoder.",
                    false
            ));
            return false;
        }
        encodedAudioSamplesPusher();
        audioDecoderInterface.cbProcessIsInitialized(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        return true;
    }
    /**
     * Starts the output thread; it may be called before initialize(), because the loop waits while
     * the codec is null.
     */
    @Override
    public void start() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                DecoderBufferObject outputDecoderBufferObject;
                Thread.currentThread().setName("TM-AudioDecoder");
                ThreadManager.setCurrentThreadPriorityNiceness(-5);
                BitstreamDumper wavFileWriterPCM = new BitstreamDumper(DecoderDebug.FILE_OUTPUT_FOLDER_FULL_PATH + String.format("%s-%d-%d-audio-bitstream.pcm", DecoderDebug.RUN_DATE_TIME, audioTrackProperties.getNumberOfChannels(), audioTrackProperties.getSampleRate()));
                if(DecoderDebug.WRITE_AAC_TO_FILE){
                    try {
                        wavFileWriterPCM.initialize();
                    } catch (FileNotFoundException fileNotFoundException) {
                        DecoderDebug.WRITE_AAC_TO_FILE = false;
                    }
                }
                while(true){
                    if(isEosReceived){
                        break;
                    }
                    // Polls every 50 ms until the codec exists; an interrupt during the wait is
                    // treated as end of stream and ends the loop.
                    if(audioDecoder == null) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            isEosReceived = true;
                        }
                        continue;
                    }
                    try {
                        outputDecoderBufferObject = outputDecoderBufferObjectQueue.take();
                    } catch (InterruptedException e) {
                        break;
                    }
                    // The poison pill offered by stop() wakes this thread and ends it.
                    if(DecoderBufferObject.getIsPoisonPill(outputDecoderBufferObject)){
                        break;
                    }
                    // Entries with the format-changed code or a negative index carry no PCM data
                    // and are skipped.
                    if(outputDecoderBufferObject.bufferInfo.flags == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED){
                        continue;
                    } else if(outputDecoderBufferObject.bufferIndex < 0){
                        continue;
                    }
                    // End-of-stream from the codec marks the whole decoder as ended, which also
                    // makes the pusher and callbacks stop.
                    if((outputDecoderBufferObject.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0){
                        isEosReceived = true;
                        break;
                    }
                    PCMAudioSample pcmSample = PCMAudioSample.obtain();
                    // A pooled buffer is reused only when its capacity equals the output size; a
                    // 4096-byte buffer serves a 4096-byte output, but a 2048-byte output gets a
                    // fresh allocation.
                    if(pcmSample.data == null){
                        pcmSample.data = ByteBuffer.allocate(outputDecoderBufferObject.bufferInfo.size);
                    } else if(pcmSample.data.capacity() != outputDecoderBufferObject.bufferInfo.size){
                        pcmSample.data = ByteBuffer.allocate(outputDecoderBufferObject.bufferInfo.size);
                    }
                    // Copies the codec's bytes, then rewinds so the playback engine reads from the
                    // start; the limit stays at capacity, which equals the output size.
                    pcmSample.data.put(outputDecoderBufferObject.byteBuffer);
                    pcmSample.data.position(0);
                    if(DecoderDebug.WRITE_AAC_TO_FILE){
                        try {
                            wavFileWriterPCM.writeByteArray(pcmSample.data);
                        } catch (IOException e) {
                        }
                        pcmSample.data.position(0);
                    }
                    pcmSample.info = outputDecoderBufferObject.bufferInfo;
                    // Takes the oldest metadata, assuming each queued input yields one output
                    // buffer in the same order.
                    EncodedAudioSampleMetadata encodedAudioSampleMetadata = encodedAudioSamplesMetadataQueue.poll();
                    pcmSample.contentTimestamp = encodedAudioSampleMetadata.contentTimestamp;
                    pcmSample.renderTimestamp = encodedAudioSampleMetadata.renderTimestamp;
                    pcmSample.decoderIndex = encodedAudioSampleMetadata.decoderIndex;
                    // Samples queued before the last flush carry an older decoder index and are not played
                    if(audioPlaybackEngine != null && !isEosReceived && encodedAudioSampleMetadata.decoderIndex == decoderIndex){
                        audioPlaybackEngine.pushPCMAudioSample(pcmSample);
                    } else if(isEosReceived){
                        encodedAudioSampleMetadata.recycle();
                        break;
                    }
                    encodedAudioSampleMetadata.recycle();
                    // Output buffers are returned to the codec only while it exists and is
                    // running; after stop() the codec reference is null.
                    if(audioDecoder != null && !isEosReceived){
                        try {
                            audioDecoder.releaseOutputBuffer(outputDecoderBufferObject.bufferIndex, false);
                        } catch (Exception e) {
                            handleDecoderError(new ClearVRMessage(
                                    ClearVRMessageTypes.FatalError,
                                    ClearVRMessageCodes.AudioDecoderCannotDecodeSample,
                                    "Unable to release audio decoder output buffer.",
                                    false
                            ));
                            break;
                        }
                    }
                    // Returns the wrapper to its pool after its bytes have been copied into the
                    // PCM sample.
                    outputDecoderBufferObject.recycle();
                }
                try {
                    wavFileWriterPCM.stop();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }
    /**
     * Emergency exit is raised only while the decoder is active, so errors caused by teardown are
     * not escalated. If the codec never reported running, the error is also sent as the running
     * result so whoever waits on that callback is answered.
     */
    private void handleDecoderError(ClearVRMessage clearVRMessage){
        if(!isEosReceived && audioDecoder != null){
            audioDecoderInterface.cbProcessEmergencyExit(PROCESS_TYPE, TM_SDK_EVENT_ID_AUDIO_DECODER_ERROR, clearVRMessage);
        }
        if(!isProcessRunningCallbackFired){
            audioDecoderInterface.cbProcessIsRunning(PROCESS_TYPE, clearVRMessage);
        }
    }
    @Override
    public void flush(){
        super.flush();
        decoderIndex++;
    }
    @Override
    public synchronized void stop() {
        boolean success;
        isEosReceived = true;
        if(audioDecoder != null){
            flush();
            // Poison pills wake the pusher and output threads wherever they are blocked on take(),
            // so they can see the flag and exit.
            audioSampleQueue.offer(ByteMessageParser.AudioSample.poisonPill);
            inputDecoderBufferObjectQueue.offer(DecoderBufferObject.poisonPill);
            outputDecoderBufferObjectQueue.offer(DecoderBufferObject.poisonPill);
            try {
                audioDecoder.flush();
                audioDecoder.stop();
            } catch (Exception e) {
            } finally {
                // Release runs even if flush or stop threw; success reflects only whether release
                // completed.
                try {
                    audioDecoder.release();
                    success = true;
                } catch (Exception e) {
                    success = false;
                } finally {
                    // Nulling the codec in every case makes later checks in the threads and error
                    // handler treat the decoder as gone.
                    audioDecoder = null;
                }
            }
        } else {
            success = false;
        }
        if(success){
            audioDecoderInterface.cbProcessIsStopped(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        } else {
            audioDecoderInterface.cbProcessIsStopped(PROCESS_TYPE, new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.AudioDecoderDecodingFailure,
                    "An error was reported while stopping or releasing audio decoder",
                    false
            ));
        }
        // quitSafely lets callbacks already posted run before the callback thread ends.
        mediaCodecCallbackHandlerThread.quitSafely();
    }
    @Override
    public String getProcessName() {
        return TAG;
    }
    /**
     * Viewport and pose data are ignored by this decoder.
     */
    @Override
    public void sendSensorData(ViewportAndDisplayObjectPose viewportAndObjectPose) {
    }
}
