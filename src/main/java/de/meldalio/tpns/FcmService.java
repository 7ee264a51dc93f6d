/*
 * Receives Firebase Cloud Messaging messages and turns each one into either an activity launch or
 * a system notification. onMessageReceived finds an intent for the app's launch activity and
 * copies the message data into a Bundle attached to it. It then asks applicationInForeground,
 * which reads the process importance through checkIfAppIsRunningInForegroundByAppImportance. In
 * the foreground the intent is started directly, unless the static flag set by
 * blockForegroundNotifications suppresses it. Otherwise a notification showing the message's "msg"
 * value is built and posted, and tapping it opens the same intent.
 */
package de.meldalio.tpns;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Service which listens to new FCM Notifications.
 */

public class FcmService extends FirebaseMessagingService {

    /**
     * Static, so one setting covers every instance of the service; it is read only in the
     * foreground branch of onMessageReceived. It starts as false, so foreground messages start the
     * activity until a caller blocks them.
     */
    private static boolean _blockForegroundNotifications;

    /**
     * If a message arrived while the app is currently being used, this handles the notification.
     * If true, the app is NOT started to process it.
     *
     * @param block should block/ignore foreground notifications
     */
    public static void blockForegroundNotifications(boolean block) {
        _blockForegroundNotifications = block;
    }

    public static final String TPNS_MESSAGE = "de.meldalio.tpns.TPNS_MESSAGE";

    /**
     * Judges only the first running process whose name contains this package name, so a process
     * named with an extra suffix after the package also matches. Returns false when no process
     * matches or when any exception is thrown while looking.
     */
    private boolean applicationInForeground() {
        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // get the info from the currently running app processes
            List<ActivityManager.RunningAppProcessInfo> procInfo = am.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo proc : procInfo) {
                if (proc.processName.contains(getApplicationContext().getPackageName())) {
                    return checkIfAppIsRunningInForegroundByAppImportance(proc.importance);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(FcmService.class.getSimpleName(), "FCMLog: applicationInForeground() exception: " + e);
        }
        return false;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // =======================
        // look for data
        // look for the launcher activity of the app
        // =======================
        String appPackage = getApplicationContext().getPackageName();
        Log.d(FcmService.class.getSimpleName(), "FCMLog: onMessageReceived: package name: " + appPackage);
        PackageManager pm = getPackageManager();

        // Null when the package declares no launcher activity, in which case the fallback below
        // tries to find one.
        Intent launcherIntent = pm.getLaunchIntentForPackage(appPackage);
        Map<String, String> data = remoteMessage.getData();
        // Presets the marker so every delivered bundle carries the key; the foreground branch
        // later replaces it in the Bundle with a boolean true.
        data.put("wasInForeground", "false");

        if (launcherIntent == null) {
            // look for some MainActivity as fallback

            Intent mainMenuIntent = new Intent();
            mainMenuIntent.setPackage(appPackage);

            // The query intent has only the package set, so the matches are this app's activities;
            // sorting them by display label fixes which one ends up at index 0.
            List<ResolveInfo> infos = pm.queryIntentActivities(mainMenuIntent, 0);
            Collections.sort(infos, new ResolveInfo.DisplayNameComparator(pm));
            if (infos.size() > 0) {
                // first result should be our launcher intent
                ResolveInfo ri = infos.get(0);
                ActivityInfo cl = ri.activityInfo;
                ComponentName compN = new ComponentName(cl.applicationInfo.packageName, cl.name);
                launcherIntent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK is needed because startActivity is later called on the application
                // context rather than an activity; SINGLE_TOP reuses the activity if it is already
                // on top instead of stacking a copy.
                launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launcherIntent.setComponent(compN);
            }
        }

        // an activity to launch was found
        if (launcherIntent != null) {
            // Merge extra data into a bundle
            StringBuilder messageString = new StringBuilder(
                    "From: " + remoteMessage.getFrom() + "\ndata:\n");
            for (String key : data.keySet()) {
                Object value = data.get(key);
                messageString.append(key).append(": ").append(value).append("\n");
            }

            Bundle fcmBundle = new Bundle();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                fcmBundle.putString(entry.getKey(), entry.getValue());
            }
            // The extra key is prefixed with the package name, e.g. "com.example.app.fcmBundle"
            // for package "com.example.app", and the receiving activity must read it under that
            // name.
            launcherIntent.putExtra(appPackage + ".fcmBundle", fcmBundle);


            // The return below means no notification is built in the foreground case; when
            // blocking is on, the message is dropped entirely.
            if (applicationInForeground()) {
                Log.d(FcmService.class.getSimpleName(), "FCMLog: onMessageReceived: Application in the Foreground, storing data.");
                fcmBundle.putBoolean("wasInForeground", true);

                // start activity with the data
                if (!_blockForegroundNotifications) {
                    getApplicationContext().startActivity(launcherIntent);
                }
                return;
            } else {
                Log.d(FcmService.class.getSimpleName(), "FCMLog: onMessageReceived: Application not in Foreground, presenting notification.");
            }
        }

        // =======================
        // NOTIFICATION FUNCTIONALITY
        // =======================

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        String app_name = getApplicationInfo().loadLabel(pm).toString();
        String msgString = data.get("msg");
        // Looked up by name so the host app's drawable is used; getIdentifier returns 0 when no
        // such resource exists.
        int icon = getResources().getIdentifier("ic_stat_default", "drawable", appPackage);
        Notification built_notification;

        // API 26 and newer need a notification channel; the compat builder in the else branch
        // covers older releases.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "default";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "MagentaVR",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("MagentaVR notifications");
            // Creating a channel whose id already exists does not add a second channel, so this
            // runs on every message.
            notificationManager.createNotificationChannel(channel);
            Notification.Builder notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(icon)
                    .setColor(Color.argb(0xFF, 0xE2, 0x00, 0x74))
                    .setContentTitle(app_name)
                    .setContentText(msgString)
                    .setStyle(new Notification.BigTextStyle().bigText(msgString))
                    .setAutoCancel(true);
            if (launcherIntent != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent, so each
                // new message replaces the extras of the previous one.
                notification.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            built_notification = notification.build();
        } else {
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(icon)
                    .setColor(Color.argb(0xFF, 0xE2, 0x00, 0x74))
                    .setContentTitle(app_name)
                    .setContentText(msgString)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msgString))
                    .setAutoCancel(true);
            if (launcherIntent != null) {
                notification.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            built_notification = notification.build();
        }

        // In the foreground this line is reached only when no launch intent was found, and then
        // nothing is posted. The fixed id 1 makes each notification replace the one before it.
        if (!applicationInForeground()) {
            notificationManager.notify(1, built_notification);
        }
    }

    /**
     * True for IMPORTANCE_FOREGROUND or IMPORTANCE_VISIBLE, so an app that is visible but not
     * focused also counts as being in the foreground.
     */
    private boolean checkIfAppIsRunningInForegroundByAppImportance(final int importance) {
        boolean isInBackground = importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;

        return isInBackground;
    }
}
