package com.evnono.clearvrcorewrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnono.clearvrenums.ClearVRDRMLicenseServerTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRStereoscopicModes;
import com.evnono.clearvrenums.QuasaRioErrorCodes;
import com.evnono.clearvrenums.SeekFlags;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.PrepareContentParameters;
import com.evnono.clearvrparameters.SeekParameters;
import com.evnono.clearvrparameters.SwitchContentParameters;
import com.evnono.clearvrplayer.ContentFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The wrapper's playback over the core stand-in, behind the core's licence check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLicensedQuasario.class, instrumentedPackages = "quasario")
public class QuasaRioWrapperPlaybackTest {
    /**
     * A loopback address, so no real network is reached. Later the test switches to stereoscopic
     * mode on this content.
     */
    private static final String STEREO_HEVC = "http://127.0.0.1/content/stereo-hevc.mpd";
    private final WrapperHost host = new WrapperHost();
    private final AtomicLong pcmBytes = new AtomicLong();
    /**
     * Fires for every AudioTrack write in the process and adds that write's length to pcmBytes.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener audioListener = (audioTrack, audioData, format) -> pcmBytes.addAndGet(audioData.length);

    @After
    public void removeAudioListener() {
        // The shadow's listener registry is static, so the listener must be removed or it would
        // keep counting in later tests.
        ShadowAudioTrack.removeAudioDataListener(audioListener);
    }

    /**
     * The list is synchronized, but a stream over it is not, so the lock is held while counting
     * messages whose code matches the enum value.
     */
    private int countMessages(ClearVRMessageCodes code) {
        synchronized (host.messages) {
            return (int) host.messages.stream().filter(m -> m.clearVRMessageCode == code.getValue()).count();
        }
    }

    @Test
    public void playsFramesToTheSurfaceAndAudioToTheEngineAndAnswersEachRequest() {
        ShadowAudioTrack.addAudioDataListener(audioListener);
        QuasaRioWrapper wrapper = host.newWrapper();
        // Gives prepare a 10000 ms timeout. The helper has already asserted that initialize
        // succeeded.
        ClearVRMessage prepared = host.initializeAndPrepare(wrapper, STEREO_HEVC, 10000);
        assertTrue(prepared.toString(), prepared.getIsSuccess());
        // Exactly one initialized-state message is expected, so a repeated state change would fail
        // here.
        assertEquals(1, countMessages(ClearVRMessageCodes.QuasaRioStateInitialized));
        assertTrue(host.await(wrapper.startPlayout()).getIsSuccess());
        // The renderer updates the texture every frame.
        WrapperHost.await(() -> wrapper.updateTexture() != null && wrapper.getQuasaRioWrapperStatistics().videoStatistics.framesRendered >= 10, "frames on the surface");
        // Proves that audio reached a playback engine and not only that video played.
        WrapperHost.await(() -> pcmBytes.get() > 0, "audio written to the engine");

        assertTrue(host.await(wrapper.pause()).getIsSuccess());
        assertTrue(host.await(wrapper.unpause()).getIsSuccess());
        // Seeks to 30000 with no seek flags.
        assertTrue(host.await(wrapper.seek(new SeekParameters(30000, SeekFlags.None.getValue()))).getIsSuccess());
        assertTrue(host.await(wrapper.setStereoscopicMode(true)).getIsSuccess());
        assertEquals(ClearVRStereoscopicModes.Stereoscopic, wrapper.getClearVRRenderMode());
        assertTrue(host.await(wrapper.setAudioTrack(new AudioTrackAndPlaybackParameters(1, 1, 1))).getIsSuccess());
        // The change is confirmed by a message whose text is "1;1;1", matching the three values
        // passed. It arrives asynchronously, so it is awaited rather than counted at once.
        WrapperHost.await(() -> host.countMessages("1;1;1") == 1, "audio track change");
        assertTrue(host.await(wrapper.switchContent(new SwitchContentParameters(WrapperHost.contentItem("http://127.0.0.1/content/avc.mp4")))).getIsSuccess());
        // The frame count is taken after the switch, so the next wait needs 10 frames from the new
        // content.
        long rendered = wrapper.getQuasaRioWrapperStatistics().videoStatistics.framesRendered;
        WrapperHost.await(() -> wrapper.updateTexture() != null && wrapper.getQuasaRioWrapperStatistics().videoStatistics.framesRendered >= rendered + 10, "frames of the new content");
        assertTrue(wrapper.getTimingReport(SeekFlags.None.getValue()).getClearVRMessage().getIsSuccess());

        assertTrue(host.stop(wrapper).getIsSuccess());
        // Stopping from playout produces exactly one "stopped" message.
        assertEquals(1, host.countMessages("stopped"));
    }

