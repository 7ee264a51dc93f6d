package com.evnono.clearvrdecoder.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * The device's preferred audio output settings.
 */
class AudioUtil {
    private static final int DEFAULT_SAMPLE_RATE = 48000;
    private static final int DEFAULT_BUFFER_SIZE = 256;

    /**
     * @return the native output sample rate of the device, in Hz.
     */
    static int getBestPlaybackSampleRate(Context context) {
        return getIntProperty(context, AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE, DEFAULT_SAMPLE_RATE);
    }

    /**
     * @return the native output buffer size of the device, in frames.
     */
    static int getBestBufferSize(Context context) {
        return getIntProperty(context, AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER, DEFAULT_BUFFER_SIZE);
    }

    private static int getIntProperty(Context context, String key, int defaultValue) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String value = audioManager != null ? audioManager.getProperty(key) : null;
        try {
            return value != null ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
