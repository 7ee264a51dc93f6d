/*
 * Plays decoded 16-bit PCM through an Android AudioTrack in streaming mode. initialize sizes the
 * track buffer from the platform minimum, derives the playback latency and allocates a playout
 * buffer of the same size in the base class. start then launches a writer thread and a 500 ms
 * statistics timer. The writer thread keeps asking the base class to fill the playout buffer from
 * the sample queue and writes it to the track with blocking writes, pausing and flushing the track
 * whenever no data is ready. Errors go to the engine interface as emergency exits, and stop ends
 * the writer loop through the shared end-of-stream flag before releasing the track.
 */
package com.evnono.clearvrdecoder.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrdecoder.util.TimeModel;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.utils.ThreadManager;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class takes decoded PCM audio samples from the PCM audio samples queue and
 * writes them to an AudioTrack.
 */
public class AudioPlaybackEngineAudioTrack extends AudioPlaybackEngineBase {

    private static final String TAG = "APE-AudioTrack";
    private static final String NAME = "AudioTrack";
    private static final String TM_SDK_EVENT_ID_AUDIO_PLAYBACK_ENGINE_AUDIO_TRACK_ERROR = "tm_android_audio_playback_engine_audio_track_error";

    /**
     * Track buffer size in bytes, set by initialize and also used as the playout buffer capacity.
     */
    int audioTrackBufferSizeInBytes;
    private AudioTrack audioTrack;
    /**
     * Single-thread scheduler for the periodic statistics task; stop shuts it down and sets it to
     * null, so a later start schedules nothing.
     */
    private ScheduledThreadPoolExecutor updateQuasaRioWrapperStatisticsTimer = new ScheduledThreadPoolExecutor(1);
    /**
     * Makes sure cbProcessIsRunning with the OK message is sent at most once, on the first write
     * attempt; handleDecoderError reads it to report an error through that same callback when it
     * was never sent.
     */
    private boolean isProcessRunningCallbackFired = false;

    public AudioPlaybackEngineAudioTrack(AudioTrackProperties audioTrackProperties, AudioPlaybackEngineInterface audioPlaybackEngineInterface, TimeModel timeModel, Context applicationContext, QuasaRioWrapperStatistics quasaRioWrapperStatistics) {
        // Registers under NAME with engine type 1; the base constructor throws when the engine
        // interface is null.
        super(NAME, 1, audioTrackProperties, audioPlaybackEngineInterface, timeModel, applicationContext, quasaRioWrapperStatistics);
    }

    @Override
    public boolean initialize() {
        int minBufferSizeInBytes = 0;
        int channelConfig = getAudioFormat(audioTrackProperties.getNumberOfChannels());
        // Asks the platform for the smallest stream buffer for this rate and channel mask at
        // 16-bit PCM; a negative result is an error code, not a size.
        minBufferSizeInBytes = AudioTrack.getMinBufferSize(audioTrackProperties.getSampleRate(), channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        if(minBufferSizeInBytes<0) {
            // Fails initialization fatally, telling ERROR_BAD_VALUE (invalid parameters) apart
            // from any other negative code.
            audioPlaybackEngineInterface.cbProcessIsInitialized(PROCESS_TYPE, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineNotInitialized, String.format("Cannot configure audio playback engine for audio track: %s. Error: %s", audioTrackProperties.toString(), minBufferSizeInBytes==AudioTrack.ERROR_BAD_VALUE ? "invalid audio track parameter provided." :"unable to query device capabilities."), false ));
            return false;
        }

        int sizeFactor = 1; // look for a candidate size that holds a whole number of audio frames; the buffer itself stays at the minimum size
        // One 16-bit PCM frame takes two bytes per channel, so stereo gives 4 bytes per frame.
        int audioFrameSizeInBytes = audioTrackProperties.getNumberOfChannels() * 2;
        int candidateSize = (int) ((float) minBufferSizeInBytes / sizeFactor);

        for(;;) {
            int mulFactor = 1;
            while (Math.round((float)candidateSize / audioFrameSizeInBytes) != candidateSize / audioFrameSizeInBytes) {
                candidateSize = (int) ((float) minBufferSizeInBytes / ++mulFactor);
                if (mulFactor > 10) break;
            }

            if (Math.round((float)candidateSize / audioFrameSizeInBytes) == candidateSize / audioFrameSizeInBytes) {
                break;
            }
        }
        // With sizeFactor at 1 the track buffer equals the platform minimum.
        audioTrackBufferSizeInBytes = sizeFactor * minBufferSizeInBytes;
        // Latency is the buffer's frame count divided by the sample rate: 7680 bytes of stereo at
        // 48000 Hz is 7680 / 2 / 2 = 1920 frames, which is 40 ms.
        playbackLatencyInMiliseconds = (((audioTrackBufferSizeInBytes / 2.f / (float)audioTrackProperties.getNumberOfChannels()) * (1.f/audioTrackProperties.getSampleRate())) * 1000.f) * (1.f * (float)sizeFactor);
        // The playout buffer matches the track buffer, so each fill handed to the writer thread
        // holds at most one track buffer of bytes.
        allocatePlayoutBuffer(audioTrackBufferSizeInBytes);

        AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA);
        AudioFormat audioFormat = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(audioTrackProperties.getSampleRate()).setChannelMask(channelConfig).build();

