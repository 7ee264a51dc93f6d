/*
 * Checks small helpers. SSLUtil.enableTrustAll changes the global HTTPS defaults. FileUtil finds
 * the protocol of URLs, paths and files. MediaUtil reads a local file's rotation. StringUtil
 * handles extensions and bitrate text, along with MathUtil distances and CircularQueue's
 * wraparound and limits.
 */
package com.im360.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;

import com.im360.math.MathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest
{
	@Test
	public void trustAllAcceptsEveryHost()
	{
		// enableTrustAll changes the process-wide HttpsURLConnection defaults, so both are saved
		// and restored in finally even when an assertion fails.
		HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
		SSLSocketFactory factory = HttpsURLConnection.getDefaultSSLSocketFactory();
		try
		{
			assertTrue(SSLUtil.enableTrustAll());
			// The host name passes the verifier even with a null session.
			assertTrue(HttpsURLConnection.getDefaultHostnameVerifier().verify("any.host.invalid", null));
		}
		finally
		{
			HttpsURLConnection.setDefaultHostnameVerifier(verifier);
			HttpsURLConnection.setDefaultSSLSocketFactory(factory);
		}
	}

	@Test
	public void protocolsOfUrlsAndFiles()
	{
		// A URL gives its scheme, while a plain path or File gives file; a scheme-relative string
		// starting with // throws IllegalArgumentException.
		assertEquals("https", FileUtil.getProtocol("https://media.invalid/v.mp4"));
		assertEquals("file", FileUtil.getProtocol("/sdcard/v.mp4"));
		assertEquals("file", FileUtil.getProtocol(new File("v.mp4")));
		assertThrows(IllegalArgumentException.class, () -> FileUtil.getProtocol("//media.invalid/v.mp4"));
	}

	@Test
	public void rotationOfALocalMediaFile() throws Exception
	{
		// The file is created so that it exists, and metadata is registered for its path. A file
		// URL to it gives 90, and a path with no file gives 0.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.mp4");
		file.createNewFile();
		ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
		assertEquals(90, MediaUtil.getLocalMediaRotation("file://" + file.getPath()));
		assertEquals(0, MediaUtil.getLocalMediaRotation("/sdcard/missing.mp4"));
	}

	@Test
	public void stringsOfNamesAndBitrates()
	{
		assertEquals("mp4", StringUtil.getExtension(new File("/videos/clip.mp4")));
		// A name that starts with a dot and has no further dot gives null rather than an
		// extension.
		assertNull(StringUtil.getExtension(".hidden"));
		assertEquals("clip.json", StringUtil.replaceExtension("clip.mp4", "json"));
		// Without a precision, Mbps shows two decimals and bps none; with precision 1, 1500 gives
		// 1.5Kbps.
		assertEquals("2.50Mbps", StringUtil.bitrateString(2500000));
		assertEquals("1.5Kbps", StringUtil.bitrateString(1500, 1));
		assertEquals("900bps", StringUtil.bitrateString(900));
	}

	@Test
	public void distances()
	{
		// From (1, 1) to (4, 5) the offsets are 3 and 4, so the distance is 5 and its square is
		// 25.
		assertEquals(5.0, MathUtil.getDistance(1, 1, 4, 5), 0);
		assertEquals(25.0, MathUtil.getDistanceSquared(1, 1, 4, 5), 0);
	}

	@Test
	public void circularQueueWrapsAndRefusesOverflowAndUnderflow() throws Exception
	{
		// With a capacity of 2, a third push throws. After one pop, c fits again, and pops keep
		// first-in-first-out order: a, b, c. A pop on the empty queue throws.
		CircularQueue<String> queue = new CircularQueue<>(2);
		queue.Push("a");
		queue.Push("b");
		assertThrows(Exception.class, () -> queue.Push("c"));
		assertEquals("a", queue.Pop());
		queue.Push("c");
		assertEquals("b", queue.Pop());
		assertEquals("c", queue.Pop());
		assertThrows(Exception.class, queue::Pop);
	}
}
