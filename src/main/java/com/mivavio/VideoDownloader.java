package com.mivavio;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.mivavio.data.DdhlDownloads;
import com.mivavio.data.Media;
import com.mivavio.data.Serializers;
import com.mivavio.data.SimpleDdhlDownload;
import com.mivavio.data.db.DdhlDownload;
import com.mivavio.util.DownloadUtil;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity host activity that forwards deeplinks and notification payloads to Unity and wraps file,
 * media and DownloadManager operations.
 */
public class VideoDownloader extends UnityPlayerActivity {

	/**
	 * Static, so the names outlive activity recreation. They are null until the Init methods run,
	 * and until then no message is sent to Unity.
	 */
	private static String uriDeeplinkGameObjectName;
	private static String uriDeeplinkMethodName;
	private static String notificationGameObjectName;
	private static String notificationDeeplinkMethodName;
	private static String notificationDataUpdateMethodName;

	protected static final String uriDataKey = "uriData";
	protected static final String gameObject = "TPNS";
	protected static final String notificationMethod = "TPNSOnNotificationReceived";
	protected static final String notificationDataKey = "notificationData";

	private DownloadManager mDownloadManager;
	private Gson mGson;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		mGson = Serializers.getGson();
		Intent startIntent = getIntent();
		Log.d(getClass().getName(), "onCreate intent:" + startIntent.getAction() + " " + startIntent.getDataString());
		// On a fresh launch the Unity names are usually still null here, so the payload is only
		// kept in mBundle for getApplicationData to read later.
		onDeeplink(getIntent());
		StartupClearVR();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d(getClass().getName(), "onNewIntent intent:" + intent.getAction() + " " + intent.getDataString());
		onDeeplink(intent);
	}

	/**
	 * Unified method for the uri Deeplink and the specific FCM integration format
	 * 
	 * @param intent
	 *            the gotten intent
	 */
	protected void onDeeplink(Intent intent) {
		// Created lazily because onDeeplink runs from onCreate. Each new intent overwrites the
		// value stored under the same key.
		if (mBundle == null) {
			mBundle = new Bundle();
		}
		String action = intent.getAction();
		if (action != null) {
			Log.d(getClass().getName(), "FCMLog: onDeeplink: action type: " + action);
		}
		Uri data = intent.getData();
		if (data != null) {
			Log.d(getClass().getName(), "onDeepLink data:" + data);
			String dataString = data.toString();
			if (dataString != null) {
				mBundle.putString(uriDataKey, dataString);
				if (uriDeeplinkGameObjectName != null && uriDeeplinkMethodName != null) {
					UnityPlayer.UnitySendMessage(uriDeeplinkGameObjectName, uriDeeplinkMethodName, dataString);
				} else {
					Log.d(getClass().getName(), "URIDeeplink: one of the names was null" + "\n GameObject:"
							+ uriDeeplinkGameObjectName + "\n DeeplinkMethod:" + uriDeeplinkMethodName);
				}
				// A data URI takes precedence: an intent carrying both a URI and an fcmBundle
				// delivers only the URI.
				return;
			}
		}
		// The extras key is prefixed with the package name, e.g. "<package>.fcmBundle".
		Bundle b = intent.getBundleExtra(getPackageName() + ".fcmBundle");
		if (b != null) {
			// A missing flag counts as not running, so the deeplink method is chosen rather than
			// the data-update method.
			boolean wasRunning = b.getBoolean("wasInForeground", false);

			JSONObject jObj = new JSONObject();
			for (String key : b.keySet()) {
				try {
					// If one value fails, that key is skipped and the remaining extras are still
					// sent.
					jObj.put(key, JSONObject.wrap(b.get(key)));
				} catch (JSONException e) {
					Log.d(getClass().getName(), "Some issue parsing bundle:" + e.getLocalizedMessage());
				}
			}
			String notificationData = jObj.toString();

			if (notificationData != null) {
				mBundle.putString(notificationDataKey, notificationData);
				// All three names must be set, even though each call uses only two of them.
				if (notificationGameObjectName != null && notificationDeeplinkMethodName != null
						&& notificationDataUpdateMethodName != null) {
					if (wasRunning) {
						UnityPlayer.UnitySendMessage(notificationGameObjectName, notificationDataUpdateMethodName,
								notificationData);
					} else {
						UnityPlayer.UnitySendMessage(notificationGameObjectName, notificationDeeplinkMethodName,
								notificationData);
					}
				} else {
					Log.d(getClass().getName(),
							"FCMLog: one of the names was null" + "\n GameObject:" + notificationGameObjectName
									+ "\n DataUpdateMethod:" + notificationDataUpdateMethodName + "\n DeeplinkMethod:"
									+ notificationDeeplinkMethodName);
				}
			}
		}
	}

	/**
	 * Loaded by reflection so the app still starts without the ClearVR library; any failure is
	 * only logged.
	 */
	protected void StartupClearVR() {
		Class bootstrapClass = null;
		Method bootstrapFunction = null;
		try {
			bootstrapClass = Class.forName("com.evnono.clearvrcorewrapper.ClearVRBootstrap");
			bootstrapFunction = bootstrapClass.getMethod("bootstrapClearVR");
			bootstrapFunction.invoke(null);
		} catch (InvocationTargetException e) {
			// The cause carries the exception thrown inside bootstrapClearVR itself.
			Log.d("Unity", "Cannot load ClearVR libraries. Error: " + e.getCause().toString());
		} catch (Exception e) {
			Log.d("Unity", "Cannot load ClearVR libraries. A generic error was thrown: " + e.toString());
		}
	}

	/**
	 * Initializes the URI deeplinking service by setting the required fields to enable it to communicate with Unity code
	 * 
	 * @param gameObjectName
	 *            the name of the game object in the current scene which receives the call from Android
	 * @param deeplinkMethodName
	 *            the name of the method within the previous gameobject which should be called
	 */
	public void URIDeeplinkInit(String gameObjectName, String deeplinkMethodName) {
		uriDeeplinkGameObjectName = gameObjectName;
		uriDeeplinkMethodName = deeplinkMethodName;
	}

	/**
	 * Initializes the Notification service by setting the required fields to enable it to communicate with Unity code
	 * 
	 * @param gameObjectName
	 *            the name of the game object in the current scene which receives the call from Android
	 * @param deeplinkMethodName
	 *            the name of the method within the previous gameobject which should be called if the app was launched through a notification
	 * @param dataUpdateMethodName
	 *            the name of the method within the previous gameobject which should be called if the app was running
	 */
	public void NotificationInit(String gameObjectName, String deeplinkMethodName, String dataUpdateMethodName) {
		notificationGameObjectName = gameObjectName;
		notificationDeeplinkMethodName = deeplinkMethodName;
		notificationDataUpdateMethodName = dataUpdateMethodName;
	}

	/**
	 * Call if you want to hide android buttons at the bottom
	 */
	public void HideControls() {
		View decorView = getWindow().getDecorView();
		int uiOptions = decorView.getSystemUiVisibility();
		int newUiOptions = uiOptions;
		// 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; the OR keeps the flags already set.
		int hideNavigation = 2;
		newUiOptions |= hideNavigation;
		decorView.setSystemUiVisibility(newUiOptions);
	}

	private Bundle mBundle;

	/**
	 * Returns the data stored from a deeplink or notification under the given key, or an empty string
	 * 
	 * @param key
	 * @return
	 */
	public String getApplicationData(String key) {
		if (mBundle != null) {
			String result = mBundle.getString(key);
			if (result != null) {
				return result;
			}
		}
		// Callers get an empty string, never null, for a missing key.
		return "";
	}

	public void clearApplicationData(String key) {
		if (mBundle != null) {
			mBundle.remove(key);
		}
	}

	public DownloadUtil.DownloadResult getDownloadStatus(long downloadId) {
		return DownloadUtil.getStatus(mDownloadManager, downloadId);
	}

	public boolean CheckWifi() {
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
		// An active VPN is accepted as well as Wi-Fi; no active network returns false.
		return activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_VPN);
	}

	/**
	 * Copies in 1 KB chunks, then deletes the source. If an exception is caught, the source is
	 * left in place.
	 */
	public void MoveFile(String source, String dest) {
		try {
			InputStream in = new FileInputStream(source);
			OutputStream out = null;
			try {
				out = new FileOutputStream(dest);

				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
			} finally {
				try {
					in.close();
				} finally {
					if (out != null) {
						out.close();
					}
				}
			}
			File fdelete = new File(source);
			try {
				fdelete.delete();
			} catch (Exception e) {
				Log.d("Unity", e.getMessage());
			}
		} catch (FileNotFoundException fnfe1) {
			fnfe1.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		// Cleared whether or not the copy succeeded.
		isWriting = false;
	}

	public void WriteToFile(byte[] data, String path, boolean append) {
		File file = new File(path);
		FileOutputStream fos = null;
		try {
			// With append false, an existing file is truncated.
			fos = new FileOutputStream(path, append);
			if (!file.exists()) {
				file.createNewFile();
			}

			fos.write(data);

		} catch (FileNotFoundException fnfe) {
			Log.d("Unity", fnfe.getMessage());
		} catch (IOException ioe) {
			Log.d("Unity", ioe.getMessage());
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException ioe) {
				Log.d("Unity", ioe.getMessage());
			}
		}
		isWriting = false;

	}

	public long GetFileLength(String path) {
		File file = new File(path);

		if (file.exists()) {
			return file.length();
		} else {
			// -1 marks a missing file, kept apart from an empty file's 0.
			return -1;
		}
	}

	private boolean isWriting = false;

	public boolean IsWriting() {
		return isWriting;
	}

	public void FinishWriting() {

	}

	private static final int STATE_NO_DOWNLOAD = 0;

	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_DOWNLOADED = 2;

	public String downloadDest = "";

	/**
	 * Returns the existing id if the URL is already known; otherwise enqueues a new download and
	 * records fileDest.
	 */
	public long download(String url, String fileDest) {
		long downloadId = getDownloadId(url);
		if (downloadId != STATE_NO_DOWNLOAD) {
			return downloadId;
		}

		downloadDest = fileDest;
		Uri Download_Uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

		//Set the title of this download, to be displayed in notifications (if enabled).
		request.setTitle(url);
		//Set a description of this download, to be displayed in notifications (if enabled)
		request.setDescription(getApplicationInfo().loadLabel(getPackageManager()));
		request.setMimeType("application/com.mivavio");
		request.setVisibleInDownloadsUi(false);
		request.setDestinationUri(Uri.parse("file://" + fileDest));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

		return mDownloadManager.enqueue(request);

	}

	/**
	 * Retrieve all the video file paths on the device as string array
	 * 
	 * @return 
	 */
	public String[] getAllVideoPath() {
		Uri path = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.Video.Media.DATA };
		// The projection has one column, so index 0 is the DATA path.
		Cursor cursor = mUnityPlayer.getContext().getContentResolver().query(path, projection, null, null, null);
		ArrayList<String> vidsList = new ArrayList<String>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String videoPath = cursor.getString(0);
				vidsList.add(videoPath);
			}
			cursor.close();

		}
		String[] pathArray = new String[vidsList.size()];
		pathArray = vidsList.toArray(pathArray);
		return pathArray;
	}

	/**
	 * Writes a PNG thumbnail of the video on a background thread, first to a ".temp" file which is then renamed
	 * 
	 * @param path
	 * @param writePath
	 */
	public void getVideoThumbnail(final String path, final String writePath) {
		// Returns immediately with no completion signal; callers must poll for writePath to
		// appear.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Bitmap bmp = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
				if (bmp != null) {
					FileOutputStream fos = null;
					try {
						// Written to "<writePath>.temp" and renamed only after close, so writePath
						// never holds a half-written PNG.
						fos = new FileOutputStream(writePath + ".temp");

						bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
					} catch (FileNotFoundException fnfe) {
						fnfe.printStackTrace();
					} finally {
						if (fos != null) {
							try {
								fos.close();

								File temp = new File(writePath + ".temp");
								File x = new File(writePath);
								if (temp.exists()) {
									temp.renameTo(x);
								}
							} catch (IOException ioe) {
								ioe.printStackTrace();
							}

						}
					}
				}

			}
		}).start();

	}

	public int getVideoWidth(final String path) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		int width;
		try {
			retriever.setDataSource(path);

			String st = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
			// Throws NumberFormatException if the file has no width metadata.
			width = Integer.valueOf(st);
		} finally {
			try {
				retriever.release();
			} catch (IOException ioe) {
				Log.d("Unity", ioe.getMessage());
			}
		}
		return width;
	}

	public int getVideoHeight(final String path) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		int height;
		try {
			retriever.setDataSource(path);

			String st = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
			// Throws NumberFormatException if the file has no height metadata.
			height = Integer.valueOf(st);
		} finally {
			try {
				retriever.release();
			} catch (IOException ioe) {
				Log.d("Unity", ioe.getMessage());
			}
		}
		return height;
	}

	/**
	 * Moves a temporary file into its permanent home
	 * 
	 * @param path
	 *            the absolute path
	 */

	public void FinishDownload(String path) {
		File oldName = new File(path);
		if (oldName.exists()) {
			// Strips every ".downloadtemp" in the path, e.g. "/a/v.mp4.downloadtemp" becomes
			// "/a/v.mp4". A missing file is ignored.
			String newPath = path.replace(".downloadtemp", "");
			File newName = new File(newPath);
			Log.d("Unity", oldName.getName()+" " + newName.getName() );
			oldName.renameTo(newName);

		}
	

	}

	/**
	 * Checks whether the supplied URL has been registered for download, and returns its download ID
	 * 
	 * @param url
	 *            the url to check
	 * @return a valid downloadID if the url has been downloaded (running or completed)
	 */
	public long getDownloadId(String url) {
		long id = DownloadUtil.getId(mDownloadManager, url);
		// DownloadUtil reports 0 for an unknown URL, which maps to STATE_NO_DOWNLOAD.
		return id == 0 ? STATE_NO_DOWNLOAD : id;
	}

	public boolean delete(String json) {
		Media media = mGson.fromJson(json, Media.class);
		DdhlDownload download = DdhlDownload.getDdhlDownload(mGson, media);
		if (download != null) {
			// Returns true once a matching record is found and removal is requested; false if the
			// media has no record.
			mDownloadManager.remove(download.downloadId);
			return true;
		}
		return false;
	}

	public void deleteAll() {
		List<DdhlDownload> allDownloads = DdhlDownload.getAllDownloads();
		for (int i = 0; i < allDownloads.size(); i++) {
			mDownloadManager.remove(allDownloads.get(i).downloadId);
		}
	}

	public String getAllDownloads() {
		List<DdhlDownload> list = DdhlDownload.getAllDownloads();

		ArrayList<SimpleDdhlDownload> simpleDownloads = new ArrayList<>(list.size());
		for (DdhlDownload d : list) {
			simpleDownloads.add(d.toSimpleDdhlDownload());
		}

		// Serialized as one DdhlDownloads object holding the simplified records.
		return mGson.toJson(new DdhlDownloads(simpleDownloads));
	}

	public boolean CheckForPermission(String permId) {
		return ContextCompat.checkSelfPermission(mUnityPlayer.getContext(), permId) == PackageManager.PERMISSION_GRANTED;
	}

	Callback permissionCallback;

	public void RequestPermission(String permId, Callback callback) {
		permissionCallback = callback;
		// A second request before the result arrives replaces the pending callback.
		ActivityCompat.requestPermissions((Activity) mUnityPlayer.getContext(), new String[] { permId }, 1024);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Fires whatever the grant result, so callers should recheck with CheckForPermission. It
		// is cleared so it fires only once.
		if (permissionCallback != null) {
			permissionCallback.onComplete();
			permissionCallback = null;
		}
	}

}
