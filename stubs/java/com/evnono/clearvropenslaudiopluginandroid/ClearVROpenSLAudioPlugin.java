package com.evnono.clearvropenslaudiopluginandroid;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Stand-in for the ClearVR OpenSL audio plugin, the JNI wrapper of a native library that plays PCM
 * through an OpenSL ES buffer queue (the library is not part of this project): the engine is an
 * AudioTrack, the audio player its PCM stream, and each pushed buffer is written to it.
 */
public class ClearVROpenSLAudioPlugin {
    private boolean isEngineCreated = false;
    private AudioTrack audioTrack;

    public ClearVROpenSLAudioPlugin() {
    }

    public void createEngine() {
        isEngineCreated = true;
    }

    /**
     * @param bufferQueueSize the size of the buffer queue, in frames.
     * @return false if there is no engine or the player cannot be made.
     */
    public boolean createAudioPlayer(int sampleRate, int channels, int bufferQueueSize, int pcmEncoding) {
        if (!isEngineCreated || (channels != 1 && channels != 2)) {
            return false;
        }
        AudioFormat audioFormat = new AudioFormat.Builder().setEncoding(pcmEncoding).setSampleRate(sampleRate)
                .setChannelMask(channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO).build();
        try {
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                    .setAudioFormat(audioFormat)
                    .setBufferSizeInBytes(Math.max(bufferQueueSize * channels * 2, AudioTrack.getMinBufferSize(sampleRate, audioFormat.getChannelMask(), pcmEncoding)))
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build();
            audioTrack.play();
        } catch (Exception e) {
            audioTrack = null;
            return false;
        }
        return true;
    }

    /**
     * Queues the first length bytes of data for playout; blocks while the queue is full.
     */
    public void pushDecodedBuffer(byte[] data, int length) {
        if (audioTrack != null) {
            audioTrack.write(data, 0, length, AudioTrack.WRITE_BLOCKING);
        }
    }

    public void stopAndDestroyEngine() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        isEngineCreated = false;
    }
}
