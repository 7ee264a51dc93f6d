/*
 * Plays decoded 16-bit PCM audio through a native OpenSL plugin. initialize creates the plugin
 * engine and an audio player and sizes the playout buffer, and start launches a writer thread.
 * pushPCMAudioSample puts samples on the inherited queue, and the writer thread pushes
 * playoutBuffer to the plugin whenever getAudioBufferReadyForPlayout reports it ready. Gain is
 * applied to the samples in Java on that thread, and setGain and mute take effect only once
 * initialize has created the plugin.
 */
package com.evnono.clearvrdecoder.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Process;
import android.util.Log;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrdecoder.util.TimeModel;
import com.evnono.clearvropenslaudiopluginandroid.ClearVROpenSLAudioPlugin;
import com.evnono.utils.ThreadManager;

public class AudioPlaybackEngineOpenSL extends AudioPlaybackEngineBase {
    public static final String NAME = "OpenSL";
    private static final String TAG = "APE-OpenSL";
    static {
        // Runs once, when the class is first initialized, before any instance creates the plugin.
        System.loadLibrary("ClearVROpenSLAudioPlugin");
    }
    protected ClearVROpenSLAudioPlugin clearVROpenSLAudioPlugin;
    /**
     * Read and written only on the writer thread, so cbProcessIsRunning fires once per engine
     * instance.
     */
    private boolean isProcessRunningCallbackFired = false;
    // The plugin has no volume of its own, so the gain is applied to the samples; 1 until set.
    private float appliedGain = 1.f;

    public AudioPlaybackEngineOpenSL(AudioTrackProperties audioTrackProperties, AudioPlaybackEngineInterface audioPlaybackEngineInterface, TimeModel timeModel, Context applicationContext, QuasaRioWrapperStatistics quasaRioWrapperStatistics) {
        super(NAME, 2, audioTrackProperties, audioPlaybackEngineInterface, timeModel, applicationContext, quasaRioWrapperStatistics);
    }

