/*
 * Drives an AndroidNativeVideo wrapper under Robolectric and checks that loading, playback,
 * pausing, looping, release and load errors show up as calls recorded by XrEngine. Each test pumps
 * frames with framesUntil. Each round calls update, advances the main looper and moves the text of
 * XrEngine.takeCalls into heard, stopping once the expected call appears.
 */
package com.im360.video;

import static com.im360.video.engine.EngineTestSupport.videoFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.im360.audio.SpatialAudioProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import xrengine.XrEngine;

@RunWith(RobolectricTestRunner.class)
public class AndroidNativeVideoTest
{
	private final long handle = XrEngine.create();
	private final AndroidNativeVideo video = new AndroidNativeVideo(handle, new SpatialAudioProvider());
	private final List<String> heard = new ArrayList<>();

	@Before
	public void setActivity()
	{
		video.setActivity((Object) Robolectric.buildActivity(Activity.class).setup().get());
	}

	/** Runs the engine's frames until it has heard the call, or the condition holds. */
	private void framesUntil(String call, BooleanSupplier... condition) throws InterruptedException
	{
		// With no explicit condition, done looks for the exact text "video #" + handle + " " +
		// call. When a condition is passed, as for the time check, call only labels the failure
		// message.
		BooleanSupplier done = condition.length > 0 ? condition[0] : () -> heard.contains("video #" + handle + " " + call);
		// Runs at most 300 rounds of 33 ms looper time each, about 9.9 s in all. Each round also
		// sleeps 5 ms of wall time so work on other threads can progress.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
		{
			video.update();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			Thread.sleep(5);
			heard.addAll(XrEngine.takeCalls());
		}
		assertTrue(call + " in " + heard, done.getAsBoolean());
	}

	@Test
	public void playsIntoTheEngineTextureAndLoops() throws Exception
	{
		String file = videoFile("native.mp4", "3000", "1280", "720");
		// Discards calls left over from creating the engine, so the load is checked from a clean
		// start.
		XrEngine.takeCalls();
		assertTrue(video.loadVideo(file, null));
		framesUntil("loaded " + file);
		assertEquals(1280, video.getVideoWidth());
		video.play();
		framesUntil("duration 3.0");
		framesUntil("textureTransform");
		video.setPaused(true);
		framesUntil("playState PAUSED");
		video.setVolume(0.5f);
		assertEquals(0.5f, video.getVolume(), 0f);
		video.setTime(0.9f);
		video.suspend();
		video.resume();
		video.setLoopEnabled(true);
		framesUntil("playState ENDED");
		// An earlier PLAYING may already be in heard from before the pause. Clearing makes the
		// next wait see only the restart after the loop.
		heard.clear();
		framesUntil("playState PLAYING");
		// After looping, the time must drop back below the 0.9 s seek point.
		framesUntil("a time from the start", () -> video.getTime() < 0.9f);
		video.release();
		assertNull(video.getEngine());
	}

	@Test
	public void loadErrorsReachTheEngine() throws Exception
	{
		// An empty path is refused at once and creates no engine.
		assertFalse(video.loadVideo("", null));
		assertNull(video.getEngine());
		// The unknown videoEngineClass does not fail the load. The error expected afterwards
		// matches the one ExoPlayer2EngineTest expects for this URL.
		assertTrue(video.loadVideo("https://media.invalid/v.m3u8", "{\"videoEngineClass\":\"com.im360.video.engine.NoSuchEngine\"}"));
		framesUntil("error 0: Media Playback Exception [source] no network in the ExoPlayer stand-in: https://media.invalid/v.m3u8");
		video.release();
	}
}
