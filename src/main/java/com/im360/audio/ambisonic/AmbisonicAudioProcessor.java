/*
 * Decodes four-channel 16-bit ambisonic PCM to stereo 16-bit PCM inside ExoPlayer's audio
 * pipeline. configure decides whether decoding is active and creates the native-backed
 * AmbisonicLibrary. queueInput decodes each chunk into a reusable direct buffer that getOutput
 * hands out once. onFrame, called separately, pushes the listener node's rotation to that same
 * library.
 */
package com.im360.audio.ambisonic;

import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.im360.audio.ISpatialAudioProcessor;
import com.im360.audio.SpatialAudioListener;
import com.im360.math.Vec3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AmbisonicAudioProcessor implements ISpatialAudioProcessor, AudioProcessor {

  private static final int BUFFER_COUNT = 10;

  private boolean _inputEnded;
  private boolean _isActive;
  private int _sampleRateHz;
  private int _channelCount;
  private @C.PcmEncoding
  int _encoding;
  private ByteBuffer _buffer;
  private ByteBuffer _outputBuffer;

  /**
   * Replaced by a new instance on each configure, and null before the first one, which onFrame
   * guards against.
   */
  private AmbisonicLibrary _ambLib;

  private SpatialAudioListener _spatialAudioListener;

  private int _frameCounter = 0;

  private Vec3 _rotations = new Vec3();

  public AmbisonicAudioProcessor() {
    Log.d("xrsdk", "AmbisonicAudioProcessor()");

    _sampleRateHz = Format.NO_VALUE;
    _channelCount = Format.NO_VALUE;
    _encoding = C.ENCODING_INVALID;
    _buffer = EMPTY_BUFFER;
    _outputBuffer = EMPTY_BUFFER;
    _inputEnded = false;
  }

  @Override
  public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
    Log.d("xrsdk", "AmbisonicAudioProcessor::configure, channelCount: " + inputAudioFormat.channelCount
        + ", bytesPerFrame " + inputAudioFormat.bytesPerFrame
        + ", sampleRate " + inputAudioFormat.sampleRate
        + ", encoding " + inputAudioFormat.encoding);

    _channelCount = inputAudioFormat.channelCount;
    _sampleRateHz = inputAudioFormat.sampleRate;
    _encoding = inputAudioFormat.encoding;

    _ambLib = new AmbisonicLibrary();

    // Decoding applies only to exactly four 16-bit channels. Otherwise the processor is inactive
    // and ExoPlayer bypasses it, even though stereo is returned below.
    _isActive = _channelCount == 4 && _encoding == C.ENCODING_PCM_16BIT;

    Log.d("xrsdk", "Decoding as 3D audio: " + _isActive);
    return new AudioFormat(inputAudioFormat.sampleRate, 2, C.ENCODING_PCM_16BIT);
  }

  @Override
  public boolean isActive() {
    return _isActive;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    if (!inputBuffer.hasRemaining()) {
      return;
    }

    int inputPos = inputBuffer.position();
    int inputLimit = inputBuffer.limit();
    int size = inputBuffer.remaining();
    // Four input channels are decoded to two output channels
    int newSize = size >> 1;
    // Example: a 4096-byte chunk of four 16-bit channels is 512 frames, and as stereo that is 2048
    // bytes. The direct buffer only grows: it is reallocated when a chunk needs more room and is
    // otherwise cleared and reused.
    if (_buffer.capacity() < newSize) {
      _buffer = ByteBuffer.allocateDirect(newSize).order(ByteOrder.nativeOrder());
    } else {
      _buffer.clear();
    }

    _ambLib.handleFrame(inputBuffer, _buffer, inputPos, size);

    // Position and limit are set by hand to newSize so that flip below exposes exactly the decoded
    // bytes, from 0 to newSize.
    _buffer.position(newSize);
    _buffer.limit(newSize);

    // Finally advance buffer to limit position
    inputBuffer.position(inputLimit);

    _buffer.flip();
    _outputBuffer = _buffer;
  }

  @Override
  public void queueEndOfStream() {
    _inputEnded = true;
  }

  @Override
  public ByteBuffer getOutput() {
    // Each buffer is returned once. Swapping in EMPTY_BUFFER lets isEnded report completion once
    // the last chunk is drained.
    ByteBuffer outputBuffer = _outputBuffer;
    _outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    return _inputEnded && _outputBuffer == EMPTY_BUFFER;
  }

  @Override
  public void flush() {
    _outputBuffer = EMPTY_BUFFER;
    _inputEnded = false;
  }

  @Override
  public void reset() {
    // Beyond flush, this drops the reusable buffer and the format fields, so the next queueInput
    // allocates a new buffer.
    flush();
    _buffer = EMPTY_BUFFER;
    _sampleRateHz = Format.NO_VALUE;
    _channelCount = Format.NO_VALUE;
    _encoding = C.ENCODING_INVALID;
  }

  @Override
  public void pause() {

  }

  @Override
  public void resume() {

  }

  @Override
  public void destroy() {

  }

  @Override
  public void onFrame(float fGameTime) {
    if (!_isActive) {
      return;
    }

    if(_ambLib==null)
    {
       Log.d("xrsdk", "ambLib is null.");
       return;
    }

    if(_spatialAudioListener!=null)
    {
        _rotations.x = _spatialAudioListener.getRotationX();
        _rotations.y = _spatialAudioListener.getRotationY();
        _rotations.z = _spatialAudioListener.getRotationZ();

        // Axes map to the native call as yaw from Y, roll from Z and pitch from X.
        _ambLib.updateOrientationYRP(
            _rotations.y,
            _rotations.z,
            _rotations.x);
    }
  }

  @Override
  public void setSpatialAudioListener(SpatialAudioListener listener) {
    Log.d("xrsdk", "AmbisonicAudioProcessor::setSpatialAudioListener: " + listener);
    _spatialAudioListener = listener;
  }
}
