/*
 * Plays a push round trip under Robolectric. It launches VideoDownloader, registers notification
 * receiver names and TPNS through TpnsUnityCalls, then hands Firebase-shaped messages to
 * FcmService in three states: foreground, foreground with notifications blocked, and background.
 * It finishes with a token refresh on InstanceIDService. The app is moved between foreground and
 * background through the activity controller and the shadow ActivityManager's process importance.
 * What the service did is read back from the next started activity, the shadow NotificationManager
 * and the log lines tagged "Unity".
 */
package de.meldalio.tpns;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.google.firebase.messaging.RemoteMessage;
import com.mivavio.VideoDownloader;

import de.meldalio.tpns.server.TpnsServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The push service as host: the app starts as Android starts it, Unity's scripts set the
 * notification receivers and call TPNS, then Firebase delivers messages to FcmService and a token
 * refresh to InstanceIDService through Robolectric's service controller. Prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceExample {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Number of "Unity" log entries already printed, so each printUnityMessages call shows only
     * the newer ones.
     */
    private int unityMessagesSeen;

    @Test
    public void push() throws Exception {
        System.out.println("Application: " + app.getClass().getName());
        Intent launcherIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<VideoDownloader> controller = Robolectric.buildActivity(VideoDownloader.class, launcherIntent).setup();
        VideoDownloader activity = controller.get();
        System.out.println("Launched: " + activity.getClass().getName());
        activity.NotificationInit("TPNS", "TPNSOnNotificationReceived", "TPNSOnDataUpdate");
        TpnsUnityCalls.run(activity);

        System.out.println("-- push while the app is in the foreground");
        deliver("New episode is live", "42");
        // Robolectric queues started activities on the shadow application instead of delivering
        // them. The intent is taken from that queue and handed to the running activity through
        // newIntent.
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("Started: " + started);
        controller.newIntent(started);
        printUnityMessages();

        System.out.println("-- FcmService.blockForegroundNotifications(true), push in the foreground");
        // The block flag is static, so it is switched off again after the one blocked delivery to
        // keep the later sections unaffected.
        FcmService.blockForegroundNotifications(true);
        deliver("Blocked push", "43");
        System.out.println("Started: " + shadowOf(app).getNextStartedActivity());
        FcmService.blockForegroundNotifications(false);

        System.out.println("-- push while the app is in the background");
        // Both background signals are set: the activity is paused and stopped, and the process
        // importance is reported as cached.
        controller.pause().stop();
        setProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        deliver("Your download is ready", "44");
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 1 and prints its title, text, small icon resource
        // name and channel.
        Notification notification = shadowOf(notificationManager).getNotification(1);
        System.out.println("Notification 1: title=" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " text=" + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                + " icon=" + app.getResources().getResourceName(notification.getSmallIcon().getResId())
                + " channel=" + notification.getChannelId());
        // Sending the content intent stands for the user's tap. The activity it starts is then
        // read from the shadow application's queue.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        System.out.println("Tapped, started: " + tapped);
        // The process is marked as foreground again before the tapped intent is delivered and the
        // activity is restarted and resumed.
        setProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.newIntent(tapped).restart().resume();
        printUnityMessages();

        System.out.println("-- token refresh");
        // Calls onTokenRefresh on a created InstanceIDService, then idles until TPNS reports the
        // app as registered, so the check below sees the result.
        Robolectric.buildService(InstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().get().onTokenRefresh();
        TpnsHost.idleUntil(() -> TPNS.isRegistered(app));
        System.out.println("TPNS.isRegistered -> " + TPNS.isRegistered(app));
        System.out.println("  TPNS server holds: " + TpnsServer.start().device(LibraryProperties.getGUID(app)));
    }

    /**
     * Builds a data map with msg and videoId, creates FcmService through the service controller
     * and calls onMessageReceived directly.
     */
    private void deliver(String msg, String videoId) {
        Map<String, String> data = new HashMap<>();
        data.put("msg", msg);
        data.put("videoId", videoId);
        System.out.println("Firebase -> FcmService.onMessageReceived " + data);
        Robolectric.buildService(FcmService.class, new Intent("com.google.firebase.MESSAGING_EVENT"))
                .create().get().onMessageReceived(new RemoteMessage("obs-vr-sender", data));
    }

    /**
     * Replaces the shadow ActivityManager's process list with one entry for this package and pid
     * at the given importance.
     */
    private void setProcessImportance(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private void printUnityMessages() {
        // Prints only the "Unity" log entries logged since the previous call, then moves the
        // counter to the current count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity").subList(unityMessagesSeen, ShadowLog.getLogsForTag("Unity").size())) {
            System.out.println("Unity: " + item.msg);
        }
        unityMessagesSeen = ShadowLog.getLogsForTag("Unity").size();
    }
}
