/*
 * Tests FcmService's handling of an incoming push, with a launched VideoDownloader sending
 * notification payloads to the "TPNS" object. When the app process is reported as cached, the
 * message becomes notification 1, and tapping it reopens VideoDownloader and hands the payload to
 * the deeplink method. In the foreground, the service starts the activity directly and the payload
 * reaches the data method with wasInForeground true. blockForegroundNotifications(true) stops both
 * the started activity and the notification.
 */
package de.meldalio.tpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private ActivityController<VideoDownloader> controller;

    @Before
    public void setUp() {
        Intent launcherIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(VideoDownloader.class, launcherIntent).setup();
        controller.get().NotificationInit("TPNS", "OnNotificationDeeplink", "OnNotificationData");
    }

    private void deliver(String msg) {
        // Builds a new service from the MESSAGING_EVENT intent for each delivery and passes it a
        // message whose data holds only "msg".
        Robolectric.buildService(FcmService.class, new Intent("com.google.firebase.MESSAGING_EVENT")).create().get()
                .onMessageReceived(new RemoteMessage("test-sender", Collections.singletonMap("msg", msg)));
    }

    private static String lastUnityMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // The newest entry under the Unity log tag, with its "UnitySendMessage " prefix kept.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void backgroundPushPostsNotificationThatOpensAppWithPayload() throws Exception {
        // Stopping the activity and listing the process as IMPORTANCE_CACHED is what puts the app
        // in the background for this test.
        controller.pause().stop();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        deliver("New video");

        Notification notification = shadowOf(notificationManager).getNotification(1);
        assertEquals("Obs VR", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("New video", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The icon is looked up by resource name and must be the resources library's
        // ic_stat_default drawable.
        int icon = app.getResources().getIdentifier("ic_stat_default", "drawable", app.getPackageName());
        assertEquals(de.meldalio.magentavr.cardboard.resources.R.drawable.ic_stat_default, icon);
        assertEquals(icon, notification.getSmallIcon().getResId());
        // Sending the content intent starts an activity. Passing that intent to the running
        // controller as a new intent lets the activity read the payload.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDownloader.class.getName(), tapped.getComponent().getClassName());
        controller.newIntent(tapped);
        assertTrue(lastUnityMessage().startsWith("UnitySendMessage TPNS.OnNotificationDeeplink({"));
        assertTrue(lastUnityMessage().contains("\"msg\":\"New video\""));
    }

    @Test
    public void foregroundPushStartsActivityUnlessBlocked() {
        deliver("Live now");

        // In the foreground there is no notification to tap; the intent the service started is
        // delivered straight to the activity.
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        assertTrue(lastUnityMessage().startsWith("UnitySendMessage TPNS.OnNotificationData({"));
        assertTrue(lastUnityMessage().contains("\"wasInForeground\":true"));

        FcmService.blockForegroundNotifications(true);
        try {
            deliver("Live again");
            assertNull(shadowOf(app).getNextStartedActivity());
            assertNull(shadowOf(notificationManager).getNotification(1));
        } finally {
            FcmService.blockForegroundNotifications(false);
        }
    }
}
