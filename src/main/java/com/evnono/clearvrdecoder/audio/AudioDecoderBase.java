package com.evnono.clearvrdecoder.audio;

import com.evnono.clearvrcorewrapper.ByteMessageParser;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrdecoder.util.ProcessInterface;
import com.evnono.clearvrdecoder.util.ProcessInternalInterface;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Shared state for audio decoders: every subclass reports the same process type and drains the
 * same sample queue on flush.
 */
public abstract class AudioDecoderBase implements ProcessInternalInterface, AudioDecoderInternalInterface {

	protected static final ProcessInterface.ProcessTypes PROCESS_TYPE = ProcessInterface.ProcessTypes.TM_PROCESS_AUDIO_DECODER;

	/**
	 * Only AAC-LC in ADTS framing is listed.
	 */
	protected static final String[] supportedAudioCodecs = {
		"aac_lc_adts"
	};
	ArrayBlockingQueue<ByteMessageParser.AudioSample> audioSampleQueue;
	AudioDecoderInterface audioDecoderInterface;
	private final String name;
	private final int type;
	AudioTrackProperties audioTrackProperties;
	AudioPlaybackEngineBase audioPlaybackEngine;
	private final QuasaRioWrapperStatistics quasaRioWrapperStatistics;
	boolean isEosReceived = false;

	/**
	 * Constructor for the AudioDecoderBase class.
	 * @param name Name of the decoder.
	 * @param type The type of the decoder
	 * @param audioSampleQueue The {@link java.util.concurrent.ArrayBlockingQueue} with audio samples.
	 * @param audioTrackProperties Properties for the audio stream
	 * @param audioDecoderInterface Interface for the decoder, must not be null
	 * @param audioPlaybackEngine Audio output
	 * @param quasaRioWrapperStatistics Statistics of the core wrapper
	 */
	AudioDecoderBase(
		final String name,
		final int type,
		final ArrayBlockingQueue<ByteMessageParser.AudioSample> audioSampleQueue,
		final AudioTrackProperties audioTrackProperties,
		final AudioDecoderInterface audioDecoderInterface,
		final AudioPlaybackEngineBase audioPlaybackEngine,
		final QuasaRioWrapperStatistics quasaRioWrapperStatistics
	) {
		this.name = name;
		this.type = type;
		this.audioSampleQueue = audioSampleQueue;
		this.audioTrackProperties = audioTrackProperties;
		this.audioDecoderInterface = audioDecoderInterface;
		this.audioPlaybackEngine = audioPlaybackEngine;
		this.quasaRioWrapperStatistics = quasaRioWrapperStatistics;
		// Checked after every field is assigned; a null interface makes the constructor throw, so
		// no instance ever exists without one.
		if (this.audioDecoderInterface == null) {
			throw new RuntimeException("No AudioDecoderInterface specified. This is a bug in your code.");
		}
	}

	public AudioTrackProperties getAudioTrackProperties() {
		return audioTrackProperties;
	}

	public String getName() {
		return this.name;
	}


	@Override
	public void flush() {
		// The field is not final, so it is read once into a local; the null check and clear() then
		// act on the same queue. With no queue, flush does nothing.
		ArrayBlockingQueue<ByteMessageParser.AudioSample> audioSampleQueue = this.audioSampleQueue;
		if (audioSampleQueue == null)
			return;
		// Empty the audioSampleQueue
		audioSampleQueue.clear();
	}

	public int getType() {
		return this.type;
	}


	@Override
	public ProcessInterface.ProcessTypes getProcessType() {
		return AudioDecoderBase.PROCESS_TYPE;
	}

}
