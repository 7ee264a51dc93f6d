/*
 * Launches VideoDownloader from the app's launcher intent and tests the activity's bridge methods.
 * These cover deep links and push payloads, downloads through DownloadManager, file writes and
 * moves, media metadata and thumbnails, Wi-Fi checks, hiding system UI and permission requests.
 * Messages meant for the Unity side are read back from ShadowLog entries under the "Unity" tag
 * that begin with "UnitySendMessage ". Each test gets a fresh activity and uses the app's external
 * files directory for paths.
 */
package com.mivavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.ie.plugininitializer.PluginInitializer;
import com.mivavio.util.DownloadUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.DeviceMediaStore;

@RunWith(RobolectricTestRunner.class)
public class VideoDownloaderTest {

	private Application app;
	private Intent launcher;
	private ActivityController<VideoDownloader> controller;
	private VideoDownloader activity;
	private File dir;

	@Before
	public void launch() {
		app = RuntimeEnvironment.getApplication();
		launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Building from the launcher intent means the manifest's launcher activity and application
		// class are the ones under test.
		controller = Robolectric.buildActivity(VideoDownloader.class, launcher).setup();
		activity = controller.get();
		dir = app.getExternalFilesDir(null);
	}

	private static List<String> unityMessages() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith("UnitySendMessage ")) {
				messages.add(item.msg.substring("UnitySendMessage ".length()));
			}
		}
		return messages;
	}

	@Test
	public void startsFromTheLauncherUnderTheApplicationClass() {
		// The application must be a PluginInitializer that has published itself as
		// currentApplication.
		assertTrue(app instanceof PluginInitializer);
		assertEquals(app, PluginInitializer.currentApplication);
		assertEquals("com.mivavio.VideoDownloader", launcher.getComponent().getClassName());
		assertTrue(controller.get().getWindow().getDecorView().isAttachedToWindow());
	}

	@Test
	public void deeplinksAndPushPayloadsReachUnity() {
		activity.URIDeeplinkInit("Links", "OnLink");
		activity.NotificationInit("Push", "OnPushDeeplink", "OnPushData");
		// A VIEW intent reaches the method named in URIDeeplinkInit with the raw URI as its
		// argument.
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("obsvr://video/7")));
		Bundle push = new Bundle();
		push.putString("msg", "hi");
		// A bundle under "<package>.fcmBundle" goes to the deeplink method as JSON of its extras,
		// e.g. {"msg":"hi"}. Once wasInForeground is true, the same payload goes to the data
		// method instead.
		controller.newIntent(new Intent(launcher).putExtra(app.getPackageName() + ".fcmBundle", push));
		push.putBoolean("wasInForeground", true);
		controller.newIntent(new Intent(launcher).putExtra(app.getPackageName() + ".fcmBundle", push));

		List<String> messages = unityMessages();
		assertEquals("Links.OnLink(obsvr://video/7)", messages.get(0));
		assertEquals("Push.OnPushDeeplink({\"msg\":\"hi\"})", messages.get(1));
		assertTrue(messages.get(2).startsWith("Push.OnPushData("));
		// Each payload is also kept under a key readable through getApplicationData.
		// clearApplicationData resets the key to the empty string.
		assertEquals("obsvr://video/7", activity.getApplicationData("uriData"));
		assertTrue(activity.getApplicationData("notificationData").contains("\"wasInForeground\":true"));
		activity.clearApplicationData("uriData");
		assertEquals("", activity.getApplicationData("uriData"));
	}

	@Test
	public void pushPayloadBeforeUnityNamesAreSetIsOnlyKept() {
		// With null object and method names nothing is sent, but the payload is still stored as
		// notificationData.
		activity.NotificationInit(null, null, null);
		Bundle push = new Bundle();
		push.putString("msg", "early");
		controller.newIntent(new Intent(launcher).putExtra(app.getPackageName() + ".fcmBundle", push));
		assertTrue(unityMessages().isEmpty());
		assertEquals("{\"msg\":\"early\"}", activity.getApplicationData("notificationData"));
	}

	@Test
	public void downloadsThroughDownloadManager() {
		String url = "https://media.example/a.mp4";
		// The first download of a URL returns a positive id. Requesting the same URL again returns
		// that id whatever the new path, and a URL never requested maps to 0.
		long id = activity.download(url, dir + "/a.mp4.downloadtemp");
		assertTrue(id > 0);
		assertEquals(id, activity.download(url, dir + "/other"));
		assertEquals(id, activity.getDownloadId(url));
		assertEquals(0, activity.getDownloadId("https://media.example/b.mp4"));

		// A freshly queued request already reads as downloading.
		assertEquals(DownloadUtil.STATE_DOWNLOADING, activity.getDownloadStatus(id).getStatus());
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE)).getRequest(id));
		request.setStatus(DownloadManager.STATUS_RUNNING);
		request.setTotalSize(400);
		// 100 of 400 bytes reads as 0.25: the percent is a fraction from 0 to 1, not 0 to 100.
		request.setBytesSoFar(100);
		DownloadUtil.DownloadResult running = activity.getDownloadStatus(id);
		assertEquals(DownloadUtil.STATE_DOWNLOADING, running.getStatus());
		assertEquals(0.25f, running.getPercent(), 0f);
		assertEquals("file://" + dir + "/a.mp4.downloadtemp", running.getLocalPath());
		request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		assertEquals(DownloadUtil.STATE_DOWNLOADED, activity.getDownloadStatus(id).getStatus());
		// A failed request and an id DownloadManager does not know both map to STATE_NO_DOWNLOAD.
		request.setStatus(DownloadManager.STATUS_FAILED);
		assertEquals(DownloadUtil.STATE_NO_DOWNLOAD, activity.getDownloadStatus(id).getStatus());
		assertEquals(DownloadUtil.STATE_NO_DOWNLOAD, activity.getDownloadStatus(id + 1).getStatus());

		activity.WriteToFile(new byte[] { 1 }, dir + "/a.mp4.downloadtemp", false);
		// FinishDownload renames the file without its .downloadtemp suffix, so only a.mp4 is left.
		activity.FinishDownload(dir + "/a.mp4.downloadtemp");
		assertTrue(new File(dir, "a.mp4").exists());
		assertFalse(new File(dir, "a.mp4.downloadtemp").exists());
	}

	@Test
	public void writesMeasuresAndMovesFiles() {
		String path = dir + "/f.bin";
		// Writing without append replaces the contents and writing with append adds to them. Three
		// bytes plus one gives 4, then a one-byte write without append leaves 1.
		activity.WriteToFile(new byte[] { 1, 2, 3 }, path, false);
		activity.WriteToFile(new byte[] { 4 }, path, true);
		assertEquals(4, activity.GetFileLength(path));
		activity.WriteToFile(new byte[] { 5 }, path, false);
		assertEquals(1, activity.GetFileLength(path));
		// A missing file measures -1, which is also what the old path reads as after MoveFile.
		assertEquals(-1, activity.GetFileLength(dir + "/missing"));
		activity.MoveFile(path, dir + "/g.bin");
		assertEquals(-1, activity.GetFileLength(path));
		assertEquals(1, activity.GetFileLength(dir + "/g.bin"));
	}

	@Test
	public void readsMediaPathsSizesAndThumbnails() throws InterruptedException {
		String video = dir + "/v.mp4";
		// Registers the file with the media store, for getAllVideoPath, and with the metadata
		// shadow, which holds its size, a 2000 ms duration and one frame at 1,000,000 µs.
		DeviceMediaStore.install().addVideo(video);
		ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "32");
		ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		ShadowMediaMetadataRetriever.addFrame(video, 1000000, Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));

		assertEquals(video, activity.getAllVideoPath()[0]);
		assertEquals(64, activity.getVideoWidth(video));
		assertEquals(32, activity.getVideoHeight(video));
		File png = new File(dir, "v.png");
		activity.getVideoThumbnail(video, png.getPath());
		// The PNG appears asynchronously, so the test waits up to 5 s (100 × 50 ms). It then
		// checks the file is not empty and that no v.png.temp is left behind.
		for (int i = 0; i < 100 && !png.exists(); i++) {
			Thread.sleep(50);
		}
		assertTrue(png.length() > 0);
		assertFalse(new File(dir, "v.png.temp").exists());
	}

	@Test
	public void checksWifiHidesControlsAndAsksForPermissions() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
		// Mobile data and no active network both read as not on Wi-Fi; only TYPE_WIFI returns
		// true.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse(activity.CheckWifi());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.CheckWifi());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(activity.CheckWifi());

		activity.HideControls();
		// Bit 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.
		assertEquals(2, activity.getWindow().getDecorView().getSystemUiVisibility() & 2);

		String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
		assertFalse(activity.CheckForPermission(permission));
		int[] calls = { 0 };
		// A one-element array, so the lambda can change the count.
		activity.RequestPermission(permission, () -> calls[0]++);
		assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(app).grantPermissions(permission);
		// Request code 1024 delivers the result to the pending callback. Delivering it a second
		// time does not run the callback again, so the count stays at 1.
		activity.onRequestPermissionsResult(1024, new String[] { permission }, new int[] { PackageManager.PERMISSION_GRANTED });
		activity.onRequestPermissionsResult(1024, new String[] { permission }, new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(1, calls[0]);
		assertTrue(activity.CheckForPermission(permission));
	}
}
