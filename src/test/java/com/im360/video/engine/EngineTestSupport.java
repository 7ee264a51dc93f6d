package com.im360.video.engine;

import android.media.MediaMetadataRetriever;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A local video file whose metadata the platform reports, and waiting on an engine's player thread.
 */
public final class EngineTestSupport
{
	public static String videoFile(String name, String durationMs, String width, String height) throws IOException
	{
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		file.createNewFile();
		ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
		ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
		ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
		return file.getPath();
	}

	/**
	 * Calls update() until the condition holds, the clock running on 1 ms a try (an advance also
	 * wakes a player thread that waits for it); false after five seconds.
	 */
	public static boolean await(Runnable update, BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 500; i++)
		{
			update.run();
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(10);
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
		return false;
	}
}
