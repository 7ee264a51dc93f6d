/*
 * Runs the player's life cycle as a state machine over ClearVREventTypes. initialize() verifies
 * the parameters, starts the tracker and the core wrapper, creates the view and then initialises
 * the core; stopping undoes these in turn and ends in StateChangedStopped. setState() guards each
 * transition and queues a state event. triggerClearVREvent() turns core responses into request
 * answers, finding the request's callback in the last argument. All events pass through one
 * main-looper Handler, so listeners hear them in order on the main thread. Answers that must wait
 * for a stop to finish are queued in actionsWhenStopped, and the MediaPlayer, Controller,
 * MediaInfo, Performance and Internal parts are each built with this player.
 */
package com.evnono.clearvrplayer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.AsyncRequestResponseInterface;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequest;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.RenderAPITypes;
import com.evnono.clearvrhelpers.Helpers;
import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.CameraParameters;
import com.evnono.clearvrparameters.ClearVRPlayerParameters;
import com.evnono.clearvrparameters.ClearVRViewParametersBase;
import com.evnono.clearvrparameters.InitializeParameters;
import com.evnono.clearvrparameters.OVROverlayOptions;
import com.evnono.clearvrparameters.PrepareContentParameters;
import com.evnono.clearvrparameters.QuasaRioWrapperConstructorParameters;
import com.evnono.clearvrparameters.StopQuasaRioParameters;
import com.evnono.clearvrview.ClearVRViewExternalInterface;
import com.evnono.clearvrview.ClearVRViewInternalInterface;
import com.evnono.clearvrview.ClearVRViewResponseInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The ClearVR player. It is created with its parameters (and, where the host has them, a view with
 * its view parameters and an orientation tracker), initialised asynchronously, and then driven
 * through the MediaPlayer, Controller, MediaInfo and Performance it hands out. Each asynchronous
 * request ends in one ClearVREvent for its callback; state changes and the core's messages go to
 * the ClearVRPlayerExternalInterface. Both arrive on the main thread.
 */
public class ClearVRPlayer implements QuasaRioWrapperExternalInterface, ClearVRViewExternalInterface {

    // ***************************************************************************************************
    // *** Constants
    // ***************************************************************************************************
    private static final String TAG = "ClearVRPlayer";
    static final Locale LOCALE = Locale.US;

    // ***************************************************************************************************
    // *** Members shared with the player's parts
    // ***************************************************************************************************
    final ClearVRPlayerParameters clearVRPlayerParameters;
    /**
     * Null until initialize() builds it, and null again once cleanUpAfterStopped() drops it.
     * _stopAsync() and cleanUpAfterStopped() treat null as meaning no core is running.
     */
    QuasaRioWrapper quasaRioWrapper = null;
    /**
     * Only setState() writes this, under the player's lock, and only after
     * getIsStateChangeAllowed() agrees.
     */
    ClearVREventTypes state = ClearVREventTypes.StateChangedUninitialized;
    final MediaPlayer mediaPlayer;
    final Controller controller;
    final MediaInfo mediaInfo;
    final Performance performance;
    private final Internal internal;
    ContentFormat contentFormat = ContentFormat.Unknown;
    ContentItem contentItem = null;
    /**
     * Emptied by cleanUpAfterStopped() when the player stops.
     */
    final List<ContentItem> switchContentItemQueue = new ArrayList<>();
    SuspendResumeState suspendResumeState = null;
    final ClearVRViewInternalInterface clearVRView;
    private final ClearVRViewParametersBase clearVRViewParameters;
    private final ClearVROrientationTrackerInternalInterface clearVROrientationTracker;
    RenderModes renderMode = RenderModes.Monoscopic;
    boolean isRenderingInStereoscopicMode = false;
    boolean isDebugTestAppDetected = false;
    /**
     * Reset to false by initialize(). Set to true when a stop is requested and again when cleanup
     * runs.
     */
    boolean isEosReceived = false;
    /**
     * Run once the player has stopped, on the main thread.
     */
    private final List<Runnable> actionsWhenStopped = new ArrayList<>();

