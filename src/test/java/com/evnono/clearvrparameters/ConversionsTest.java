package com.evnono.clearvrparameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrenums.SeekFlags;
import com.evnono.clearvrhelpers.FishEyeSettingsFromJSON;
import com.evnono.clearvrhelpers.Helpers;
import com.evnono.clearvrplayer.ContentFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.InvalidPropertiesFormatException;

@RunWith(RobolectricTestRunner.class)
public class ConversionsTest {
    @Test
    public void seekParametersAndTimingReports() {
        Core.TimingParams relative = new SeekParameters(1500, SeekFlags.RelativeTime.getValue()).getAsCoreTimingParams().build();
        assertEquals(Core.TimingType.TIMING_TYPE_RELATIVE_TIME, relative.getTimingType());
        assertEquals(1500, relative.getTarget());
        assertTrue(new SeekParameters(0, SeekFlags.LiveEdge.getValue()).getAsCoreTimingParams().getLiveEdge());
        // A seek relative to the live edge stays relative.
        assertEquals(Core.TimingType.TIMING_TYPE_RELATIVE_TIME, new SeekParameters(-5000, SeekFlags.LiveEdge.getValue() | SeekFlags.RelativeTime.getValue()).getAsCoreTimingParams().getTimingType());

        Core.TimingReport.Builder core = Core.TimingReport.newBuilder().setTimingType(Core.TimingType.TIMING_TYPE_WALLCLOCK_TIME).setCurrentPosition(45000).setSeekUpperBound(60000);
        TimingReport report = TimingReport.convertCoreTimingReportIntoTimingReport(core.build());
        assertTrue(report.getIsSuccess());
        assertEquals(SeekFlags.WallclockTime, report.getFlag());
        assertEquals(15000, report.getDistanceFromUpperBoundInMilliseconds());
        TimingReport failed = TimingReport.convertCoreTimingReportIntoTimingReport(core.setErrorCode(-10).setErrorMessage("not running").build());
        assertFalse(failed.getIsSuccess());
        assertEquals(ClearVRMessageTypes.Warning, failed.getClearVRMessage().clearVRMessageType);
        assertEquals(-10, failed.getClearVRMessage().clearVRMessageCode);
    }

    @Test
    public void contentFormatsAndProjectionTypes() {
        ContentFormat format = Helpers.convertMediaProjectionTypeToContentFormat("180-erp-stereo-sbs");
        assertEquals(ContentFormat.StereoscopicERP180SBS, format);
        assertEquals(format, ContentFormat.getContentFormat(format.getValue()));
        assertEquals(Core.ProjectionType.ERP180_STEREO_SIDE_BY_SIDE, format.getAsCoreProjectionType());
        assertEquals(ContentFormat.Unknown, Helpers.convertMediaProjectionTypeToContentFormat("no-such-projection"));
        // A format without a core projection type sends no override.
        ContentItem planar = new ContentItem("http://127.0.0.1/a.mp4", null, 0, null, ContentFormat.Planar, null, 0);
        assertFalse(planar.getAsCoreContentItem().hasProjectionOverride());
    }

    @Test
    public void deviceTypes() {
        assertEquals(Core.DeviceType.ANDROID_OCULUS_QUEST, DeviceTypes.getDeviceType(1053).getAsCoreDeviceType());
        assertTrue(DeviceTypes.getDeviceType(1053).getIsVRDevice());
        assertFalse(DeviceTypes.AndroidFlat.getIsVRDevice());
    }

    @Test
    public void fishEyeSettings() {
        Core.FishEyeSettings core = new FishEyeSettingsFromJSON(2, 1, 1.5f, 2.5f, 3840, 1920).getAsFishEyeSettings().getAsCoreFishEyeSettings().build();
        assertEquals(2, core.getCameraAndLensValue());
        assertEquals(1, core.getLensTypeValue());
        assertEquals(1.5f, core.getFocalLength(), 0);
        assertEquals(1920, core.getReferenceHeight());
    }

    @Test
    public void proxyParameters() throws Exception {
        ClearVRProxyParameters proxy = new ClearVRProxyParameters(ClearVRProxyTypes.Https);
        proxy.updateParameters("127.0.0.1", 3128, "user", "secret");
        proxy.validate();
        assertEquals("https://user:secret@127.0.0.1:3128", proxy.getAddress());
        proxy.updateParameters("", 3128);
        try {
            proxy.validate();
            fail("a port without host was accepted");
        } catch (InvalidPropertiesFormatException expected) {
        }
    }
}
