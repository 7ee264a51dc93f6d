package com.evnono.clearvrcorewrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ContentSupportedStatus;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrenums.QuasaRioErrorCodes;
import com.evnono.clearvrparameters.ContentSupportedTesterInternalReport;
import com.evnono.clearvrparameters.ContentSupportedTesterParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The wrapper over the core stand-in, up to the core's licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class QuasaRioWrapperTest {
    private final WrapperHost host = new WrapperHost();

    private ContentSupportedStatus[] testContentSupport(ContentItem... contentItems) {
        // A one-element array so the callback lambda can store the report. The lambda needs an
        // effectively final holder.
        ClearVRMessage[] result = new ClearVRMessage[1];
        QuasaRioWrapper.testIsContentSupported(new ContentSupportedTesterParameters(host.activity, contentItems, DeviceTypes.AndroidFlat), message -> result[0] = message);
        // The report arrives through a callback, so it is awaited while the main looper runs.
        WrapperHost.await(() -> result[0] != null, "content support report");
        assertTrue(result[0].toString(), result[0].getIsSuccess());
        // Returns one status per item, in the order the items were passed.
        return ContentSupportedTesterInternalReport.deserialize(result[0]).contentSupportedStatuses;
    }

    @Test
    public void contentSupportIsReportedPerItemFromTheKeptDecoderTest() throws Exception {
        ContentItem[] contentItems = {WrapperHost.contentItem("http://127.0.0.1/content/hevc.mpd"), WrapperHost.contentItem("http://127.0.0.1/content/avc.mp4"),
                WrapperHost.contentItem("http://127.0.0.1/content/vp9.mp4")};
        // HEVC and AVC items are reported supported and the VP9 item not supported.
        assertArrayEquals(new ContentSupportedStatus[]{ContentSupportedStatus.Supported, ContentSupportedStatus.Supported, ContentSupportedStatus.NotSupported},
                testContentSupport(contentItems));
        // A second run reads the kept decoder test back: decoders kept as smaller take no item.
        File kept = new File(PersistentDataStore.getFileFullPath(host.activity));
        // Edits the persisted decoder test in place. The replacement relies on the stored text
        // containing exactly "\"max_width\":3840"; if the store writes it any other way, nothing
        // changes and the next assertion fails.
        Files.write(kept.toPath(), new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8).replace("\"max_width\":3840", "\"max_width\":1280").getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(new ContentSupportedStatus[]{ContentSupportedStatus.NotSupported, ContentSupportedStatus.NotSupported, ContentSupportedStatus.NotSupported},
                testContentSupport(contentItems));
    }

    @Test
    public void prepareEndsInTheLicenceErrorAndTheWrapperStops() {
        QuasaRioWrapper wrapper = host.newWrapper();
        // The licence shadow is absent here, so prepare must fail.
        assertFalse(host.initializeAndPrepare(wrapper, "http://127.0.0.1/content/hevc.mpd", 10000).getIsSuccess());
        WrapperHost.await(() -> host.countMessages("stopped") == 1, "stopped message");
        synchronized (host.messages) {
            // The licence failure reaches the client as a FatalError carrying the
            // licence-signature error code.
            assertTrue(host.messages.toString(), host.messages.stream().anyMatch(m -> m.clearVRMessageType == ClearVRMessageTypes.FatalError
                    && m.clearVRMessageCode == QuasaRioErrorCodes.LicenseSignatureValidationFailedError.getValue()));
        }
        // Waits for the wrapper's own Stop answer before the test stops it again.
        WrapperHost.await(() -> host.countStopAnswers() == 1, "stop answer");
        // A stop after the wrapper has already stopped still succeeds and adds no second "stopped"
        // message.
        assertTrue(host.stop(wrapper).getIsSuccess());
        assertEquals(1, host.countMessages("stopped"));
    }

    @Test
    public void stopBeforePrepareAndTheCoreCrashHandlerStopTheWrapper() {
        QuasaRioWrapper wrapper = host.newWrapper();
        assertTrue(host.await(wrapper.initialize(host.initializeParameters())).getIsSuccess());
        // Stopping with no content prepared must still answer successfully and emit one "stopped"
        // message.
        assertTrue(host.stop(wrapper).getIsSuccess());
        assertEquals(1, host.countMessages("stopped"));

        QuasaRioWrapper crashing = host.newWrapper();
        assertTrue(host.await(crashing.initialize(host.initializeParameters())).getIsSuccess());
        // Simulates a core crash. The wrapper must then stop on its own, answering a Stop that the
        // test never sent.
        crashing.forceQuasaRioCrash();
        // Counts of two include the first wrapper's stop, since the host is shared.
        WrapperHost.await(() -> host.countMessages("stopped") == 2 && host.countStopAnswers() == 2, "stop after the crash");
        synchronized (host.messages) {
            assertTrue(host.messages.stream().anyMatch(m -> m.clearVRMessageCode == ClearVRMessageCodes.FatalExceptionFromQuasaRio.getValue()));
        }
    }
}
