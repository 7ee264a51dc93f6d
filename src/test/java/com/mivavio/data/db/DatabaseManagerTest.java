/*
 * Tests DatabaseManager's media table together with VideoDownloader's DownloadManager downloads.
 * setUp opens the database and stores two media records, each linked to the id of a new download.
 * The tests cover listing, lookups in both directions, empty results for unknown ids, updating one
 * record, and deleting from DownloadManager and the table.
 */
package com.mivavio.data.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;

import com.mivavio.VideoDownloader;
import com.mivavio.util.DownloadUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

	private VideoDownloader activity;
	private long first;
	private long second;

	@Before
	public void storeTwoDownloads() {
		Application app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(VideoDownloader.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		DatabaseManager.InitializeDatabase(activity, "");
		first = activity.download("https://media.example/1.mp4", "/sdcard/1.mp4");
		second = activity.download("https://media.example/2.mp4", "/sdcard/2.mp4");
		// Rows are listed in insertion order, m1 before m2, in both getAllDownloads and
		// RetrieveAllMedia.
		DatabaseManager.InsertMedia("m1", (int) first, "{\"id\":\"m1\"}");
		DatabaseManager.InsertMedia("m2", (int) second, "{\"id\":\"m2\"}");
	}

	@Test
	public void storesListsAndFinds() {
		// getAllDownloads builds JSON with one object per row, holding its download id and media
		// id.
		assertEquals("{\"downloads\":[{\"downloadId\":" + first + ",\"mediaId\":\"m1\"},{\"downloadId\":" + second + ",\"mediaId\":\"m2\"}]}", activity.getAllDownloads());
		assertArrayEquals(new String[] { "m1", "m2" }, DatabaseManager.RetrieveAllMedia());
		assertEquals("{\"id\":\"m2\"}", DatabaseManager.RetrieveMedia("m2"));
		assertEquals(second, DatabaseManager.RetrieveDownloadId("m2"));
		assertEquals("m1", DatabaseManager.RetrieveMediaId(first));

		DatabaseManager.InsertMedia("m3", 3, "{}");
		DatabaseManager.InsertMedia("m4", 4, "{}");
		// Initializing again keeps the existing rows, so all four inserted records are still
		// listed.
		DatabaseManager.InitializeDatabase(activity, "");
		assertEquals(4, DatabaseManager.RetrieveAllMedia().length);
	}

	@Test
	public void unknownIdsFindNothing() {
		// Unknown ids give "" for text lookups and 0 for a download id.
		assertEquals("", DatabaseManager.RetrieveMedia("id"));
		assertEquals(0, DatabaseManager.RetrieveDownloadId("m9"));
		assertEquals("", DatabaseManager.RetrieveMediaId(999));
	}

	@Test
	public void updatesOneRecord() {
		DatabaseManager.UpdateMedia("m1", "{\"id\":\"m1\",\"title\":\"new\"}");
		assertEquals("{\"id\":\"m1\",\"title\":\"new\"}", DatabaseManager.RetrieveMedia("m1"));
		assertEquals("{\"id\":\"m2\"}", DatabaseManager.RetrieveMedia("m2"));
	}

	@Test
	public void deletesDownloadsAndRows() {
		// delete takes the media JSON and acts on its top-level id: m2's download is removed while
		// m1's remains. The table row stays until DeleteMedia removes it.
		assertTrue(activity.delete("{\"id\":\"m2\",\"owner\":{\"name\":\"x\"}}"));
		assertEquals(DownloadUtil.STATE_NO_DOWNLOAD, activity.getDownloadStatus(second).getStatus());
		assertEquals(DownloadUtil.STATE_DOWNLOADING, statusOf(first));
		DatabaseManager.DeleteMedia("m2");
		assertArrayEquals(new String[] { "m1" }, DatabaseManager.RetrieveAllMedia());

		// deleteAll clears the downloads and DeleteAllMedia empties the table, so a later insert
		// is the only row.
		activity.deleteAll();
		DatabaseManager.DeleteAllMedia();
		assertEquals("{\"downloads\":[]}", activity.getAllDownloads());
		assertEquals(DownloadUtil.STATE_NO_DOWNLOAD, activity.getDownloadStatus(first).getStatus());
		DatabaseManager.InsertMedia("m3", 3, "{}");
		assertArrayEquals(new String[] { "m3" }, DatabaseManager.RetrieveAllMedia());
	}

	private int statusOf(long id) {
		// Marking the request running goes through the DownloadManager shadow's record for this
		// id, which must still exist; then the mapped status is read.
		shadowOf(shadowOf((DownloadManager) activity.getSystemService(Application.DOWNLOAD_SERVICE)).getRequest(id)).setStatus(DownloadManager.STATUS_RUNNING);
		return activity.getDownloadStatus(id).getStatus();
	}
}