    @Override
    public boolean initialize() {
        int channelConfig = getAudioFormat(audioTrackProperties.getNumberOfChannels());
        int currentSampleRate = audioTrackProperties.getSampleRate();
        // Used only for logging and for comparison with the device's preferred size; the plugin is
        // sized from optimalBufferSize.
        int minBufferSize = AudioTrack.getMinBufferSize(currentSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);

        // Initialize the plugin
        clearVROpenSLAudioPlugin = new ClearVROpenSLAudioPlugin();
        int optimalSampleRate = AudioUtil.getBestPlaybackSampleRate(applicationContext);
        int optimalBufferSize = AudioUtil.getBestBufferSize(applicationContext);
        if (optimalSampleRate != currentSampleRate) {
            Log.e(TAG, String.format("Sample rate not optimal! Current: %d, optimal: %d", currentSampleRate, optimalSampleRate));
        }
        if (optimalBufferSize != minBufferSize) {
            Log.e(TAG, String.format("Buffer size not optimal! Current: %d, optimal: %d", minBufferSize, optimalBufferSize));
        }
        // The plugin's queue is four times the preferred size, e.g. a preferred size of 192 gives
        // 768.
        int bufferQueueSize = optimalBufferSize * 4; // TODO: How many frames to allocate for queuesize?
        Log.d(TAG, String.format("buffer size: %d, sample rate: %d", minBufferSize, currentSampleRate));
        clearVROpenSLAudioPlugin.createEngine();
        // A failed player creation throws, so cbProcessIsInitialized is not reached.
        boolean createdAudioPlayer = clearVROpenSLAudioPlugin.createAudioPlayer(currentSampleRate, audioTrackProperties.getNumberOfChannels(), bufferQueueSize, AudioFormat.ENCODING_PCM_16BIT);
        if (!createdAudioPlayer) {
            throw new RuntimeException("Error occurred while creating buffer queue!");
        }
        // Bytes are optimalBufferSize times channels times 2 bytes per 16-bit sample, e.g. 192 in
        // stereo gives 768 bytes.
        allocatePlayoutBuffer(optimalBufferSize * audioTrackProperties.getNumberOfChannels() * 2);
        audioPlaybackEngineInterface.cbProcessIsInitialized(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        return true;
    }

    @Override
    public void start() {
        writeAudioSamplesToAudioTrackAsync();
    }

    @Override
    public void pushPCMAudioSample(AudioDecoderMediaCodec.PCMAudioSample decodedPCMAudioSample) {
        try {
            // If the thread is interrupted while waiting here, the sample is not queued and the
            // interrupt flag is restored so the caller can see it.
            pcmAudioSamplesQueue.put(decodedPCMAudioSample);
        } catch (InterruptedException e) {
            Log.w(TAG, "Interrupted while queueing decoded audio sample, sample not queued.");
            Thread.currentThread().interrupt();
        }
    }

    private void writeAudioSamplesToAudioTrackAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("TM-WriteAudioSamplesToAudioTrack");
                ThreadManager.setCurrentThreadPriorityNiceness(Process.THREAD_PRIORITY_AUDIO);
                long cts;
                // The loop ends only when isEosReceived is set; until then it polls.
                while (!isEosReceived) {
                    cts = System.nanoTime();
                    // Waits until a full buffer's worth is ready, sleeping 10 ms between checks;
                    // an interrupt is printed and polling continues.
                    if (!getAudioBufferReadyForPlayout(playoutBuffer.capacity())) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    if (clearVROpenSLAudioPlugin != null) {
                        if (!isProcessRunningCallbackFired) {
                            // Signal running once, when the first buffer is ready for playout.
                            audioPlaybackEngineInterface.cbProcessIsRunning(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
                            isProcessRunningCallbackFired = true;
                        }
                        // Pushes the gathered bytes, position to limit, with the gain applied.
                        byte[] pcm = new byte[playoutBuffer.remaining()];
                        playoutBuffer.get(pcm);
                        // Skipped entirely at gain 1. Samples are little-endian: the low byte is
                        // masked and the high byte keeps its sign. For example, bytes 0x00,0x40
                        // are 16384, and at gain 0.5 they become 8192, written as 0x00,0x20. At
                        // gain 3 the result of 49152 is clamped to 32767. A trailing odd byte is
                        // left unscaled.
                        for (int i = 0; appliedGain != 1.f && i + 1 < pcm.length; i += 2) {
                            int sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(((pcm[i] & 0xff) | (pcm[i + 1] << 8)) * appliedGain)));
                            pcm[i] = (byte) sample;
                            pcm[i + 1] = (byte) (sample >> 8);
                        }
                        clearVROpenSLAudioPlugin.pushDecodedBuffer(pcm, pcm.length);
                    }
                }
            }
        }).start();
    }

    @Override
    public void setGain(float newGain) {
        if (clearVROpenSLAudioPlugin != null) {
            // Before initialize the plugin is null and the call is ignored, so neither gain field
            // changes.
            appliedGain = newGain;
            currentGain = newGain;
        }
    }

    @Override
    public boolean mute() {
        if (clearVROpenSLAudioPlugin != null && !isMuted) {
            // The !isMuted check stops a second mute from overwriting the saved gain with
            // MIN_GAIN.
            gainPriorToMuting = currentGain;
            setGain(MIN_GAIN);
            isMuted = true;
        }
        return isMuted;
    }

    @Override
    public int getUnderrunCount() {
        if (clearVROpenSLAudioPlugin != null) {
            // TODO : implement this
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public void stop() {
        // The base stop runs before the native engine is destroyed. cbProcessIsStopped is sent
        // even if initialize never created the plugin.
        super.stop();
        if (clearVROpenSLAudioPlugin != null) {
            clearVROpenSLAudioPlugin.stopAndDestroyEngine();
        }
        audioPlaybackEngineInterface.cbProcessIsStopped(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
    }

    @Override
    public String getProcessName() {
        return TAG;
    }
}
