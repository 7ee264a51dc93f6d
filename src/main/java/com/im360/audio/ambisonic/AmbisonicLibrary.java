/*
 * Wraps one native ambisonic decoder instance, identified by an integer handle that every call
 * passes to the native side. The native state is set up in the constructor and released by release
 * or, failing that, at finalization.
 */
package com.im360.audio.ambisonic;

import android.util.Log;

import java.nio.ByteBuffer;

public final class AmbisonicLibrary {

  private static int _handleCount;

  private int _handle;

  public AmbisonicLibrary() {
    // Handles come from a per-process counter starting at 1, so each instance gets a distinct
    // value.
    _handle = ++_handleCount;
    Log.d("xrsdk", "AmbisonicLibrary(), handle: " + _handle);
    jniSetup(_handle);
  }

  @Override
  protected void finalize() throws Throwable {
    Log.d("xrsdk", "AmbisonicLibrary.finalize, handle: " + _handle);
    release();
    super.finalize();
  }

  public void release() {
    jniRelease(_handle);
  }

  public void handleFrame(ByteBuffer input, ByteBuffer output, int offset, int length) {
    jniHandleFrame(_handle, input, output, offset, length);
  }

  public void updateOrientationYRP(double yaw, double roll, double pitch) {
    jniSetOrientationYRP(_handle, (float) yaw, (float) roll, (float) pitch);

  }

  public native void jniSetup(int handle);
  public native void jniRelease(int handle);

  public native void jniHandleFrame(int handle, ByteBuffer input, ByteBuffer output, int offset, int len);
  public native void jniSetOrientationYRP(int handle, float yaw, float roll, float pitch);
}