    @Test
    public void aSecondWrapperIsRefusedWhileTheFirstHoldsTheCoreAndStopAnswersWhenPreparedOrPaused() {
        QuasaRioWrapper prepared = host.newWrapper();
        assertTrue(host.initializeAndPrepare(prepared, STEREO_HEVC, 10000).getIsSuccess());
        // The second wrapper is initialized while the first still holds the core, and its answer
        // carries AlreadyInitialized.
        assertEquals(ClearVRMessageCodes.AlreadyInitialized.getValue(), host.await(host.newWrapper().initialize(host.initializeParameters())).clearVRMessageCode);
        assertTrue(host.stop(prepared).getIsSuccess());
        // The host is shared within the test, so "stopped" counts add up: one here, two after the
        // paused wrapper stops.
        assertEquals(1, host.countMessages("stopped"));

        QuasaRioWrapper paused = host.newWrapper();
        assertTrue(host.initializeAndPrepare(paused, STEREO_HEVC, 10000).getIsSuccess());
        assertTrue(host.await(paused.startPlayout()).getIsSuccess());
        assertTrue(host.await(paused.pause()).getIsSuccess());
        assertTrue(host.stop(paused).getIsSuccess());
        assertEquals(2, host.countMessages("stopped"));
    }

    @Test
    public void theLicenceServerRefusesTheKeyRequestOfAProtectedItem() {
        QuasaRioWrapper wrapper = host.newWrapper();
        assertTrue(host.await(wrapper.initialize(host.initializeParameters())).getIsSuccess());
        DRMInfo drmInfo = new DRMInfo(ClearVRDRMLicenseServerTypes.DRMLicenseServerViaccessOrcaTokenBased, "http://127.0.0.1/licence", "token", null, null, null, "");
        ContentItem protectedItem = new ContentItem("http://127.0.0.1/content/drm.mpd", null, 0, drmInfo, ContentFormat.MonoscopicERP360, null, 0);
        // Prepare fails, and the wrapper then stops by itself.
        assertFalse(host.await(wrapper.prepareContentForPlayout(new PrepareContentParameters(protectedItem, null, 10000))).getIsSuccess());
        // Exactly one Stop answer arrives even though the test sent no stop: it is the wrapper
        // answering its own stop.
        WrapperHost.await(() -> host.countMessages("stopped") == 1 && host.countStopAnswers() == 1, "stop");
        synchronized (host.messages) {
            assertTrue(host.messages.stream().anyMatch(m -> m.clearVRMessageCode == QuasaRioErrorCodes.UnableToRetrieveLicense.getValue() && m.message.contains("refused the key request")));
        }
    }

    @Test
    public void prepareTimesOutAndStopsWhenTheDecoderIsNotPrimedInTime() {
        QuasaRioWrapper wrapper = host.newWrapper();
        // A 1 ms prepare timeout is too short for the decoder to prime, so the answer carries the
        // initialization timeout code.
        assertEquals(ClearVRMessageCodes.QuasaRioInitializationTimeout.getValue(), host.initializeAndPrepare(wrapper, STEREO_HEVC, 1).clearVRMessageCode);
        // Only requires some Stop answer, not an exact count.
        WrapperHost.await(() -> host.countMessages("stopped") == 1 && host.countStopAnswers() > 0, "stop");
    }
}
