/*
 * Carries an audio track index plus decoder and playback-engine type codes, and converts them to
 * and from a semicolon-separated text form. The serialize method builds "index;decoder;engine"
 * from live decoder and engine objects. The deserialize method rebuilds an instance from a
 * ClearVRMessage string of the same shape.
 */
package com.evnono.clearvrparameters;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrdecoder.audio.AudioDecoderBase;
import com.evnono.clearvrdecoder.audio.AudioPlaybackEngineBase;

/** Defines audio track index together with the used audio decoder and playback engine types. */
public class AudioTrackAndPlaybackParameters {
    /**
     * This initializer is always overwritten, because the only constructor assigns all three
     * fields.
     */
    public int audioTrackIndex = -1;
    public int audioDecoderType = 1;
    public int audioPlaybackEngineType = 1;

    public AudioTrackAndPlaybackParameters(int index, int decoderType, int playbackEngineType) {
        this.audioTrackIndex = index;
        this.audioDecoderType = decoderType;
        this.audioPlaybackEngineType = playbackEngineType;
    }

    public static AudioTrackAndPlaybackParameters getDefault(){
        return new AudioTrackAndPlaybackParameters(
            0,
            1,
            1
        );
    }

    public int getAudioTrackIndex(){return this.audioTrackIndex;}
    public int getAudioDecoderType(){return this.audioDecoderType;}
    public int getAudioPlaybackEngineType(){return this.audioPlaybackEngineType;}

    @SuppressLint("DefaultLocale")
    public String serialize(@Nullable AudioDecoderBase audioDecoder, @Nullable AudioPlaybackEngineBase playbackEngine) {
        // The stored type fields are ignored here. A negative index forces both types to -1;
        // otherwise each object's getType() is used, or 1 when it is null. For example, index 2
        // with a null decoder and an engine of type 3 gives "2;1;3".
        return String.format("%d;%d;%d",
                this.audioTrackIndex,
                (this.audioTrackIndex< 0) ? -1 : (audioDecoder != null) ? audioDecoder.getType() : 1,
                (this.audioTrackIndex < 0) ? -1 : (playbackEngine != null) ? playbackEngine.getType() : 1
        );
    }
    /**
     * Returns null when the message failed or does not split into exactly three parts. Because
     * split drops trailing empty strings, "1;2;" yields two parts and therefore null.
     */
    public static AudioTrackAndPlaybackParameters deserialize(ClearVRMessage message) {
        if(message.isSuccess) {
            String[] tok = message.getMessage().split(";");
            if(tok.length == 3) {
                try {
                    return new AudioTrackAndPlaybackParameters(
                        Integer.parseInt(tok[0]),
                        Integer.parseInt(tok[1]),
                        Integer.parseInt(tok[2])
                    );
                } catch (Exception e) {
                    // Any part that cannot be parsed as an integer yields index -1 with both types
                    // set to 1, instead of null.
                    return new AudioTrackAndPlaybackParameters(
                        -1,
                        1,
                        1
                    );
                }
            }
        }
        return null;
    }
    @Override
    public String toString() {
        return String.format(
                "Index: %d\nAudioDecoderType: %d\nAudioPlaybackEngineType: %d",
                this.audioTrackIndex,
                this.audioDecoderType,
                this.audioPlaybackEngineType
        );
    }
}
