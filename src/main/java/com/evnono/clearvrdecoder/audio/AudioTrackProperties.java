package com.evnono.clearvrdecoder.audio;

/**
 * Format description of one audio track; fields are only set in the constructor and have no
 * setters.
 */
public class AudioTrackProperties {
    private int audioTrackIndex;
    private int numberOfChannels;
    private int sampleRate;
    private String audioCodec;
    private boolean isHoa;
    private String hoaChannelOrder;
    private float hoaGain;
    /**
     * Default constructor
     * @param audioTrackIndex index of the audio track
     * @param numberOfChannels number of raw audio channels in the track
     * @param sampleRate sample rate in hz per channel
     * @param audioCodec string description of the audio codec used
     * @param isHoa whether the audio track is Hoa and has metadata (set below) available
     * @param hoaChannelOrder for hoa this is the channel order
     * @param hoaGain for hoa this determines the gain factor
     */
    public AudioTrackProperties(int audioTrackIndex, int numberOfChannels, int sampleRate, String audioCodec, boolean isHoa, String hoaChannelOrder, float hoaGain) {
        this.audioTrackIndex = audioTrackIndex;
        this.numberOfChannels = numberOfChannels;
        this.sampleRate = sampleRate;
        this.audioCodec = audioCodec;
        this.isHoa = isHoa;
        this.hoaChannelOrder = hoaChannelOrder;
        this.hoaGain = hoaGain;
    }

    public int getAudioTrackIndex() {
        return audioTrackIndex;
    }

    public float getHoaGain() {
        return hoaGain;
    }

    public String getHoaChannelOrder() {
        return hoaChannelOrder;
    }

    public boolean getIsHoa() {
        return isHoa;
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getNumberOfChannels() {
        return numberOfChannels;
    }

    @Override
    public String toString() {
        return getDescription();
    }

    /**
     * Package-private; toString() delegates here.
     */
    String getDescription() {
        return String.format("Channels: %d, sample rate: %d, codec: %s, hoa: %s, hoa channel order: %s, hoa gain: %f", numberOfChannels, sampleRate, audioCodec, isHoa, hoaChannelOrder, hoaGain);
    }

    /**
     * Tells the caller whether the AudioProperties this method is called on is 'the same' as the argument.
     *
     * @param other object to compare with
     * @return true if equal, false if different (or null is passed)
     */
    public boolean isEqual(AudioTrackProperties other) {
        // Compares every field except audioTrackIndex, so the same format on two different tracks
        // counts as equal.
        if (other == null) return false;
        // The codec and HOA channel order of this object must be non-null, because equals is
        // called on them.
        return (  (this.getAudioCodec().equals(other.audioCodec))
                &&(this.getHoaGain() == other.getHoaGain())
                &&(this.getHoaChannelOrder().equals(other.getHoaChannelOrder()))
                &&(this.getIsHoa() == other.getIsHoa())
                &&(this.getSampleRate() == other.getSampleRate())
                &&(this.getNumberOfChannels() == other.getNumberOfChannels()));
    }
}
