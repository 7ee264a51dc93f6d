/*
 * Builds the three Unity activity variants and the VideoDownloader launcher under Robolectric,
 * then fails if any of them logged that the ClearVR libraries could not be loaded.
 */
package com.evnono.clearvrcorewrapper;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.evnono.clearvrforunityandroid.ClearVRForUnityAndroidActivity;
import com.evnono.clearvrforunityandroid.ClearVRForUnityForSkyworthVRAndroidActivity;
import com.evnono.clearvrforunityandroid.ClearVRForUnityForWaveVRAndroidActivity;
import com.mivavio.VideoDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClearVRBootstrapTest {
    /**
     * The Unity activities throw when the bootstrap fails; the launcher only logs it.
     */
    @Test
    public void unityActivitiesAndTheLauncherBootstrapTheCore() throws Exception {
        // Each class is built in turn. An activity whose bootstrap throws ends the test before the
        // log check runs.
        for (Class<? extends Activity> activityClass : Arrays.asList(ClearVRForUnityAndroidActivity.class, ClearVRForUnityForSkyworthVRAndroidActivity.class,
                ClearVRForUnityForWaveVRAndroidActivity.class, VideoDownloader.class)) {
            Robolectric.buildActivity(activityClass).setup();
        }
        // ShadowLog holds the logs of all four setups, so one check covers every activity. The
        // match is on a substring of the log text.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Cannot load ClearVR libraries")));
    }
}
