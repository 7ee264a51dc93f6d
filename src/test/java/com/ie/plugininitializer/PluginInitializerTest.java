/*
 * Checks, through Robolectric's captured log, that PluginTrackEvent writes no trackEvent line
 * before InitializeTealiumPlugin is called. After that call, it writes a line naming the event,
 * its data and the four set-up values.
 */
package com.ie.plugininitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tealium.unityplugin.Dictionary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginInitializerTest {

    @Test
    public void tracksEventsOnlyAfterSetUp() {
        Dictionary data = new Dictionary();
        data.set("screen", "home");
        // instanceKey is static, so it is cleared here to make the first call run as if no set-up
        // had happened.
        PluginInitializer.instanceKey = null;
        PluginInitializer.PluginTrackEvent("before", data);
        // Only messages that start with trackEvent are counted, so other lines under the same tag
        // do not fail the check.
        assertEquals(0, ShadowLog.getLogsForTag("Tealium").stream().filter(l -> l.msg.startsWith("trackEvent")).count());

        PluginInitializer.InitializeTealiumPlugin("acc", "prof", "dev", "key");
        PluginInitializer.PluginTrackEvent("screen_view", data);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tealium");
        // The set-up values appear as key@acc/prof/dev, and the Dictionary prints as
        // {screen=home}.
        assertTrue(logs.stream().anyMatch(l -> l.msg.startsWith("trackEvent screen_view {screen=home}") && l.msg.contains("key@acc/prof/dev")));
    }
}
