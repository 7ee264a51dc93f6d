/*
 * Tests ExoPlayer2Engine directly. load builds a fresh engine whose listener records each callback
 * as text in heard, and the assertions poll with EngineTestSupport.await while the shadow clock
 * advances. One test takes a local file through ready, play, pause, seek and end. The other loads
 * remote and missing sources and checks the reported error and the logged source type.
 */
package com.im360.video.engine;

import static com.im360.video.engine.EngineTestSupport.await;
import static com.im360.video.engine.EngineTestSupport.videoFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayer2EngineTest
{
	/**
	 * Copy-on-write, so callbacks can be added from another thread while the test thread reads the
	 * list.
	 */
	private final List<String> heard = new CopyOnWriteArrayList<>();
	private ExoPlayer2Engine engine;

	private void load(String url)
	{
		engine = new ExoPlayer2Engine(RuntimeEnvironment.getApplication());
		BasePlayerEngine.LoaderData loaderData = new BasePlayerEngine.LoaderData(url);
		loaderData.listener = new BasePlayerEngine.Listener()
		{
			public void onMediaEnded() { heard.add("ended"); }
			public void onMediaError(int what, String extra) { heard.add("error " + what + " " + extra); }
			public void onStalled() { heard.add("stalled"); }
			public void onStallRecovered() { heard.add("recovered"); }
			public void onBufferingUpdate(int percent) { heard.add("buffered " + percent); }
		};
		engine.loadMedia(loaderData);
	}

	@Test
	public void playsALocalFileFromLoadToEnd() throws Exception
	{
		load(videoFile("clip.mp4", "2000", "1920", "960"));
		engine.setVolume(0.25f);
		// A volume set before the engine is ready must still read back as 0.25 once it is.
		assertTrue(await(engine::update, engine::isReady));
		assertEquals(1920, engine.getVideoWidth());
		assertEquals(960, engine.getVideoHeight());
		assertEquals(0.25f, engine.getVolume(), 0f);

		engine.play();
		assertTrue(await(engine::update, engine::isPlaying));
		// A 500 ms clock advance moves playback to at least 0.5 s of the 2 s duration, which comes
		// from the "2000" ms metadata.
		ShadowSystemClock.advanceBy(Duration.ofMillis(500));
		assertTrue(await(engine::update, () -> engine.getTime() >= 0.5f && engine.getDuration() == 2f));

		engine.pause();
		assertTrue(await(engine::update, () -> !engine.isPlaying()));
		engine.setTime(1.5f);
		assertTrue(await(engine::update, () -> engine.getTime() == 1.5f));

		engine.play();
		assertTrue(await(engine::update, engine::isPlaying));
		// Playing on from 1.5 s, 600 ms takes playback past the 2 s end, so onMediaEnded fires.
		ShadowSystemClock.advanceBy(Duration.ofMillis(600));
		assertTrue(await(engine::update, () -> heard.contains("ended")));
		// The whole history is exactly one stall, its recovery and the end; the pause, seek and
		// replay add no callbacks.
		assertEquals(List.of("stalled", "recovered", "ended"), heard);
		assertTrue(await(engine::update, () -> engine.getTime() == 2f));

		engine.destroy();
		// The engine is no longer driven after destroy, so await polls with a no-op update until
		// isReady turns false.
		assertTrue(await(() -> {}, () -> !engine.isReady()));
	}

	@Test
	public void reportsLoadErrorsOfRemoteAndMissingMedia() throws Exception
	{
		String[][] cases = {
				{ "https://media.invalid/v.mpd", "inferred Dash type.", "no network in the ExoPlayer stand-in: https://media.invalid/v.mpd" },
				{ "https://media.invalid/v.m3u8", "inferred HLS type.", "no network in the ExoPlayer stand-in: https://media.invalid/v.m3u8" },
				{ "https://media.invalid/v.mp4", "inferred default type.", "no network in the ExoPlayer stand-in: https://media.invalid/v.mp4" },
				{ "/sdcard/missing.mp4", null, "/sdcard/missing.mp4" } };
		for (String[] c : cases)
		{
			heard.clear();
			ShadowLog.clear();
			load(c[0]);
			// Each source yields exactly three callbacks: stalled, recovered, then the error with
			// code 0.
			assertTrue(c[0], await(engine::update, () -> heard.size() == 3));
			assertEquals(List.of("stalled", "recovered", "error 0 Media Playback Exception [source] " + c[2]), heard);
			// Only the remote URLs have an expected log line, ending with the inferred source type
			// under the xrsdk tag. The missing local file has null here and skips the log check.
			assertTrue(c[1] == null || ShadowLog.getLogsForTag("xrsdk").stream().anyMatch(log -> log.msg.endsWith(c[1])));
			engine.destroy();
		}
	}
}
