/*
 * Holds the state that audio playback engines share: a bounded queue of decoded PCM samples, a
 * direct playout buffer, gain and mute values, and flags for flush and end of stream. Subclasses
 * create the output, push samples into the queue and call getAudioBufferReadyForPlayout from their
 * writer loop. That method copies bytes from queued samples into the playout buffer, using the
 * TimeModel to hold back early samples, drop late ones and wait for enough data after a timestamp
 * jump. flush and stop empty the queue and recycle its samples, and the fill and flush methods
 * synchronize on the engine instance.
 */
package com.evnono.clearvrdecoder.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrdecoder.util.Constants;
import com.evnono.clearvrdecoder.util.ProcessInterface;
import com.evnono.clearvrdecoder.util.ProcessInternalInterface;
import com.evnono.clearvrdecoder.util.Stream;
import com.evnono.clearvrdecoder.util.TimeModel;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * This class is the base class for all Audio Playout engines.
 *
 * Classes extending this class take PCM samples out of the PCM audio samples queue
 * and render them to the device using technology specific solutions.
 */
public abstract class AudioPlaybackEngineBase implements ProcessInternalInterface, AudioPlaybackEngineInternalInterface {

    private final static String TAG = "TM-APEBase";
    private final static String TM_SDK_EVENT_ID_AUDIO_QUEUE_RELEASE_RACE = "tm_android_audio_queue_release_race";
    static final ProcessInterface.ProcessTypes PROCESS_TYPE = ProcessInterface.ProcessTypes.TM_PROCESS_AUDIO_PLAYBACK_ENGINE;

    final AudioPlaybackEngineInterface audioPlaybackEngineInterface;
    final Context applicationContext;
    final QuasaRioWrapperStatistics quasaRioWrapperStatistics;

    private final static float DEFAULT_GAIN = 0.5f;
    protected static final float MIN_GAIN = 0.f;
    protected static final float MAX_GAIN = 10.f;

    protected String name;
    private final int type;
    private final TimeModel timeModel;
    AudioTrackProperties audioTrackProperties;

    float currentGain = DEFAULT_GAIN;
    /**
     * Seeded with the default gain, so unmute without an earlier mute sets the gain back to 0.5
     * even after setGain changed it.
     */
    float gainPriorToMuting = currentGain;

    boolean isMuted = false;
    /**
     * Set by flush; the next fill copies nothing, clears the flag and returns false.
     */
    boolean isFlushed = false;
    /**
     * Set by stop; it ends the subclass writer loop and the fill loop, and makes the subclass
     * start and stop return early.
     */
    boolean isEosReceived = false;

    /**
     * Written by the subclass's initialize from the track buffer size.
     */
    float playbackLatencyInMiliseconds = 0.f;
    /**
     * Allocated by allocatePlayoutBuffer; the fill method throws while it is still null.
     */
    ByteBuffer playoutBuffer = null;

    Stream stream = new Stream(Stream.StreamTypes.AUDIO);

    /**
     * Holds at most 40 samples; the subclass push blocks while it is full.
     */
    ArrayBlockingQueue<AudioDecoderMediaCodec.PCMAudioSample> pcmAudioSamplesQueue = new ArrayBlockingQueue<>(20 * 2);

    /**
     * Position-based render timestamp of the previous fill step, in nanoseconds; -1 means none
     * yet, which skips the discontinuity check on the first step.
     */
    long lastRtsBasedOnPosition = -1;
    /**
     * Starts true, so the first fill waits until queued samples cover one playout buffer before
     * writing.
     */
    boolean isDiscontinuity = true;
    long lastDecoderIndex = -1;

    public AudioPlaybackEngineBase(String name, int type, AudioTrackProperties audioTrackProperties, AudioPlaybackEngineInterface audioPlaybackEngineInterface, TimeModel timeModel, Context applicationContext, QuasaRioWrapperStatistics quasaRioWrapperStatistics) {
        this.name = name;
        this.type = type;
        this.audioTrackProperties = audioTrackProperties;
        this.timeModel = timeModel;
        this.audioPlaybackEngineInterface = audioPlaybackEngineInterface;
        this.applicationContext = applicationContext;
        this.quasaRioWrapperStatistics = quasaRioWrapperStatistics;
        // A null engine interface is rejected at once, since every callback goes through it.
        if(this.audioPlaybackEngineInterface==null) {
            throw new RuntimeException("No AudioPlaybackEngineInterface specified. This is a bug in your code.");
        }
    }

    public Stream getStream() {
        return this.stream;
    }

