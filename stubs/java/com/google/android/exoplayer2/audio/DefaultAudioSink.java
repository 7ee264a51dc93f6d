// Stand-in for ExoPlayer 2: keeps its processors, playback parameters and volume; the stand-in decodes no audio.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.PlaybackParameters;

public final class DefaultAudioSink {
    public final AudioProcessor[] audioProcessors;
    public PlaybackParameters playbackParameters;
    public float volume = 1;

    public DefaultAudioSink(AudioCapabilities audioCapabilities, AudioProcessor[] audioProcessors, boolean enableFloatOutput) {
        this.audioProcessors = audioProcessors;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }
}