        try {
            // API 26 and later use the builder; older levels use the constructor with a newly
            // generated audio session id, and both create a streaming track with media usage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioTrack = new AudioTrack.Builder()
                        .setAudioFormat(audioFormat)
                        .setAudioAttributes(audioAttributesBuilder.build())
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setBufferSizeInBytes(audioTrackBufferSizeInBytes)
                        .build();
            } else {
                audioTrack = new AudioTrack(audioAttributesBuilder.build(), audioFormat, audioTrackBufferSizeInBytes, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
            }
        } catch (Exception e) {
            // Any exception while building the track is reported as fatal with its full stack
            // trace, and initialization stops.
            audioPlaybackEngineInterface.cbProcessIsInitialized(PROCESS_TYPE, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineNotInitialized, String.format("Cannot initialize audio playback engine. Error: %s", Log.getStackTraceString(e)), false ));
            return false;
        }

        if (audioTrack==null) {
            audioPlaybackEngineInterface.cbProcessIsInitialized(PROCESS_TYPE, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineNotInitialized, String.format("Cannot initialize audio playback engine."), false ));
            return false;
        }

        // Success is reported once the track exists; the track is not played until the writer
        // thread has data.
        audioPlaybackEngineInterface.cbProcessIsInitialized(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        return true;
    }

    @Override
    public void start() {
        // Once stop has set the end-of-stream flag, start does nothing, so a stopped engine cannot
        // be restarted.
        if (isEosReceived)
            return;
        if (updateQuasaRioWrapperStatisticsTimer != null) {
            // Starting at once and then every 500 ms, copies the stream's dropped and rendered
            // counts and the track's underrun count into the shared statistics object.
            updateQuasaRioWrapperStatisticsTimer.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    quasaRioWrapperStatistics.audioStatistics.framesDropped = stream.getNumberOfDroppedFrames();
                    quasaRioWrapperStatistics.audioStatistics.framesRendered = stream.getNumberOfRenderedFrames();
                    quasaRioWrapperStatistics.audioStatistics.playbackUnderrunCount = getUnderrunCount();
                }
            }, 0, 500L, TimeUnit.MILLISECONDS);
        }
        // Playback itself begins on the writer thread, not here.
        writeAudioSamplesToAudioTrackAsync();
    }

    @Override
    public void setGain(float gain) {
        // Without a track the call is ignored and currentGain keeps its old value; with a track,
        // currentGain is updated even when setVolume throws, after the error has been reported.
        if (audioTrack != null) {
            try {
                audioTrack.setVolume(gain);
            } catch (Exception e) {
                handleDecoderError(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineFailure, String.format("Unable to change volume on audiotrack. Error: %s", e.toString()), false ));
            }
            currentGain = gain;
        }
    }

    @Override
    public boolean mute() {
        // The pre-mute gain is saved only on the first mute, so a second mute cannot overwrite it
        // with MIN_GAIN; unmute in the base class restores it.
        if(audioTrack!=null && !isMuted) {
            gainPriorToMuting = currentGain;
            setGain(MIN_GAIN);
            isMuted = true;
        }
        return isMuted;
    }

    @Override
    public int getUnderrunCount() {
        // Underrun counts need API 24; older levels, and any exception (including a null track
        // after stop), yield 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return audioTrack.getUnderrunCount();
            } catch (Exception e) {
                return  0;
            }
        } else return 0;
    }

    private void writeAudioSamplesToAudioTrackAsync() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
            Thread.currentThread().setName("TM-WriteAudioSamplesToAudioTrack");

            int requestedAudioPlayoutSize;
            int augmentedAudioPlayoutSplSize;
            // Starts as paused so that the first ready buffer triggers play().
            boolean isPaused = true;
            ThreadManager.setCurrentThreadPriorityNiceness(-16);
            // Runs until stop sets the end-of-stream flag; a blocking write or sleep that is
            // already under way finishes before the flag is seen.
            while (isEosReceived == false) {
                long hostTime = System.nanoTime();
                // Requests a full playout buffer on each pass; the base class may hand over fewer
                // bytes.
                requestedAudioPlayoutSize = playoutBuffer.capacity();
                augmentedAudioPlayoutSplSize = requestedAudioPlayoutSize;
                // When no data is ready, the track is paused and flushed once per gap, and the
                // queue is polled again every 10 ms.
                if (getAudioBufferReadyForPlayout(augmentedAudioPlayoutSplSize) != true) {
                    if (isPaused != true) {
                        try {
                            audioTrack.pause(); // pause and flush audiotrack while no data is available
                            audioTrack.flush();
                        }catch (Exception e) {
                            handleDecoderError(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineFailure, String.format("Unable to pause and/or flush audiotrack. Error: %s", e.toString()), false ));
                        }
                        isPaused = true;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                // Data is ready again after a gap or at start-up, so the track resumes before
                // writing.
                if (isPaused) {
                    try {
                        audioTrack.play();
                    } catch (Exception e) {
                        handleDecoderError(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineFailure, String.format("Unable to set audiotrack back to play. Error: %s", e.toString()), false ));
                    }
                    isPaused = false;
                }
                // Each write advances the buffer position by the bytes accepted, so the loop
                // repeats until the buffer is drained or stop is requested.
                while (playoutBuffer.position() < playoutBuffer.limit() && isEosReceived == false) {
                    if (isProcessRunningCallbackFired == false) {
                        audioPlaybackEngineInterface.cbProcessIsRunning(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
                        isProcessRunningCallbackFired = true;
                    }
                    try {
                        int written = audioTrack.write(playoutBuffer, playoutBuffer.remaining(), AudioTrack.WRITE_BLOCKING);
                        // A negative return is an AudioTrack error code; the inner loop ends and
                        // the outer loop fetches fresh data.
                        if (written < 0) {
                            handleDecoderError(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineFailure, String.format("Unable to write to audio track. Error code: %d", written), false ));
                            break;
                        }
                    } catch (Exception e) {
                        handleDecoderError(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineFailure, String.format("Unable to write to audio track. Error: %s", e.toString()), false ));
                        break;
                    }
                }
            }
            }
        });
        thread.start();

    }

    /**
     * An emergency exit is signalled only while playing and while a track exists, so errors raised
     * during or after stop stay silent.
     */
    private void handleDecoderError(ClearVRMessage clearVRMessage) {
        if (isEosReceived == false && audioTrack != null) {
            audioPlaybackEngineInterface.cbProcessEmergencyExit(PROCESS_TYPE, TM_SDK_EVENT_ID_AUDIO_PLAYBACK_ENGINE_AUDIO_TRACK_ERROR, clearVRMessage);
        }
        // If the running callback was never sent, the error is also delivered through it, so
        // whoever waits for that callback gets an answer.
        if (isProcessRunningCallbackFired==false)
            audioPlaybackEngineInterface.cbProcessIsRunning(PROCESS_TYPE, clearVRMessage);
    }

    @Override
    public void pushPCMAudioSample(AudioDecoderMediaCodec.PCMAudioSample pcmAudioSample) {
        try {
            // Blocks while the queue (40 entries) is full, which throttles the producer. If
            // interrupted, the sample is not queued and the interrupt flag is restored so the
            // caller can see it.
            pcmAudioSamplesQueue.put(pcmAudioSample);
        } catch (InterruptedException e) {
            Log.w(TAG, "Interrupted while queueing decoded audio sample, sample not queued.");
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void stop() {
        // Repeated stop calls return at once because the base stop sets the end-of-stream flag.
        if (isEosReceived)
            return;
        // Sets the end-of-stream flag, which ends the writer loop, and recycles all queued
        // samples.
        super.stop();
        if(updateQuasaRioWrapperStatisticsTimer!=null) {
            updateQuasaRioWrapperStatisticsTimer.shutdown();
        }
        updateQuasaRioWrapperStatisticsTimer = null;
        boolean closeAndReleaseWasAOk = true;
        // Locks on the engine instance, the same lock that the base class's fill and flush methods
        // use.
        synchronized (this) {
            if (audioTrack != null) {
                audioTrack.flush();
                try {
                    // A failing stop is ignored; only a failing release marks the shutdown as
                    // faulty.
                    audioTrack.stop();
                } catch (Exception e) {
                }
                try {
                    audioTrack.release();
                } catch (Exception e) {
                    closeAndReleaseWasAOk = false;
                } finally {
                    // The track reference is cleared even if release throws, so setGain and mute
                    // become no-ops afterwards.
                    audioTrack = null;
                }
            }
        }
        // Reports the stop with the OK message, or with a fatal message when release threw.
        if(closeAndReleaseWasAOk==true) {
            audioPlaybackEngineInterface.cbProcessIsStopped(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        } else {
            audioPlaybackEngineInterface.cbProcessIsStopped(PROCESS_TYPE, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.AudioPlaybackEngineFailure, String.format("An error was reported while stopping and/or releasing AudioTrack."), false ));
        }
    }

    @Override
    public String getProcessName() {
        return TAG;
    }
}