    /**
     * Returns an AudioFormat constant for a given audio channel count.
     */
    @SuppressLint("InlinedApi")
    protected int getAudioFormat(int channelCount) {
        // Channel counts not matched below keep the platform default mask.
        int result = AudioFormat.CHANNEL_OUT_DEFAULT;
        // Special channel layouts for NVIDIA "foster" devices on API level 23 and lower.
        if ((Constants.SDK_INT <= 23)
                && "foster".equals(Constants.DEVICE)
                && "NVIDIA".equals(Constants.MANUFACTURER)
        ) {
            if (channelCount == 3 || channelCount == 5) {
                result = AudioFormat.CHANNEL_OUT_5POINT1;
            } else if (channelCount == 7) {
                result = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            }
        }
        switch (channelCount) {
            case 2:
                result = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            case 1:
                result = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 4:
                result = AudioFormat.CHANNEL_OUT_QUAD;
                break;
            case 6:
                result = AudioFormat.CHANNEL_OUT_5POINT1;
                break;
            case 8:
                result = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
                break;
        }
        return result;
    }

    public boolean getIsMuted() {
        return isMuted;
    }

    @Override
    public float getGain() {
        return currentGain;
    }

    @Override
    public boolean unmute() {
        // Restores the gain that mute saved and always returns true.
        setGain(gainPriorToMuting);
        isMuted = false;
        return true;
    }

    @Override
    public abstract boolean initialize();
    @Override
    public abstract void start();
    public abstract int getUnderrunCount();
    public abstract void pushPCMAudioSample(AudioDecoderMediaCodec.PCMAudioSample pcmAudioSample);

    void allocatePlayoutBuffer(int bufferSize) {
        // Allocates a direct buffer of the given byte size; a new call replaces any earlier
        // buffer.
        playoutBuffer = ByteBuffer.allocateDirect(bufferSize);
    }

