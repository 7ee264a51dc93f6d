/*
 * Links a SpatialAudioProvider's native listener to a separate SpatialAudioListener and hands the
 * provider's listener to an AmbisonicAudioProcessor. It then turns that listener 90 degrees and
 * pushes one four-channel 16-bit frame through the processor. The test checks the stereo frame
 * that comes out, and that reconfiguring for two channels makes the processor inactive.
 */
package com.im360.audio.ambisonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.im360.audio.SpatialAudioListener;
import com.im360.audio.SpatialAudioProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import xrengine.SceneShadows;

@RunWith(RobolectricTestRunner.class)
public class AmbisonicAudioProcessorTest
{
	@Test
	public void decodesToStereoFollowingTheProvidersListener() throws Exception
	{
		SpatialAudioProvider camera = new SpatialAudioProvider();
		SpatialAudioListener ears = new SpatialAudioListener();
		// Links the provider's handle to the ears' handle in the scene shadows, so turning the
		// ears is what the processor follows.
		SceneShadows.setSpatialAudioListener(camera.getNativeHandle(), ears.getNativeHandle());
		camera.getSpatialAudioListener().release();
		AmbisonicAudioProcessor processor = new AmbisonicAudioProcessor();
		processor.setSpatialAudioListener(camera.getSpatialAudioListener());
		processor.configure(new AudioProcessor.AudioFormat(48000, 4, C.ENCODING_PCM_16BIT));
		// The turn is set before onFrame, and the input is queued only after onFrame.
		ears.setRotationY(90);
		processor.onFrame(0);
		ByteBuffer soundAhead = ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder());
		// One frame of four 16-bit channels, 8 bytes in native order; flip makes all of it
		// readable by the processor.
		soundAhead.putShort((short) 8000).putShort((short) 0).putShort((short) 0).putShort((short) 8000).flip();
		processor.queueInput(soundAhead);
		ByteBuffer stereo = processor.getOutput();
		// Four bytes are one frame of two 16-bit channels, read at byte offsets 0 and 2.
		assertEquals(4, stereo.remaining());
		assertEquals(0, stereo.getShort(0));
		assertEquals(8000, stereo.getShort(2));

		processor.configure(new AudioProcessor.AudioFormat(48000, 2, C.ENCODING_PCM_16BIT));
		// Two input channels leave the processor inactive.
		assertFalse(processor.isActive());
	}
}
