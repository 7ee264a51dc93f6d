/*
 * Drives a ClearVRPlayer through a PlayerHost on a Robolectric activity, waiting on each
 * asynchronous request and then checking both the answer event and the ordered StateChanged events
 * the host records. Initialisation passes through four states to CorePrepared, and prepare comes
 * back to CorePrepared carrying the core's licence refusal, so the tests check states, refusals
 * and stop rather than playback. The last test feeds rotation, drag and pinch input to the view.
 * It then compares the render state of the shadowed renderer plugin with the pose stored in
 * Quasario's static sensorPose. After each test, stopPlayers stops the players that are still
 * running.
 */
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
import com.evnono.host.ShadowClearVRNativeRendererPlugin;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import host.DeviceInput;
import quasario.Quasario;

/**
 * The player as the Unity scripts drive it, in front of the core's licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearVRPlayerTest {
    /**
     * The content URL given to every prepare request; the content format sent with it is chosen
     * per test.
     */
    private static final String MONO = "http://127.0.0.1/content/example-360-erp-mono.mp4";
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own host,
     * activity and empty event list.
     */
    private final PlayerHost host = new PlayerHost();

    @After
    public void stopPlayers() {
        host.stopPlayers();
    }

    /**
     * host.await blocks until the initialize callback fires, so the returned player has already
     * passed through its initialization states, with no orientation tracker attached.
     */
    private ClearVRPlayer initialized() {
        ClearVRPlayer player = host.newPlayer(new ClearVRTextureViewSimple(host.activity), new ClearVRTextureViewSimpleParameters(), null);
        assertTrue(host.await(player::initialize).getIsSuccess());
        return player;
    }

    /**
     * The answer is returned whether prepare succeeded or was refused; callers read its message or
     * message code to tell which.
     */
    private ClearVREvent prepare(ClearVRPlayer player, ContentFormat contentFormat) {
        return host.await(cb -> player.getMediaPlayer().prepareContentForPlayout(new PrepareContentParameters(PlayerHost.contentItem(MONO, contentFormat), new AudioTrackAndPlaybackParameters(0, 1, 1), 10000), cb));
    }

    @Test
    public void initialisesWithEachViewUpToCorePreparedAndStops() {
        // Views and parameters are paired by index: both simple views take the simple parameters,
        // while the full texture view needs ClearVRTextureViewParameters.
        ClearVRViewInternalInterface[] views = {new ClearVRTextureViewSimple(host.activity), new ClearVRSurfaceViewSimple(host.activity), new ClearVRTextureView(host.activity)};
        ClearVRViewParametersBase[] viewParameters = {new ClearVRTextureViewSimpleParameters(), new ClearVRTextureViewSimpleParameters(), new ClearVRTextureViewParameters()};
        for (int i = 0; i < views.length; i++) {
            // Clearing the shared event list makes states() start at index zero for each player;
            // without it, subList(4, 6) would read the previous round's states.
            host.events.clear();
            ClearVRPlayer player = host.newPlayer(views[i], viewParameters[i], null);
            ClearVREvent initialized = host.await(player::initialize);
            assertTrue(initialized.toString(), initialized.getIsSuccess());
            assertEquals(ClearVRPlayerInitializeResponse, initialized.getClearVREventType());
            // The exact list means no other state change is reported before the initialize answer
            // arrives.
            assertEquals(List.of(StateChangedInitializing, StateChangedInitialized, StateChangedPreparingCore, StateChangedCorePrepared), host.states());
            assertTrue(views[i].getClearVRPlayerSurface().isValid());
            assertTrue(host.await(player.getController()::stop).getIsSuccess());
            // After stop the list holds six states: the four from initialization at indices 0 to
            // 3, then stopping and stopped at 4 and 5.
            assertEquals(List.of(StateChangedStopping, StateChangedStopped), host.states().subList(4, 6));
        }
    }

    @Test
    public void prepareEndsInTheLicenceRefusalAndStopThenAnswers() {
        ClearVRPlayer player = initialized();
        ClearVREvent prepared = prepare(player, ContentFormat.MonoscopicERP360);
        // contains() accepts any text around the refusal, and prepared.toString() is the failure
        // message, so a failed run prints the whole event.
        assertTrue(prepared.toString(), prepared.getClearVRMessage().getMessage().contains("-22: License signature could not be validated."));
        // The state field is read directly from the same package; a refused prepare leaves the
        // player back at CorePrepared.
        assertEquals(StateChangedCorePrepared, player.state);
        assertTrue(host.await(player.getController()::stop).getIsSuccess());
        // Stop still answers with success after the refusal, and the media player then reports the
        // stopped state.
        assertTrue(player.getMediaPlayer().getIsInStoppedState());
    }

    @Test
    public void refusesWhatItsStateDoesNotAllow() {
        ClearVRPlayer player = host.newPlayer(new ClearVRTextureViewSimple(host.activity), new ClearVRTextureViewSimpleParameters(), null);
        // Before initialise there is no core: the timing report says so, and stop answers at once.
        assertEquals(ClearVRMessageCodes.GenericWarning.getValue(), player.getController().getTimingReport(SeekFlags.None).getClearVRMessage().clearVRMessageCode);
        assertTrue(host.await(player.getController()::stop).getIsSuccess());
        // Stop before initialize answers but does not initialize the player, and no state change
        // is recorded at all.
        assertFalse(player.getMediaPlayer().getIsInitialized());
        assertTrue(host.states().isEmpty());

        assertTrue(host.await(player::initialize).getIsSuccess());
        // A second initialize is answered with an event of type StateChangedInitializing carrying
        // InvalidState, and the player stays at CorePrepared.
        ClearVREvent initializedAgain = host.await(player::initialize);
        assertEquals(StateChangedInitializing, initializedAgain.getClearVREventType());
        assertEquals(ClearVRMessageCodes.InvalidState.getValue(), initializedAgain.getClearVRMessage().clearVRMessageCode);
        assertEquals(StateChangedCorePrepared, player.state);
    }

    @Test
    public void refusesAContentFormatThisSDKCannotPlay() {
        ClearVRPlayer player = initialized();
        // Planar is the format that this SDK refuses in this test.
        ClearVREvent prepared = prepare(player, ContentFormat.Planar);
        assertEquals(ClearVRMessageCodes.RequestCancelled.getValue(), prepared.getClearVRMessage().clearVRMessageCode);
        // The refusal is reported as RequestCancelled; the states at indices 4 and 5 show the
        // player entering PreparingContentForPlayout and then going back to CorePrepared.
        assertEquals(List.of(StateChangedPreparingContentForPlayout, StateChangedCorePrepared), host.states().subList(4, 6));
    }

    /**
     * @return The viewport orientation that the core got last (w, x, y, z).
     */
    private static double[] coreViewportOrientation() {
        // sensorPose is a private static field read by reflection; copyOfRange(3, 7) takes indices
        // 3 to 6, four values. Returning null while no pose has been set lets the await condition
        // keep polling instead of throwing.
        double[] sensorPose = ReflectionHelpers.getStaticField(Quasario.class, "sensorPose");
        return sensorPose == null ? null : Arrays.copyOfRange(sensorPose, 3, 7);
    }

    @Test
    public void orientationTrackersMoveTheViewportAndTheFieldOfView() {
        // Input is installed before the support check, which has to pass for the combined tracker
        // to be tested.
        DeviceInput.install(host.activity);
        assertTrue(ClearVRMotionAndGestureOrientationTracker.getIsSupported(host.activity));
        // Each tracker gets its own view, parameters and player, and that player is stopped before
        // the next tracker starts.
        ClearVROrientationTrackerInternalInterface[] trackers = {new ClearVRMotionOrientationTracker(), new ClearVRGestureOrientationTracker(), new ClearVRMotionAndGestureOrientationTracker()};
        for (ClearVROrientationTrackerInternalInterface tracker : trackers) {
            ClearVRTextureView view = new ClearVRTextureView(host.activity);
            ClearVRTextureViewParameters viewParameters = new ClearVRTextureViewParameters();
            ClearVRPlayer player = host.newPlayer(view, viewParameters, tracker);
            assertTrue(host.await(player::initialize).getIsSuccess());
            // Snapshot of the render state right after initialize; the next wait passes only once
            // the rotation has changed it.
            String rendered = ShadowClearVRNativeRendererPlugin.getRenderState();
            // Every tracker except the gesture-only one is rotated by 90 degrees.
            if (!(tracker instanceof ClearVRGestureOrientationTracker)) {
                DeviceInput.rotate(host.activity, 90);
                PlayerHost.await(() -> !ShadowClearVRNativeRendererPlugin.getRenderState().equals(rendered), "the device's rotation on the view");
            }
            // The condition holds for the gesture tracker and the combined tracker, and not for
            // the motion-only tracker.
            if (!(tracker instanceof ClearVRMotionOrientationTracker) || tracker instanceof ClearVRMotionAndGestureOrientationTracker) {
                String rotated = ShadowClearVRNativeRendererPlugin.getRenderState();
                // A horizontal drag of 200 by 0; the wait passes once the render state differs
                // from the one taken after the rotation.
                DeviceInput.drag(view, 200, 0);
                PlayerHost.await(() -> !ShadowClearVRNativeRendererPlugin.getRenderState().equals(rotated), "the drag on the view");
                // A pinch from 200 to 300.
                DeviceInput.pinch(view, 200, 300);
                // Spread fingers zoom in: a smaller field of view, which the view renders with.
                PlayerHost.await(() -> viewParameters.cameraParameters.verticalFieldOfViewInDegree < 60, "the pinch on the view");
                // Locale.ROOT keeps a dot as the decimal sign whatever the default locale; a field
                // of view of 52, for example, has to appear as "vertical fov 52.0".
                PlayerHost.await(() -> ShadowClearVRNativeRendererPlugin.getRenderState().contains(String.format(Locale.ROOT, "vertical fov %.1f", viewParameters.cameraParameters.verticalFieldOfViewInDegree)), "the field of view on the view");
            }
            // The core gets the orientation that the view renders.
            PlayerHost.await(() -> coreViewportOrientation() != null && ShadowClearVRNativeRendererPlugin.getRenderState().contains(String.format(Locale.ROOT, "(w %.3f, x %.3f, y %.3f, z %.3f)", (Object[]) Arrays.stream(coreViewportOrientation()).boxed().toArray(Double[]::new))), "the orientation in the core");
            // Each player is stopped here so that the next tracker's player finds the core free.
            assertTrue(host.await(player.getController()::stop).getIsSuccess());
        }
    }
}