    /**
     * Fills the playout buffer from the queue and returns true when it holds data to read from
     * position 0 up to its limit. sizeInSplValues caps the bytes copied from one sample per step,
     * as do the buffer's free space and the sample's remaining bytes.
     */
    synchronized boolean getAudioBufferReadyForPlayout(int sizeInSplValues) {

        // Allocation must come before the first fill.
        if (playoutBuffer == null) {
            throw new RuntimeException("Playout buffer not allocated! Fix your code!");
        }

        ((Buffer) playoutBuffer).position(0);
        ((Buffer) playoutBuffer).limit(playoutBuffer.capacity());

        // With an empty queue there is nothing to play, and position and limit are already reset.
        if (pcmAudioSamplesQueue.size() == 0) {
            return false;
        }

        // Nanoseconds per byte of 16-bit PCM: for stereo at 48000 Hz, 1e9 / (2 * 2 * 48000) is
        // about 5208 ns.
        long sampleDurationNs = (long) (1.f / ((float) audioTrackProperties.getNumberOfChannels() * 2.f * (float) audioTrackProperties.getSampleRate()) * 1000000000.f);
        // Duration of the requested byte count; 7680 bytes at 5208 ns per byte is about 40 ms.
        long playoutBufferDurationNs = (long) ((float) sizeInSplValues * (float) sampleDurationNs);

        // Stops when the buffer is full, on stop or flush, or when the queue runs dry.
        while(playoutBuffer.position() < playoutBuffer.capacity() && isEosReceived == false && pcmAudioSamplesQueue.size() > 0 && isFlushed == false) {
            // Peeks rather than polls, so a partly copied sample stays at the head and the next
            // step resumes at its position.
            AudioDecoderMediaCodec.PCMAudioSample pcmAudioSample = pcmAudioSamplesQueue.peek();

            // render timestamp shifted by the already consumed part of the sample
            long rtsBasedOnPosition = pcmAudioSample.renderTimestamp * 1000l + (long)((float)pcmAudioSample.data.position() * (float)sampleDurationNs);

            // a jump in render timestamp or a change of decoder marks a discontinuity
            if (lastRtsBasedOnPosition != -1
                    && (Math.abs(rtsBasedOnPosition - lastRtsBasedOnPosition) > 50000000l || lastDecoderIndex != pcmAudioSample.decoderIndex)) {
                // Reached on a jump of more than 50,000,000 ns (50 ms) or on a new decoder index;
                // the flag makes later steps wait for enough queued data.
                lastDecoderIndex = pcmAudioSample.decoderIndex;
                isDiscontinuity = true;
            }

            lastRtsBasedOnPosition = rtsBasedOnPosition;

            // Asks the time model about the sample's content timestamp against a render time
            // shifted back by one buffer duration and divided by 1000; a positive delta means the
            // sample is ahead.
            long releaseDelta = timeModel.getIsFrameReleaseRequired(pcmAudioSample.contentTimestamp, (lastRtsBasedOnPosition - (playoutBufferDurationNs * 1)) / 1000l, stream);

            // If we are too far ahead, we leave the remaining PCM-samples as-is and refrain from providing more data
            if(releaseDelta>0 && isDiscontinuity==true) {
                ((Buffer) playoutBuffer).limit(playoutBuffer.position());
                ((Buffer) playoutBuffer).position(0);
                // When the sample is ahead after a discontinuity, hands over only what was
                // gathered so far, returning false when nothing was.
                return playoutBuffer.limit()>0;
            }
            // Samples that are too far behind are discarded
            else if (releaseDelta<(-(playoutBufferDurationNs * 1) - 10000000l )) {
                // Late samples count as dropped frames and are removed and recycled whole.
                stream.incrementDroppedFrames();
                try {
                    Objects.requireNonNull(pcmAudioSamplesQueue.poll()).recycle();
                } catch (Exception e) { // no much we can do here except for making sure the entire process doesn't crash.
                    // A null poll throws through requireNonNull; during stop the loop ends,
                    // otherwise an SDK event is signalled and the loop tries again.
                    if(isEosReceived==true)
                        break;
                    audioPlaybackEngineInterface.cbProcessSignalSDKEvent(PROCESS_TYPE, TM_SDK_EVENT_ID_AUDIO_QUEUE_RELEASE_RACE, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioDecoderDecodingFailure, "A race was detected while releasing a pcmAudioSamplesQueue (1).", false));
                }
            } else {
                boolean skipWriting=false;
                if (isDiscontinuity==true) {
                    // Writing resumes only when the queue, estimated as count times the head
                    // sample's capacity, covers one buffer duration: 10 samples of 4096 bytes at
                    // 5208 ns per byte is about 213 ms, enough for a 40 ms buffer.
                    skipWriting = pcmAudioSamplesQueue.size() * (pcmAudioSample.data.capacity() * sampleDurationNs) < playoutBufferDurationNs;
                    if (skipWriting)
                        return false;
                    else
                        isDiscontinuity = false;
                }
                int streamPosition = pcmAudioSample.data.position();
                // The copy is capped by free buffer space, the sample's remaining bytes and
                // sizeInSplValues: with 1680 bytes free, sample position 1000 and capacity 4096,
                // newPosition is 2680 and 1680 bytes are copied.
                int newPosition = Math.min(streamPosition + playoutBuffer.capacity() - playoutBuffer.position(), Math.min(pcmAudioSample.data.capacity(), pcmAudioSample.data.position() + sizeInSplValues));
                int copyCount = newPosition - streamPosition;
                ((Buffer) pcmAudioSample.data).limit(pcmAudioSample.data.position() + copyCount);

                playoutBuffer.put(pcmAudioSample.data);

                // A fully consumed sample is removed, recycled and counted as rendered.
                if (pcmAudioSample.data.position() == pcmAudioSample.data.capacity()) {
                    try {
                        Objects.requireNonNull(pcmAudioSamplesQueue.poll()).recycle();
                    } catch (Exception e) { // no much we can do here except for making sure the entire process doesn't crash.
                        if (isEosReceived == true)
                            break;
                        audioPlaybackEngineInterface.cbProcessSignalSDKEvent(PROCESS_TYPE, TM_SDK_EVENT_ID_AUDIO_QUEUE_RELEASE_RACE, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioDecoderDecodingFailure, "A race was detected while releasing a pcmAudioSamplesQueue (2).", false));
                        // After a failed removal the sample is not counted as rendered.
                        continue;
                    }
                    stream.incrementRenderedFrames();
                }
            }
        }

        // Clearing the flag here limits a flush to a single fill.
        if(isFlushed==true) {
            isFlushed=false;
        }

        // hand over whatever was gathered, even if the buffer is not full
        if (playoutBuffer.position() == playoutBuffer.capacity() || playoutBuffer.position() != 0) {
            ((Buffer) playoutBuffer).limit(playoutBuffer.position());
            ((Buffer) playoutBuffer).position(0);
            return true;
        }
        return false;
    }

    public synchronized void flush() {
        // The flag makes the next fill return false without copying anything.
        isFlushed=true;
        if(pcmAudioSamplesQueue!=null) {
            while(pcmAudioSamplesQueue.size()>0) {  // recycle all queued samples when flushing.
                Objects.requireNonNull(pcmAudioSamplesQueue.poll()).recycle();
            }
        }
    }

    @Override
    public ProcessInterface.ProcessTypes getProcessType() {
        return PROCESS_TYPE;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public void stop() {
        // The flag is set before flushing so the writer and fill loops see end of stream; stop
        // itself is not synchronized, only flush is.
        isEosReceived = true;
        flush();
    }

}
