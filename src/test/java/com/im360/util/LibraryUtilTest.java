/*
 * Checks that LibraryUtil.init stores the activity as App's main activity. It also fills Config
 * with the platform, the SDK level and one entry per decoder from the media codec list.
 */
package com.im360.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.im360.core.App;
import com.im360.core.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class LibraryUtilTest
{
	@Test
	public void initFillsConfigWithTheDeviceAndItsDecoders()
	{
		// One AAC decoder is registered with the shadow codec list before init, so init finds
		// exactly one decoder.
		ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.device.aac.decoder")
				.setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
						.setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2))
						.setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build())
				.build());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LibraryUtil.init(activity);
		assertEquals(activity, App.instance().getMainActivity());
		Config config = Config.instance();
		assertEquals("android", config.getString("device.platform"));
		// init records Build.VERSION.SDK_INT; 35 is the level this Robolectric run emulates.
		assertEquals(35, config.getInt("android.os.Build.VERSION.SDK_INT", 0));
		assertEquals(1, config.getInt("decoder.count", 0));
		// Decoder keys are indexed as decoder.N.name, decoder.N.type.M.kind and
		// decoder.N.types.count; the AAC MIME type gives the kind audio.
		assertEquals("c2.device.aac.decoder", config.getString("decoder.0.name"));
		assertEquals("audio", config.getString("decoder.0.type.0.kind"));
		assertEquals(1, config.getInt("decoder.0.types.count", 0));
	}
}
