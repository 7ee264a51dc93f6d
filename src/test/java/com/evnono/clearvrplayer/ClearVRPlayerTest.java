package com.evnono.clearvrplayer;

import static com.evnono.clearvrplayer.ClearVREventTypes.ClearVRPlayerInitializeResponse;
import static com.evnono.clearvrplayer.ClearVREventTypes.StateChangedCorePrepared;
import static com.evnono.clearvrplayer.ClearVREventTypes.StateChangedInitialized;
import static com.evnono.clearvrplayer.ClearVREventTypes.StateChangedInitializing;
import static com.evnono.clearvrplayer.ClearVREventTypes.StateChangedPreparingContentForPlayout;
import static com.evnono.clearvrplayer.ClearVREventTypes.StateChangedPreparingCore;
import static com.evnono.clearvrplayer.ClearVREventTypes.StateChangedStopped;
import static com.evnono.clearvrplayer.ClearVREventTypes.StateChangedStopping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.SeekFlags;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.ClearVRTextureViewParameters;
import com.evnono.clearvrparameters.ClearVRTextureViewSimpleParameters;
import com.evnono.clearvrparameters.ClearVRViewParametersBase;
import com.evnono.clearvrparameters.PrepareContentParameters;
import com.evnono.clearvrview.ClearVRSurfaceViewSimple;
import com.evnono.clearvrview.ClearVRTextureView;
import com.evnono.clearvrview.ClearVRTextureViewSimple;
import com.evnono.clearvrview.ClearVRViewInternalInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The player as the Unity scripts drive it, in front of the core's licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearVRPlayerTest {
    private static final String MONO = "http://127.0.0.1/content/example-360-erp-mono.mp4";
    private final PlayerHost host = new PlayerHost();

    @After
    public void stopPlayers() {
        host.stopPlayers();
    }

    private ClearVRPlayer initialized() {
        ClearVRPlayer player = host.newPlayer(new ClearVRTextureViewSimple(host.activity), new ClearVRTextureViewSimpleParameters(), null);
        assertTrue(host.await(player::initialize).getIsSuccess());
        return player;
    }

    private ClearVREvent prepare(ClearVRPlayer player, ContentFormat contentFormat) {
        return host.await(cb -> player.getMediaPlayer().prepareContentForPlayout(new PrepareContentParameters(PlayerHost.contentItem(MONO, contentFormat), new AudioTrackAndPlaybackParameters(0, 1, 1), 10000), cb));
    }

    @Test
    public void initialisesWithEachViewUpToCorePreparedAndStops() {
        ClearVRViewInternalInterface[] views = {new ClearVRTextureViewSimple(host.activity), new ClearVRSurfaceViewSimple(host.activity), new ClearVRTextureView(host.activity)};
        ClearVRViewParametersBase[] viewParameters = {new ClearVRTextureViewSimpleParameters(), new ClearVRTextureViewSimpleParameters(), new ClearVRTextureViewParameters()};
        for (int i = 0; i < views.length; i++) {
            host.events.clear();
            ClearVRPlayer player = host.newPlayer(views[i], viewParameters[i], null);
            ClearVREvent initialized = host.await(player::initialize);
            assertTrue(initialized.toString(), initialized.getIsSuccess());
            assertEquals(ClearVRPlayerInitializeResponse, initialized.getClearVREventType());
            assertEquals(List.of(StateChangedInitializing, StateChangedInitialized, StateChangedPreparingCore, StateChangedCorePrepared), host.states());
            assertTrue(views[i].getClearVRPlayerSurface().isValid());
            assertTrue(host.await(player.getController()::stop).getIsSuccess());
            assertEquals(List.of(StateChangedStopping, StateChangedStopped), host.states().subList(4, 6));
        }
    }

    @Test
    public void prepareEndsInTheLicenceRefusalAndStopThenAnswers() {
        ClearVRPlayer player = initialized();
        ClearVREvent prepared = prepare(player, ContentFormat.MonoscopicERP360);
        assertTrue(prepared.toString(), prepared.getClearVRMessage().getMessage().contains("-22: License signature could not be validated."));
        assertEquals(StateChangedCorePrepared, player.state);
        assertTrue(host.await(player.getController()::stop).getIsSuccess());
        assertTrue(player.getMediaPlayer().getIsInStoppedState());
    }

    @Test
    public void refusesWhatItsStateDoesNotAllow() {
        ClearVRPlayer player = host.newPlayer(new ClearVRTextureViewSimple(host.activity), new ClearVRTextureViewSimpleParameters(), null);
        // Before initialise there is no core: the timing report says so, and stop answers at once.
        assertEquals(ClearVRMessageCodes.GenericWarning.getValue(), player.getController().getTimingReport(SeekFlags.None).getClearVRMessage().clearVRMessageCode);
        assertTrue(host.await(player.getController()::stop).getIsSuccess());
        assertFalse(player.getMediaPlayer().getIsInitialized());
        assertTrue(host.states().isEmpty());

        assertTrue(host.await(player::initialize).getIsSuccess());
        ClearVREvent initializedAgain = host.await(player::initialize);
        assertEquals(StateChangedInitializing, initializedAgain.getClearVREventType());
        assertEquals(ClearVRMessageCodes.InvalidState.getValue(), initializedAgain.getClearVRMessage().clearVRMessageCode);
        assertEquals(StateChangedCorePrepared, player.state);
    }

    @Test
    public void refusesAContentFormatThisSDKCannotPlay() {
        ClearVRPlayer player = initialized();
        ClearVREvent prepared = prepare(player, ContentFormat.Planar);
        assertEquals(ClearVRMessageCodes.RequestCancelled.getValue(), prepared.getClearVRMessage().clearVRMessageCode);
        assertEquals(List.of(StateChangedPreparingContentForPlayout, StateChangedCorePrepared), host.states().subList(4, 6));
    }
}