    /**
     * Delivers every ClearVREvent: to the request's callback if it has one, else to the external
     * interface.
     */
    @SuppressLint("HandlerLeak")
    private final Handler clearVREventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is expected to be an AsyncClearVRPlayerAction. The request's own callback
            // wins over the external interface; if neither is set, the event goes nowhere.
            AsyncClearVRPlayerAction asyncClearVRPlayerAction = (AsyncClearVRPlayerAction) msg.obj;
            if (asyncClearVRPlayerAction.clearVRPlayerResponseInterface != null) {
                asyncClearVRPlayerAction.clearVRPlayerResponseInterface.cbResponse(asyncClearVRPlayerAction.clearVREvent, ClearVRPlayer.this);
            } else if (clearVRPlayerParameters.clearVRPlayerExternalInterface != null) {
                clearVRPlayerParameters.clearVRPlayerExternalInterface.cbClearVREvent(asyncClearVRPlayerAction.clearVREvent, ClearVRPlayer.this);
            }
        }
    };

    // ***************************************************************************************************
    // *** Constructor and public API
    // ***************************************************************************************************

    /**
     * @param clearVRView               the view to render into, or null when the parameters carry an
     *                                  overrideSurface.
     * @param clearVRViewParameters     the view's parameters, with the view.
     * @param clearVROrientationTracker an orientation tracker, or null.
     */
    public ClearVRPlayer(@NonNull ClearVRPlayerParameters clearVRPlayerParameters, @Nullable ClearVRViewInternalInterface clearVRView, @Nullable ClearVRViewParametersBase clearVRViewParameters, @Nullable ClearVROrientationTrackerInternalInterface clearVROrientationTracker) {
        // MediaPlayer and Internal read the parameters in their constructors.
        this.clearVRPlayerParameters = clearVRPlayerParameters;
        this.clearVRView = clearVRView;
        this.clearVRViewParameters = clearVRViewParameters;
        this.clearVROrientationTracker = clearVROrientationTracker;
        // Each part receives this player before the constructor has finished, so a part's
        // constructor can rely only on the fields assigned above.
        this.mediaPlayer = new MediaPlayer(this);
        this.controller = new Controller(this);
        this.mediaInfo = new MediaInfo(this);
        this.performance = new Performance(this);
        this.internal = new Internal(this);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public Controller getController() {
        return controller;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public Performance getPerformance() {
        return performance;
    }

    /**
     * Creates the view, attaches the tracker and initialises the core, answering with a
     * ClearVRPlayerInitializeResponse. On success the player is in StateChangedCorePrepared and,
     * if the parameters name an autoPrepareContentItem, prepares it.
     */
    public void initialize(@NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments) {
        // A refused change, for instance initialize() while Playing, answers the callback with an
        // InvalidState warning and goes no further.
        if (!setState(ClearVREventTypes.StateChangedInitializing, cbClearVRPlayerResponse)) {
            return;
        }
        final ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.ClearVRPlayerInitialize);
        // The callback is appended as the last argument, where triggerClearVREvent() expects to
        // find it.
        final Object[] argumentReplacement = Helpers.appendObject(arguments, cbClearVRPlayerResponse);
        boolean isTrackerInitialized = false;
        try {
            clearVRPlayerParameters.verify();
            if (clearVROrientationTracker != null) {
                // Without view parameters, a default CameraParameters supplies the vertical field
                // of view.
                CameraParameters cameraParameters = clearVRViewParameters != null && clearVRViewParameters.cameraParameters != null ? clearVRViewParameters.cameraParameters : new CameraParameters();
                clearVROrientationTracker.initialize(clearVRPlayerParameters.applicationContext, clearVRView, new TrackerManager(internal, cameraParameters.verticalFieldOfViewInDegree));
                isTrackerInitialized = true;
            }
            quasaRioWrapper = new QuasaRioWrapper(new QuasaRioWrapperConstructorParameters(this, clearVRPlayerParameters.activity, clearVRPlayerParameters.deviceAppId));
        } catch (Exception e) {
            // Only a tracker whose initialize completed is destroyed here.
            if (isTrackerInitialized) {
                clearVROrientationTracker.destroy();
            }
            // Initializing to Uninitialized passes the default rule, so a later initialize() may
            // try again.
            setState(ClearVREventTypes.StateChangedUninitialized, null);
            triggerClearVREvent(new ClearVRAsyncRequestResponse(clearVRAsyncRequest, ClearVRMessage.getGenericFatalErrorMessage(String.format("[ClearVR] Unable to initialize the ClearVRPlayer. Error: %s", e))), argumentReplacement);
            return;
        }
        isEosReceived = false;
        // The view calls this once it is created, or it is called directly below when there is no
        // view. A failure goes through the stop path, so the core, tracker and view are undone
        // before the request is answered.
        ClearVRViewResponseInterface cbViewCreated = new ClearVRViewResponseInterface() {
            @Override
            public void cbResponse(ClearVREvent clearVREvent, ClearVRViewInternalInterface clearVRView) {
                if (clearVREvent.getIsSuccess()) {
                    initializeQuasaRioWrapper(clearVRAsyncRequest, argumentReplacement);
                } else {
                    stopAfterFailedInitialize(new ClearVRAsyncRequestResponse(clearVRAsyncRequest, clearVREvent.getClearVRMessage()), argumentReplacement);
                }
            }
        };
        try {
            // Without a view, the callback runs synchronously with a generic OK event and no view.
            if (clearVRView == null) {
                cbViewCreated.cbResponse(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage), null);
                return;
            }
            int openGLESVersion = quasaRioWrapper.getOpenGLESVersion();
            // Example: version 3 or higher gives OpenGLES30, exactly 2 gives OpenGLES20, and
            // anything lower gives Unknown.
            RenderAPITypes renderAPIType = openGLESVersion >= 3 ? RenderAPITypes.OpenGLES30 : (openGLESVersion == 2 ? RenderAPITypes.OpenGLES20 : RenderAPITypes.Unknown);
            OVROverlayOptions ovrOverlayOptions = clearVRPlayerParameters.ovrOverlayOptions != null ? clearVRPlayerParameters.ovrOverlayOptions : new OVROverlayOptions();
            // A view without view parameters throws here, and the catch below turns that into a
            // failed initialize.
            clearVRViewParameters.setApplicationContext(clearVRPlayerParameters.applicationContext);
            clearVRViewParameters.internalSetLoadParameters(new LoadParameters(clearVRViewParameters.nrpBridgeType.getValue(), clearVRPlayerParameters.nrpTextureBlitMode.getValue(), 0,
                    renderAPIType.getValue(), 0, clearVRPlayerParameters.nrpColorSpace.getValue(), clearVRPlayerParameters.vrAPIType.getValue(),
                    ovrOverlayOptions.videoCompositionDepth, ovrOverlayOptions.reservedIndices, ovrOverlayOptions.noDepthBufferTesting,
                    clearVRPlayerParameters.contentProtectionRobustnessLevel.getValue()));
            clearVRView.create(clearVRViewParameters, this, cbViewCreated);
        } catch (Exception e) {
            // The core wrapper already exists at this point, so the failure is answered only after
            // a full stop rather than at once.
            stopAfterFailedInitialize(new ClearVRAsyncRequestResponse(clearVRAsyncRequest, ClearVRMessage.getGenericFatalErrorMessage(String.format("[ClearVR] Unable to initialize the ClearVRPlayer. Error: %s", e))), argumentReplacement);
        }
    }

    // ***************************************************************************************************
    // *** Members used by the player's parts
    // ***************************************************************************************************

    boolean getIsVRDevicePresent() {
        return clearVRPlayerParameters.deviceType.getIsVRDevice();
    }

    /**
     * Moves to newState and tells the external interface. A change the player cannot make is
     * refused: the callback, if any, hears why.
     */
    synchronized boolean setState(ClearVREventTypes newState, @Nullable ClearVRPlayerResponseInterface cbClearVRPlayerResponse) {
        // Being synchronized makes checking and writing the state one step across threads. The
        // event itself is only queued, so listeners run later on the main thread. The refused
        // event carries newState as its type together with a Warning.
        if (!getIsStateChangeAllowed(state, newState)) {
            if (cbClearVRPlayerResponse != null) {
                new AsyncClearVRPlayerAction(null, clearVREventHandler, cbClearVRPlayerResponse).updateAndSend(new ClearVREvent(newState,
                        new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.InvalidState, String.format("[ClearVR] Cannot change state from %s to %s.", state, newState), false)));
            }
            return false;
        }
        state = newState;
        // Queued without a request callback, so it reaches the external interface.
        scheduleClearVREvent(ClearVREvent.getGenericOKEvent(newState));
        return true;
    }

    private static boolean getIsStateChangeAllowed(ClearVREventTypes oldState, ClearVREventTypes newState) {
        // Example: Stopping to Stopped passes and Playing to Stopped does not. Every other target
        // needs a real change out of a live state, so Stopping to Playing and Playing to Playing
        // are both refused.
        switch (newState) {
            case StateChangedInitializing:
                return oldState == ClearVREventTypes.StateChangedUninitialized || oldState == ClearVREventTypes.StateChangedStopped;
            case StateChangedPreparingContentForPlayout:
                return oldState == ClearVREventTypes.StateChangedCorePrepared;
            case StateChangedStopped:
                return oldState == ClearVREventTypes.StateChangedStopping;
            default:
                return oldState != newState && oldState != ClearVREventTypes.StateChangedUninitialized
                        && oldState != ClearVREventTypes.StateChangedStopping && oldState != ClearVREventTypes.StateChangedStopped;
        }
    }

    /**
     * Turns a response of the core wrapper into the request's event. The request's callback is the
     * last of the arguments; the rest travel along as the event's optional arguments.
     */
    void triggerClearVREvent(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, Object... arguments) {
        // arguments must have at least one element. The callback in the last slot may be null, as
        // it is for the internal stop, and its answer then reaches the external interface.
        ClearVRPlayerResponseInterface cbClearVRPlayerResponse = (ClearVRPlayerResponseInterface) arguments[arguments.length - 1];
        Object[] optionalArguments = Helpers.removeObject(arguments, arguments.length - 1);
        // The event type is looked up by name, so a Start request gives StartResponse.
        ClearVREvent clearVREvent = new ClearVREvent(getClearVREventType(clearVRAsyncRequestResponse.requestType), clearVRAsyncRequestResponse, optionalArguments);
        AsyncClearVRPlayerAction asyncClearVRPlayerAction = new AsyncClearVRPlayerAction(new ClearVRAsyncRequest(clearVRAsyncRequestResponse.requestId, clearVRAsyncRequestResponse.requestType), clearVREventHandler, cbClearVRPlayerResponse, optionalArguments);
        // A prepare response also moves the state: a failure goes back to CorePrepared, and a
        // success goes to ContentPreparedForPlayout, where the content format is refreshed, loop
        // mode is applied, the answer is sent and, with autoPlay, playout starts.
        if (clearVRAsyncRequestResponse.requestType == ClearVRAsyncRequestTypes.PrepareContentForPlayout) {
            if (!clearVRAsyncRequestResponse.clearVRMessage.getIsSuccess()) {
                // Back to where a new prepare may start.
                setState(ClearVREventTypes.StateChangedCorePrepared, null);
            } else if (setState(ClearVREventTypes.StateChangedContentPreparedForPlayout, null)) {
                internal.updateContentFormat();
                try {
                    controller.setLoopContent(clearVRPlayerParameters.loopContent);
                } catch (Exception e) {
                    Log.w(TAG, String.format("[ClearVR] Unable to set loop content. Error: %s", e));
                }
                // Sent before startPlayout, so the caller's answer is queued ahead of any playout
                // events on the same handler.
                asyncClearVRPlayerAction.updateAndSend(clearVREvent);
                if (clearVRPlayerParameters.autoPlay) {
                    controller.startPlayout(null);
                }
                return;
            }
        }
        // Also reached when the success transition is refused, for instance because a stop has
        // begun. In that case the answer goes out without loop setup or autoplay.
        asyncClearVRPlayerAction.updateAndSend(clearVREvent);
    }

    /**
     * A request type without a matching Response constant falls back to GenericMessage instead of
     * throwing.
     */
    private static ClearVREventTypes getClearVREventType(ClearVRAsyncRequestTypes clearVRAsyncRequestType) {
        try {
            return ClearVREventTypes.valueOf(clearVRAsyncRequestType + "Response");
        } catch (IllegalArgumentException e) {
            return ClearVREventTypes.GenericMessage;
        }
    }

    void scheduleClearVREvent(ClearVREvent clearVREvent) {
        new AsyncClearVRPlayerAction(null, clearVREventHandler, null).updateAndSend(clearVREvent);
    }

    /**
     * Stops the core; the callback, if any, is answered once the player is stopped.
     */
    void _stopAsync(boolean disableDecoderReset, @Nullable final ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... userData) {
        // Any user data comes first and the callback last.
        final Object[] argumentReplacement = Helpers.appendObject(userData, cbClearVRPlayerResponse);
        if (quasaRioWrapper == null) {
            // No core runs: answered at once, or once the clean-up under way has ended.
            actionsWhenStopped.add(new Runnable() {
                @Override
                public void run() {
                    triggerClearVREvent(new ClearVRAsyncRequestResponse(ClearVRAsyncRequestTypes.Stop, 0, ClearVRMessage.getGenericOKMessage()), argumentReplacement);
                }
            });
            // The answer runs now unless a cleanup is still releasing the view. In that case
            // cbViewReleased runs it once the state reaches Stopped.
            if (state != ClearVREventTypes.StateChangedStopping) {
                runActionsWhenStopped();
            }
            return;
        }
        // Refused when the player is already Stopping or Stopped, among other states, and the
        // callback then gets the InvalidState warning.
        if (!setState(ClearVREventTypes.StateChangedStopping, cbClearVRPlayerResponse)) {
            return;
        }
        isEosReceived = true;
        // The arguments come back to cbQuasaRioWrapperStopped, which answers the request only
        // after cleanup.
        quasaRioWrapper.stopQuasaRio(new StopQuasaRioParameters(disableDecoderReset, false, false), cbQuasaRioWrapperStopped, argumentReplacement);
    }

    // ***************************************************************************************************
    // *** Initialize and stop
    // ***************************************************************************************************

    private void initializeQuasaRioWrapper(final ClearVRAsyncRequest clearVRAsyncRequest, Object[] argumentReplacement) {
        // Initializing to Initialized to PreparingCore; both steps pass the default rule.
        setState(ClearVREventTypes.StateChangedInitialized, null);
        setState(ClearVREventTypes.StateChangedPreparingCore, null);
        // An override surface takes precedence. Otherwise the view's surface is used, and with
        // neither the core receives null.
        Surface surface = clearVRPlayerParameters.overrideSurface != null || clearVRView == null ? clearVRPlayerParameters.overrideSurface : clearVRView.getClearVRPlayerSurface();
        // The display dimensions are cast to short, so a value above 32767 wraps to a negative
        // number.
        quasaRioWrapper.initialize(new InitializeParameters(clearVRPlayerParameters.licenseFileData, surface, (short) clearVRPlayerParameters.displayDimensions.x, (short) clearVRPlayerParameters.displayDimensions.y,
                clearVRPlayerParameters.deviceType, clearVRPlayerParameters.flags, clearVRPlayerParameters.contentProtectionRobustnessLevel,
                clearVRPlayerParameters.httpProxyParameters, clearVRPlayerParameters.httpsProxyParameters, clearVRPlayerParameters.overrideUserAgent), new AsyncRequestResponseInterface() {
            @Override
            public void cbResponse(ClearVRAsyncRequestResponse response, Object... arguments) {
                ClearVRAsyncRequestResponse initializeResponse = new ClearVRAsyncRequestResponse(clearVRAsyncRequest, response.clearVRMessage);
                // A failed core initialize goes through the stop path, which releases the tracker
                // and view before the answer is sent.
                if (!response.clearVRMessage.getIsSuccess()) {
                    stopAfterFailedInitialize(initializeResponse, arguments);
                    return;
                }
                if (clearVRView != null) {
                    clearVRView.setQuasaRioWrapper(quasaRioWrapper);
                }
                // CorePrepared is set before the answer is queued, so the callback finds the
                // player ready for prepareContentForPlayout.
                setState(ClearVREventTypes.StateChangedCorePrepared, null);
                triggerClearVREvent(initializeResponse, arguments);
                // The automatic prepare passes no callback of its own.
                if (clearVRPlayerParameters.autoPrepareContentItem != null) {
                    mediaPlayer.prepareContentForPlayout(new PrepareContentParameters(clearVRPlayerParameters.autoPrepareContentItem,
                            new AudioTrackAndPlaybackParameters(0, clearVRPlayerParameters.audioDecoderType, clearVRPlayerParameters.audioPlaybackEngineType),
                            clearVRPlayerParameters.prepareContentForPlayoutTimeoutInMilliseconds), null);
                }
            }
        }, argumentReplacement);
    }

    private void stopAfterFailedInitialize(final ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, final Object[] argumentReplacement) {
        // The initialize answer waits in actionsWhenStopped and goes out only once the player has
        // stopped.
        actionsWhenStopped.add(new Runnable() {
            @Override
            public void run() {
                triggerClearVREvent(clearVRAsyncRequestResponse, argumentReplacement);
            }
        });
        // Actions run in the order they were queued, so the initialize answer goes out before the
        // stop's own response, which has a null callback.
        _stopAsync(false, null);
    }

    /**
     * Queues the stop answer and then cleans up. If the player is already Stopped,
     * cleanUpAfterStopped() runs the queue at once; if a cleanup is still under way, its view
     * release runs it.
     */
    private final AsyncRequestResponseInterface cbQuasaRioWrapperStopped = new AsyncRequestResponseInterface() {
        @Override
        public void cbResponse(final ClearVRAsyncRequestResponse response, final Object... arguments) {
            actionsWhenStopped.add(new Runnable() {
                @Override
                public void run() {
                    triggerClearVREvent(response, arguments);
                }
            });
            cleanUpAfterStopped();
        }
    };

    /**
     * Once the core has stopped: detaches the tracker, releases the view and drops the core
     * wrapper, then moves to StateChangedStopped and runs what waited for it.
     */
    private void cleanUpAfterStopped() {
        // Already stopped, so only the waiting actions remain.
        if (state == ClearVREventTypes.StateChangedStopped) {
            runActionsWhenStopped();
            return;
        }
        // Cleanup can be reached twice, for instance by both the Stopped message and the stop
        // response. The first pass's view release runs the queue.
        if (quasaRioWrapper == null) {
            // Cleaning up already, the view is being released.
            return;
        }
        // The core may have stopped by itself.
        setState(ClearVREventTypes.StateChangedStopping, null);
        isEosReceived = true;
        // Dropped before the teardown, so a re-entrant call returns at the null check above. The
        // setState above is refused if the player is already Stopping; otherwise it moves the
        // player to Stopping, which the Stopped transition below requires.
        quasaRioWrapper = null;
        if (clearVROrientationTracker != null) {
            clearVROrientationTracker.destroy();
        }
        internal.cleanUpAfterStopped();
        contentFormat = ContentFormat.Unknown;
        switchContentItemQueue.clear();
        ClearVRViewResponseInterface cbViewReleased = new ClearVRViewResponseInterface() {
            @Override
            public void cbResponse(ClearVREvent clearVREvent, ClearVRViewInternalInterface clearVRView) {
                // Stopped is allowed only from Stopping, which was set above.
                setState(ClearVREventTypes.StateChangedStopped, null);
                runActionsWhenStopped();
            }
        };
        if (clearVRView != null) {
            clearVRView.release(cbViewReleased);
        } else {
            // Without a view, the release completes synchronously.
            cbViewReleased.cbResponse(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage), null);
        }
    }

    private void runActionsWhenStopped() {
        // Copying before clearing lets an action queue new actions without a
        // ConcurrentModificationException; those wait for the next run.
        List<Runnable> actions = new ArrayList<>(actionsWhenStopped);
        actionsWhenStopped.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }

    // ***************************************************************************************************
    // *** QuasaRioWrapperExternalInterface and ClearVRViewExternalInterface
    // ***************************************************************************************************

    /**
     * Responses to requests the core wrapper made itself, such as the stop after a fatal error.
     */
    @Override
    public void cbQuasaRioWrapperRequestCompleted(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse) {
        // The event is queued without a request callback. A Stop the wrapper made by itself also
        // triggers cleanup.
        scheduleClearVREvent(new ClearVREvent(getClearVREventType(clearVRAsyncRequestResponse.requestType), clearVRAsyncRequestResponse));
        if (clearVRAsyncRequestResponse.requestType == ClearVRAsyncRequestTypes.Stop) {
            cleanUpAfterStopped();
        }
    }

    /**
     * The core's states become the player's; other messages reach the external interface as they
     * are.
     */
    @Override
    public void cbQuasaRioWrapperMessage(ClearVRMessage clearVRMessage) {
        ClearVREventTypes clearVREventType = ClearVREventTypes.GenericMessage;
        // Core state codes become player states through setState(), so a transition the player
        // refuses produces no event.
        switch (ClearVRMessageCodes.getClearVRMessageCode(clearVRMessage.clearVRMessageCode)) {
            case QuasaRioStateUninitialized:
            case QuasaRioStateInitializing:
            case QuasaRioStateInitialized:
                // The player's own states cover these.
                return;
            case QuasaRioStateRunning:
                setState(ClearVREventTypes.StateChangedPlaying, null);
                return;
            case QuasaRioStatePausing:
                setState(ClearVREventTypes.StateChangedPausing, null);
                return;
            case QuasaRioStatePaused:
                setState(ClearVREventTypes.StateChangedPaused, null);
                return;
            case QuasaRioStateBuffering:
                setState(ClearVREventTypes.StateChangedBuffering, null);
                return;
            case QuasaRioStateSeeking:
                setState(ClearVREventTypes.StateChangedSeeking, null);
                return;
            case QuasaRioStateSwitchingContent:
                setState(ClearVREventTypes.StateChangedSwitchingContent, null);
                return;
            case QuasaRioStateFinished:
                setState(ClearVREventTypes.StateChangedFinished, null);
                return;
            // Not mapped to a state here; cleanUpAfterStopped() moves through Stopping to Stopped
            // itself.
            case QuasaRioStateStopped:
                cleanUpAfterStopped();
                return;
            // Only these two codes change the event type. Any other code passes on as a
            // GenericMessage.
            case AudioTrackChanged:
                clearVREventType = ClearVREventTypes.AudioTrackChanged;
                break;
            case StereoscopicModeChanged:
                clearVREventType = ClearVREventTypes.StereoscopicModeChanged;
                break;
        }
        scheduleClearVREvent(new ClearVREvent(clearVREventType, clearVRMessage));
    }

    @Override
    public void cbClearVREvent(ClearVREvent clearVREvent, ClearVRViewInternalInterface clearVRView) {
        // View events reach the external interface through the same ordered queue.
        scheduleClearVREvent(clearVREvent);
    }

    @Override
    public void cbMeshChanged() {
        // The native renderer draws the new mesh itself.
    }
}
