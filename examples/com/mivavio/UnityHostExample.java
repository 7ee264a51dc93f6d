/*
 * Drives the VideoDownloader activity the way a Unity host would, under Robolectric, and prints
 * every result to standard output. It launches the activity from the package's launcher intent. It
 * then calls its entry points in sections: deeplinks and push payloads, downloads, files, media,
 * device, offline media database, push registration and analytics. All sections share one activity
 * instance, the app's external files directory and Robolectric's shadows. Before reading results
 * back, the test sets shadow state directly: download request status, media metadata, connectivity
 * and permissions. Receivers are registered before intents arrive, the temp download file is
 * written before FinishDownload, and the database is initialized before any media is inserted.
 */
package com.mivavio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.ie.plugininitializer.PluginInitializer;
import com.mivavio.data.db.DatabaseManager;
import com.mivavio.util.DownloadUtil;
import com.tealium.unityplugin.Dictionary;

import de.meldalio.tpns.TpnsUnityCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.Arrays;

import host.DeviceMediaStore;

/**
 * The Unity host's part: Android starts the app from the launcher, then the Unity scripts call the
 * activity's entry points. Prints what comes back.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void unityScriptsCallTheActivity() throws Exception {
		// Sends android.util.Log output from the app to standard output, so log lines appear
		// between the printed results.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// Uses the package's own launch intent, as the home screen would. setup() then takes the
		// activity through create, start and resume before any entry point is called.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<VideoDownloader> controller = Robolectric.buildActivity(VideoDownloader.class, launcher).setup();
		VideoDownloader activity = controller.get();
		System.out.println("== started " + activity.getComponentName().flattenToShortString() + " under " + app.getClass().getName());

		System.out.println("== deeplinks and push payloads");
		// Both receiver registrations happen before the newIntent calls below deliver the deeplink
		// and push intents to the running activity.
		activity.URIDeeplinkInit("Deeplinks", "OnUriDeeplink");
		activity.NotificationInit("TPNS", "OnNotificationDeeplink", "OnNotificationDataUpdate");
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("obsvr://video/42")));
		Bundle push = new Bundle();
		push.putString("msg", "New video");
		// The push Bundle goes under the extra key made of the package name plus ".fcmBundle". The
		// same Bundle is reused, and the first intent is delivered before wasInForeground is
		// added, so only the second one carries that flag.
		controller.newIntent(new Intent(launcher).putExtra(app.getPackageName() + ".fcmBundle", push));
		push.putBoolean("wasInForeground", true);
		controller.newIntent(new Intent(launcher).putExtra(app.getPackageName() + ".fcmBundle", push));
		System.out.println("uriData=" + activity.getApplicationData("uriData"));
		System.out.println("notificationData=" + activity.getApplicationData("notificationData"));
		activity.clearApplicationData("uriData");
		// The value is printed inside quotes, so an empty value shows as "" rather than as
		// nothing.
		System.out.println("uriData after clear=\"" + activity.getApplicationData("uriData") + "\"");

		System.out.println("== downloads");
		File dir = app.getExternalFilesDir(null);
		String url = "https://media.example/video/42.mp4";
		// The same URL and target are downloaded twice so both ids can be compared. The lookup for
		// a URL that was never downloaded shows the not-found result.
		long id = activity.download(url, dir + "/42.mp4.downloadtemp");
		System.out.println("download id=" + id + ", again=" + activity.download(url, dir + "/42.mp4.downloadtemp")
				+ ", getDownloadId=" + activity.getDownloadId(url) + ", unknown url=" + activity.getDownloadId("https://media.example/none"));
		print("pending", activity.getDownloadStatus(id));
		// Gets Robolectric's recorded request for this id so the test can set the status and sizes
		// that getDownloadStatus reads back. 512 of 2048 bytes is a quarter of the total.
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE)).getRequest(id));
		request.setStatus(DownloadManager.STATUS_RUNNING);
		request.setTotalSize(2048);
		request.setBytesSoFar(512);
		print("running", activity.getDownloadStatus(id));
		request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		request.setBytesSoFar(2048);
		print("done", activity.getDownloadStatus(id));
		// Writes content into the .downloadtemp file first. The check afterwards looks for the
		// same name without that suffix, 42.mp4.
		activity.WriteToFile("video".getBytes(), dir + "/42.mp4.downloadtemp", false);
		activity.FinishDownload(dir + "/42.mp4.downloadtemp");
		System.out.println("FinishDownload -> " + new File(dir, "42.mp4").exists());

		System.out.println("== files");
		String path = dir + "/notes.txt";
		// Writes "abc" with append off, then "def" with append on. Each is three bytes, so an
		// appended file would be six bytes long. A missing path is measured for comparison.
		activity.WriteToFile("abc".getBytes(), path, false);
		activity.WriteToFile("def".getBytes(), path, true);
		System.out.println("GetFileLength=" + activity.GetFileLength(path) + ", missing=" + activity.GetFileLength(dir + "/none"));
		activity.MoveFile(path, dir + "/moved.txt");
		System.out.println("MoveFile -> source " + new File(path).exists() + ", dest length " + activity.GetFileLength(dir + "/moved.txt"));

		System.out.println("== media");
		String video = dir + "/42.mp4";
		// Registers the video with the host's media store and gives it 3840x1920 metadata, which
		// the width and height getters below read.
		DeviceMediaStore.install().addVideo(video);
		ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "3840");
		ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1920");
		// A 64x32 blue frame is registered at 5,000,000 microseconds, which is 5 seconds. That is
		// the midpoint of the clip's 10,000 ms duration.
		Bitmap frame = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.BLUE);
		String clip = dir + "/clip.mp4";
		ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "32");
		ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
		ShadowMediaMetadataRetriever.addFrame(clip, 5000000, frame);
		System.out.println("getAllVideoPath=" + Arrays.toString(activity.getAllVideoPath()));
		System.out.println("size=" + activity.getVideoWidth(video) + "x" + activity.getVideoHeight(video));
		activity.getVideoThumbnail(clip, dir + "/42.png");
		// Polls for the PNG at most 50 times, 100 ms apart, so about 5 seconds, because the length
		// read next needs the file to exist.
		for (int i = 0; i < 50 && !new File(dir, "42.png").exists(); i++) {
			Thread.sleep(100);
		}
		System.out.println("thumbnail -> " + new File(dir, "42.png").length() + " bytes");

		System.out.println("== device");
		// Makes the shadow ConnectivityManager report a connected Wi-Fi network before CheckWifi
		// reads it.
		shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		System.out.println("CheckWifi=" + activity.CheckWifi());
		activity.HideControls();
		// Prints the decor view's raw system UI visibility flags that HideControls left.
		System.out.println("system UI visibility=" + activity.getWindow().getDecorView().getSystemUiVisibility());
		System.out.println("CheckForPermission=" + activity.CheckForPermission(Manifest.permission.READ_EXTERNAL_STORAGE));
		activity.RequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, () -> System.out.println("Callback.onComplete"));
		// Robolectric records the permission request but does not answer it. The permission is
		// granted on the shadow application and the result is delivered by hand with request code
		// 1024. CheckForPermission then sees the grant.
		System.out.println("asked Android for " + shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		activity.onRequestPermissionsResult(1024, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_GRANTED });
		System.out.println("CheckForPermission=" + activity.CheckForPermission(Manifest.permission.READ_EXTERNAL_STORAGE));

		System.out.println("== offline media database");
		// Initialized before any insert or lookup in this section.
		DatabaseManager.InitializeDatabase(activity, "");
		long first = activity.download("https://media.example/video/1.mp4", dir + "/1.mp4.downloadtemp");
		long second = activity.download("https://media.example/video/2.mp4", dir + "/2.mp4.downloadtemp");
		// InsertMedia takes an int download id, so the long ids returned by download are narrowed
		// with a cast.
		DatabaseManager.InsertMedia("m1", (int) first, "{\"id\":\"m1\",\"title\":\"One\"}");
		DatabaseManager.InsertMedia("m2", (int) second, "{\"id\":\"m2\",\"title\":\"Two\",\"owner\":{\"name\":\"studio\"}}");
		System.out.println("getAllDownloads=" + activity.getAllDownloads());
		// Looks media up by media id, by download id and in reverse from a download id. The
		// unknown media id is quoted so an empty result stays visible.
		System.out.println("RetrieveAllMedia=" + Arrays.toString(DatabaseManager.RetrieveAllMedia()) + ", RetrieveMedia(m1)="
				+ DatabaseManager.RetrieveMedia("m1") + ", RetrieveDownloadId(m2)=" + DatabaseManager.RetrieveDownloadId("m2")
				+ ", RetrieveMediaId(" + first + ")=" + DatabaseManager.RetrieveMediaId(first) + ", unknown=\"" + DatabaseManager.RetrieveMedia("m9") + "\"");
		DatabaseManager.UpdateMedia("m1", "{\"id\":\"m1\",\"title\":\"One, renamed\"}");
		System.out.println("after UpdateMedia: " + DatabaseManager.RetrieveMedia("m1"));
		// delete is given the stored JSON of m2, not its id. Reading the second download's status
		// right after shows what the call did to it.
		System.out.println("delete(m2 json)=" + activity.delete(DatabaseManager.RetrieveMedia("m2")) + ", download " + second + " status now "
				+ activity.getDownloadStatus(second).getStatus());
		DatabaseManager.DeleteMedia("m2");
		System.out.println("after DeleteMedia(m2): " + activity.getAllDownloads());
		activity.deleteAll();
		DatabaseManager.DeleteAllMedia();
		System.out.println("after deleteAll and DeleteAllMedia: " + activity.getAllDownloads() + ", download " + first + " status now "
				+ activity.getDownloadStatus(first).getStatus());
		// Id 3 did not come from download(). This shows what getAllDownloads lists for a row
		// inserted after everything was cleared.
		DatabaseManager.InsertMedia("m3", 3, "{\"id\":\"m3\"}");
		System.out.println("insert after that: " + activity.getAllDownloads());

		System.out.println("== push registration");
		// Runs the TPNS register and unregister sequence against this activity.
		TpnsUnityCalls.run(activity);

		System.out.println("== analytics");
		PluginInitializer.InitializeTealiumPlugin("account", "profile", "dev", "main");
		Dictionary data = new Dictionary();
		data.set("screen", "library");
		PluginInitializer.PluginTrackEvent("screen_view", data);
		// Runs the tasks queued on the main looper, such as posted analytics work, before the test
		// returns.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Prints status, local path and percent of one download result, with a label naming the state
	 * that was set on the shadow request.
	 */
	private static void print(String label, DownloadUtil.DownloadResult result) {
		System.out.println("status " + label + ": " + result.getStatus() + " path=" + result.getLocalPath() + " percent=" + result.getPercent());
	}
}
