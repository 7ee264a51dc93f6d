package com.evnono.clearvrhelpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.DRMInfo;
import com.evnono.clearvrenums.ClearVRDRMLicenseServerTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrplayer.ContentFormat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Helpers
{
    private static final String TAG = "ClearVR-Helpers";

    /**
     * Returns an array of bytes that represent the contents of the default ClearVR license file
     * @param argActivity the current context
     * @return An array of bytes that represent the contents of the default license file
     */
    public static byte[] readLicenseFile(Activity argActivity) throws IOException
    {
        return Helpers.readLicenseFile("license", argActivity);
    }

    /**
     * Returns an array of bytes that represent the contents of a license file.
     * @param argPathToFile a relative path to a file whose contents you would like to read.
     * @param argActivity the current context
     * @return An array of bytes that represent the contents of the license file.
     */
    public static byte[] readLicenseFile(@NonNull String argPathToFile, Activity argActivity) throws IOException
    {
        byte[] licenseData = null;

        // An empty name skips the raw resource and goes straight to the storage scan.
        if(!argPathToFile.isEmpty())
            licenseData = readFileFromResRawFolder(argPathToFile, argActivity);

        if(licenseData == null)
        {
            try
            {
                // The fallback scans only the top level of external storage and takes the first
                // ".tml" file it finds.
                String appFolder = Environment.getExternalStorageDirectory().getAbsolutePath();
                licenseData = Helpers.findAndReadLicenseFile(appFolder);
            }
            catch (Exception e)
            {
                // Every failure of the fallback, including a missing license file, reaches the
                // caller as an IOException.
                throw new IOException(String.format("License file appears to be empty or could not be read. Error: %s", e));
            }
        }
        if(licenseData == null)
        {
            throw new IOException("Unable to read license file. Cannot continue.");
        }
        return licenseData;
    }

    /**
     * Parses a file supplied as parameter containing a list of content item to be used with the ClearVRPlayer.
     *
     * @param argFilename Filename (as a URL) of a text file that contains a list of content items in JSON format
     * @param argLoadContentListInterface an instance of an interface you must create to get handle the result when loadContentList() is finished.
     * @param argActivity the current context
     * @param argShowProgressDialog boolean. Set to true if you want this function to show a progress dialog while loading the content list from a URL. You must set this to false if you call this function from the main thread.
     */
    public static void loadContentList(@NonNull String argFilename, @NonNull LoadContentListInterface argLoadContentListInterface, Activity argActivity, @NonNull boolean argShowProgressDialog)
    {
        // First parse as a filename. If that fails, parse as a URL
        byte[] contentListJson = {};
        try
        {
            contentListJson = readFileFromResRawFolder(argFilename, argActivity);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // If reading the raw resource throws, contentListJson stays the empty array it started as,
        // not null. Local storage and the URL are then skipped, and the parse step reports the
        // list as empty.
        if(contentListJson == null)
            try
            {
                contentListJson = readFileFromLocalStorage(argFilename, argActivity);
            }
            catch (Exception ignored)
            {
            }
        if (contentListJson == null)
        {
            Helpers.loadContentListFromURL(argFilename, argLoadContentListInterface, argActivity, argShowProgressDialog);
        }
        else
        {
            Helpers.parseJsonToContentItemList(argFilename, new String(contentListJson, StandardCharsets.UTF_8), argLoadContentListInterface, argActivity);
        }
    }

    private static byte[] readFileFromResRawFolder(@NonNull String argFileName, Activity argActivity) throws IOException
    {
        // returns the contents of the file arFileName as a byte[]. Returns null on error.
        InputStream iS = null;

        try
        {
            // Raw resources are looked up by name only, so the extension is stripped off.
            String[] arPathName = argFileName.split("\\.");
            // getIdentifier returns 0 for an unknown name. openRawResource then throws, which ends
            // up as a null return. Only the part before the first dot is kept: "list.v2.json"
            // looks up "list", and a name with a folder in it never matches.
            iS = argActivity.getResources().openRawResource(argActivity.getResources().getIdentifier(arPathName[0], "raw", argActivity.getPackageName()));

        }
        catch (Exception e)
        {
            return null;
        }

        // Establish an array to hold the data read from the file
        byte[] fileData = new byte[iS.available()];

        // Read the file data
        iS.read(fileData);

        // Close the stream
        iS.close();
        return (fileData);
    }

    @Nullable
    public static byte[] readFileFromResRawFolder(@NonNull String argFileName, Context c) throws IOException
    {
        // returns the contents of the file arFileName as a byte[]. Returns null on error.
        InputStream iS = null;

        try
        {
            // Raw resources are looked up by name only, so the extension is stripped off.
            String[] arPathName = argFileName.split("\\.");
            // getIdentifier returns 0 for an unknown name. openRawResource then throws, which ends
            // up as a null return. Only the part before the first dot is kept: "list.v2.json"
            // looks up "list", and a name with a folder in it never matches.
            iS = c.getResources().openRawResource(c.getResources().getIdentifier(arPathName[0], "raw", c.getPackageName()));

        }
        catch (Exception e)
        {
            return null;
        }

        // Establish an array to hold the data read from the file
        byte[] fileData = new byte[iS.available()];

        // Read the file data
        iS.read(fileData);

        // Close the stream
        iS.close();
        return (fileData);
    }

    private static byte[] readFileFromLocalStorage(@NonNull  String argFileName, Activity argActivity) throws Exception {
        // A bare file name is resolved against the root of external storage. For example,
        // "list.json" becomes "<external root>/list.json". Any name containing "/" is used as
        // given.
        if(!argFileName.contains("/")) {
            argFileName = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+argFileName;
        }
        InputStream iS = argActivity.getContentResolver().openInputStream(Uri.fromFile(new File(argFileName)));
        // Establish an array to hold the data read from the file
        byte[] fileData = new byte[iS.available()];

        // Read the file data
        iS.read(fileData);

        // Close the stream
        iS.close();
        return fileData;
    }

    /**
     * Convenience function to show a progress dialog box with a message while a process is running
     * @param argActivity the current activity / context
     * @param argText the text to be shown inside the progress box
     */
    public static ProgressDialog showProgressDialog(@NonNull final Activity argActivity, @NonNull final String argText)
    {
        // This is a one-element holder so the anonymous Runnable can hand the dialog back to this
        // thread.
        final ProgressDialog[] progressDialogBox = new ProgressDialog[1];
        final CountDownLatch latch = new CountDownLatch(1);
        argActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                progressDialogBox[0] = new ProgressDialog(argActivity);
                progressDialogBox[0].setMessage(argText);
                progressDialogBox[0].setIndeterminate(false);
                progressDialogBox[0].setCancelable(false);
                progressDialogBox[0].show();
                latch.countDown();
            }
        });
        try
        {
            // This blocks the calling thread until the UI thread has created and shown the dialog.
            // When called on the UI thread, runOnUiThread runs the Runnable at once, so the latch
            // is already released. If the wait is interrupted, the result may be null.
            latch.await();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return progressDialogBox[0];
    }

    /**
     * Convenience function to hide a progress dialog box
     * @param argProgressDialog the dialog box to hide / dismiss
     */
    public static void dismissProgressDialog(@NonNull final Activity argActivity, @NonNull final ProgressDialog argProgressDialog)
    {
        // Nothing is posted while the activity is finishing.
        if(argProgressDialog.isShowing() && !argActivity.isFinishing())
        {
            argActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    argProgressDialog.dismiss(); // Dismiss the progress dialog
                }
            });
        }
    }

    private static void loadContentListFromURL(@NonNull final String argURL, @NonNull final LoadContentListInterface argLoadContentListInterface, final Activity argActivity, @NonNull final boolean argShowProgressDialog)
    {
        if(argURL.endsWith(".txt"))
        {
            // We are linking to a text file which then point to the actual JSON document
            new DownloadFileFromURL(argURL, argActivity, argShowProgressDialog, new DownloadCompleted()
            {
                @Override
                public void cbDownloadComplete(@NonNull String url, Activity argActivity, @NonNull ClearVRMessage clearVRMessage, String contentList)
                {
                    if(clearVRMessage.getIsSuccess())
                    {
                        new DownloadFileFromURL(contentList, argActivity, argShowProgressDialog, new DownloadCompleted()
                        {
                            @Override
                            public void cbDownloadComplete(@NonNull String url, Activity argActivity, @NonNull ClearVRMessage clearVRMessage, String contentList)
                            {
                                // This runs on failure too. contentList is then null, and the
                                // parse step reports an empty list instead of the download error.
                                Helpers.parseJsonToContentItemList(url, contentList, argLoadContentListInterface, argActivity);
                            }
                        });
                    }
                    else
                    {
                        // Download failures are already delivered on the UI thread, so the caller
                        // is called back there directly.
                        argLoadContentListInterface.cbLoadContentCompleted(clearVRMessage, null);
                    }
                }
            });
        }
        else
        {
            // We are linking directly to a JSON document
            new DownloadFileFromURL(argURL, argActivity, argShowProgressDialog, new DownloadCompleted()
            {
                @Override
                public void cbDownloadComplete(@NonNull String url, Activity argActivity, @NonNull ClearVRMessage clearVRMessage, String contentList)
                {
                    Helpers.parseJsonToContentItemList(url, contentList, argLoadContentListInterface, argActivity);
                }
            });
        }
    }

    /**
     * Loads and parses a JSON document supplied as a string. Will forward the contentItems, the url where the content list was stored and the clearvrmessage to the cbLoadContentListInterface callback
     */
    private static void parseJsonToContentItemList(@NonNull final String argFilePath, String argJSON, @NonNull final LoadContentListInterface argLoadContentListInterface, final Activity argActivity)
    {
        // Every outcome of this method reaches the caller through runOnUiThread, whichever thread
        // the parse itself ran on.
        if(argJSON == null || argJSON.isEmpty())
        {
            argActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    argLoadContentListInterface.cbLoadContentCompleted(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("Content item list at %s appears to be empty.", argFilePath), false), null); // Notify caller of failed loaded
                }
            });
            return;
        }
        final ArrayList<ContentItemFromJSON> contentItemArrayList = new ArrayList<>();
        Exception parseException = null;
        try
        {
            // "external_sd_card_path" is optional. When it is absent or unreadable, the marker in
            // item urls is replaced by an empty string.
            String sdCardPathString = "";
            try
            {
                JSONObject root = new JSONObject(argJSON);
                sdCardPathString = root.getString("external_sd_card_path");
            }
            catch (Exception exc)
            {
                sdCardPathString = "";
            }
            JSONArray ar = new JSONObject(argJSON).getJSONArray("content_items");

            for (int i = 0; i < ar.length(); i++)
            {
                JSONObject item = ar.getJSONObject(i);
                String url = "", description = "";
                // The url keys are checked in this order and the first one present wins, even if
                // it holds an empty string.
                if(item.has("url"))
                    url = item.getString("url");
                else if(item.has("manifestUrl"))
                    url = item.getString("manifestUrl"); // note the capital U
                else if(item.has("manifest_url"))
                    url = item.getString("manifest_url");

                // One item without a url fails the whole list. No partial list is ever delivered.
                if (url.isEmpty())
                {
                    throw new JSONException(String.format("Item %s in content list %s does not contain required 'url' field.", item.toString(), argFilePath));
                }

                description = getStringValueFromJSONObjectKeySafely(item, "description");
                String mediaProjectionType = getStringValueFromJSONObjectKeySafely(item, "overrideMediaProjectionType");

                url = url.replace("/EXTERNAL_SD_CARD/", sdCardPathString);

                // Read DRM Info
                DRMInfo drmInfo = null;
                if (item.has("requires_drm"))
                {
                    // Only "true", in any letter case, enables DRM. Any other value leaves drmInfo
                    // null.
                    if (Boolean.parseBoolean(item.getString("requires_drm")))
                    {
                        ClearVRDRMLicenseServerTypes licenseServerType = ClearVRDRMLicenseServerTypes.Unknown;
                        if (item.has("drm_license_server_type"))
                        {
                            try
                            {
                                // An absent type stays Unknown. A present but unparsable one fails
                                // the whole list.
                                licenseServerType = ClearVRDRMLicenseServerTypes.getClearVRDRMLicenseServerType(item.getString("drm_license_server_type"));
                            }
                            catch (Exception e)
                            {
                                throw new Exception(String.format("Unable to parse 'drm_license_server_type' field  '%s' into a supported enum. Error: %s", item.getString("drm_license_server_type"), e));
                            }
                        }
                        String drmUrl = Helpers.getStringValueFromJSONObjectKeySafely(item, "drm_url");
                        String token = Helpers.getStringValueFromJSONObjectKeySafely(item, "token");
                        byte[] drmCertificate = null;
                        byte[] drmKey = null;
                        byte[] drmCaChain = null;

                        // Without a token, the DRM credentials are read from files on local storage
                        if (token.isEmpty())
                        {
                            // The password is taken from the content item itself
                            String password = "";
                            if (item.has("password"))
                            {
                                password = item.getString("password");
                            }

                            // A key that is absent or empty yields null without clearing this
                            // flag. Only a named file that cannot be read clears it.
                            boolean drmInfoRead = true;
                            try
                            {
                                drmCertificate = Helpers.readFileFromLocalStorageByKeyFromJSONObject(item, "certificate", argActivity);
                            }
                            catch (Exception e)
                            {
                                drmInfoRead = false;
                            }
                            try
                            {
                                drmKey = Helpers.readFileFromLocalStorageByKeyFromJSONObject(item, "key", argActivity);
                            }
                            catch (Exception e)
                            {
                                drmInfoRead = false;
                            }
                            try
                            {
                                drmCaChain = Helpers.readFileFromLocalStorageByKeyFromJSONObject(item, "caChain", argActivity);
                            }
                            catch (Exception e)
                            {
                                drmInfoRead = false;
                            }

                            // The item is still added to the list, but with an empty url. It
                            // passed the url check above before the url was cleared.
                            if (!drmInfoRead)
                            {
                                // When loading the certificates from storage failed, the item is marked and its url cleared
                                description = "Certs missing - " + description;
                                url = "";
                            }

                            drmInfo = new DRMInfo(licenseServerType, drmUrl, token, drmCertificate, drmKey, drmCaChain, password);
                        }
                        else
                        {
                            drmInfo = new DRMInfo(licenseServerType, drmUrl, token, drmCertificate, drmKey, drmCaChain, "");
                        }

                    }
                }

                // Check if we have custom fish eye settings
                FishEyeSettingsFromJSON fishEyeSettings = null;
                // Fields missing from the settings default to 0. A "fish_eye_settings" value that
                // is not a JSON object fails the whole list.
                if (item.has("fish_eye_settings"))
                {
                    JSONObject jsonFishEyeSettings = item.getJSONObject("fish_eye_settings");
                    fishEyeSettings = new FishEyeSettingsFromJSON(
                            Helpers.getIntValueFromJSONObjectKeySafely(jsonFishEyeSettings, "camera_and_lens"),
                            Helpers.getIntValueFromJSONObjectKeySafely(jsonFishEyeSettings, "lens_type"),
                            Helpers.getFloatValueFromJSONObjectKeySafely(jsonFishEyeSettings, "focal_length"),
                            Helpers.getFloatValueFromJSONObjectKeySafely(jsonFishEyeSettings, "sensor_pixel_density"),
                            Helpers.getIntValueFromJSONObjectKeySafely(jsonFishEyeSettings, "reference_width"),
                            Helpers.getIntValueFromJSONObjectKeySafely(jsonFishEyeSettings, "reference_height"));
                }

                contentItemArrayList.add(new ContentItemFromJSON(url, description, drmInfo, mediaProjectionType, fishEyeSettings, 0l));
            }
        }
        catch (Exception e)
        {
            // Any exception, including JSON type errors and the DRM enum error, ends up here and
            // yields a single FatalError with a null list.
            parseException = e;
        }

        if (parseException != null)
        {
            // parsing failed. Inform the user and return.
            final Exception parseExceptionFinal = parseException;
            argActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    argLoadContentListInterface.cbLoadContentCompleted(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("Errors were reported while loading content list from %s. Error: %s", argFilePath, parseExceptionFinal), false), null); // Notify caller of failed loaded
                }
            });
        }
        else
        {
            argActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    argLoadContentListInterface.cbLoadContentCompleted(new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.GenericOK, String.format("Loaded %d content items from %s.", contentItemArrayList.size(), argFilePath), true), contentItemArrayList); // Notify caller of loaded content items and url of where these items were parsed from
                }
            });
        }
    }

    @Nullable
    private static byte[] readFileFromLocalStorageByKeyFromJSONObject(@NonNull JSONObject argJSONObject, @NonNull String argKey, Activity argActivity) throws Exception
    {
        // Reads the file whose path is stored under jsonObject[key].
        // Returns null when the key is absent or its value is empty.

        String filename = Helpers.getStringValueFromJSONObjectKeySafely(argJSONObject, argKey);
        // Null tells the caller "not configured". That is different from a thrown exception, which
        // means the configured file could not be read.
        if (filename.isEmpty())
            return null;

        try
        {
            return Helpers.readFileFromLocalStorage(argJSONObject.getString(argKey), argActivity);
        }
        catch (Exception e)
        {
            Log.d(TAG,String.format("Unable to read DRM key '%s' = '%s'. Error: %s", argKey, filename, e));
            // The exception is rethrown after logging so the caller can mark the item as having
            // missing certificates.
            throw e;
        }
    }

    public static String getStringValueFromJSONObjectKeySafely(JSONObject argJSONObject, String argKey)
    {
        // A missing key or an empty value yields "" and never null, so callers can call isEmpty()
        // without a null check.
        String result = "";
        try
        {
            if (hasJSONObjectKeyAndIsValueNotEmpty(argJSONObject, argKey))
            {
                result = argJSONObject.getString(argKey);
            }
        }
        catch (JSONException ignored)
        {
        }
        return result;
    }

    public static int getIntValueFromJSONObjectKeySafely(JSONObject argJSONObject, String argKey)
    {
        int result = 0;
        try
        {
            if (hasJSONObjectKeyAndIsValueNotEmpty(argJSONObject, argKey))
            {
                // A value that is present but not numeric makes getInt throw. That is swallowed
                // here, so the method returns 0.
                result = argJSONObject.getInt(argKey);
            }
        }
        catch (JSONException ignored)
        {
        }
        return result;
    }

    public static float getFloatValueFromJSONObjectKeySafely(JSONObject argJSONObject, String argKey)
    {
        float result = 0;
        try
        {
            if (hasJSONObjectKeyAndIsValueNotEmpty(argJSONObject, argKey))
            {
                result = (float) argJSONObject.getDouble(argKey);
            }
        }
        catch (JSONException ignored)
        {
        }
        return result;
    }

    public static double getDoubleValueFromJSONObjectKeySafely(JSONObject argJSONObject, String argKey)
    {
        double result = 0;
        try
        {
            if (hasJSONObjectKeyAndIsValueNotEmpty(argJSONObject, argKey))
            {
                result = argJSONObject.getDouble(argKey);
            }
        }
        catch (JSONException ignored)
        {
        }
        return result;
    }

    private static boolean hasJSONObjectKeyAndIsValueNotEmpty(JSONObject argJSONObject, String argKey)
    {
        boolean result = false;
        try
        {
            // getString turns numbers and booleans into text, so those values count as present.
            // Only a missing key or an empty string counts as absent.
            if (argJSONObject.has(argKey) && !argJSONObject.getString(argKey).isEmpty())
                result = true;
        }
        catch (JSONException ignored)
        {
        }
        return result;
    }

    /**
     * Pretty prints a time in milliseconds to hours:minutes:seconds.milliseconds
     * @param millis time in milliseconds
     * @return a time-stamp of input milliseconds in format: hh:mm:ss.xxx
     */
    @SuppressLint("DefaultLocale")
    public static String prettyPrintMilliseconds(long millis)
    {
        // Hours are not wrapped at 24. For example, 3723004 ms gives "01:02:03.004", and 90000000
        // ms gives "25:00:00.000".
        return String.format("%02d:%02d:%02d.%03d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1),
                TimeUnit.MILLISECONDS.toMillis(millis) % TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Displays a toast message
     * @param argActivity the current activity/context
     * @param argMessage your message to be displayed
     */
    public static void showToast(final Activity argActivity, final String argMessage) {
        argActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(argActivity, argMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks to see whether or not the current app has the correct permissions to run. You may want to check these to assess whether or not the permissions have been given before using them
     * @param argManifestPermissions The permissions you wish to check. These should be passed in as a String[] of Manifest.permissions.WRITE_EXTERNAL_STORAGE
     * @param argContext the Context of the current application
     * @return Returns true if all permissions are in place, false otherwise.
     */
    public static boolean hasPermissions(@NonNull String[] argManifestPermissions, @NonNull Context argContext) {
        // An empty permission array yields true.
        boolean result = true;
        for (int i = 0; i < argManifestPermissions.length; i++) {
            // Iterate through all sys permissions and check if we have each one
            String p = argManifestPermissions[i];
            boolean permissionObtained = false;
            StringBuilder logOutput = new StringBuilder("");
            for (String permissionClassName : new String[]{"android.support.v4.content.ContextCompat", "androidx.core.content.ContextCompat"})
            {
                Class<?> c = null;
                try
                {
                    logOutput.append(String.format("Looking for class: '%s'...\n", permissionClassName));
                    c = Class.forName(permissionClassName);
                    logOutput.append(String.format("Looking for class: '%s'... FOUND!\n", permissionClassName));

                }
                catch (ClassNotFoundException e)
                {
                    logOutput.append(String.format("Looking for class: '%s'... FAILED! Exception: %s\n", permissionClassName, Log.getStackTraceString(e)));
                }

                if(c != null)
                {
                    Method m = null;

                    try
                    {
                        logOutput.append(String.format("Looking for method: '%s' on class: '%s'...\n", "checkSelfPermission", permissionClassName));
                        m = c.getMethod("checkSelfPermission", Context.class, String.class); // check it's own permissions.
                        logOutput.append(String.format("Looking for method: '%s' on class: '%s'. FOUND!\n", "checkSelfPermission", permissionClassName));
                    }
                    catch (NoSuchMethodException e)
                    {
                        logOutput.append(String.format("Looking for method: '%s' on class: '%s'. FAILED! Exception: %s\n", "checkSelfPermission", permissionClassName, Log.getStackTraceString(e)));
                    }

                    if(m != null)
                    {
                        try
                        {
                            logOutput.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'...\n", "checkSelfPermission", permissionClassName, argContext, p));
                            // The first library that invokes successfully decides this permission,
                            // and the other one is not tried.
                            int res = (int) m.invoke(null, argContext, p);
                            logOutput.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... SUCCESS!\n", "checkSelfPermission", permissionClassName, argContext, p));
                            permissionObtained = true;
                            if (res != PackageManager.PERMISSION_GRANTED)
                            {
                                // Permission not granted
                                result = false;
                            }
                            break;
                        }
                        catch (IllegalAccessException | InvocationTargetException e)
                        {
                            logOutput.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... FAILED! Exception: %s\n", "checkSelfPermission", permissionClassName, argContext, p, Log.getStackTraceString(e)));
                        }
                        catch (Exception genericException)
                        {
                            logOutput.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... FAILED! Generic exception: %s\n", "checkSelfPermission", permissionClassName, argContext, p, Log.getStackTraceString(genericException)));
                        }
                    }
                }
            }
            // If neither library class can be used, the permission is not counted as denied:
            // result stays true and only a warning is logged.
            if(!permissionObtained)
            {
                Log.w(TAG, String.format("[ClearVR] An exception was thrown while detecting application permissions. Detailed log:\n %s\n", logOutput.toString()));
            }

        }
        return result;
    }

    /**
     * Requests permissions to be used by your application.
     * @param argManifestPermissions The permissions you wish to ask for. These should be passed in as a String[] of Manifest.permissions.WRITE_EXTERNAL_STORAGE
     * @param argActivity The activity that requests the permissions
     */
    public static void requestPermissions(String[] argManifestPermissions, Activity argActivity) {
        boolean permissionObtained = false;
        StringBuilder logOutput = new StringBuilder("");
        for (String permissionClassName : new String[]{"android.support.v4.app.ActivityCompat", "androidx.core.app.ActivityCompat"})
        {
            Class<?> c = null;
            try
            {
                logOutput.append(String.format("Looking for class: '%s'...\n", permissionClassName));
                c = Class.forName(permissionClassName);
                logOutput.append(String.format("Looking for class: '%s'... FOUND!\n", permissionClassName));
            } catch (ClassNotFoundException e) {

                logOutput.append(String.format("Looking for class: '%s'... FAILED! Exception: %s\n", permissionClassName, Log.getStackTraceString(e)));
            }

            if(c != null)
            {
                Class arrayOfStringClass = null;
                Method method = null;

                try
                {
                    logOutput.append("Looking for class: 'String[]'...\n");
                    // This builds String[].class, which getMethod needs to match the array
                    // parameter of requestPermissions.
                    arrayOfStringClass =(Class) Array.newInstance(String.class, 0).getClass();
                    logOutput.append("Looking for class: 'String[]'... FOUND\n");
                }
                catch (Exception e)
                {
                    logOutput.append(String.format("Looking for class: 'String[]'... FAILED. Exception: %s\n", Log.getStackTraceString(e)));
                }
                if(arrayOfStringClass != null)
                {
                    try
                    {
                        logOutput.append(String.format("Looking for method: '%s' on class: '%s'...\n", "requestPermissions", permissionClassName));
                        method = c.getMethod("requestPermissions",Activity.class, arrayOfStringClass, int.class);
                        logOutput.append(String.format("Looking for method: '%s' on class: '%s'. FOUND!\n", "requestPermissions", permissionClassName));
                    }
                    catch (NoSuchMethodException e)
                    {
                        logOutput.append(String.format("Looking for method: '%s' on class: '%s'. FAILED! Exception: %s\n", "requestPermissions", permissionClassName, Log.getStackTraceString(e)));
                    }

                    if(method != null)
                    {
                        try
                        {
                            logOutput.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'...\n", "requestPermissions", permissionClassName, argActivity, Arrays.toString(argManifestPermissions)));
                            // 101 is the request code. The user's answer arrives in the activity's
                            // onRequestPermissionsResult with this code, not from this method.
                            method.invoke(null,argActivity, argManifestPermissions, 101);
                            logOutput.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... SUCCESS!\n", "requestPermissions", permissionClassName, argActivity, Arrays.toString(argManifestPermissions)));

                            permissionObtained = true;
                            // After the first successful request the loop stops, so the
                            // permissions are never requested twice.
                            break;
                        }
                        catch (IllegalAccessException | InvocationTargetException e)
                        {
                            logOutput.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... FAILED! Exception: %s\n", "requestPermissions", permissionClassName, argActivity, Arrays.toString(argManifestPermissions), Log.getStackTraceString(e)));
                        }
                        catch (Exception genericException)
                        {
                            logOutput.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... FAILED! Generic exception: %s\n", "requestPermissions", permissionClassName, argActivity, Arrays.toString(argManifestPermissions), Log.getStackTraceString(genericException)));
                        }
                    }
                }
            }
        }
        if(!permissionObtained)
        {
            Log.w(TAG, String.format("[ClearVR] An exception was thrown while calling requestPermissions(). Detailed log:\n %s\n", logOutput.toString()));
        }
    }

    /**
     * A convenience method to automatically scan a directory for ClearVR license files.
     * @param directory the directory you wish to scan
     * @return returns a list of paths to files as Strings whose extensions match <tt>.tml</tt>
     */
    private static List<String> findLicenseFiles(@NonNull String directory)   {
        // We walk a file directory to find files with .tml extension. If those do not exist, then we return an empty list.
        // This function is not recursive. We do not look in subfolders

        if(!directory.endsWith("/"))
            directory += "/";

        List<String> fileList = new ArrayList<>();
        File f = new File(directory);
        // Directory listing order is not defined, so "first" in findAndReadLicenseFile may differ
        // between devices.
        File[] files = f.listFiles();


        for (File inFile : files) {
            // If we encounter a .tml file, we use that file
            if(inFile.getName().endsWith(".tml"))
                fileList.add(directory+inFile.getName());
        }
        return fileList;
    }

    /**
     * A convenience method to automatically scan a directory for ClearVR license files, and read from the file the contents of the first license file found
     * @param argDirectory the directory you wish to scan
     * @return returns the fetched license file as a byte[].
     */
    private static byte[] findAndReadLicenseFile(@NonNull String argDirectory) throws IOException {
        List<String> licenseFileList = Helpers.findLicenseFiles(argDirectory);
        byte[] licenseData;
        // With several ".tml" files, only the first one listed is read.
        if(licenseFileList.size() > 0) {
            licenseData =  Helpers.readFile(licenseFileList.get(0));
            if(licenseData == null)
                throw new IOException( "License file appears to be empty or could not be read.");
            else
                return licenseData;
        }
        else
            throw new IOException( "No license files found. Please make sure that the license file is stored in the appropriate location and that the application had access to read from storage.");
    }

    /**
     * Reads the file specified by filePath as a byte array.
     * @param filePath the path to the file you wish to read
     * @return a byte[] containing the contents of the specified file
     * @throws IOException throws an IOException if the file fails to open
     */
    public static byte[] readFile(String filePath) throws IOException {
        // This reads in 1024-byte chunks until end of file, so the result does not depend on
        // available(). An empty file gives an empty array, not null.
        FileInputStream fis = new FileInputStream(filePath);
        byte[] buffer = new byte[1024];
        int count;
        ByteArrayOutputStream full = new ByteArrayOutputStream();
        while ((count = fis.read(buffer)) != -1) {
            full.write(buffer, 0, count);
        }
        return full.toByteArray();
    }

    /**
     * Tries to convert a media projection type as a String to a ContentFormat enum.
     * @param mediaProjectionType Example: "360-erp-mono" or "180-erp-stereo-sbs".
     * @return ContentFormat or ContentFormat.Unknown in case of failure.
     */
    public static ContentFormat convertMediaProjectionTypeToContentFormat(@NonNull String mediaProjectionType)
    {
        // This function converts a String into a ContentFormat
        // Example: "360-erp-mono" or "180-erp-stereo-sbs"
        switch (mediaProjectionType)
        {
            case "360-cubemap-mono":
                return ContentFormat.Monoscopic360;
            case "360-cubemap-stereo":
                return ContentFormat.Stereoscopic360;
            case "180-cubemap-mono":
                return ContentFormat.Monoscopic180;
            case "180-cubemap-stereo":
                return ContentFormat.Stereoscopic180;
            case "planar":
                return ContentFormat.Planar;
            case "rectilinear":
                return ContentFormat.MonoscopicRectilinear;
            case "rectilinear-stereo-tb":
                return ContentFormat.StereoscopicRectilinearTB;
            case "360-erp-mono":
                return ContentFormat.MonoscopicERP360;
            case "360-erp-stereo-tb":
                return ContentFormat.StereoscopicERP360TB;
            case "180-erp-mono":
                return ContentFormat.MonoscopicERP180;
            case "180-erp-stereo-sbs":
                return ContentFormat.StereoscopicERP180SBS;
            case "fish-eye-mono":
                return ContentFormat.MonoscopicFishEye;
            case "fish-eye-stereo-sbs":
                return ContentFormat.StereoscopicFishEyeSBS;
            default:
                Log.w(TAG, String.format("[ClearVR] Unable to convert %s into a valid content format. Assuming default value: Unknown.", mediaProjectionType));
                return ContentFormat.Unknown;
        }
    }

    public static void largeLog(String tag, String content) {
        // Content of up to 4000 characters is logged in one call. For 9000 characters with no
        // newlines, the chunks are 4000, 4000 and 1000.
        if (content.length() > 4000) {
            int chunkCount     = 4000;                              // maximum number of characters logged at once
            int maxLogSize     = 2000;                              // a newline before this index is not used as a split point

            String chunk     = content.substring(0, chunkCount);    // Crop the text at the maximum amount of characters we support

            int chunkIndex    = chunkCount;                         // Initialize the amount of characters per chunk
            int lastNewlineIdx = chunk.lastIndexOf('\n');           // Get the last newline within the chunk
            // A newline before index 2000 is ignored, so no chunk shorter than 2000 characters is
            // split off. The newline itself starts the next chunk.
            if(lastNewlineIdx >= maxLogSize) {                      // If the last newline is far enough into the chunk:
                chunkIndex = lastNewlineIdx;                        // Split the chunk on that newline.
                chunk = chunk.substring(0, chunkIndex);             // Finally crop string
            }
            Log.d(tag, chunk);
            largeLog(tag, content.substring(chunkIndex));
        } else {
            Log.d(tag, content);
        }
    }

    /**
     * Appends a new object to an existing object array.
     * @param array An object array
     * @param object An object you woudl like to append to that list
     * @return returns a new array (Object[]) that contains both the original array and the appended item.
     */
    public static Object[] appendObject(Object[] array, Object object) {
        List<Object> list;
        // A null array is treated as empty. The result is always a new Object[], whatever the
        // runtime type of the input array.
        if(array != null)
            list = new ArrayList<>(Arrays.asList(array));
        else
            list = new ArrayList<>();
        list.add(object);
        return list.toArray();
    }

    /**
     * Removes an object from an array of objects
     * @param array the array of objects you wish to either alter or copy
     * @param index the index you wish to remove from the list
     * @return returns the array with said object removed
     */
    public static Object[] removeObject(Object[] array, int index) {
        // A null array or an out-of-range index returns the same array instance unchanged.
        // Otherwise a new, shorter array is returned.
        if(array == null)                  return array;
        if(index >= array.length || index < 0) return array;
        List<Object> list =new ArrayList<>(Arrays.asList(array));
        list.remove(index);
        return list.toArray();
    }

    /**
     * Function returns the default window dimensions as a Point object.
     * @param argActivity current Activity / Context
     * @return Returns a Point object with the x,y default dimensions.
     */
    public static Point getDefaultWindowDimensions(@NonNull Activity argActivity)
    {
        Display display = argActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The result is always landscape. For example, 1080x1920 becomes 1920x1080.
        if(size.x < size.y)
        {
            // Width can never be smaller than height
            int x = size.x;
            size.x = size.y;
            size.y = x;
        }
        return size;
    }

    /**
     * Returns the width and height for a specific view
     * @param argView Target View
     * @return Returns the width and height as a Point object
     */
    public static Point getDimensionsFromView(@NonNull View argView)
    {
        Point size = new Point();
        size.x = argView.getWidth();
        size.y = argView.getHeight();

        // The result is always landscape. For example, a 600x800 view gives 800x600.
        if(size.x < size.y)
        {
            // Width can never be smaller than height
            int x = size.x;
            size.x = size.y;
            size.y = x;
        }
        return size;
    }

    /**
     * Convenience function that makes converting a ArrayList<ContentItemFromJSON> to a ContentItem[] easier
     * @param argArrayList Input array
     * @return Returns the same list of content items as a ContentItem[]
     */
    @NonNull
    public static ContentItem[] getAsContentItemArray (@NonNull ArrayList<ContentItemFromJSON> argArrayList )
    {
        ContentItem[] contentItemArray = new ContentItem[argArrayList.size()];
        // The order of the list is kept.
        for (int i = 0; i < contentItemArray.length; ++i)
        {
            contentItemArray[i] = argArrayList.get(i).getAsContentItem();
        }
        return contentItemArray;
    }

    /**
     * Function returns a string of an input string that will obfuscate key parts of a string. Useful when logging passwords to logs so that potentially sensitive information does not end up in logs.
     * @param argString Input string
     * @return Returned string with potentially sensitive information replaced.
     */
    public static String obfuscateString(@NonNull String argString)
    {
        // Inputs of 1 to 4 characters all become "****". Longer inputs show only their fourth
        // character. For example, "secret1" gives "***r***".
        if (argString.length() == 0)
            return argString;
        if (argString.length() < 5)
            return "****";

        return String.format("***%s***", argString.substring(3, Math.min(4, argString.length())));
    }


    private static class DownloadFileFromURL extends AsyncTask<Object, Object, Object> {

        final String url; // the supplied URL
        final boolean showProgressDialog; // whether or not we should show a progress bar
        String jsonData = ""; // the resulting json
        Activity activity; // the current activity / context
        ProgressDialog pDialog = null; // an optional progress dialog to inform the user what is happening

        // interface that gets fired when the download is completed. Must always be specified when instantiating this class.
        DownloadCompleted downloadCompleted;

        // stores an error message in a string if this whole operation failed.
        String errorMessage = null;

        /**
         *
         * @param argURL the url to download as a json string
         * @param argActivity current activity / context
         * @param argShowProgressDialog whether or not to show a progress dialog
         * @param argDownloadCompletedInterface the interface you wish to fire when download is completed
         */
        DownloadFileFromURL(@NonNull String argURL, @NonNull Activity argActivity, boolean argShowProgressDialog, @NonNull DownloadCompleted argDownloadCompletedInterface)
        {
            url = argURL;
            showProgressDialog = argShowProgressDialog;
            activity = argActivity;
            downloadCompleted = argDownloadCompletedInterface;

            // This check runs after the fields are set but before execute(), so a null callback
            // never starts a download.
            if(downloadCompleted == null) throw new RuntimeException("[ClearVR] You must specify the callback interface.");
            // Constructing the object starts the download. AsyncTask requires this to happen on
            // the UI thread.
            execute(url);
        }

        /**
         * Before starting background thread Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(showProgressDialog)
                pDialog = Helpers.showProgressDialog(activity, "Loading content list. Please wait...");

        }

        @Override
        protected Object doInBackground(Object[] args) {
            try {
                URL urlURL = new URL((String)args[0]);
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlURL.openConnection().getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, so the result holds no line breaks.
                    jsonData += line;
                }
            } catch (Exception e) {
                errorMessage = e.getLocalizedMessage();
            }
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(Object s) {
            if(pDialog != null)
                Helpers.dismissProgressDialog(activity, pDialog);
            // On error the result is always null, even if part of the body was read before the
            // failure.
            if(errorMessage != null)
            {
                // Something went wrong
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadCompleted.cbDownloadComplete(url, activity, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("An error occurred while downloading content list. Error: %s, ", errorMessage), false), null);
                    }
                });
            }
            else
            {
                // success
                downloadCompleted.cbDownloadComplete(url, activity, ClearVRMessage.getGenericOKMessage(), jsonData);
            }
        }
    }

    /**
     * Implementations receive null as contentList whenever the message is not a success.
     */
    interface DownloadCompleted
    {
        /**
         * An interface that fires when the download is completed
         * @param url the supplied URL
         * @param activity current activity / context
         * @param clearVRMessage a message that indicates whether or not all went well or not.
         * @param contentList the content list as a json string. When clearVRMessage has isSuccess == false, then this string will be null.
         */
        void cbDownloadComplete(@NonNull String url, Activity activity, @NonNull ClearVRMessage clearVRMessage, String contentList);
    }

}
