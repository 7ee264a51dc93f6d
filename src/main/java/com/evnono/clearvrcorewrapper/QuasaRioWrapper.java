/*
 * Wraps the native Quasario core for a client app. Public requests such as initialize, prepare,
 * start, pause, seek, switch content and stop become AsyncAction objects. Stop goes to a dedicated
 * HandlerThread, and every other type goes to a bounded queue drained by one thread, which hands
 * most action types to a new worker thread. Quasario calls back through a CallbackHandler that
 * feeds frames to a MediaCodec video decoder and an audio sample queue, answers DRM key requests
 * through the DRMManager, and reports state changes that drive preparation and teardown.
 * CancelableCountDownLatch fields coordinate the steps, and shared flags such as
 * isStoppingQuasaRioWrapper, isQuasaRioRunning and state are read across these threads to end
 * waits early. A stop tears down the decoders, the playback engine and DRM, stops the core, then
 * destroys the context 75 ms after 'stopped' and answers every cached stop request.
 */
package com.evnono.clearvrcorewrapper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;

import quasario.CallbackHandler;
import quasario.Quasario;
import quasario.CrashHandler;
import quasario.FrameOutput;
import quasario.StatsReport;

import com.evnono.clearvrdecoder.audio.AudioDecoderBase;
import com.evnono.clearvrdecoder.audio.AudioDecoderInterface;
import com.evnono.clearvrdecoder.audio.AudioDecoderMediaCodec;
import com.evnono.clearvrdecoder.audio.AudioPlaybackEngineAudioTrack;
import com.evnono.clearvrdecoder.audio.AudioPlaybackEngineBase;
import com.evnono.clearvrdecoder.audio.AudioPlaybackEngineInterface;
import com.evnono.clearvrdecoder.audio.AudioPlaybackEngineOpenSL;
import com.evnono.clearvrdecoder.audio.AudioTrackProperties;
import com.evnono.clearvrdecoder.util.CancelableCountDownLatch;
import com.evnono.clearvrdecoder.util.Constants;
import com.evnono.clearvrdecoder.util.DRMManager;
import com.evnono.clearvrdecoder.util.DRMSession;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.DecoderDebug;
import com.evnono.clearvrdecoder.util.DeviceCapabilities;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.ProcessInterface;
import com.evnono.clearvrdecoder.util.ProcessInternalInterface;
import com.evnono.clearvrdecoder.util.Quirks;
import com.evnono.clearvrdecoder.util.TimeModel;
import com.evnono.clearvrdecoder.video.DummySurface;
import com.evnono.clearvrdecoder.video.VideoDecoderBase;
import com.evnono.clearvrdecoder.video.VideoDecoderCapabilities;
import com.evnono.clearvrdecoder.video.VideoDecoderInterface;
import com.evnono.clearvrdecoder.video.VideoDecoderMediaCodec;
import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;
import com.evnono.clearvrenums.ClearVRContentTypes;
import com.evnono.clearvrenums.QuasaRioErrorCodes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ClearVRStereoscopicModes;
import com.evnono.clearvrenums.DRMTypes;
import com.evnono.clearvrenums.EventTypes;
import com.evnono.clearvrenums.InitializeFlags;
import com.evnono.clearvrenums.SeekFlags;
import com.evnono.clearvrenums.VideoDecoderReconfigureAction;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.QuasaRioWrapperConstructorParameters;
import com.evnono.clearvrparameters.ContentSupportedTesterParameters;
import com.evnono.clearvrparameters.InitializeParameters;
import com.evnono.clearvrparameters.PrepareContentParameters;
import com.evnono.clearvrparameters.PrewarmCacheParameters;
import com.evnono.clearvrparameters.SeekParameters;
import com.evnono.clearvrparameters.StopQuasaRioParameters;
import com.evnono.clearvrparameters.SwitchContentParameters;
import com.evnono.clearvrparameters.TimingReport;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.evnono.utils.CpuInfo;
import com.evnono.utils.ThreadManager;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.InvalidPropertiesFormatException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstraction layer between the client app and the native QuasaRio library.
 */
@Keep
public class QuasaRioWrapper implements AudioDecoderInterface, VideoDecoderInterface, AudioPlaybackEngineInterface, Runnable {
    /**
     * Dedicated log tag
     */
    private final static String TAG = "clearvrcorewrapper";

    /**
     * Message id used when sending device (motion/orientation) sensor data
     */
    private static final int TM_CLEAR_VR_CORE_SEND_SENSOR_DATA = -99999;

    /**
     * A special request id to indicate that a callback should not be triggered
     */
    public static final int TM_REQUEST_ID_DO_NOT_FIRE_EVENT = 3;

    /**
     * This special request id is used to stop the async action handler thread
     */
    static final int TM_REQUEST_ID_POISON_PILL = 2;

    /**
     * A special audio track index to indicate that the audio track could not be queried
     */
    public static final int TM_AUDIO_TRACK_CANNOT_BE_QUERIED = -3;

    /**
     * Unique ID of the SDKEvent needed to detect erroneous DRMSession management
     */
    private final static String TM_SDK_EVENT_ID_DRM_SESSION_MANAGEMENT_BUG = "tm_android_drm_session_management_bug";
    /**
     * Return values of {@link #getSwitchAudioDecoderAndPlaybackEngineAction}
     */
    private static final int SWITCH_AUDIO_ACTION_KEEP_CURRENT = 0;
    /**
     * Chosen when the requested track has properties equal to the playing one and asks for the
     * same decoder and engine types, but its index differs from the core's active track. The
     * existing pair is kept, and an AudioTrackChanged message is still sent.
     */
    private static final int SWITCH_AUDIO_ACTION_KEEP_CURRENT_BUT_TRACK_INDEX_CHANGED = 1;
    /**
     * Chosen when properties, decoder type or engine type differ, or when a track is requested
     * while no audio exists. Both processes are stopped and, for a non-negative track index, built
     * again.
     */
    private static final int SWITCH_AUDIO_ACTION_DESTROY_AND_CREATE = 2;
    /**
     * Chosen when audio existed and the requested track has no properties, which a negative track
     * index produces. Both processes are stopped and nothing replaces them.
     */
    private static final int SWITCH_AUDIO_ACTION_DESTROY_ONLY = 3;
    /**
     * Audio playout buffer passed to QuasaRio while preparing content
     */
    private final static int CLEAR_VR_CORE_AUDIO_OFFSET_IN_MILLISECONDS = 250;
    /**
     * Used to monitor the results of the ContentSupportedTester
     */
    private CancelableCountDownLatch decoderTest;
    /**
     * Created and started in the constructor. getKeyRequest and provideKeyResponse resolve
     * sessions through it, and stopProcessSync sets it to null after stopping it during teardown.
     */
    @NonNull
    private DRMManager drmManager;
    /**
     * Used to await PrepareContent completion
     */
    private CancelableCountDownLatch requiredContentPreparedLatch;

    /**
     * Consumes audioSampleQueue and writes into audioPlaybackEngine. It is created by
     * initializeAudioDecoder, replaced during audio switches and set to null by stopProcessSync.
     */
    private AudioDecoderBase audioDecoder;
    /**
     * Receives video frames from frameFinished. It is created in a hard reconfigure and set to
     * null by stopProcessSync.
     */
    private VideoDecoderBase videoDecoder;
    /**
     * Counts 2: one cbProcessIsInitialized from the audio playback engine and one from the audio
     * decoder. It is null whenever no audio switch is waiting.
     */
    private CancelableCountDownLatch requiredAudioProcessesInitializedLatch;
    /**
     * Counts 2: one cbProcessIsInitialized from the video decoder and one
     * cbVideoDecoderPrimingCompleted. It is null whenever no hard video reconfigure is waiting.
     */
    private CancelableCountDownLatch requiredVideoProcessesInitializedLatch;
    /**
     * Latch used to monitor that all required processes have stopped gracefully
     */
    private CancelableCountDownLatch requiredProcessesStoppedLatch;
    /**
     * Time of the last frameFinished callback
     */
    private long lastTimeFrameFinishedWasCalled = 0;

    /**
     * Last state reported by QuasaRio
     */
    private String state = "uninitialized";

    /**
     * Used to track if ClearVR Core context currently exists
     */
    private boolean isQuasaRioContextCreated = false;

    /**
     * Used to track if quasario state is 'running'
     */
    private boolean isQuasaRioRunning = false;

    /**
     * Used to track if stopQuasaRio() has been called.
     */
    private boolean isStoppingQuasaRioWrapper = false;

    /**
     * MediaFlow version
     */
    private String quasaRioVersionString = "";

    /**
     * Used to measure application framerate and include it into the next StatsReport.
     */
    private Timer measureStatsReportApplicationFramerateTimer = null;

    /**
     * Upper clamp for the pipeline latency written by the latency controller; 120000 µs is 120 ms.
     */
    private long LATENCY_UPPER_BOUND_IN_MICROSECONDS = 120000;

    /**
     * Lower clamp for the pipeline latency written by the latency controller; 20000 µs is 20 ms.
     */
    private long LATENCY_LOWER_BOUND_IN_MICROSECONDS = 20000;

    /**
     * Supplies the application context, the activity, the device app id and the external interface
     * that most callbacks, tests and responses rely on.
     */
    private final QuasaRioWrapperConstructorParameters quasaRioWrapperConstructorParameters;

    /**
     * Initially set to -1, see method for use.
     */
    private long timestampWhenStatechangedToRunningInMilliseconds = -1;

    /**
     * Static, so every wrapper instance in the process fills and returns the same report. It is
     * created in the static initializer and also handed to Quasario with each SDK event.
     */
    private static StatsReport statsReport;

    /**
     * Created before the audio decoder during a switch, because AudioDecoderMediaCodec takes it as
     * its output. It is set to null by stopProcessSync.
     */
    private AudioPlaybackEngineBase audioPlaybackEngine = null;
    /**
     * Audio decoder and playback engine types last asked for (prepare, setAudioTrack, switch content).
     */
    private AudioTrackAndPlaybackParameters requestedAudioTrackAndPlaybackParameters = AudioTrackAndPlaybackParameters.getDefault();
    /**
     * Keeps audio switches from overlapping. A request that arrives while it is set is answered
     * with InvalidState instead of waiting.
     */
    private boolean isSwitchingAudioDecoderAndAudioPlaybackEngine = false;
    /**
     * Set for the duration of a hard video decoder reconfigure. A second switch attempt while it
     * is set throws a RuntimeException.
     */
    private boolean isSwitchingVideoDecoder = false;

    /**
     * Set once the QuasaRio callback handler has been registered
     */
    private boolean isQuasaRioCallbackHandlerAttached = false;

    /**
     * Shared with the decoders, playback engines and time model. The framerate timer reads its
     * video statistics every 5 s.
     */
    private QuasaRioWrapperStatistics quasaRioWrapperStatistics = new QuasaRioWrapperStatistics();

    /**
     * Time at which QuasaRio last entered the buffering state.
     */
    private long lastTimeInBufferingStateInMilliseconds = 0;

    /**
     * Accumulates application framerate samples between two reportStats calls, which copy them
     * into statsReport and reset them.
     */
    private StatsReportApplicationFramerate statsReportApplicationFramerate = new StatsReportApplicationFramerate();

    /**
     * Cached async packages answered once the QuasaRio context has been destroyed
     */
    private final ArrayList<AsyncAction> cachedAsyncActionsForDestroyContext = new ArrayList<>();
    /**
     * Cached async packages for content load, answered once the content has been prepared
     */
    private final ArrayList<AsyncAction> cachedAsyncActionsForContentLoad = new ArrayList<>();

    /**
     * Holds up to 200 non-stop actions. put() blocks the caller when it is full, and the handler
     * thread takes the actions one by one in arrival order.
     */
    private final ArrayBlockingQueue<AsyncAction> asyncActionsQueue = new ArrayBlockingQueue<>(200);

    /**
     * Set once the thread that drains asyncActionsQueue has been started.
     */
    private final AtomicBoolean isAsyncActionHandlerThreadStarted = new AtomicBoolean(false);

    /**
     * Runs the two 5 s monitoring tasks started by startIntervalPerformanceMonitoring.
     * stopAndCleanupImmediately shuts it down.
     */
    private ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Holds the pipeline latency that the latency controller adjusts. Its base time is reset when
     * playout starts.
     */
    private TimeModel timeModel = new TimeModel(quasaRioWrapperStatistics);
    /**
     * Audio samples received from QuasaRio, consumed by the audio decoder
     */
    private ArrayBlockingQueue<ByteMessageParser.AudioSample> audioSampleQueue = new ArrayBlockingQueue<>(200);
    /**
     * The highest OpenGLES version supported by the device, -1 if unknown.
     *
     * @see #getOpenGLESVersion
     */
    private int openGLESVersion = -1;
    /**
     * Set in _initializeSync().
     */
    private InitializeParameters initializeParameters = null;

    /**
     * Ensures the audio queue overflow SDK event is signalled only once.
     */
    private boolean isAudioSampleQueueFullSDKEventSignalled = false;

    /**
     * Guards stopping processes and pushing frames into the video decoder.
     */
    private final Object processLock = new Object();

    /**
     * Core gets a niceness value of -5
     */
    public static final int TM_THREAD_NICENESS_CLEAR_VR_CORE = -5;

    /**
     * Thread niceness used for async actions (Start, Pause, etc).
     */
    public static final int TM_THREAD_NICENESS_ASYNC_ACTIONS = 10;
    /**
     * Stop actions run on this thread, apart from asyncActionsQueue, so a stop is never queued
     * behind other actions. It quits 3 s after the action handler thread exits.
     */
    private final HandlerThread asyncStopActionsHandlerThread = new HandlerThread("StopActionsHT");
    /**
     * Delivers sensor poses to Quasario off the caller's thread, in the order they were sent. It
     * quits together with the stop thread.
     */
    private final HandlerThread sendSensorDataMessageHandlerThread = new HandlerThread("SendSensorDataHT");
    private final Handler.Callback asyncStopActionsHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message carries one stop AsyncAction posted by scheduleAsyncActionSafely.
            // Because a HandlerThread handles one message at a time, stops execute one after the
            // other.
            AsyncAction aa = (AsyncAction) msg.obj;
            _stopQuasaRioSync(aa);
            return true;
        }
    };

    private final Handler asyncStopActionsHandler;
    private final Handler sendSensorDataMessageHandler;
    private final Handler asyncActionMessageHandler;

    /**
     * Forwards each pose to Quasario and to the audio decoder unless a stop is in progress. The
     * pose is recycled in both branches, so a caller must not touch it after passing it to
     * sendSensorData.
     */
    private final Handler.Callback sendSensorDataMessageHandlerCallback = new Handler.Callback() {
        ViewportAndDisplayObjectPose viewportAndDisplayObjectPose;

        @Override
        public boolean handleMessage(Message msg) {
            // The last pose is kept in a field of this anonymous callback only for the duration of
            // one message.
            viewportAndDisplayObjectPose = (ViewportAndDisplayObjectPose) msg.obj;
            if (!isStoppingQuasaRioWrapper) {
                Quasario.sendSensorPose(viewportAndDisplayObjectPose.viewportPose.position.x, viewportAndDisplayObjectPose.viewportPose.position.y,
                        viewportAndDisplayObjectPose.viewportPose.position.z,
                        viewportAndDisplayObjectPose.viewportPose.orientation.w, viewportAndDisplayObjectPose.viewportPose.orientation.x, viewportAndDisplayObjectPose.viewportPose.orientation.y, viewportAndDisplayObjectPose.viewportPose.orientation.z,
                        viewportAndDisplayObjectPose.displayObject.pose.position.x, viewportAndDisplayObjectPose.displayObject.pose.position.y, viewportAndDisplayObjectPose.displayObject.pose.position.z,
                        viewportAndDisplayObjectPose.displayObject.pose.orientation.w, viewportAndDisplayObjectPose.displayObject.pose.orientation.x, viewportAndDisplayObjectPose.displayObject.pose.orientation.y, viewportAndDisplayObjectPose.displayObject.pose.orientation.z,
                        viewportAndDisplayObjectPose.displayObject.scale.x, viewportAndDisplayObjectPose.displayObject.scale.y, viewportAndDisplayObjectPose.displayObject.scale.z);
                // Null when no audio track is active, when audio is muted, or while audio
                // processes are being replaced.
                if (audioDecoder != null) {
                    audioDecoder.sendSensorData(viewportAndDisplayObjectPose);
                }
            }
            viewportAndDisplayObjectPose.recycle();
            return true;
        }
    };

    /**
     * Delivers a finished AsyncAction on the main thread. The answer goes to the request's own
     * callback when one was given, otherwise to the external interface's
     * cbQuasaRioWrapperRequestCompleted.
     */
    private final Handler.Callback asyncActionMessageHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            AsyncAction aa = (AsyncAction) msg.obj;
            if (aa.asyncRequestResponseInterface != null) {
                aa.asyncRequestResponseInterface.cbResponse(aa.clearVRAsyncRequestResponse, aa.optionalCallbackObjects);
            } else {
                quasaRioWrapperConstructorParameters.quasaRioWrapperExternalInterface.cbQuasaRioWrapperRequestCompleted(aa.clearVRAsyncRequestResponse);
            }
            return true;
        }
    };

    private final Handler clearVRMessageMessageHandler;

    /**
     * Forwards ClearVRMessage objects posted by sendClearVRMessage to the external interface on
     * the main thread, and drops them when no interface is set.
     */
    private final Handler.Callback clearVRMessageMessageHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ClearVRMessage clearVRMessage = (ClearVRMessage) msg.obj;
            if (quasaRioWrapperConstructorParameters.quasaRioWrapperExternalInterface != null) {
                quasaRioWrapperConstructorParameters.quasaRioWrapperExternalInterface.cbQuasaRioWrapperMessage(clearVRMessage);
            }
            return true;
        }
    };

    /**
     * Receives all native callbacks. frameFinished and getKeyRequest are synchronized on this
     * handler object, so the two never run at the same time.
     */
    private CallbackHandler quasaRioCallbackHandler = new CallbackHandler() {

        /**
         * @param flags Frame flags
         * @param _frameOutput
         * @param _videoBytes
         * @param _audioBytes
         */
        @Override
        public synchronized void frameFinished(byte flags, FrameOutput _frameOutput, byte[] _videoBytes, byte[] _audioBytes) {
            // Recorded before the stop check, so the timestamp also advances while the wrapper is
            // stopping.
            lastTimeFrameFinishedWasCalled = System.nanoTime();
            // During a stop, frames are dropped before any decoder, queue or DRM session is
            // touched.
            if (isStoppingQuasaRioWrapper) {
                return;
            }

            // The audio decoder and playback engine last asked for are re-evaluated for the active
            // audio track whenever flag value 2 is set or flag value 1 is clear. If nothing
            // changed, the switch resolves to keeping the current pair.
            if (((flags & 2) != 0) || ((flags & 1) == 0)) {
                // May return TM_AUDIO_TRACK_CANNOT_BE_QUERIED (-3). A negative index leaves the
                // track properties null, which resolves to muting or to keeping no audio.
                int audioTrackIndex = getAudioTrack();
                maybeSwitchAudioDecoderAndPlaybackEngineSync(new AudioTrackAndPlaybackParameters(audioTrackIndex, requestedAudioTrackAndPlaybackParameters.audioDecoderType, requestedAudioTrackAndPlaybackParameters.audioPlaybackEngineType), null);
            }

            // Bit value 8 flushes the audio decoder and playback engine before this frame's
            // samples are queued.
            if ((flags & 8) != 0) {
                maybeFlushAudioDecoderAndPlaybackEngine();
            }
            try {
                FrameOutputWrapper frameOutput = new FrameOutputWrapper(flags, _frameOutput, _videoBytes, _audioBytes);
                byte[] b = frameOutput.frameOutput.getMediaContainer();
                // An absent or empty media container aborts the callback with a RuntimeException
                // thrown into the native caller.
                if (b == null) {
                    throw new RuntimeException("getMediaContainer() returned null!");
                }
                if (b.length == 0) {
                    throw new RuntimeException("getMediaContainer() length = 0!");
                }
                // Splits the container into one video frame, a list of audio samples and the
                // content id, using the separately passed video and audio byte arrays.
                ByteMessageParser.MediaContainer mediaContainer = new ByteMessageParser.MediaContainer(b, frameOutput.videoData, frameOutput.audioData, flags);
                // Bundles the frame header, the parsed video frame, the renderer frame and the
                // content id for the decoder.
                VideoFrameAndData videoFrameAndData = new VideoFrameAndData(frameOutput.frameOutput.getHeader(), mediaContainer.videoFrame, frameOutput.frameOutput.getRendererFrame(), mediaContainer.contentID);

                // Bit value 1 set with bit value 4 clear goes straight to the current decoder
                // under processLock, so it cannot race a stopProcessSync that is clearing
                // videoDecoder. A missing decoder drops the frame. Every other combination lets
                // maybeSwitchVideoDecoderSync decide whether a reconfigure is needed first.
                if (((flags & 1) != 0) && ((flags & 4) == 0)) {
                    synchronized (processLock) {
                        if (videoDecoder != null) {
                            videoDecoder.pushVideoFrameAndData(videoFrameAndData);
                        }
                    }
                } else {
                    maybeSwitchVideoDecoderSync(null, videoFrameAndData);
                }

                int numberOfAudioSamples = mediaContainer.audioSamples.size();
                if (numberOfAudioSamples > 0) {
                    if (audioSampleQueue != null) {
                        // A batch is queued whole or not at all. With 195 of 200 slots used, the
                        // remaining capacity of 5 is below a batch of 8, so all 8 samples are
                        // dropped.
                        if (audioSampleQueue.remainingCapacity() < numberOfAudioSamples) {
                            // The overflow event is raised at most once per wrapper instance;
                            // nothing in this class clears the flag again.
                            if (!isAudioSampleQueueFullSDKEventSignalled) {
                                isAudioSampleQueueFullSDKEventSignalled = true;
                                signalSDKEvent("tm_android_audio_queue_overflow", new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.UnspecifiedFailure, String.format("Audio sample queue overflow detected. Capacity: %d, remaining capacity: %d, required: %d, current content time: %d", audioSampleQueue.size(), audioSampleQueue.remainingCapacity(), numberOfAudioSamples, getCurrentContentTime()), false));
                            }
                        } else {
                            for (ByteMessageParser.AudioSample audioSample : mediaContainer.audioSamples) {
                                if (audioSample != null) {
                                    // Capacity was checked just above. An InterruptedException
                                    // from put ends the callback silently through the catch below.
                                    audioSampleQueue.put(audioSample);
                                }
                            }
                        }
                    }
                }
            } catch (InterruptedException ex) {
                // Nothing to do here
            }
        }

        @Override
        public synchronized String getKeyRequest(String drmContentID, int contentID, String authXMLURL, String licenseServerIdentifier) {
            if (isStoppingQuasaRioWrapper) {
                return null;
            }
            // Resolution runs in three steps. First the session is found by numeric content id,
            // recovering it by DRM content id if needed. Then it is reconciled with the session
            // registered for the DRM content id. Finally the session is read again by DRM content
            // id.
            DRMSession currentDRMSession = drmManager.getDRMSession(contentID, true);
            if (currentDRMSession == null) {
                // The contentID may have changed after an entropy change; recover the DRMSession by its DRMContentID.
                DRMSession recoveryDRMSession = drmManager.getDRMSessionByDRMContentID(drmContentID, true);
                if (recoveryDRMSession == null) {
                    cbProcessEmergencyExit(ProcessInterface.ProcessTypes.TM_PROCESS_DRM_MANAGER, TM_SDK_EVENT_ID_DRM_SESSION_MANAGEMENT_BUG, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("Unable to locate DRMSession for DRMContentID: %s in getKeyRequest callback after entropy change (new contentID: %d). DRM Manager state: %s", drmContentID, contentID, drmManager.toString()), false));
                    return null;
                } else {
                    drmManager.addContentIDToDRMSessionAfterEntropyChange(contentID, recoveryDRMSession);
                    currentDRMSession = drmManager.getDRMSession(contentID, true);
                }
            }
            // Null means no session is bound to this DRM content id yet, so the current session is
            // initialized with it. A different non-null session means two sessions claim the same
            // content.
            DRMSession drmSessionByContentIDFromDRMManager = drmManager.getDRMSessionByDRMContentID(drmContentID, true);
            if (currentDRMSession == null) {
                cbProcessEmergencyExit(ProcessInterface.ProcessTypes.TM_PROCESS_DRM_MANAGER, TM_SDK_EVENT_ID_DRM_SESSION_MANAGEMENT_BUG, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("Unable to locate DRMSession for contentID: %d in getKeyRequest callback.", contentID), false));
                return null;
            }
            if (drmSessionByContentIDFromDRMManager == null) {
                // An already initialized session that has no DRM content id binding is treated as
                // an impossible state and throws into the native caller.
                if (drmManager.getIsDRMSessionInitialized(currentDRMSession)) {
                    // This is illegal
                    throw new RuntimeException("This is impossible!!");
                }
                // Initializes media DRM for the session with drmContentID. On failure, the message
                // goes to cbProcessEmergencyExit with an empty SDK event id, which skips the SDK
                // event and only reports and stops.
                ClearVRMessage e = drmManager.initializeMediaDRM(currentDRMSession, drmContentID);
                if (!e.getIsSuccess()) {
                    cbProcessEmergencyExit(ProcessInterface.ProcessTypes.TM_PROCESS_DRM_MANAGER, "", e);
                    return null;
                }
            } else if (!currentDRMSession.equals(drmSessionByContentIDFromDRMManager)) {
                // A still uninitialized session is merged by moving its content id into the
                // session that already owns the DRM content id. An initialized one cannot be
                // merged and is fatal.
                if (drmManager.getIsDRMSessionInitialized(currentDRMSession)) {
                    cbProcessEmergencyExit(ProcessInterface.ProcessTypes.TM_PROCESS_DRM_MANAGER, TM_SDK_EVENT_ID_DRM_SESSION_MANAGEMENT_BUG, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("Found two DRMSessions with the same drmContentID. This is illegal and indicates a bug. DRMSession (by ContentID) %s, DRMSession (by DRMContentID): %s. DRMManager state: %s", currentDRMSession.toString(), drmSessionByContentIDFromDRMManager.toString(), drmManager.toString()), false));
                    return null;
                } else {
                    if (!drmManager.moveContentIDBetweenDRMSessions(currentDRMSession, contentID, drmSessionByContentIDFromDRMManager)) {
                        cbProcessEmergencyExit(ProcessInterface.ProcessTypes.TM_PROCESS_DRM_MANAGER, TM_SDK_EVENT_ID_DRM_SESSION_MANAGEMENT_BUG, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("Unable to move DRMSession (by ContentID) %s into DRMSession (by DRMContentID): %s in getKeyRequest callback. DRMManager state: %s", currentDRMSession.toString(), drmSessionByContentIDFromDRMManager.toString(), drmManager.toString()), false));
                        return null;
                    }
                }
            }
            // Read after the reconciliation above, so it reflects a newly initialized or merged
            // session.
            DRMSession drmSession = drmManager.getDRMSessionByDRMContentID(drmContentID);

            // A base64 key request is produced only while the session is not yet initialized. Once
            // it is initialized, null is returned and no request is built.
            if (!drmManager.getIsDRMSessionInitialized(drmSession)) {
                return drmManager.getKeyRequestBase64(drmSession, licenseServerIdentifier);
            } else {
                return null;
            }
        }

        @Override
        public void provideKeyResponse(String drmContentID, int contentID, String keyResponse) {
            // Responses arriving during a stop are ignored.
            if(isStoppingQuasaRioWrapper) return;
            DRMSession drmSession = drmManager.getDRMSessionByDRMContentID(drmContentID);
            if (drmSession == null) {
                cbProcessEmergencyExit(ProcessInterface.ProcessTypes.TM_PROCESS_DRM_MANAGER, TM_SDK_EVENT_ID_DRM_SESSION_MANAGEMENT_BUG, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("Got Key Response, but could not find matching DRMSession. This is illegal and indicates a bug. DRMContentID: %s, contentID: %s.", drmContentID, contentID), false));
                return;
            }
            // A rejected response returns quietly. Only an accepted one sends
            // VideoDRMSessionEstablished to the client.
            if (!drmSession.provideKeyResponse(keyResponse)) {
                return;
            }
            sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.VideoDRMSessionEstablished, String.format("Video DRM session established successfully using system: %s. Properties: %s", drmSession.drmInfo.clearVRDRMLicenseServerTypes, drmSession.getDRMPropertiesAsString()), true));
        }

        @Override
        public void stateChanged(String newState) {
            // The buffering timestamp feeds the latency controller, which stays idle for 7 s after
            // it.
            if (newState.equals("buffering")) {
                lastTimeInBufferingStateInMilliseconds = System.currentTimeMillis();
            }

            state = newState;
            // Only 'uninitialized' clears isQuasaRioRunning here. 'stopped' leaves it to the
            // stop path.
            if (newState.equals("uninitialized")) {
                isQuasaRioRunning = false;
            }
            // Also starts the 7 s warm-up before the latency controller acts; _unpauseAsync resets
            // the same timestamp.
            if (newState.equals("running")) {
                timestampWhenStatechangedToRunningInMilliseconds = System.currentTimeMillis();
            }
            ClearVRMessageCodes key;
            switch (newState) {
                case "uninitialized":
                    key = ClearVRMessageCodes.QuasaRioStateUninitialized;
                    break;
                case "initializing":
                    key = ClearVRMessageCodes.QuasaRioStateInitializing;
                    break;
                // This is the only place TM_PROCESS_CLEAR_VR_CORE reports initialization, and
                // through cbProcessIsInitialized it counts down requiredContentPreparedLatch.
                case "initialized":
                    key = ClearVRMessageCodes.QuasaRioStateInitialized;
                    // Signal that QuasaRio has initialized
                    cbProcessIsInitialized(ProcessInterface.ProcessTypes.TM_PROCESS_CLEAR_VR_CORE, ClearVRMessage.getGenericOKMessage());
                    break;
                case "running":
                    key = ClearVRMessageCodes.QuasaRioStateRunning;
                    break;
                case "pausing":
                    key = ClearVRMessageCodes.QuasaRioStatePausing;
                    break;
                // Entering 'paused' or 'buffering' flushes the audio decoder and playback engine.
                case "paused":
                    key = ClearVRMessageCodes.QuasaRioStatePaused;
                    maybeFlushAudioDecoderAndPlaybackEngine();
                    break;
                case "buffering":
                    key = ClearVRMessageCodes.QuasaRioStateBuffering;
                    maybeFlushAudioDecoderAndPlaybackEngine();
                    break;
                case "switching":
                    key = ClearVRMessageCodes.QuasaRioStateSwitchingContent;
                    break;
                case "seeking":
                    key = ClearVRMessageCodes.QuasaRioStateSeeking;
                    break;
                case "finished":
                    key = ClearVRMessageCodes.QuasaRioStateFinished;
                    break;
                case "stopped":
                    key = ClearVRMessageCodes.QuasaRioStateStopped;
                    break;
                default:
                    // Any state string not listed here throws from inside the QuasaRio
                    // callback.
                    throw new RuntimeException(String.format("State %s not implemented. Fix your code!", newState));
            }
            // The state name itself is the message text, for example 'running' with code
            // QuasaRioStateRunning.
            ClearVRMessage cm = new ClearVRMessage(ClearVRMessageTypes.Info, key, newState, true);

            // A 'stopped' state while no stop was requested means QuasaRio stopped by itself,
            // and the wrapper then runs its own stop so decoders and DRM are torn down. The
            // stopped message is delivered after 50 ms and the context is destroyed after 75 ms,
            // so clients receive the message before the destroy answers the cached stop requests.
            if (newState.equals("stopped")) {
                if (!isStoppingQuasaRioWrapper) {
                    // QuasaRio stopped unexpectedly
                    _stopQuasaRio(new StopQuasaRioParameters(true, true, false), null);
                }
                // Deliver the stopped message with a short delay
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendClearVRMessage(cm);
                    }
                }, 50);
            } else {
                sendClearVRMessage(cm);
            }
            // Reads the field assigned above, so this equals newState. The delayed destroy runs
            // for both self-initiated and requested stops.
            if (state.equals("stopped")) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // destroyQuasaRioContextSync answers the cached stop requests and sends
                        // the poison pill that ends the action handler thread.
                        destroyQuasaRioContextSync();
                    }
                }, 75);
            }
        }

        @Override
        public StatsReport reportStats() {
            // Fills the shared report just before Quasario takes it: network class, battery level
            // and temperature, the application framerate since the last report, and decoder
            // overflow counters when a video decoder exists.
            if (statsReport != null) {
                statsReport.setConnectionType(DeviceMonitor.getNetworkClass(quasaRioWrapperConstructorParameters.applicationContext));
                statsReport.setCurrentBatteryLevel(DeviceMonitor.batteryInfoReceiver.getLevel());
                statsReport.setMaxTemperatureInDegrees(DeviceMonitor.getMaxBatteryTemperature());
                statsReport.setApplicationFrameRateNOS(statsReportApplicationFramerate.numberOfSamples);
                statsReport.setApplicationFrameRateCnt(statsReportApplicationFramerate.framerateSum);
                statsReport.setApplicationFrameRateMax(statsReportApplicationFramerate.max);
                float min = statsReportApplicationFramerate.min;
                // A minimum of 9999 or more is sent as 0.
                statsReport.setApplicationFrameRateMin(min >= 9999 ? 0 : min);
                statsReport.setApplicationFrameRateStddev(0);
                // Reset after copying, so each report covers only the samples taken since the
                // previous one.
                statsReportApplicationFramerate.reset();
                if (videoDecoder != null) {
                    statsReport.setRenderTimeStdDeviationInMs(videoDecoder.frameReleasePerformanceTracker.interFrameRenderLatencyTracker.getStandardDeviationInMilliseconds());
                    statsReport.setDecoderOverflowNOS(videoDecoder.getDecoderOverflowNumMeasurements());
                    statsReport.setDecoderInQueueOverflowCnt(videoDecoder.getDecoderInQueueOverflowCount());
                    statsReport.setDecoderOutQueueOverflowCnt(videoDecoder.getDecoderOutQueueOverflowCount());
                }
                return statsReport;
            } else {
                return new StatsReport();
            }
        }

        /**
         * @param eventName Name of the event reported by QuasaRio
         * @param value Event value
         */
        @Override
        public void event(String eventName, String value) {
            // Only stereo-mode-switch reaches the client, with the event value as message text.
            // Listed events need no action, and unknown names only log a warning.
            switch (eventName) {
                case "abr-level-switch":
                case "decoder-overflow-mode-activated":
                case "decoder-overflow-mode-deactivated":
                    // No action required
                    break;
                case "stereo-mode-switch":
                    sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.StereoscopicModeChanged, value, true));
                    break;
                default:
                    Log.w(TAG, String.format("[ClearVR] Event %s not implemented. This might be a bug, please contact Examplesoft.", eventName));
                    break;
            }
        }

        @Override
        public long videoDecoderQueueSize() {
            // Queue sizes from 0 to 2 are reported as 0, and larger sizes are capped at 255. For
            // example, 2 gives 0, 3 gives 3 and 300 gives 255. A failing query counts as 0.
            long size = 0;
            final int C = 2; // Queue sizes up to this threshold are reported as 0
            if (videoDecoder != null) {
                int queueSize = 0;
                try {
                    queueSize = videoDecoder.getDecoderInputQueueSize();
                } catch (Exception ex) {
                }
                size = Math.min(255,
                        queueSize > C ? queueSize : 0);
            }
            return size;
        }
    };

    static {
        // Runs once when the class loads. A bootstrap failure is rethrown as
        // IllegalStateException, which makes loading the class fail.
        try {
            ClearVRBootstrap.bootstrapClearVR();
        } catch (Exception e) {
            throw new IllegalStateException(String.format("Unable to bootstrap QuasaRio. Error: %s", e.getMessage()));
        }
        // The static report is prepared once for all instances. MediaCodec capabilities are
        // gathered in the background ahead of the first decoder lookup.
        initializeStatsReport();
        MediaCodecCapabilities.bootstrapAsync();
    }

    /**
     * @param quasaRioWrapperConstructorParameters
     */
    public QuasaRioWrapper(QuasaRioWrapperConstructorParameters quasaRioWrapperConstructorParameters) {
        // The handler threads must be started before their Handlers are built, because a Handler
        // needs the thread's looper.
        this.quasaRioWrapperConstructorParameters = quasaRioWrapperConstructorParameters;

        // Kept for the OpenGLBackendVersion message sent at the end of initialization.
        openGLESVersion = GLHelperClasses.determineOpenGLVersion(this.quasaRioWrapperConstructorParameters.applicationContext);

        this.drmManager = new DRMManager(this.quasaRioWrapperConstructorParameters.applicationContext, this);
        // The DRM manager is initialized and started once per wrapper. stopProcessSync stops it
        // and clears the field during teardown.
        this.drmManager.initialize();
        this.drmManager.start();

        this.quasaRioVersionString = getQuasaRioVersion();
        this.asyncStopActionsHandlerThread.start();
        this.sendSensorDataMessageHandlerThread.start();
        asyncStopActionsHandler = new Handler(asyncStopActionsHandlerThread.getLooper(), asyncStopActionsHandlerCallback);
        sendSensorDataMessageHandler = new Handler(sendSensorDataMessageHandlerThread.getLooper(), sendSensorDataMessageHandlerCallback);
        // Responses and messages are posted to the main looper, so clients receive them on the UI
        // thread.
        asyncActionMessageHandler = new Handler(Looper.getMainLooper(), asyncActionMessageHandlerCallback);
        clearVRMessageMessageHandler = new Handler(Looper.getMainLooper(), clearVRMessageMessageHandlerCallback);
    }

    /**
     * Asynchronous request to instantiate the QuasaRio context with the provided parameters.
     *
     * @param initializeParameters The initialize parameters
     * @see ClearVRAsyncRequestTypes#Initialize
     * @see AsyncRequestResponseInterface
     * @return A ClearVRAsyncRequest to track the request
     */
    public ClearVRAsyncRequest initialize(InitializeParameters initializeParameters) {
        // Returns the request at once. With no callback interface, the main-thread handler routes
        // the answer to the external interface's cbQuasaRioWrapperRequestCompleted.
        return _initialize(initializeParameters, null);
    }

    /**
     * Asynchronous request to instantiate the QuasaRio context with the provided parameters.
     *
     * @param initializeParameters     The initialize parameters
     * @param asyncRequestResponseInterface Callback to return a ClearVRAsyncRequestResponse of type Initialize
     * @param optionalCallbackObjects Optional callback objects that will also be returned
     * @see ClearVRAsyncRequestTypes#Initialize
     * @see AsyncRequestResponseInterface
     */
    public void initialize(InitializeParameters initializeParameters, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        // The first initialize also starts the action handler thread, so actions queued earlier
        // are dispatched only from then on.
        _initialize(initializeParameters, asyncRequestResponseInterface, optionalCallbackObjects);
    }

    private ClearVRAsyncRequest _initialize(@NonNull InitializeParameters initializeParameters, @Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        ClearVRAsyncRequest.resetRequestsIds();
        // run() is called directly on the caller's thread, on the first initialize only. It sleeps
        // 10 ms and then starts the thread that drains asyncActionsQueue, so actions scheduled
        // before the first initialize wait in the queue until then.
        if (isAsyncActionHandlerThreadStarted.compareAndSet(false, true)) {
            this.run();
        }
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Initialize);
        // The action carries the main-thread handler, which delivers its answer.
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, initializeParameters, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * @param argAsyncAction
     */
    private void _initializeAsync(@NonNull AsyncAction argAsyncAction) {
        // Initialization runs on a fresh thread, so the action handler thread keeps taking actions
        // while this one may wait up to 30 s for the decoder test.
        final AsyncAction _argAsyncAction = argAsyncAction;
        Thread t = new Thread(new Runnable() {
            public void run() {
                _initializeSync(_argAsyncAction);
            }
        });
        t.start();
    }

    /**
     * Called from _initialize on the caller's thread. It sleeps 10 ms before starting the handler
     * thread and ignores an interrupt during that sleep.
     */
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException ex) {
        }

        startAsyncActionHandlerThreadAsync();
    }

    private void _initializeSync(@NonNull AsyncAction argAsyncAction) {
        // Stored in a field because prepare, DRM verification and decoder creation read these
        // parameters later.
        this.initializeParameters = (InitializeParameters) argAsyncAction.payload;

        // A missing surface throws on this worker thread instead of answering the request.
        if (this.initializeParameters.surface == null) {
            throw new RuntimeException("No surface specified. Cannot continue!");
        }

        // When no device app id was provided, one is generated. A generation failure answers
        // CannotGenerateDeviceAppId.
        if (this.quasaRioWrapperConstructorParameters.deviceAppId.equals("")) {
            try {
                this.quasaRioWrapperConstructorParameters.generateDeviceAppId();
            } catch (NoSuchAlgorithmException ex) {
                argAsyncAction.updateAndSend(ClearVRMessageCodes.CannotGenerateDeviceAppId, "Cannot determine device app id automatically, please provide one manually.", false);
                return;
            }
        }

        try {
            // Invalid proxy settings answer InvalidOrUnsupportedProxySettings before any core
            // context exists.
            this.initializeParameters.httpProxyParameters.validate();
            this.initializeParameters.httpsProxyParameters.validate();
        } catch (InvalidPropertiesFormatException e) {
            ClearVRMessage clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.InvalidOrUnsupportedProxySettings, e.getMessage(), false);
            argAsyncAction.updateAndSend(clearVRMessage);
            return;
        }

        // ClearVR requires API level 23 or newer
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            argAsyncAction.updateAndSend(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.DeviceNotSupported, String.format("ClearVR is only supported on API level 23 and up. Detected API level %d instead.", Build.VERSION.SDK_INT), false);
            return;
        }

        // Rejects a second initialize on the same wrapper while the last reported state is not
        // 'uninitialized'.
        if (!this.state.equals("uninitialized")) {
            argAsyncAction.updateAndSend(ClearVRMessageCodes.AlreadyInitialized, String.format("QuasaRio not in '%s' but in '%s' state. Do not call .initialize() twice!", "uninitialized", this.state), false);
            return;
        }

        // The battery receiver is registered before context creation.
        // destroyQuasaRioContextSync unregisters it only when a context exists.
        DeviceMonitor.registerBatteryEventReceiver(quasaRioWrapperConstructorParameters.applicationContext);
        statsReport.setInitialBatteryLevel(DeviceMonitor.batteryInfoReceiver.getLevel());

        try {
            // Creates the native context. The flag tells destroyQuasaRioContextSync and
            // setParameterSafely that a context exists.
            Quasario.createQuasaRioContext();
            isQuasaRioContextCreated = true;
        } catch (Exception ex) {
            QuasaRioException quasaRioException;
            try {
                // An exception that cannot be converted into QuasaRioException is reported with
                // its stack trace.
                quasaRioException = new QuasaRioException(ex);
            } catch (Exception ex2) {
                argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("An unexpected error occurred while creating core context. Details: %s", Log.getStackTraceString(ex)), false);
                return;
            }
            // The only tolerated failure is a QuasaRio context that already exists. It is
            // reused only if that core reports the 'uninitialized' state.
            if (quasaRioException.quasaRioErrorCode != QuasaRioErrorCodes.QuasaRioInstanceAlreadyExistsError) {
                // Any other core error answers UnspecifiedFailure with the converted exception.
                argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("An unexpected error occurred while creating core context. Details: %s", quasaRioException), false);
                return;
            } else {
                // A context already exists; it can only be reused when QuasaRio is uninitialized
                if (!Quasario.state().equals("uninitialized")) {
                    argAsyncAction.updateAndSend(ClearVRMessageCodes.AlreadyInitialized, String.format("A previous ClearVRPlayer is still active or not yet fully stopped. Please revise your stop logic and wait for StateChangedStopped before creating and initializing a new ClearVRPlayer object. QuasaRio state is '%s', but '%s' is required.", Quasario.state(), "uninitialized"), false);
                    return;
                }

                ContentSupportedTester.detachUINotificationObserves(quasaRioWrapperConstructorParameters.activity);

                // A reused context counts as created, so the stop and destroy path will tear it
                // down.
                isQuasaRioContextCreated = true;
            }

        }
        // Waits up to 30 s, polling every 250 ms, for stored decoder test results. If no test is
        // running, this thread runs one itself and leaves the loop with its outcome.
        boolean isDecoderTestTimedOut = false;
        long startTimeInMilliseconds = System.currentTimeMillis();

        while (!PersistentDataStore.getDoesPersistentDataStorageContainValidData(this.quasaRioWrapperConstructorParameters.activity) && !this.isStoppingQuasaRioWrapper) {
            isDecoderTestTimedOut = (System.currentTimeMillis() - startTimeInMilliseconds) > 30000; // 30s max
            if (isDecoderTestTimedOut) {
                break;
            }

            // When a decoder test is already running, this loop keeps waiting for its results
            // instead of starting a second one.
            if (!ContentSupportedTester.getIsDecoderTestRunning()) {
                // A failed test has already answered the request.
                if (!performContentSupportedTestSync(argAsyncAction)) {
                    return;
                } // false indicates failure
                break;
            }

            try {
                Thread.sleep(250);
            } catch (InterruptedException ex) {
                // An interrupt leaves the loop without setting the timeout flag, and
                // initialization continues.
                break;
            }
        }

        if (isDecoderTestTimedOut) {
            ContentSupportedTester.cancelContentSupportedTest(quasaRioWrapperConstructorParameters.activity);
            argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, "Initialization aborted after decoder test timed out.", false);
            return;
        }

        if (this.isStoppingQuasaRioWrapper) {
            argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, "Initialization canceled.", false);
            return;
        }

        // Registered once the decoder test has passed. A later native panic goes through
        // handleQuasaRioException, which reports it and schedules a stop.
        this.registerQuasaRioCrashHandler();

        try {
            Quasario.registerCallbackHandler(quasaRioCallbackHandler);
        } catch (Exception ex) {
            argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("An unexpected error occurred while registering callback handler. Details: %s", Log.getStackTraceString(ex)), false);
            return;
        }

        // Once the handler is attached, stopAndCleanUpCompleted leaves the 'stopped' report to
        // Quasario unless the stop is marked as crashed.
        this.isQuasaRioCallbackHandlerAttached = true;

        // A quirk entry that marks this device as blacklisted ends initialization with
        // DeviceNotSupported. A device without a quirk entry continues.
        DeviceCapabilities deviceCapabilities = Quirks.getQuirkedCapabilitiesForThisDevice();
        if (deviceCapabilities != null) {
            if (deviceCapabilities.getIsBlackListed()) {
                argAsyncAction.updateAndSend(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.DeviceNotSupported, String.format("Device blacklisted. %s", deviceCapabilities.getDescription()), false);
                return;
            }
        }
        // Proxy addresses and the user agent are set on the context before any content is
        // prepared.
        if (!configureQuasaRioConfigParametersStatic(argAsyncAction, this.initializeParameters.getAsQuasaRioConfigParameters())) {
            return;
        }

        if (!setOverrideUserAgent(argAsyncAction, this.initializeParameters.overrideUserAgent)) {
            return;
        }

        sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.OpenGLBackendVersion, String.valueOf(openGLESVersion), true));

        argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
    }

    /**
     * Verifies that this device can play back DRM protected content.
     *
     * @return true if supported, otherwise an error has already been sent
     */
    private boolean verifyDRMSupport(@NonNull AsyncAction argAsyncAction) {
        // DRM playback needs API level 24. Widevine L1 robustness additionally needs DummySurface
        // support, checked with the application context.
        if (Constants.SDK_INT < 24) {
            argAsyncAction.updateAndSend(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMSchemeUnsupported, "Playback of DRM protected content requires Android 7 or newer.", false);
            return false;
        }

        if (initializeParameters.contentProtectionRobustnessLevel.getIsWidevineL1()) {
            if (!DummySurface.getIsSupported(quasaRioWrapperConstructorParameters.applicationContext)) {
                argAsyncAction.updateAndSend(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMSchemeUnsupported, "Your device does not have the required OpenGL features to support DRM protected content playback.", false);
                return false;
            }
        }
        return true;
    }

    private void registerQuasaRioCrashHandler() {
        // The crash handler converts the native message, reports it as fatal, schedules a stop,
        // and then signals tm_quasario_fatal_error.
        Quasario.registerCrashHandler(new CrashHandler() {
            @Override
            public void fatalError(String exceptionMessage) {
                QuasaRioException quasaRioException = new QuasaRioException(exceptionMessage);
                handleQuasaRioException(quasaRioException, true);
                signalSDKEvent("tm_quasario_fatal_error", new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.FatalExceptionFromQuasaRio, exceptionMessage, false));
            }
        });
    }

    /**
     * Asynchronous request to configure the QuasaRio context with the provided parameters to ensure it can playout the requested content.
     *
     * @param prepareContentParameters The PrepareContentForPlayout parameters
     * @see ClearVRAsyncRequestTypes#PrepareContentForPlayout
     * @see AsyncRequestResponseInterface
     * @return A ClearVRAsyncRequest to track the request
     */
    public ClearVRAsyncRequest prepareContentForPlayout(PrepareContentParameters prepareContentParameters) {
        // Queues a PrepareContentForPlayout action; the answer arrives after all three prepare
        // countdowns, or after the timeout.
        return _prepareContentForPlayout(prepareContentParameters, null);
    }

    /**
     * Asynchronous request to configure the QuasaRio context with the provided parameters to ensure it can playout the requested content.
     *
     * @param prepareContentParameters The PrepareContentForPlayout parameters
     * @param asyncRequestResponseInterface Callback to return a ClearVRAsyncRequestResponse of type PrepareContentForPlayout
     * @param optionalCallbackObjects Optional callback objects that will also be returned
     * @see ClearVRAsyncRequestTypes#PrepareContentForPlayout
     * @see AsyncRequestResponseInterface
     */
    public void prepareContentForPlayout(PrepareContentParameters prepareContentParameters, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _prepareContentForPlayout(prepareContentParameters, asyncRequestResponseInterface, optionalCallbackObjects);
    }

    private ClearVRAsyncRequest _prepareContentForPlayout(@NonNull PrepareContentParameters prepareContentParameters, @Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.PrepareContentForPlayout);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, prepareContentParameters, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * Starts the single consumer of asyncActionsQueue. Actions are dispatched in queue order, but
     * most handlers start their own thread, so their completion order is not fixed.
     */
    private void startAsyncActionHandlerThreadAsync() {
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    AsyncAction aa;
                    try {
                        // Blocks until an action is available. An interrupt ends the loop just
                        // like the poison pill.
                        aa = asyncActionsQueue.take(); // Thread is suspended until new item is available
                    } catch (InterruptedException ex) {
                        break;
                    }

                    // The poison pill is scheduled by destroyQuasaRioContextSync.
                    if (AsyncAction.getIsPoisonPill(aa)) {
                        break; // A 'poison pill' stops this thread
                    }

                    switch (aa.clearVRAsyncRequest.requestType) {
                        case Initialize:
                            _initializeAsync(aa);
                            break;
                        case PrewarmCache:
                            _prewarmCacheAsync(aa);
                            break;
                        case ParseMediaInfo:
                            _parseMediaInfoAsync(aa);
                            break;
                        case PrepareContentForPlayout:
                            _prepareContentForPlayoutAsync(aa);
                            break;
                        case Start:
                            _startPlayoutAsync(aa);
                            break;
                        case Pause:
                            _pauseAsync(aa);
                            break;
                        case Unpause:
                            _unpauseAsync(aa);
                            break;
                        case SwitchContent:
                            _switchContentAsync(aa);
                            break;
                        case SwitchAudioTrack:
                            // Audio track switches run on this thread directly, so later queued
                            // actions wait for the switch, including its wait of up to 2 s for the
                            // audio processes.
                            _setAudioTrackSync(aa);
                            break;
                        case ChangeStereoMode:
                            _setStereoscopicModeAsync(aa);
                            break;
                        case Seek:
                            _seekAsync(aa);
                            break;
                        case Stop:
                            // Stop actions belong on the stop handler
                            Log.wtf(TAG, String.format("[ClearVR] AsyncAction %s scheduled on wrong task queue. This indicates a bug that should be reported. Moving AsyncAction to appropriate task queue.", aa.toString()));
                            // A Stop action is routed again through scheduleAsyncActionSafely,
                            // which sends it to the stop handler.
                            scheduleAsyncActionSafely(aa);
                            break;
                        default:
                            break;
                    }
                }
                // 3 s after the loop ends, both HandlerThreads quit. quitSafely still delivers the
                // messages that are already due.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        asyncStopActionsHandlerThread.quitSafely();
                        sendSensorDataMessageHandlerThread.quitSafely();
                    }
                }, 3000);
            }
        }).start();

    }

    private void _prepareContentForPlayoutAsync(@NonNull AsyncAction argAsyncAction) {
        AsyncAction _argAsyncAction = argAsyncAction;
        Thread t = new Thread(new Runnable() {
            public void run() {

                // The payload is the PrepareContentParameters passed to prepareContentForPlayout.
                PrepareContentParameters prepareContentParameters = (PrepareContentParameters) _argAsyncAction.payload;

                Thread.currentThread().setName("TM-CVRC-AsyncStarter");
                // Runs at niceness -2, a higher priority than the other async action threads at
                // 10.
                ThreadManager.setCurrentThreadPriorityNiceness(-2);

                // Preparing content requires a created context and a QuasaRio state of
                // 'uninitialized' or 'stopped'.
                if ((!state.equals("uninitialized") && !state.equals("stopped")) || !isQuasaRioContextCreated) {
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.QuasaRioNotProperlyInitialized, "QuasaRioWrapper not properly initialized. Cannot continue.", false);
                    return;
                }

                // Clears the flags left over from any earlier stop, since every wait loop below
                // checks the stopping flag.
                isQuasaRioRunning = false;
                isStoppingQuasaRioWrapper = false;
                int contentID;
                try {
                    // Registers the URL with the core and returns the content id used for all
                    // per-content queries below.
                    contentID = _populateMediaInfoSync(prepareContentParameters.contentItem.url);
                } catch (Exception ex) {
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.QuasaRioUnableToParseMediaInfo, String.format("Unable to parse media while loading content. Error: %s", ex), false);
                    return;
                }
                // The audio asked for is taken before content loads.
                if (prepareContentParameters.audioTrackAndPlaybackParameters != null) {
                    // Runs synchronously on this thread with an internal action. While the state
                    // is 'uninitialized', _setAudioTrackSync only sets the active track parameter.
                    _setAudioTrackSync(new AsyncAction(null, prepareContentParameters.audioTrackAndPlaybackParameters, asyncActionMessageHandler, null, (Object[]) null));
                }

                // This halts and will report the error to the UI, no further action required
                if (getRequiredVideoDecoderConfiguration(prepareContentParameters.contentItem, contentID, ClearVRContentTypes.ClearVR, _argAsyncAction, true) == null) {
                    return;
                }

                // synchronized (this) locks the anonymous Runnable, not the wrapper.
                synchronized (this) {
                    if (!configureQuasaRioCodecConstraintsStatic(_argAsyncAction, quasaRioWrapperConstructorParameters.activity)) {
                        return;
                    }
                }

                try {
                    // Sets a 250 ms audio playout buffer with automatic reset before the core is
                    // initialized.
                    setParameter("config.audio.playout_buffer", String.valueOf(QuasaRioWrapper.CLEAR_VR_CORE_AUDIO_OFFSET_IN_MILLISECONDS));
                    setParameter("config.audio.playout_buffer_autoreset", "true");
                } catch (Exception ex) {
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("Unable to set 'config.audio.playout_buffer' QuasaRio parameter. Error: %s Please report this issue.", ex), false);
                    return;
                }

                // The action is cached before the waiter thread starts.
                // waitForPrepareContentToCompleteAsync answers the oldest cached action.
                synchronized (QuasaRioWrapper.this.cachedAsyncActionsForContentLoad) {
                    QuasaRioWrapper.this.cachedAsyncActionsForContentLoad.add(_argAsyncAction);
                }

                // Counted down by the video decoder switch, the 'initialized' state of QuasaRio and initializeProto() returning
                requiredContentPreparedLatch = new CancelableCountDownLatch(3);

                // A timeout of 0 means the 30 s default. Waiting starts before initializeProto is
                // called, so the time spent inside it counts towards the timeout.
                long waitTime = prepareContentParameters.timeoutInMilliseconds;
                if (waitTime == 0) {
                    waitTime = 30 * 1000;
                }

                waitForPrepareContentToCompleteAsync(waitTime);

                try {
                    // Builds the protobuf for initializeProto: the content item, the initial pose,
                    // a header with device, license and screen data, and the start position
                    // timing.
                    Core.InitializeParams.Builder mpb = Core.InitializeParams.newBuilder();
                    mpb.setContentItem(prepareContentParameters.contentItem.getAsCoreContentItem());
                    mpb.setViewportAndDisplayObjectPose(prepareContentParameters.contentItem.getViewportAndDisplayObjectPose().getAsCoreViewportAndDisplayObjectPose());
                    Core.InitializeParamsHeader.Builder mph = Core.InitializeParamsHeader.newBuilder();
                    mph.setDeviceAppID(quasaRioWrapperConstructorParameters.deviceAppId);
                    mph.setDeviceType(initializeParameters.deviceType.getAsCoreDeviceType());
                    // ByteString.copyFrom copies the license bytes into the protobuf.
                    mph.setLicense(ByteString.copyFrom(initializeParameters.licenseFileData));
                    mph.setScreenWidth(initializeParameters.screenWidth);
                    mph.setScreenHeight(initializeParameters.screenHeight);
                    // Cache prewarming is disabled when the NoCachePrewarming initialize flag is
                    // set.
                    mph.setDisableCachePrewarming((initializeParameters.flags & InitializeFlags.NoCachePrewarming.getValue()) != 0);
                    mpb.setInitializeParamsHeader(mph);
                    // Collects the seek-flag bits present in the initialize flags into the flags
                    // for the start position.
                    long tp = 0;
                    tp += initializeParameters.flags & SeekFlags.RelativeTime.getValue();
                    tp += initializeParameters.flags & SeekFlags.WallclockTime.getValue();
                    tp += initializeParameters.flags & SeekFlags.None.getValue();
                    tp += initializeParameters.flags & SeekFlags.LiveEdge.getValue();
                    // The start position uses the item's start time with the collected flags. The
                    // distance from the live edge is then set on the resulting timing params.
                    SeekParameters sp = new SeekParameters(prepareContentParameters.contentItem.getStartPositionInMilliseconds(), tp);
                    Core.TimingParams.Builder tpb = sp.getAsCoreTimingParams();
                    tpb.setApproxDistanceFromLiveEdge(prepareContentParameters.contentItem.approximateDistanceFromLiveEdgeInMilliseconds);
                    mpb.setStartPositionParams(tpb);
                    byte[] b = mpb.build().toByteArray();
                    // Blocks while the core initializes. Its 'initialized' state arrives through
                    // stateChanged and counts the prepare latch.
                    Quasario.initializeProto(b);

                    // A stop during initializeProto returns without counting down. The waiter
                    // thread then exits because the stopping flag is set.
                    if(isStoppingQuasaRioWrapper){
                        return;
                    }
                } catch (Exception ex) {
                    // An error occurred while initializing core
                    if (requiredAudioProcessesInitializedLatch != null) {
                        requiredAudioProcessesInitializedLatch.cancel();
                        requiredAudioProcessesInitializedLatch = null;
                    }
                    if (requiredVideoProcessesInitializedLatch != null) {
                        requiredVideoProcessesInitializedLatch.cancel();
                        requiredVideoProcessesInitializedLatch = null;
                    }

                    // An interruption by Stop is not answered here, while other failures answer
                    // with the stack trace. Both then go through handleQuasaRioException, which
                    // sends a fatal message and schedules a stop.
                    if (!ex.toString().contains("11: Initialize() was interrupted with call to Stop() before it could finish")) {
                        _argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("Unable to initialize core library. Error: %s", Log.getStackTraceString(ex)), false);
                    }
                    handleQuasaRioException(ex, true);
                    return;
                }

                // The prepare latch's countdown for initializeProto having returned.
                if (requiredContentPreparedLatch != null) {
                    requiredContentPreparedLatch.countDown();
                }

                // The monitoring tasks start only after initializeProto succeeded.
                startIntervalPerformanceMonitoring();
            }
        });
        t.start();
    }

    /**
     * Runs the ContentSupportedTester and waits for its results.
     *
     * @return true on success. On false, an error has already been sent.
     */
    private boolean performContentSupportedTestSync(@NonNull AsyncAction argAsyncAction) {
        // The result arrives on the tester's callback thread. A one-element array lets the
        // anonymous callback hand it back to this thread.
        decoderTest = new CancelableCountDownLatch(1);
        ClearVRMessage[] clearVRMessage = new ClearVRMessage[1];
        clearVRMessage[0] = null;
        // Runs the tester with an empty content list and the device type given to initialize.
        ContentSupportedTester.contentSupportedTest(new ContentSupportedTesterParameters(quasaRioWrapperConstructorParameters.activity, new ContentItem[0], this.initializeParameters.deviceType), new ContentSupportedTesterExternalInterface() {
            @Override
            public void cbTestCompleted(ClearVRMessage clearVRMessage0) {
                clearVRMessage[0] = clearVRMessage0;
                if (decoderTest != null) {
                    decoderTest.countDown();
                }
            }
        });

        long initialWaiterTime = System.currentTimeMillis();
        long timeOutPeriod = 30 * 1000;
        // Waits in 100 ms slices for up to 30 s, and stops early when the wrapper stops.
        while (decoderTest.getCount() != 0 && System.currentTimeMillis() - initialWaiterTime < timeOutPeriod && !isStoppingQuasaRioWrapper) {
            try {
                decoderTest.await(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ex) {
                break;
            }
        }

        // A non-null result while not stopping is checked: a failure is passed through, success
        // with valid stored data returns true, and success without it fails. A result whose latch
        // has not reached zero answers 'timed out'. No result at all, or a stop, answers 'Decoder
        // test cancelled.'
        if (!isStoppingQuasaRioWrapper && clearVRMessage[0] != null) {
            if (!clearVRMessage[0].getIsSuccess()) {
                argAsyncAction.updateAndSend(clearVRMessage[0]);
                return false;
            }

            // Copied into a local before the count check and the reset to null.
            CancelableCountDownLatch localDecoderTest = decoderTest;
            if (localDecoderTest != null && localDecoderTest.getCount() == 0) {
                decoderTest = null;
                if (!PersistentDataStore.getDoesPersistentDataStorageContainValidData(quasaRioWrapperConstructorParameters.activity)) {
                    argAsyncAction.updateAndSend(ClearVRMessageCodes.QuasaRioNotProperlyInitialized, "Unable to detect decoder capabilities. Device not supported?", false);
                    return false;
                }
                return true;
            }

            argAsyncAction.updateAndSend(ClearVRMessageCodes.QuasaRioInitializationTimeout, "Decoder test timed out.", false);
            return false;
        }

        argAsyncAction.updateAndSend(ClearVRMessageCodes.QuasaRioInitializationTimeout, "Decoder test cancelled.", false);
        decoderTest = null;
        return false;
    }

    /**
     * Configures the proxy settings on QuasaRio.
     *
     * @param argQuasaRioConfigParameters
     * @return true is success
     */
    static boolean configureQuasaRioConfigParametersStatic(@NonNull AsyncAction argAsyncAction, @NonNull QuasaRioConfigParameters argQuasaRioConfigParameters) {
        try {
            // Both proxy addresses are pushed to QuasaRio every time initialize runs.
            setParameterStatic("config.http_proxy", argQuasaRioConfigParameters.httpProxyParameters.getAddress());
            setParameterStatic("config.https_proxy", argQuasaRioConfigParameters.httpsProxyParameters.getAddress());
        } catch (Exception ex) {
            argAsyncAction.updateAndSend(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.UnspecifiedFailure, "An error was thrown while configuring proxy settings on QuasaRio. Details: " + ex.getMessage(), false));
            return false;
        }
        return true;
    }

    /**
     * @param userAgent
     * @return true is is success
     */
    static boolean setOverrideUserAgent(@NonNull AsyncAction argAsyncAction, @NonNull String userAgent) {
        try {
            // Sets the user agent on every initialize; a failure answers with a FatalError
            // message.
            setParameterStatic("advanced.user_agent", userAgent);
        } catch (Exception ex) {
            argAsyncAction.updateAndSend(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.UnspecifiedFailure, String.format("An error was thrown while setting 'advanced.user_agent' parameter on QuasaRio. Details: %s", ex.getMessage()), false));
            return false;
        }
        return true;
    }

    /**
     * Limits the decoder constraints on QuasaRio based on the tested decoder capabilities.
     *
     * @return true is success
     */
    static boolean configureQuasaRioCodecConstraintsStatic(@NonNull AsyncAction argAsyncAction, @NonNull Activity argActivity) {

        try {
            // Missing device capabilities answer the action and return false.
            if (PersistentDataStore.getDeviceCapabilities(argActivity) == null) {
                throw new RuntimeException("Device not supported.");
            }
        } catch (Exception ex) {
            argAsyncAction.updateAndSend(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.DeviceNotSupported, String.format("Unable to retrieve device capabilities. Error: %s", ex.getMessage()), false);
            return false;
        }

        // One entry per codec the SDK supports. Each entry is constrained using the tested
        // capability, or MediaCodec's maximum capabilities when no test result is stored.
        ArrayList<SupportedCodecInfo> supportedCodecInfos = SDKCodecSupport.getSupportedCodecInfos(argActivity);
        if (supportedCodecInfos == null) {
            argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, "It appears as if no video codecs are supported by this SDK. Please report this issue to Examplesoft:", false);
            return false;
        }

        for (SupportedCodecInfo supportedCodecInfo : supportedCodecInfos) {

            DecoderCapability decoderCapability;
            try {
                decoderCapability = PersistentDataStore.getCapabilityBySupportedCodecInfo(argActivity, supportedCodecInfo);
            } catch (Exception ex) {
                argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("An error was thrown while retrieving the tested decoder capabilities. Error: %s", ex), false);
                return false;
            }
            if (decoderCapability == null) { // If the test was not performed
                decoderCapability = MediaCodecCapabilities.getDecoderCapabilityBySupportedCodecInfoWithMaxCapabilities(supportedCodecInfo);
            }
            switch (supportedCodecInfo.mimetype) {
                case "video/hevc": {
                    // Only HEVC entries whose profile id is Integer.MAX_VALUE or whose profile
                    // equals main are constrained.
                    if (supportedCodecInfo.videoProfile.getId() == Integer.MAX_VALUE || supportedCodecInfo.videoProfile.equals(MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(supportedCodecInfo.mimetype, "main"))) {
                        // Secure HEVC decoders get no parameter, at most a verbose debug log line.
                        if (MediaCodecCapabilities.containsDecoderFlagSecure(supportedCodecInfo.decoderFlags)) {
                            if (decoderCapability != null) {
                                if (decoderCapability.maxNumberOfSecureHEVCSamples != -10) {
                                    if (DecoderDebug.VERBOSE_TEST_LOG) {
                                        Log.d(TAG, "Limiting 'config.max_secure_tiles' has been disabled while awaiting proper fixes for #3096 and #3097");
                                    }
                                }
                            }
                        } else {

                            // Non-secure HEVC limits the core's decoder width and height to the
                            // tested maximum, or to 1920x1088 when no capability is known. It also
                            // reports whether the decoder supports breathing.
                            Pair<Integer, Integer> dimensions;
                            if (decoderCapability != null) {
                                dimensions = decoderCapability.maxDimensions;
                            } else {
                                dimensions = new Pair<>(1920, 1088);
                            }

                            boolean isDecoderBreathingSupported = decoderCapability != null && MediaCodecCapabilities.containsDecoderFlagBreather(decoderCapability.flags);
                            try {
                                setParameterStatic("config.override_max_decoder_width", Integer.toString(dimensions.first));
                                setParameterStatic("config.override_max_decoder_height", Integer.toString(dimensions.second));
                                setParameterStatic("config.decoder_supports_breathing", Boolean.toString(isDecoderBreathingSupported));
                            } catch (Exception ex) {
                                argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("An error was thrown while limiting maximum decoder dimensions. Error: %s.", ex.toString()), false);
                                return false;
                            }
                        }
                    }
                }
                break;

                case "video/avc": {
                    if (MediaCodecCapabilities.containsDecoderFlagSecure(supportedCodecInfo.decoderFlags)) {
                        // Secure AVC decoders are left unconstrained
                    } else {
                        // Starts from AVC level '4' and uses the capability's maximum level when a
                        // capability is known. A null level fails the whole configuration.
                        MediaCodecCapabilities.VideoLevel desiredAvcDecoderLevel = MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(supportedCodecInfo.mimetype, "4");
                        if (decoderCapability != null) {
                            desiredAvcDecoderLevel = decoderCapability.maxDecoderVideoLevel;
                        }
                        if (desiredAvcDecoderLevel == null) {
                            argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, "Unable to determine maximum AVC decoder level. Please report this issue to Examplesoft.", false);
                            return false;
                        }

                        String s = String.format("avc.%s", desiredAvcDecoderLevel.getShortName()); // e.g.: "avc.52"
                        try {
                            setParameterStatic("config.avc_decoder_level", s);
                        } catch (Exception ex) {
                            argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("An error was thrown while limiting maximum decoder level to . Error: %s.", ex.toString()), false);
                            return false;
                        }
                    }
                }
                break;

                default:
                    // Other mimetypes only signal a warning SDK event and do not fail the
                    // configuration.
                    String s2 = String.format("tm_android_quirk_override_max_decoder_dimensions_not_supported_on_mimetype_%s", supportedCodecInfo.mimetype);
                    signalSDKEventStatic(s2, new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.UnspecifiedWarning, String.format("Overriding decoder dimensions has not been implemented for mimetype: '%s' while a quirk demands so. Ths indicates a non-fatal bug in this MediaFlow implementation. Device: %s. SOC info: %s", supportedCodecInfo.mimetype, DeviceInfo.getDeviceInformationAsPrettyString(), DeviceInfo.getCpuInfoMap()), false));
                    break;
            }
        }

        // Supported DRM system UUIDs are passed on only when at least one is found.
        String drms = DRMManager.getSupportedDRMSystemsUUIDS();
        if (!drms.isEmpty()) {
            try {
                setParameterStatic("config.supported_drms", drms);
            } catch (Exception ex) {
                argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, String.format("Unable to set 'config.supported_drms' QuasaRio parameter. Error: %s Please report this issue.", ex), false);
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the required video codec from QuasaRio. The codec has the format CODEC.PROFILE.
     *
     * @param contentID
     * @return The required codec as a string array: [0]: codec, [1]: profile
     */
    private String[] getRequiredVideoCodecAndProfileFromQuasaRio(int contentID) throws Exception {
        // Expects exactly one dot. 'hevc.main' splits into ['hevc', 'main'], while 'hevc' or
        // 'hevc.main.10' throw.
        String[] videoCodecStr = getContentParameter(contentID, "media.video_codec").split("\\.");
        if (videoCodecStr.length != 2) {
            throw new RuntimeException("Invalid video codec received from QuasaRio. Cannot continue!");
        }
        return videoCodecStr;
    }

    /**
     * @param argTimeOutInMilliseconds
     */
    private void waitForPrepareContentToCompleteAsync(long argTimeOutInMilliseconds) {
        final long _timeoutInMilliseconds = argTimeOutInMilliseconds;
        final long initialLatchCount = requiredContentPreparedLatch.getCount();
        Thread t = new Thread(new Runnable() {
            public void run() {
                Thread.currentThread().setName("TM-WaitForProcesses");
                ThreadManager.setCurrentThreadPriorityNiceness(19);

                try {
                    long initialWaiterTime = System.currentTimeMillis();
                    // Waits in 100 ms slices until all three countdowns arrive, the timeout
                    // passes, or the latch is set to null.
                    while ((System.currentTimeMillis() - initialWaiterTime) < _timeoutInMilliseconds && requiredContentPreparedLatch != null && requiredContentPreparedLatch.getCount() != 0) {
                        requiredContentPreparedLatch.await(100, TimeUnit.MILLISECONDS); // Passive waiting
                    }
                } catch (Exception ex) {
                    return;
                }

                if (isStoppingQuasaRioWrapper) {
                    // Canceled meanwhile
                    return;
                }

                if (requiredContentPreparedLatch == null) {
                    // Canceled meanwhile
                    return;
                }

                AsyncAction _argAsyncAction;
                // The action cached by _prepareContentForPlayoutAsync must be present. An empty
                // cache throws on this waiter thread.
                if (cachedAsyncActionsForContentLoad.size() == 0) {
                    throw new RuntimeException("[ClearVR] Unable to complete core initialization. This cannot happen.");
                } else {
                    synchronized (cachedAsyncActionsForContentLoad) {
                        // The oldest cached prepare is answered first, so overlapping prepares are
                        // answered in the order they were cached.
                        _argAsyncAction = cachedAsyncActionsForContentLoad.remove(0);
                    }
                }

                // On timeout, the request is answered with QuasaRioInitializationTimeout and
                // the whole wrapper is stopped.
                if (requiredContentPreparedLatch.getCount() != 0) {
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.QuasaRioInitializationTimeout, "Timeout during player initialization. This could indicate problems with the network connection or with the video decoder. Cannot continue.", false);
                    // The latch is cleared before the stop, so later countdowns from decoder or
                    // core callbacks are skipped.
                    requiredContentPreparedLatch = null;
                    _stopQuasaRio(new StopQuasaRioParameters(true, false, false), null);
                    return;
                }
                // Cleared on success as well, so countdowns from later video switches have no
                // effect.
                requiredContentPreparedLatch = null;

                _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
            }
        });
        t.start();
    }

    /**
     * Reconfigures or replaces the video decoder if the incoming frame requires so
     *
     * @param _argAsyncAction
     * @param videoFrameAndData
     */
    @SuppressLint("DefaultLocale")
    private synchronized void maybeSwitchVideoDecoderSync(@Nullable AsyncAction _argAsyncAction, VideoFrameAndData videoFrameAndData) {
        // This method is synchronized on the wrapper, like the audio switch and the flush methods.
        // A hard switch that waits up to 30 s therefore delays those calls until it ends.
        if (isStoppingQuasaRioWrapper) {
            // The callbacks bypass other blocking mechanisms, so make sure we ignore them if we're shutting down
            return;
        }

        if (_argAsyncAction == null) {
            // Frame-triggered switches have no client request, so errors go through an internal
            // AsyncAction that has no callback interface.
            _argAsyncAction = new AsyncAction(null, null, asyncActionMessageHandler, null, (Object[]) null);
        }

        if (isSwitchingVideoDecoder) {
            throw new RuntimeException("TODO: Cannot switch video decoder, still switching!");
        }

        // Failures are fatal only before the core runs and are warnings during playback. No
        // content item is passed, so the DRM session for this content id decides the secure flag.
        final VideoDecoderBase.VideoDecoderConfiguration requiredVideoDecoderConfiguration = getRequiredVideoDecoderConfiguration(null, videoFrameAndData.contentID, videoFrameAndData.videoFrame.clearVRContentType, _argAsyncAction, !isQuasaRioRunning);
        if (requiredVideoDecoderConfiguration == null) {
            return; // Error message delivered to UI already
        }

        // Protected content whose DRM session is not initialized cannot be decoded, so the frame
        // is dropped with a fatal error.
        DRMSession videoDRMSession = drmManager.getDRMSession(videoFrameAndData.contentID);
        if (videoDRMSession != null) {
            if (!drmManager.getIsDRMSessionInitialized(videoDRMSession)) {
                _argAsyncAction.updateAndSend(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.VideoDRMGenericError, String.format("DRMSession is not properly initialized. Cannot continue."), false);

                return;
            }
        }

        // Without a current decoder a hard reconfigure is required. Otherwise the decoder compares
        // its configuration with the required one.
        VideoDecoderReconfigureAction videoDecoderReconfigureAction = VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        if (videoDecoder != null) {
            videoDecoderReconfigureAction = videoDecoder.getRequiredReconfigureAction(requiredVideoDecoderConfiguration);
        }

        if (videoDecoderReconfigureAction == VideoDecoderReconfigureAction.UNABLE_TO_RECONFIGURE_NO_COMPATIBLE_DECODER) {
            // No compatible decoder is fatal before playback and a warning while running.
            _argAsyncAction.updateAndSend(!isQuasaRioRunning ? ClearVRMessageTypes.FatalError : ClearVRMessageTypes.Warning, ClearVRMessageCodes.VideoDecoderDoesNotSupportProfileOrLevel, String.format("No compatible video decoder detected for content id %d.", videoFrameAndData.contentID), false);
            return;
        }

        // The unchanged decoder takes the frame. This early return skips the framerate update and
        // the prepare latch countdown below.
        if (videoDecoderReconfigureAction == VideoDecoderReconfigureAction.NO_RECONFIGURE) {
            VideoFrameAndData videoFrameAndData_ = videoFrameAndData;
            videoDecoder.pushVideoFrameAndData(videoFrameAndData_);
            return;
        } else if (videoDecoderReconfigureAction == VideoDecoderReconfigureAction.HARD_RECONFIGURE) {

            isSwitchingVideoDecoder = true;

            if (videoDecoder != null) {
                // The old decoder is stopped before a new one is built on the same surface. A
                // failed stop ends in an emergency exit.
                ClearVRMessage clearVRMessage = stopProcessSync(videoDecoder);
                if (!clearVRMessage.getIsSuccess()) {
                    isSwitchingVideoDecoder = false;
                    _argAsyncAction.updateAndSend(clearVRMessage);
                    cbProcessEmergencyExit(ProcessInterface.ProcessTypes.TM_PROCESS_CLEAR_VR_CORE_WRAPPER, "tm_android_unable_to_stop_video_decoder", clearVRMessage);

                    return;
                }
                DecoderDebug.updateRunDateTime();
            }

            if (this.isStoppingQuasaRioWrapper) {
                return; // Abort
            }

            requiredVideoProcessesInitializedLatch = new CancelableCountDownLatch(2); // 1 for decoder initialization, 1 for priming completion

            // The triggering frame is handed to the new decoder's constructor rather than pushed.
            if (!initializeVideoDecoder(requiredVideoDecoderConfiguration, videoFrameAndData)) {
                throw new RuntimeException("An unknown error was thrown in initializeVideoDecoder().");
            }

            videoDecoder.start();

            long initialWaiterTime_ = System.currentTimeMillis();
            long timeOutPeriod = 30 * 1000;

            // Waits in 100 ms slices for up to 30 s. A stop, a cleared latch or both countdowns
            // end the wait.
            while (true) {
                if ((System.currentTimeMillis() - initialWaiterTime_) >= timeOutPeriod) {
                    break;
                }
                if (this.isStoppingQuasaRioWrapper) {
                    break;
                }
                if (requiredVideoProcessesInitializedLatch == null) {
                    break;
                }
                if (requiredVideoProcessesInitializedLatch.getCount() <= 0) {
                    break;
                }
                try {
                    requiredVideoProcessesInitializedLatch.await(100, TimeUnit.MILLISECONDS);
                } catch (CancelableCountDownLatch.CancelledException ex) {
                    requiredVideoProcessesInitializedLatch = null;
                    isSwitchingVideoDecoder = false;
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.GenericWarning, "Switching content was cancelled because the player is stopping.", false);
                    return;
                } catch (Exception ex) {
                    requiredVideoProcessesInitializedLatch = null;
                    isSwitchingVideoDecoder = false;
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.VideoDecoderCannotConfigureDecoder, String.format("An error occurred while waiting for video decoder process to initialize and complete priming. Error: %s", ex.toString()), false);
                    return;
                }
            }

            // A stop during the wait nulls videoDecoder or the latch, so the switch ends without
            // answering.
            if (isStoppingQuasaRioWrapper || videoDecoder == null || requiredVideoProcessesInitializedLatch == null) {
                // Canceled meanwhile
                isSwitchingVideoDecoder = false;
                return;
            }

            if (requiredVideoProcessesInitializedLatch.getCount() != 0) {
                requiredVideoProcessesInitializedLatch = null;
                isSwitchingVideoDecoder = false;

                ClearVRMessage clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.CannotSwitchContent, "Not all processes initialized properly while switching video. Cannot continue.", false);
                _argAsyncAction.updateAndSend(clearVRMessage);

                cbProcessEmergencyExit(ProcessInterface.ProcessTypes.TM_PROCESS_CLEAR_VR_CORE_WRAPPER, "tm_android_unable_to_switch_video_decoder", clearVRMessage);

                return;
            }

            isSwitchingVideoDecoder = false;
        } else if (videoDecoderReconfigureAction == VideoDecoderReconfigureAction.SOFT_RECONFIGURE) {

            // A soft reconfigure keeps the decoder, flushes it, and then feeds it the frame.
            maybeFlushVideoDecoder();
            VideoFrameAndData videoFrameAndData_ = videoFrameAndData;
            videoDecoder.pushVideoFrameAndData(videoFrameAndData_);
        }

        // Hard and soft paths update the decoder's framerate from 'media.framerate'. It falls back
        // to 30 when the parameter is missing or not a number.
        if(videoDecoder !=null){
            float framerate=30f;//fallback value
            try {
                framerate = Float.parseFloat(getContentParameter(videoFrameAndData.contentID, "media.framerate"));

            }catch (Exception ex){}
            videoDecoder.updateFramerate(framerate);
        }

        // One of the three prepare-latch countdowns. After preparation the latch is null and this
        // step is skipped.
        if (requiredContentPreparedLatch != null) {
            requiredContentPreparedLatch.countDown();
        }
    }

    /**
     * Determines the video decoder configuration required for the given content.
     *
     * @param isFatal whether failures are reported as fatal errors or as warnings
     * @return The configuration, or null if an error has been sent
     */
    private synchronized VideoDecoderBase.VideoDecoderConfiguration getRequiredVideoDecoderConfiguration(@Nullable ContentItem contentItem, int contentID, ClearVRContentTypes clearVRContentType, @NonNull AsyncAction _argAsyncAction, boolean isFatal) {

        final ClearVRMessageTypes errorMessageTypeToUseInCaseOfFailure;
        // Callers pass false while content runs, so a failed lookup then only warns.
        if (isFatal) {
            errorMessageTypeToUseInCaseOfFailure = ClearVRMessageTypes.FatalError;
        } else {
            errorMessageTypeToUseInCaseOfFailure = ClearVRMessageTypes.Warning;
        }
        String videoMimetypeShortName; // Video codec and profile as shortName. CODEC.PROFILE
        String[] quasaRioVideoCodecAndProfile;
        try {
            quasaRioVideoCodecAndProfile = getRequiredVideoCodecAndProfileFromQuasaRio(contentID);
        } catch (Exception ex) {
            _argAsyncAction.updateAndSend(ClearVRMessageCodes.UnspecifiedFailure, ex.toString(), false);
            return null;
        }
        // Only the codec part, for example 'hevc' from 'hevc.main', is mapped to a full mimetype.
        videoMimetypeShortName = quasaRioVideoCodecAndProfile[0];
        String videoMimetype = MediaCodecCapabilities.getMimetypeByFuzzyMimetype(videoMimetypeShortName);
        MediaCodecCapabilities.VideoProfile videoProfile = MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(videoMimetype,quasaRioVideoCodecAndProfile[1]);
        if (videoProfile == null) {
            _argAsyncAction.updateAndSend(errorMessageTypeToUseInCaseOfFailure, ClearVRMessageCodes.VideoMimeTypeNotSupportedBySDK, String.format("The required video mimetype '%s' and/or codec profile '%s' is not supported by this SDK.", videoMimetype, quasaRioVideoCodecAndProfile[1]), false);
            return null;
        }

        EnumSet<MediaCodecCapabilities.DecoderFlags> videoDecoderFlags = EnumSet.noneOf(MediaCodecCapabilities.DecoderFlags.class);

        if (isStoppingQuasaRioWrapper) {
            return null;
        }
        DRMSession drmSession = null;
        // With a content item (prepare or switch content), a protected item is checked for DRM
        // support and registered as a DRMTypes.Widevine session, and no session goes into the
        // configuration. Without one (frame-triggered switches), an initialized session that needs
        // a secure decoder adds FLAG_SECURE.
        if (contentItem != null) {
            if (contentItem.getIsDrmProtected()) {
                if (!verifyDRMSupport(_argAsyncAction)) {
                    return null;
                }
                drmManager.addDRMSession(contentID, contentItem.drmInfo, DRMTypes.Widevine, initializeParameters.contentProtectionRobustnessLevel);
            }
        } else {
            drmSession = drmManager.getDRMSession(contentID);
            if (drmSession != null) {
                if (drmManager.getIsDRMSessionInitialized(drmSession)) {
                    if (drmSession.getIsSecureDecoderRequired()) {
                        videoDecoderFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_SECURE);
                    }
                } else {
                    Log.w(TAG, "[ClearVR] DRMSession does not seem to be properly initialized. Is this a fresh device? Please report this issue to Examplesoft.");
                }
            }
        }

        float framerate = 30f;
        try {
            framerate = Float.parseFloat(getContentParameter(contentID, "media.framerate"));
        } catch (Exception e) {

        }

        // Try with hardware acceleration first
        if (!MediaCodecCapabilities.containsDecoderFlag(videoDecoderFlags, MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE)) {
            // The flag set is fresh, so FLAG_HARDWARE is always added for the first attempt.
            videoDecoderFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE);
        }

        // Check if the SDK supports a decoder for the video settings
        DecoderCapability testedDecoderCapability = null;
        // Each attempt checks SDK support for mimetype, profile and flags, then a stored tested
        // capability, then MediaCodec's maximum capabilities if any decoder supports the mimetype
        // and flags.
        if (SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(quasaRioWrapperConstructorParameters.activity, videoMimetype, videoProfile, videoDecoderFlags)) {
            try {
                testedDecoderCapability = PersistentDataStore.getCapabilityByMimeTypeProfileAndFlags(quasaRioWrapperConstructorParameters.activity, videoMimetype, videoProfile, videoDecoderFlags);
            } catch (Exception ex) {
                _argAsyncAction.updateAndSend(errorMessageTypeToUseInCaseOfFailure, ClearVRMessageCodes.VideoDecoderDoesNotSupportProfileOrLevel, String.format("Unable to retrieve decoder capabilities from persistent data storage for mimetype '%s' and/or codec profile '%s'. Error: %s", videoMimetype, quasaRioVideoCodecAndProfile[1], ex), false);
                return null;
            }

            if(testedDecoderCapability==null){

                if(MediaCodecCapabilities.getDoesAnyDecoderSupportMimetypeAndFlags(videoMimetype, videoDecoderFlags)){
                    testedDecoderCapability = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(videoMimetype, videoProfile, videoDecoderFlags);
                }
            }

        }

        // The second attempt drops FLAG_HARDWARE but keeps FLAG_SECURE, so a stream that needs a
        // secure decoder is only matched with secure decoders.
        if (testedDecoderCapability == null) {
            // Retry without the hardware only flag
            if (MediaCodecCapabilities.containsDecoderFlag(videoDecoderFlags, MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE)) {
                videoDecoderFlags.remove(MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE);
            }

            if (!SDKCodecSupport.getIsMimetypeProfileAndFlagsSupportedBySDK(quasaRioWrapperConstructorParameters.activity, videoMimetype, videoProfile, videoDecoderFlags)) {
                _argAsyncAction.updateAndSend(errorMessageTypeToUseInCaseOfFailure, ClearVRMessageCodes.VideoMimeTypeNotSupportedBySDK, String.format("The required video mimetype '%s' and/or codec profile '%s' is not supported by this SDK.", videoMimetype, quasaRioVideoCodecAndProfile[1]), false);
                return null;
            }
            try {
                testedDecoderCapability = PersistentDataStore.getCapabilityByMimeTypeProfileAndFlags(quasaRioWrapperConstructorParameters.activity, videoMimetype, videoProfile, videoDecoderFlags);
            } catch (Exception ex) {
                _argAsyncAction.updateAndSend(errorMessageTypeToUseInCaseOfFailure, ClearVRMessageCodes.VideoDecoderDoesNotSupportProfileOrLevel, String.format("Unable to retrieve decoder capabilities from persistent data storage for mimetype '%s' and/or codec profile '%s'. Error: %s", videoMimetype, quasaRioVideoCodecAndProfile[1], ex), false);
                return null;
            }

            if(testedDecoderCapability==null){
                if(MediaCodecCapabilities.getDoesAnyDecoderSupportMimetypeAndFlags(videoMimetype, videoDecoderFlags)){
                    testedDecoderCapability = MediaCodecCapabilities.getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(videoMimetype, videoProfile, videoDecoderFlags);
                }
            }
        }

        if(testedDecoderCapability==null){
            _argAsyncAction.updateAndSend(errorMessageTypeToUseInCaseOfFailure, ClearVRMessageCodes.VideoDecoderDoesNotSupportProfileOrLevel, String.format("No video decoder detected that supports mimetype '%s'. This device is currently not supported.", videoMimetype), false);
            return null;
        }

        // drmSession is null for calls that pass a content item.
        return new VideoDecoderBase.VideoDecoderConfiguration(testedDecoderCapability, clearVRContentType, contentID, drmSession, false, framerate);
    }

    private boolean initializeAudioPlaybackEngine(int audioPlaybackEngineType, AudioTrackProperties audioTrackProperties) throws Exception {
        // A leftover engine is stopped first, and a wtf log records it, since a switch should have
        // stopped it already.
        if (audioPlaybackEngine != null) {
            stopProcessSync(audioPlaybackEngine);
            Log.wtf(TAG, "[ClearVR] Performing just-in-time stop on AudioPlaybackEngine, this indicates a bug that should be reported.");
        }
        // Type 0 selects type 1 (AudioTrack), and 2 selects AudioPlaybackEngineOpenSL. Any other
        // type throws, which the switch reports as CannotSwitchAudioTrack.
        if (audioPlaybackEngineType == 0) {
            // Default: AudioTrack based playback engine
            audioPlaybackEngineType = 1;
        }

        switch (audioPlaybackEngineType) {
            case 1:
                audioPlaybackEngine = new AudioPlaybackEngineAudioTrack(audioTrackProperties, this, timeModel, quasaRioWrapperConstructorParameters.applicationContext, this.quasaRioWrapperStatistics);
                break;
            case 2:
                audioPlaybackEngine = new AudioPlaybackEngineOpenSL(audioTrackProperties, this, timeModel, quasaRioWrapperConstructorParameters.applicationContext, this.quasaRioWrapperStatistics);
                break;
            default:
                throw new RuntimeException(String.format("Selected audio playback engine type %d not supported.", audioPlaybackEngineType));
        }
        return audioPlaybackEngine.initialize();
    }

    private boolean initializeVideoDecoder(VideoDecoderBase.VideoDecoderConfiguration videoDecoderConfiguration, VideoFrameAndData videoFrameAndData) {
        // Built on the surface from initialize, sharing the time model, statistics and DRM
        // manager, with the triggering frame handed in.
        videoDecoder = new VideoDecoderMediaCodec(quasaRioWrapperConstructorParameters.activity, initializeParameters.surface, timeModel, this, this.quasaRioWrapperStatistics, drmManager, videoDecoderConfiguration, videoFrameAndData);
        return videoDecoder.initialize();
    }

    private boolean initializeAudioDecoder(int audioDecoderType, AudioTrackProperties audioTrackProperties) throws Exception {
        // A leftover decoder is stopped first, with a wtf log for the same reason as the engine.
        if (audioDecoder != null) {
            stopProcessSync(audioDecoder);
            Log.wtf(TAG, "[ClearVR] Performing just-in-time stop on AudioDecoder, this indicates a bug that should be reported.");
        }
        // Type 0 selects type 1, the MediaCodec decoder, which reads audioSampleQueue and writes
        // into the current playback engine. Any other type throws.
        if (audioDecoderType == 0) {
            // Default: MediaCodec based decoder
            audioDecoderType = 1;
        }

        switch (audioDecoderType) {
            case 1:
                audioDecoder = new AudioDecoderMediaCodec(this.audioSampleQueue, audioTrackProperties, this, audioPlaybackEngine, this.quasaRioWrapperStatistics);
                break;
            default:
                throw new RuntimeException(String.format("Selected audio decoder type %d not supported.", audioDecoderType));
        }
        return audioDecoder.initialize();
    }

    /**
     * Synchronously stops the process and clears the matching field.
     *
     * @param _process
     * @return 'msg.isSuccess' indicates if the process has successfully shut down, otherwise the message describes the error
     */
    private ClearVRMessage stopProcessSync(ProcessInternalInterface _process) {
        // A null process counts as already stopped and returns OK.
        ClearVRMessage clearVRMessage = ClearVRMessage.getGenericOKMessage();
        if (_process == null) {
            return clearVRMessage;
        }

        // processLock keeps frameFinished from pushing into a decoder that is being stopped and
        // cleared.
        synchronized (processLock) {

            switch (_process.getProcessType()) {
                case TM_PROCESS_CLEAR_VR_CORE_WRAPPER:
                case TM_PROCESS_CLEAR_VR_CORE:
                    Log.wtf(TAG, String.format("Do not use generalized stopProcessSync() method to stop ProcessType: %s (name: %s)", _process.getProcessType(), _process.getProcessName()));
                    break;
                default:
                    break;
            }

            // Two countdowns are needed: one from the worker thread once stop() returns, and one
            // from the process's cbProcessIsStopped callback.
            requiredProcessesStoppedLatch = new CancelableCountDownLatch(2);
            new Thread(new Runnable() {
                public void run() {
                    _process.stop();
                    if (requiredProcessesStoppedLatch != null) {
                        requiredProcessesStoppedLatch.countDown();
                    }

                }
            }).start();

            try {
                // Waits at most 2000 ms. If either countdown is missing the result is a failure,
                // for example when stop() returned but no stopped callback arrived.
                requiredProcessesStoppedLatch.await(2000, TimeUnit.MILLISECONDS);
            } catch (Exception ex) {
                clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("An error occurred while waiting for %s process to stop. Error: %s", _process.getProcessName(), ex.toString()), false);
            }

            if (requiredProcessesStoppedLatch != null) {
                if (requiredProcessesStoppedLatch.getCount() > 0) {
                    clearVRMessage = new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.CannotSwitchContent, String.format("%s process did not stop properly. Cannot continue.", _process.getProcessName()), false);
                }
            }

            requiredProcessesStoppedLatch = null;

            // The matching field is cleared even when the stop failed, so a later call will not
            // stop the same object again.
            switch (_process.getProcessType()) {

                case TM_PROCESS_AUDIO_PLAYBACK_ENGINE:
                    audioPlaybackEngine = null;
                    break;
                case TM_PROCESS_AUDIO_DECODER:
                    audioDecoder = null;
                    break;
                case TM_PROCESS_VIDEO_DECODER:
                    videoDecoder = null;
                    break;
                case TM_PROCESS_DRM_MANAGER:
                    drmManager = null;
                    break;
                case TM_PROCESS_CLEAR_VR_CORE_WRAPPER:
                case TM_PROCESS_CLEAR_VR_CORE:
                    Log.wtf(TAG, String.format("Do not use generalized stopProcessSync() method to stop ProcessType: %s (name: %s)", _process.getProcessType(), _process.getProcessName()));
                    break;
                default:
                    break;
            }

            return clearVRMessage;
        }
    }

    /**
     * @param audioTrackIndex
     * @return Meta data for requested audio track in an audioTrackProperties object, or null if there are no audio tracks.
     */
    public AudioTrackProperties getAudioTrackProperties(int audioTrackIndex) throws Exception {
        // Reads six per-track array parameters for the index, and returns null when there are zero
        // tracks. A count of -1 from a failed query is not zero, so the per-track reads run and
        // their failures propagate.
        AudioTrackProperties audioTrackProperties = null;
        if (getNumberOfAudioTracks() != 0) {
            int numberOfChannels = Integer.parseInt(getArrayParameter("media.audio.num_channels", audioTrackIndex));
            int samplerate = Integer.parseInt(getArrayParameter("media.audio.samplerate", audioTrackIndex));
            String mimetypeShortname = getArrayParameter("media.audio.codec", audioTrackIndex);
            boolean isSpatial = Boolean.valueOf(getArrayParameter("media.audio.is_spatial_audio", audioTrackIndex));
            String channelorder = getArrayParameter("media.audio.hoa.channel_order", audioTrackIndex);
            float requiredAudioNormalizationGain = Float.parseFloat(getArrayParameter("media.audio.hoa.gain", audioTrackIndex));

            audioTrackProperties = new AudioTrackProperties(audioTrackIndex, numberOfChannels,
                    samplerate,
                    mimetypeShortname,
                    isSpatial,
                    channelorder,
                    requiredAudioNormalizationGain);

        }

        return audioTrackProperties;
    }

    /**
     * Sends a message to the external interface on the main thread.
     *
     * @param clearVRMessage
     */
    private void sendClearVRMessage(ClearVRMessage clearVRMessage) {
        // Posted to the main-thread handler, so delivery happens after this method returns.
        Message m = Message.obtain();
        m.obj = clearVRMessage;
        clearVRMessageMessageHandler.sendMessage(m);
    }

    /**
     * Returns at once. The OK answer is sent when the kick-starter thread enters runAndBlock, not
     * when frames are shown.
     */
    public ClearVRAsyncRequest startPlayout() {
        return _startPlayout(null);
    }

    public void startPlayout(@NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _startPlayout(asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     * Start playing out prepared content. Requires a previous call to prepareContentForPlayout().
     *
     * @param asyncRequestResponseInterface Callback to return a ClearVRAsyncRequestResponse of type Start
     * @param optionalCallbackObjects Optional callback objects that will also be returned
     * @return A ClearVRAsyncRequest to track the request
     * @see ClearVRAsyncRequestTypes#Start
     * @see AsyncRequestResponseInterface
     */
    private ClearVRAsyncRequest _startPlayout(@Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Start);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, null, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    private void _startPlayoutAsync(AsyncAction argAsyncAction) {

        final AsyncAction _argAsyncAction = argAsyncAction;
        Thread t = new Thread(new Runnable() {
            public void run() {

                ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

                _startPlayoutSync(_argAsyncAction);
            }
        });
        t.start();
    }

    /**
     * Starts QuasaRio on a dedicated thread once the video decoder has completed priming.
     *
     * @param argAsyncAction
     */
    public void _startPlayoutSync(AsyncAction argAsyncAction) {

        // Start requires a video decoder that has completed priming, and QuasaRio must not
        // already be running.
        if (videoDecoder == null || !videoDecoder.getIsCbVideoDecoderPrimingCompletedTriggered()) {
            argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ClearVRMessageCodes.InvalidState, "Cannot start playout. No content loaded or content is not yet fully loaded.", false);
            return;
        }

        if (isQuasaRioRunning) {
            argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ClearVRMessageCodes.InvalidState, "Cannot start playout, already running.", false);
            return;
        }

        // runAndBlock() blocks until QuasaRio stops, so run it on its own thread
        Thread thread = new Thread(new Runnable() {
            public void run() {
                Thread.currentThread().setName("TM-CVRCW-KickStarter");
                ThreadManager.setCurrentThreadPriorityNiceness(0);

                // Marked running on the kick-starter thread before runAndBlock, so a Start that
                // arrives afterwards is rejected.
                isQuasaRioRunning = true;

                // The time model's base time is reset just before playout begins.
                timeModel.updateBaseTime();

                try {
                    // The OK response is sent before runAndBlock, because runAndBlock only returns
                    // after QuasaRio stops.
                    argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
                    Quasario.runAndBlock(); // Returns after QuasaRio has stopped
                } catch (Exception ex) {
                    // A failing runAndBlock clears the running flag, reports a fatal message,
                    // schedules a stop and signals tm_quasario_run_error.
                    isQuasaRioRunning = false;
                    handleQuasaRioException(ex, true);
                    signalSDKEvent("tm_quasario_run_error", new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.FatalExceptionFromQuasaRio, Log.getStackTraceString(ex), false));
                    return;
                }
            }
        });
        thread.start();
        // Samples the application framerate right away and then every 5 s, until
        // stopAndCleanupImmediately cancels the timer.
        measureStatsReportApplicationFramerateTimer = new Timer();
        measureStatsReportApplicationFramerateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Measure framerate every 5 seconds
                if (statsReportApplicationFramerate == null) {
                    return;
                }
                if (quasaRioWrapperStatistics == null) {
                    return;
                }
                statsReportApplicationFramerate.addMeasurement(quasaRioWrapperStatistics.videoStatistics.getInterFrameApplicationRateInFramesPerSecond());
            }
        }, 0, 5 * 1000);

    }

    /**
     * Reports the exception as a message and, if fatal, stops QuasaRio.
     *
     * @param ex
     */
    private void handleQuasaRioException(Exception ex, boolean isFatal) {
        // Known core errors keep their own code. Unknown ones map to FatalExceptionFromQuasaRio or
        // NonFatalExceptionFromQuasaRio depending on isFatal.
        QuasaRioException quasaRioException = new QuasaRioException(ex);
        // Every message is prefixed with the QuasaRio version.
        String exceptionMessage = String.format("QuasaRio version: %s. Panic: %s", quasaRioVersionString, ex.getMessage());
        if (isFatal) {
            if (quasaRioException.getIsKnownQuasaRioError()) {
                sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.FatalError, quasaRioException.getQuasaRioErrorCode(), exceptionMessage, false));
            } else {
                sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.FatalExceptionFromQuasaRio, exceptionMessage, false));
            }
        } else {
            if (quasaRioException.getIsKnownQuasaRioError()) {
                sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Warning, quasaRioException.getQuasaRioErrorCode(), exceptionMessage, false));
            } else {
                sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.NonFatalExceptionFromQuasaRio, exceptionMessage, false));
            }
        }

        // Only fatal exceptions schedule a stop, which runs on the stop handler.
        if (isFatal) {
            _stopQuasaRio(new StopQuasaRioParameters(true, false, true), null);
        }
    }

    /**
     * Device and library details are set once for the shared report. Per-report values are filled
     * in reportStats.
     */
    private static void initializeStatsReport() {
        if (statsReport == null) {
            statsReport = new StatsReport();
        }
        statsReport.setPlatform("android");
        statsReport.setDevice(DeviceInfo.getModel());
        statsReport.setDeviceChipset(DeviceInfo.getBoard());
        statsReport.setMediaFlowOEM("examplesoft");
        statsReport.setMediaFlowVersion(getQuasaRioVersion());
        statsReport.setPlatformArchitecture(DeviceInfo.getApplicationArchitecture());
        statsReport.setPlatformVersion(DeviceInfo.getPlatformVersion());
        statsReport.setCPUCoreClustering(CpuInfo.getCpuCoresLayoutAsString());
    }

    public long getCurrentContentTime() {
        return Quasario.currentContentTime();
    }

    public long getCurrentWallclockContentTime() {
        return Quasario.currentWallclockContentTime();
    }

    public long getNetRunningTime() {
        return Quasario.netRunningTime();
    }

    public long getNetRunningTimeInclPaused() {
        return Quasario.netRunningTimeInclPaused();
    }

    /**
     * Returns a timing report based on the seek type.
     *
     * @param seekFlags Bitmask of seek flags
     * @see SeekFlags
     * @return A TimingReport object with all timing fields set.
     */
    public TimingReport getTimingReport(long seekFlags) {
        // Converts the seek flags into a core timing type number, asks the core for a protobuf
        // report and parses it. Missing or unparseable bytes give a warning report with
        // SeekFlags.None and zero times instead of throwing.
        int seekFlagEnum = SeekFlags.getAsTimingType(seekFlags).getNumber();
        byte[] timingReportBytes = Quasario.timing(seekFlagEnum);
        Core.TimingReport timingReportProto;
        try {
            if (timingReportBytes == null) {
                throw new InvalidProtocolBufferException("core.timing() returned null.");
            }
            timingReportProto = Core.TimingReport.parseFrom(timingReportBytes);
            if (timingReportProto == null) {
                throw new InvalidProtocolBufferException("report empty?");
            }
        } catch (InvalidProtocolBufferException e) {
            return new TimingReport(new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.GenericWarning, String.format("Unable to parse protobuf TimingReport: %s", e.toString()), false), SeekFlags.None, 0L, 0L, 0L);
        }
        return TimingReport.convertCoreTimingReportIntoTimingReport(timingReportProto);
    }

    /**
     * Parses the media info of the content item.
     *
     * @param contentItem The content item
     * @return A ClearVRAsyncRequest to track the request
     * @see ClearVRAsyncRequestTypes#ParseMediaInfo
     * @see AsyncRequestResponseInterface
     */
    public ClearVRAsyncRequest parseMediaInfo(ContentItem contentItem) {
        return _parseMediaInfo(contentItem, null);
    }

    /**
     * Parses the media info of the content item.
     *
     * @param contentItem     The content item
     * @param asyncRequestResponseInterface Callback to return a ClearVRAsyncRequestResponse of type ParseMediaInfo
     * @param optionalCallbackObjects Optional callback objects that will also be returned
     * @see ClearVRAsyncRequestTypes#ParseMediaInfo
     * @see AsyncRequestResponseInterface
     */
    public void parseMediaInfo(ContentItem contentItem, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _parseMediaInfo(contentItem, asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     * Queues a ParseMediaInfo action. Unlike prepare, it assigns no content id and creates no
     * decoder.
     */
    private ClearVRAsyncRequest _parseMediaInfo(@NonNull ContentItem contentItem, @Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.ParseMediaInfo);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, contentItem, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * @param argAsyncAction
     */
    private void _parseMediaInfoAsync(@NonNull AsyncAction argAsyncAction) {
        final AsyncAction _argAsyncAction = argAsyncAction;

        Thread t = new Thread(new Runnable() {
            public void run() {
                ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

                ContentItem contentItem = (ContentItem) _argAsyncAction.payload;
                try {
                    // Only parses the media info. No content id is kept, unlike
                    // _populateMediaInfoSync.
                    _parseMediaInfoSync(contentItem.url);
                } catch (QuasaRioException ex) {
                    // Only a warning while playback is running
                    if (isQuasaRioRunning) {
                        _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                    } else {
                        _argAsyncAction.updateAndSend(ClearVRMessageTypes.FatalError, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                    }
                    return;
                } catch (Exception ex) {
                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.QuasaRioUnableToParseMediaInfo, String.format("Unable to parse media info. Error: %s", ex.getMessage()), false);
                    return;
                }

                // A stop requested meanwhile turns success into an InvalidState warning.
                if (!isStoppingQuasaRioWrapper) {
                    _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
                } else {
                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ClearVRMessageCodes.InvalidState, "Parse media info was interrupted as shutdown was requested.", false);
                }
            }
        });

        t.start();
    }

    /**
     * @param url
     * @throws Exception
     */
    private void _parseMediaInfoSync(String url) throws Exception {

        try {
            Quasario.parseMediaInfo(url); // Can throw from native
        } catch (Exception ex) {
            // Native errors are rethrown as QuasaRioException, so callers can read the core error
            // code.
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }

    }

    /**
     * Returns the QuasaRio (native) parameter value
     *
     * @param key
     * @return The (native) parameter value
     */
    public String getParameter(@NonNull String key) throws Exception {
        try {
            return Quasario.getParameter(key);
        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
            return "";
        }
    }

    /**
     * @param parameter
     * @return The parameter value as an int
     * @throws Exception If the get parameter call returns an error. See getQuasaRioErrorCode() and getIsKnownQuasaRioError()
     */
    private int _getParameterAsInteger(String parameter) throws Exception {
        // Throws NumberFormatException for empty or non-numeric values, in addition to converted
        // core errors.
        return Integer.parseInt(getParameter(parameter));
    }

    /**
     * @param key
     * @return The parameter value or an empty string if an error has occurred.
     */
    public String getParameterSafely(@NonNull String key) {
        String v = "";
        try {
            v = getParameter(key);
        } catch (Exception ex) {
            Log.e(TAG, String.format("getParameter() failed. Key: %s, error: %s", key, ex.getMessage()));
        }
        return v;
    }

    /**
     * Reads element index of an array parameter; errors are rethrown as QuasaRioException.
     */
    public String getArrayParameter(@NonNull String key, int index) throws Exception {
        try {
            return Quasario.getArrayParameter(key, index);
        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
            return "";
        }
    }

    /**
     * @param key
     * @param index
     * @return The (native) parameter value or empty string if an error has occurred. If error is of interest, use getArrayParameter()
     */
    public String getArrayParameterSafely(@NonNull String key, int index) {
        String v = "";
        try {
            v = getArrayParameter(key, index);
        } catch (Exception ex) {
            Log.e(TAG, String.format("getArrayParameter() failed. Key: %s, error: %s", key, ex.getMessage()));
        }
        return v;
    }

    /**
     * Instance form of setParameterStatic. Converted errors are rethrown, and true is returned on
     * success.
     */
    public boolean setParameter(@NonNull String key, @NonNull String value) throws Exception {
        try {
            setParameterStatic(key, value);
        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
            return false;
        }
        return true;
    }

    /**
     * Static, so the static configure helpers can use it without a wrapper instance.
     */
    static boolean setParameterStatic(@NonNull String key, @NonNull String value) throws Exception {
        try {
            Quasario.setParameter(key, value);
        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
            return false;
        }
        return true;
    }

    /**
     * Errors are logged, not thrown.
     *
     * @param key
     * @param value
     * @return Returns true if the QuasaRio context exists
     */
    public boolean setParameterSafely(@NonNull String key, @NonNull String value) {
        // The core is not touched before a context exists; false is returned in that case. Once a
        // context exists, errors are only logged and true is returned.
        boolean success = false;
        if (isQuasaRioContextCreated) {
            try {
                setParameterStatic(key, value);
            } catch (Exception ex) {
                Log.e(TAG, String.format("setParameter() failed. Key: %s, value: %s, error: %s", key, value, ex.getMessage()));
            }
            success = true;
        }
        return success;
    }

    public QuasaRioWrapperStatistics getQuasaRioWrapperStatistics() {
        return quasaRioWrapperStatistics;
    }

    /**
     * @param eventId Id of the SDK event
     * @param clearVRMessage Message describing the event
     */
    private void signalSDKEvent(String eventId, ClearVRMessage clearVRMessage) {
        signalSDKEventStatic(eventId, clearVRMessage);
    }

    /**
     * Signals an SDK event to QuasaRio. Errors are ignored.
     *
     * @param eventId
     * @param clearVRMessage
     */
    static void signalSDKEventStatic(String eventId, ClearVRMessage clearVRMessage) {
        try {
            // Passes 'undefined' as the third argument and the shared stats report as the fourth.
            // Any failure is swallowed.
            Quasario.signalSDKEvent(eventId, clearVRMessage.getClearVRMessageAsPrettyString(), "undefined", statsReport);
        } catch (Exception ignored) {
        }
    }

    /**
     * @param audioTrackAndPlaybackParameters
     */
    public ClearVRAsyncRequest setAudioTrack(AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters) {
        return _setAudioTrack(audioTrackAndPlaybackParameters, null);
    }

    /**
     *
     * @param audioTrackIndex
     * @param asyncRequestResponseInterface
     * @param optionalCallbackObjects
     */
    public void setAudioTrack(int audioTrackIndex, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        // This overload always asks for decoder type 1 and playback engine type 1.
        _setAudioTrack(new AudioTrackAndPlaybackParameters(audioTrackIndex, 1, 1), asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     *
     * @param audioTrackAndPlaybackParameters
     * @param asyncRequestResponseInterface
     * @param optionalCallbackObjects
     */
    public void setAudioTrack(AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {

        _setAudioTrack(audioTrackAndPlaybackParameters, asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     * Queues a SwitchAudioTrack action, which the action handler thread runs itself rather than on
     * a new thread.
     */
    private ClearVRAsyncRequest _setAudioTrack(@NonNull AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters, @Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.SwitchAudioTrack);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, audioTrackAndPlaybackParameters, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * @param argAsyncAction
     */
    @SuppressLint("DefaultLocale")
    private void _setAudioTrackSync(AsyncAction argAsyncAction) {

        // A null action is replaced by an internal one that has no client callback.
        if (argAsyncAction == null) {
            argAsyncAction = new AsyncAction(null, null, asyncActionMessageHandler, null, (Object[]) null);
        }
        AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters = ((AudioTrackAndPlaybackParameters) argAsyncAction.payload);

        // Only one audio switch at a time; this check runs before the track parameter is touched.
        if (isSwitchingAudioDecoderAndAudioPlaybackEngine) {
            argAsyncAction.updateAndSend(ClearVRMessageCodes.InvalidState, "Cannot switch audio, still switching audio decoder/playback engine (2).", false);
            return;
        }

        try {
            // Setting the active track first fails when media info is not parsed yet, which
            // answers InvalidState.
            boolean success = setParameter("playback.active_audio_track", String.valueOf(audioTrackAndPlaybackParameters.audioTrackIndex));
            if (!success) {
                throw new RuntimeException("An unspecified error was reported while setting playback.active_audio_track parameter.");
            }
        } catch (Exception ex) {

            argAsyncAction.updateAndSend(ClearVRMessageCodes.InvalidState, String.format("Cannot switch audio, cannot set new audio track index. MediaInfo not yet parsed? Error: %s", ex), false);

            return;
        }
        // Recorded only after the core accepted the index. frameFinished reuses these decoder and
        // engine types when it re-evaluates audio.
        requestedAudioTrackAndPlaybackParameters = audioTrackAndPlaybackParameters;
        // Before content is loaded only the parameter is set
        if (state.equals("uninitialized")) {
            // No OK answer is sent for an action whose request id is 1.
            if (argAsyncAction.clearVRAsyncRequest.requestId != 1) {
                argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
            }
            return;
        }

        // Outside the 'uninitialized' state the processes may need replacing, so the full switch
        // runs.
        maybeSwitchAudioDecoderAndPlaybackEngineSync(audioTrackAndPlaybackParameters, argAsyncAction);

    }

    /**
     * @param audioTrackAndPlaybackParameters
     * @param _argAsyncAction
     */
    @SuppressLint("DefaultLocale")
    private synchronized void maybeSwitchAudioDecoderAndPlaybackEngineSync(AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters, AsyncAction _argAsyncAction) {
        // frameFinished calls this on the native callback thread, and _setAudioTrackSync calls it
        // on the action handler thread or the prepare thread.
        if (_argAsyncAction == null) {
            _argAsyncAction = new AsyncAction(null, null, asyncActionMessageHandler, null, (Object[]) null);
        }

        if (isSwitchingAudioDecoderAndAudioPlaybackEngine) {

            _argAsyncAction.updateAndSend(ClearVRMessageCodes.InvalidState, "Cannot switch audio, still switching audio decoder/playback engine.", false);

            return;
        }

        AudioTrackProperties currentAudioTrackProperties = null;
        // A negative track index skips the property query and leaves the properties null, which
        // means mute.
        if (audioTrackAndPlaybackParameters.audioTrackIndex >= 0) {
            try {
                currentAudioTrackProperties = getAudioTrackProperties(audioTrackAndPlaybackParameters.audioTrackIndex);
            } catch (Exception e) {
                if (audioTrackAndPlaybackParameters.audioTrackIndex != -2) {
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.CannotSwitchAudioTrack, String.format("An error ocurred while determining audio track properties. Error: %s", e.toString()), false);

                    return;
                }
            }
        }

        int switchAudioAction = getSwitchAudioDecoderAndPlaybackEngineAction(currentAudioTrackProperties, audioTrackAndPlaybackParameters);
        if (switchAudioAction == SWITCH_AUDIO_ACTION_KEEP_CURRENT || switchAudioAction == SWITCH_AUDIO_ACTION_KEEP_CURRENT_BUT_TRACK_INDEX_CHANGED) {
            // Current audio decoder and playback engine can be kept
        } else {

            isSwitchingAudioDecoderAndAudioPlaybackEngine = true;

            // Sets the calling thread's niceness to 10. The setting stays on that thread after the
            // switch.
            ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

            // Shut down the previous audio decoder and audio playback engine
            ClearVRMessage clearVRMessage = stopProcessSync(audioDecoder);
            if (!clearVRMessage.getIsSuccess()) {
                isSwitchingAudioDecoderAndAudioPlaybackEngine = false;
                _argAsyncAction.updateAndSend(clearVRMessage);
                return;
            }

            clearVRMessage = stopProcessSync(audioPlaybackEngine);
            if (!clearVRMessage.getIsSuccess()) {
                isSwitchingAudioDecoderAndAudioPlaybackEngine = false;
                _argAsyncAction.updateAndSend(clearVRMessage);
                return;
            }

            if (switchAudioAction == SWITCH_AUDIO_ACTION_DESTROY_AND_CREATE) {
                if (audioTrackAndPlaybackParameters.audioTrackIndex >= 0) { // Otherwise it's just muted

                    requiredAudioProcessesInitializedLatch = new CancelableCountDownLatch(2); // 1 for audio decoder, 1 for audio playback engine

                    try {
                        // The engine is built first, because the decoder takes it as its output.
                        if (!initializeAudioPlaybackEngine(audioTrackAndPlaybackParameters.audioPlaybackEngineType, currentAudioTrackProperties)) {
                            throw new RuntimeException("An unknown error was thrown in initializeAudioPlaybackEngine().");
                        }
                    } catch (Exception ex) {
                        isSwitchingAudioDecoderAndAudioPlaybackEngine = false;
                        _argAsyncAction.updateAndSend(ClearVRMessageCodes.CannotSwitchAudioTrack, String.format("An error occurred while initializing audio playback engine: %s for audio track: %s. Error: %s", audioTrackAndPlaybackParameters.toString(), currentAudioTrackProperties != null ? currentAudioTrackProperties.toString() : "unspecified", ex.toString()), false);

                        return;
                    }

                    try {
                        if (!initializeAudioDecoder(audioTrackAndPlaybackParameters.audioDecoderType, currentAudioTrackProperties)) {
                            throw new RuntimeException("An unknown error was thrown in initializeAudioDecoder().");
                        }
                    } catch (Exception ex) {
                        isSwitchingAudioDecoderAndAudioPlaybackEngine = false;
                        _argAsyncAction.updateAndSend(ClearVRMessageCodes.CannotSwitchAudioTrack, String.format("An error occurred while initializing audio decoder: %s for audio track: %s. Error: %s", audioTrackAndPlaybackParameters.toString(), currentAudioTrackProperties != null ? currentAudioTrackProperties.toString() : "unspecified", ex.toString()), false);

                        return;
                    }

                    // Waits in 100 ms slices for up to 2 s for both processes to report
                    // initialized.
                    long initialWaiterTime = System.currentTimeMillis();
                    long timeOutPeriod = 2000;
                    while (true) {
                        if ((System.currentTimeMillis() - initialWaiterTime) >= timeOutPeriod) {
                            break;
                        }
                        if (isStoppingQuasaRioWrapper) {
                            break;
                        }
                        if (requiredAudioProcessesInitializedLatch == null) {
                            break;
                        }
                        if (requiredAudioProcessesInitializedLatch.getCount() <= 0) {
                            break;
                        }
                        try {
                            requiredAudioProcessesInitializedLatch.await(100, TimeUnit.MILLISECONDS);
                        } catch (Exception ex) {
                            requiredAudioProcessesInitializedLatch = null;
                            isSwitchingAudioDecoderAndAudioPlaybackEngine = false;
                            _argAsyncAction.updateAndSend(ClearVRMessageCodes.CannotSwitchAudioTrack, String.format("An error occurred while waiting for audio processes to initialize. Error: %s", ex.toString()), false);

                            return;
                        }
                    }

                    if (isStoppingQuasaRioWrapper) {
                        // Canceled meanwhile
                        return;
                    }

                    if (requiredAudioProcessesInitializedLatch == null) {
                        return;
                    }

                    if (requiredAudioProcessesInitializedLatch.getCount() != 0) {
                        requiredAudioProcessesInitializedLatch = null;
                        isSwitchingAudioDecoderAndAudioPlaybackEngine = false;

                        _argAsyncAction.updateAndSend(ClearVRMessageCodes.CannotSwitchAudioTrack, "Not all processes initialized properly while switching audio track. Cannot continue.", false);

                        return;
                    }

                    // Both processes start only after both reported initialization.
                    if (audioPlaybackEngine != null) {
                        audioPlaybackEngine.start();
                    }
                    if (audioDecoder != null) {
                        audioDecoder.start();
                    }

                }
                // Cleared both for the mute path and after a successful create.
                requiredAudioProcessesInitializedLatch = null;

            }
        }

        isSwitchingAudioDecoderAndAudioPlaybackEngine = false;

        // Each call that reaches this point flushes audio, including the keep-current outcome.
        maybeFlushAudioDecoderAndPlaybackEngine();

        if (_argAsyncAction.clearVRAsyncRequest.requestId != 1) {
            _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
        }

        // AudioTrackChanged describes the new parameters with the current decoder and engine,
        // which are null after a mute.
        if (switchAudioAction != SWITCH_AUDIO_ACTION_KEEP_CURRENT) {
            sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.AudioTrackChanged, audioTrackAndPlaybackParameters.serialize(audioDecoder, audioPlaybackEngine), true));
        }
    }

    /**
     * @param currentAudioTrackProperties
     * @param audioTrackAndPlaybackParameters
     * @return Action that the caller needs to take to account for the newly required audio configuration. Can be <code>SWITCH_AUDIO_ACTION_KEEP_CURRENT</code> if none.
     */
    private int getSwitchAudioDecoderAndPlaybackEngineAction(AudioTrackProperties currentAudioTrackProperties, AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters) {
        // Examples: audio playing and properties null gives DESTROY_ONLY. Audio playing with equal
        // properties and types gives KEEP_CURRENT when the core's active track equals the
        // requested index, otherwise KEEP_CURRENT_BUT_TRACK_INDEX_CHANGED. Any property or type
        // difference gives DESTROY_AND_CREATE. No audio with properties gives DESTROY_AND_CREATE,
        // and no audio without properties gives KEEP_CURRENT.
        AudioTrackProperties previousAudioTrackProperties = null;
        int previousAudioDecoderType = -1;
        int previousAudioPlaybackEngineType = -1;

        // The previous state is read from the live processes; -1 means no such process exists.
        if (audioDecoder != null) {
            previousAudioDecoderType = audioDecoder.getType();
            previousAudioTrackProperties = audioDecoder.getAudioTrackProperties();
        }
        if (audioPlaybackEngine != null) {
            previousAudioPlaybackEngineType = audioPlaybackEngine.getType();
        }

        if (previousAudioTrackProperties != null) { // null if there was no audio or audio was muted

            if (currentAudioTrackProperties == null) { // Indicates muting
                return SWITCH_AUDIO_ACTION_DESTROY_ONLY;
            } else {
                boolean isEqualButForTrackIndex = currentAudioTrackProperties.isEqual(previousAudioTrackProperties) && audioTrackAndPlaybackParameters.audioDecoderType == previousAudioDecoderType && audioTrackAndPlaybackParameters.audioPlaybackEngineType == previousAudioPlaybackEngineType;
                if (!isEqualButForTrackIndex) {
                    return SWITCH_AUDIO_ACTION_DESTROY_AND_CREATE;
                } else {
                    // The active track comes from the core's playback.active_audio_track
                    // parameter. A failed query returns -3, which never matches a valid index.
                    int track = getAudioTrack();
                    if (track == currentAudioTrackProperties.getAudioTrackIndex()) {
                        return SWITCH_AUDIO_ACTION_KEEP_CURRENT;
                    } else {
                        return SWITCH_AUDIO_ACTION_KEEP_CURRENT_BUT_TRACK_INDEX_CHANGED;
                    }
                }
            }
        } else {
            if (currentAudioTrackProperties == null) { // Was muted and remains muted, no action needed
                return SWITCH_AUDIO_ACTION_KEEP_CURRENT;
            } else {
                return SWITCH_AUDIO_ACTION_DESTROY_AND_CREATE; // We need to create audio decoder
            }
        }
    }

    /**
     * synchronized on the wrapper, so a flush waits for any running audio or video switch to
     * finish.
     */
    private synchronized void maybeFlushAudioDecoderAndPlaybackEngine() {
        if (audioDecoder != null) {
            audioDecoder.flush();
        }
        if (audioPlaybackEngine != null) {
            audioPlaybackEngine.flush();
        }
    }

    /**
     * Also synchronized on the wrapper. It is called from a soft reconfigure, which already holds
     * the monitor.
     */
    private synchronized void maybeFlushVideoDecoder() {
        if (videoDecoder != null) {
            videoDecoder.flush();
        }
    }

    /**
     * Returns current audio track
     *
     * @return The currently active audio track, or TM_AUDIO_TRACK_CANNOT_BE_QUERIED
     */
    public int getAudioTrack() {
        // An empty value or a query error yields TM_AUDIO_TRACK_CANNOT_BE_QUERIED (-3).
        String s = "";
        try {
            s = getParameter("playback.active_audio_track");
            if(!s.equals("")){
                return Integer.parseInt(s);
            }
        } catch (Exception ex) {

        }
        return TM_AUDIO_TRACK_CANNOT_BE_QUERIED;
    }

    /**
     * @return Average bitrate in kbps. Returns 0 if not (yet) available.
     */
    public int getAverageBitrateInKbps() {

        // Missing, empty or non-numeric values all give 0.
        String averageBitrateString = "0"; // Default value
        try {
            averageBitrateString = getParameter("perf.network.current_avg_kbps");
        } catch (Exception ex) {

        }
        int ret = 0;
        try {
            if (!averageBitrateString.equals("")) {
                ret = Integer.parseInt(averageBitrateString);
            }
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * @return Info on the released texture, or null if there is no video decoder
     */
    public ReleasedTextureInfo updateTexture() {
        if (videoDecoder == null) {
            return null;
        }
        return videoDecoder.updateFrameIfAvailable();
    }

    /**
     * Returns the decoder's renderer frame bytes, or null when no decoder exists.
     */
    public byte[] getRendererFrameAsByteArray() {
        if (videoDecoder == null) {
            return null;
        }
        return videoDecoder.getRendererFrameAsByteArray();
    }

    /**
     * Sends viewport and display object pose to QuasaRio and the audio decoder.
     *
     * @param viewportAndDisplayObjectPose ViewportAndDisplayObjectPose object.
     */
    public void sendSensorData(@NonNull ViewportAndDisplayObjectPose viewportAndDisplayObjectPose) {
        // Only enqueues the pose. It is read and recycled later on the sensor thread, so the
        // caller hands over the object.
        Message msg = Message.obtain();
        msg.what = TM_CLEAR_VR_CORE_SEND_SENSOR_DATA;
        msg.obj = viewportAndDisplayObjectPose;
        sendSensorDataMessageHandler.sendMessage(msg);
    }

    /**
     * See {@link #sendSensorData(ViewportAndDisplayObjectPose)} for details.
     *
     * @param x x ...
     * @param y y ...
     * @param z z ...
     */
    @Deprecated
    public void sendSensorData(float x, float y, float z) {
        // Builds a pooled pose from the three values and follows the same path.
        ViewportAndDisplayObjectPose viewportAndDisplayObjectPose = ViewportAndDisplayObjectPose.obtain(x, y, z);
        sendSensorData(viewportAndDisplayObjectPose);
    }

    /**
     * See ViewportAndDisplayObjectPose for the meaning of the values.
     */
    public void sendSensorData(double viewportPositionX, double viewportPositionY, double viewportPositionZ, double viewportOrientationW, double viewportOrientationX, double viewportOrientationY, double viewportOrientationZ, double displayObjectPositionX, double displayObjectPositionY, double displayObjectPositionZ, double displayObjectOrientationW, double displayObjectOrientationX, double displayObjectOrientationY, double displayObjectOrientationZ, double displayObjectScaleX, double displayObjectScaleY, double displayObjectScaleZ) {

        ViewportAndDisplayObjectPose viewportAndDisplayObjectPose = ViewportAndDisplayObjectPose.obtain(viewportPositionX, viewportPositionY, viewportPositionZ, viewportOrientationW, viewportOrientationX, viewportOrientationY, viewportOrientationZ, displayObjectPositionX, displayObjectPositionY, displayObjectPositionZ, displayObjectOrientationW, displayObjectOrientationX, displayObjectOrientationY, displayObjectOrientationZ, displayObjectScaleX, displayObjectScaleY, displayObjectScaleZ);

        sendSensorData(viewportAndDisplayObjectPose);
    }

    public ClearVRAsyncRequest pause() {
        // Queues a Pause action; the 'pausing' and 'paused' states arrive separately through
        // stateChanged.
        return _pause(null);
    }

    public void pause(@Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _pause(asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     * Pauses QuasaRio.
     *
     * @param asyncRequestResponseInterface
     * @param optionalCallbackObjects
     * @return
     */
    private ClearVRAsyncRequest _pause(@Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Pause);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, null, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * @param argAsyncAction
     */
    private void _pauseAsync(@NonNull AsyncAction argAsyncAction) {
        final AsyncAction _argAsyncAction = argAsyncAction;

        Thread t = new Thread(new Runnable() {
            public void run() {
                ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

                try {
                    // Pause errors are answered as warnings, and known core errors keep their
                    // code.
                    _pauseSync();
                } catch (QuasaRioException ex) {
                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                    return;
                } catch (Exception ex) {
                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ClearVRMessageCodes.InvalidState, String.format("An unexpected error occurred while pausing. Error: %s", ex.toString()), false);
                    return;
                }

                _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
            }
        });

        t.start();
    }

    private void _pauseSync() throws Exception {
        try {
            Quasario.pause();
        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
            return;
        }
    }

    /**
     * @return The application context passed in the constructor parameters.
     */
    public Context getApplicationContext() {
        return quasaRioWrapperConstructorParameters.applicationContext;
    }

    public long getNumberOfDroppedVideoFrames() {
        if (videoDecoder != null) {
            // Reads the current decoder's dropped frame counter, or 0 when no decoder exists. A
            // hard reconfigure replaces the decoder object.
            return videoDecoder.getStream().getNumberOfDroppedFrames();
        }
        return 0;
    }

    /**
     * @return Name of the audio playback engine or "" if unavailable
     */
    public String getAudioPlaybackEngineName(){
        if(audioPlaybackEngine!=null){
            return audioPlaybackEngine.getName();
        }
        return "";
    }

    /**
     * @return Audio playback engine type or -1 if unavailable
     */
    public int getAudioPlaybackEngineType(){
        if(audioPlaybackEngine!=null){
            return audioPlaybackEngine.getType();
        }
        return -1;
    }

    /**
     * @return Audio decoder type or -1 if unavailable
     */
    public int getAudioDecoderType(){
        if(audioDecoder!=null){
            return audioDecoder.getType();
        }
        return -1;
    }

    public ClearVRAsyncRequest unpause() {
        // Queues an Unpause action; on success the render framerate and the latency controller
        // warm-up are reset.
        return _unpause(null);
    }
    public void unpause(@NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _unpause(asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     * Unpauses QuasaRio.
     * @param asyncRequestResponseInterface
     * @param optionalCallbackObjects
     * @return
     */
    private ClearVRAsyncRequest _unpause(@Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Unpause);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, null, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * @param argAsyncAction
     */
    private void _unpauseAsync(@NonNull AsyncAction argAsyncAction) {

        final AsyncAction _argAsyncAction = argAsyncAction;

        Thread t = new Thread(new Runnable() {
            public void run() {

                ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

                try {
                    _unpauseSync();
                } catch (QuasaRioException ex) {

                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                    return;
                } catch (Exception ex) {
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.InvalidState, String.format("An unexpected error occurred while unpausing. Error: %s", ex.toString()), false);
                    return;
                }

                // Reset the render framerate after unpausing
                if(videoDecoder!=null){
                    videoDecoder.resetRenderFramerate();
                }
                // Restarts the 7 s latency controller warm-up after each unpause.
                timestampWhenStatechangedToRunningInMilliseconds = System.currentTimeMillis();
                _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
            }
        });

        t.start();
    }

    private void _unpauseSync() throws Exception {

        try {
            Quasario.unpause();
        } catch (Exception ex) {

            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
    }

    public ClearVRAsyncRequest prewarmCache(PrewarmCacheParameters prewarmCacheParameters) {
        // Queues a PrewarmCache action, answered OK once the core accepted the prewarm call.
        return _prewarmCache(prewarmCacheParameters, null);
    }

    public void prewarmCache(PrewarmCacheParameters prewarmCacheParameters, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _prewarmCache(prewarmCacheParameters, asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     *
     * @param argPrewarmCacheParameters
     * @param argASyncRequestResponseInterface
     * @param argOptionalCallbackObjects
     * @return
     */
    private ClearVRAsyncRequest _prewarmCache(PrewarmCacheParameters argPrewarmCacheParameters, AsyncRequestResponseInterface argASyncRequestResponseInterface, Object... argOptionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.PrewarmCache);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, argPrewarmCacheParameters, asyncActionMessageHandler, argASyncRequestResponseInterface, argOptionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }


    private void _prewarmCacheAsync(@NonNull AsyncAction argAsyncAction) {

        final AsyncAction _argAsyncAction = argAsyncAction;

        Thread t = new Thread(new Runnable() {
            public void run() {
                ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

                PrewarmCacheParameters prewarmCacheParameters = (PrewarmCacheParameters) _argAsyncAction.payload;
                try {
                    _prewarmCacheSync(prewarmCacheParameters);
                } catch (QuasaRioException ex) {
                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                    return;
                } catch (Exception ex) {
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.NonFatalExceptionFromQuasaRio, String.format("An unexpected error occurred while prewarming cache on url: %s. Error: %s", prewarmCacheParameters.contentItem.url, ex.toString()), false);
                    return;
                }

                _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
            }
        });

        t.start();
    }

    /**
     * @param argPrewarmCacheParameters
     * @throws Exception
     */
    private void _prewarmCacheSync(PrewarmCacheParameters argPrewarmCacheParameters) throws Exception {
        try {
            // Prewarms the cache for the item's URL from its start position with the given flags.
            Quasario.prewarmCache(argPrewarmCacheParameters.contentItem.url, argPrewarmCacheParameters.contentItem.startPositionInMilliseconds, argPrewarmCacheParameters.flags);
        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
    }

    /**
     * @return Content duration, 0 on error.
     */
    public long getContentDuration() {
        try {
            // media.duration is parsed as a long; any failure is logged and gives 0.
            return Long.valueOf(getParameter("media.duration"));
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return 0;
    }

    /**
     * @return The highest quality resolution and frame rate as a string. Returns "0x0p0" in case of an error, or when
     * it is not set yet.
     */
    public String getHighestQualityResolutionAndFramerate() {

        try {
            String s = String.valueOf(getParameter("media.highest_quality"));
            if(!s.equals("")) {
                return s;
            }
        } catch (Exception ex) {
        }
        return "0x0p0";
    }

    /**
     * Asynchronous request to set stereoscopic mode.
     *
     * @see ClearVRAsyncRequestTypes#ChangeStereoMode
     * @see AsyncRequestResponseInterface
     * @return ClearVRAsyncRequest to track the request
     * @param active
     */
    public ClearVRAsyncRequest setStereoscopicMode(boolean active) {
        // Queues a ChangeStereoMode action carrying the boolean as its payload.
        return _setStereoscopicMode(active, null);
    }

    /**
     * Activates or de-activates stereoscopic mode.
     *
     * @param stereoscopicModeActive
     */
    public void setStereoscopicMode(boolean stereoscopicModeActive, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _setStereoscopicMode(stereoscopicModeActive, asyncRequestResponseInterface, optionalCallbackObjects);
    }

    private ClearVRAsyncRequest _setStereoscopicMode(boolean stereoscopicModeActive, @Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects){
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.ChangeStereoMode);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, stereoscopicModeActive, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    private void _setStereoscopicModeAsync(AsyncAction argAsyncAction) {

        final AsyncAction _argAsyncAction = argAsyncAction;

        Thread t = new Thread(new Runnable() {
            public void run() {

                ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

                // The payload is the Boolean boxed by _setStereoscopicMode.
                boolean stereoscopicModeActive = (Boolean) _argAsyncAction.payload;

                try {
                    _setStereoscopicModeSync(stereoscopicModeActive);
                } catch (QuasaRioException ex) {

                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                    return;
                } catch (Exception ex) {

                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.InvalidState, String.format("Unspecified error occurred  while switching to %s.", stereoscopicModeActive ? "stereo" : "mono"), false);
                    return;
                }

                _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
            }
        });
        t.start();
    }

    private void _setStereoscopicModeSync(boolean stereoscopicModeActive) throws Exception {
        try {
            // Written as 'true' or 'false', which getClearVRRenderMode maps back to stereo or
            // mono.
            Quasario.setParameter("playback.stereoscopic_mode_active", Boolean.toString(stereoscopicModeActive));
        } catch (Exception ex) {

            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
    }

    /**
     * @param _SeekParameters
     * @param _asyncRequestResponseInterface
     * @param _optionalCallbackObjects
     */
    public void seek(SeekParameters _SeekParameters, @NonNull AsyncRequestResponseInterface _asyncRequestResponseInterface, @Nullable Object... _optionalCallbackObjects) {
        _seek(_SeekParameters, _asyncRequestResponseInterface, _optionalCallbackObjects);
    }

    /**
     * @param _SeekParameters The seek parameters
     * @return
     */
    public ClearVRAsyncRequest seek(SeekParameters _SeekParameters) {
        // Queues a Seek action; it is refused later unless the content allows seeking.
        return _seek(_SeekParameters, null);
    }

    /**
     * @param _SeekParameters
     * @param _asyncRequestResponseInterface
     * @param _optionalCallbackObjects
     * @return The ClearVRAsyncRequest to track the result
     * @see ClearVRAsyncRequestTypes#Seek
     * @see AsyncRequestResponseInterface
     */
    private ClearVRAsyncRequest _seek(@NonNull SeekParameters _SeekParameters, @Nullable AsyncRequestResponseInterface _asyncRequestResponseInterface, @Nullable Object... _optionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Seek);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, _SeekParameters, asyncActionMessageHandler, _asyncRequestResponseInterface, _optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * @param argAsyncAction
     */
    private void _seekAsync(AsyncAction argAsyncAction) {

        final AsyncAction _argAsyncAction = argAsyncAction;

        Thread t = new Thread(new Runnable() {
            public void run() {

                ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

                // Seeking is refused unless the content reports media.allows_seeking as true. A
                // failed query counts as not allowed.
                if (getIsSeekAllowed()) {
                    try {
                        _seekSync((SeekParameters) _argAsyncAction.payload);
                    } catch (QuasaRioException ex) {

                        _argAsyncAction.updateAndSend(ex.getClearVRMessage(ClearVRMessageTypes.Warning));
                        return;
                    } catch (Exception ex) {

                        _argAsyncAction.updateAndSend(ClearVRMessageCodes.InvalidState, String.format("An unhandled error occurred  while performing seek. Error: %s", ex), false);
                        return;
                    }
                } else {
                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.ContentDoesNotSupportSeek, "Unable to seek. Content does not support seek.", false);
                    return;
                }

                _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
            }
        });
        t.start();
    }

    /**
     * Seek by sending a protobuf
     *
     * @param argSeekParameters
     * @throws Exception
     */
    private void _seekSync(SeekParameters argSeekParameters) throws Exception {
        try {
            // Serialized through the SeekParameters core timing protobuf and sent with seekProto.
            byte[] b = argSeekParameters.getAsCoreTimingParams().build().toByteArray();
            Quasario.seekProto(b);
        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
    }

    /**
     * @return The OpenGLES version supported by the device or -1 if unknown
     */
    @Deprecated
    public int getOpenGLESVersion() {
        return openGLESVersion;
    }

    /**
     * Forces an internal panic in QuasaRio.
     */
    public void forceQuasaRioCrash() {
        Quasario.internalForcePanic();
    }

    /**
     * Returns "media.allows_seeking" parameter as a boolean. Returns false in case of an error
     *
     * @return
     */
    public boolean getIsSeekAllowed() {
        String s = "";
        try {
            s = getParameter("media.allows_seeking");
        } catch (Exception ignored) {
        }
        boolean b = false;
        try {
            // Boolean.valueOf is true only for 'true' ignoring case, so an empty or other value
            // gives false.
            b = Boolean.valueOf(s);
        } catch (Exception ignored) {
        }
        return b;
    }

    public boolean muteAudio() {
        // Without a playback engine nothing is muted and false is returned.
        if (audioPlaybackEngine != null) {
            return audioPlaybackEngine.mute();
        }
        return false;
    }

    public boolean unmuteAudio() {
        if (audioPlaybackEngine != null) {
            return audioPlaybackEngine.unmute();
        }
        return false;
    }

    /**
     * @param audioGain
     */
    public void setAudioGain(float audioGain) {
        // A gain set without a playback engine is dropped.
        if (audioPlaybackEngine != null) {
            audioPlaybackEngine.setGain(audioGain);
        }
    }

    /**
     * @return The number of audio tracks available in the current content, -1 in case of an error
     */
    public int getNumberOfAudioTracks() {

        try {
            // -1 on any error. getAudioTrackProperties treats any nonzero value, including -1, as
            // having tracks.
            return Integer.parseInt(getParameter("media.num_audio_tracks"));
        } catch (Exception ex) {
            return -1;
        }
    }

    public float getAudioGain() {
        if (audioPlaybackEngine != null) {
            return audioPlaybackEngine.getGain();
        }
        return 0;
    }


    public boolean getIsAudioMuted() {
        if (audioPlaybackEngine != null) {
            return audioPlaybackEngine.getIsMuted();
        }
        return false;
    }

    public EventTypes getEventType() {

        try {
            String parameter = getParameter("media.event_type");
            // Upper and lower case spellings are accepted. Any other value, an empty value or a
            // query error gives Unknown.
            switch (parameter) {
                case "VOD":
                case "vod":
                    return EventTypes.Vod;
                case "LIVE":
                case "live":
                    return EventTypes.Live;
                default:
                    throw new RuntimeException(String.format("Unsupported event type: %s", parameter));
            }
        } catch (Exception ex) {
        }
        return EventTypes.Unknown;
    }

    /**
     * @return Returns the content type or Unknown in case of an error, or if the parameter has not been set yet.
     */
    public ClearVRContentTypes getClearVRContentType() {

        try {
            String s = getParameter("media.content_type");
            // The three known values map to their types. Anything else, or a query error, gives
            // Unknown.
            switch (s) {
                case "clearvr":
                    return ClearVRContentTypes.ClearVR;
                case "hls":
                    return ClearVRContentTypes.HLS;
                case "progressive-mp4":
                    return ClearVRContentTypes.ProgressiveMP4;
                default:
                    throw new RuntimeException(String.format("Unsupported content type: %s", s));
            }
        } catch (Exception ex) {
        }
        return ClearVRContentTypes.Unknown;
    }

    /**
     * @return Returns the stereoscopic mode or Unknown in case of an error, or if the parameter has not been set yet.
     */
    public ClearVRStereoscopicModes getClearVRRenderMode() {
        try {
            // The core keeps the parameter as written by _setStereoscopicModeSync: "true" or "false".
            String s = getParameter("playback.stereoscopic_mode_active");
            return ClearVRStereoscopicModes.convertStereoscopicModeAsStringToClearVRStereoscopicMode(s.equals("true") ? "stereo" : s.equals("false") ? "mono" : s);
        } catch (Exception ex) {
        }
        return ClearVRStereoscopicModes.Unknown;
    }

    /**
     * Delivers async package to the stop handler or the async action queue. Interruptions are silently dropped.
     *
     * @param argAsyncAction
     * @see AsyncAction
     */
    private void scheduleAsyncActionSafely(AsyncAction argAsyncAction) {
        // A null action is ignored.
        if (argAsyncAction == null) {
            return;
        }

        try {
            // Stop actions bypass the queue and go to the stop HandlerThread. Every other action
            // waits in asyncActionsQueue, and put blocks the caller while 200 are waiting. An
            // interrupt while blocked drops the action without an answer.
            if (argAsyncAction.clearVRAsyncRequest.requestType == ClearVRAsyncRequestTypes.Stop) {
                Message m = Message.obtain();
                m.obj = argAsyncAction;
                asyncStopActionsHandler.sendMessage(m);
            } else {
                asyncActionsQueue.put(argAsyncAction); // Blocks if the queue is full
            }
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * @param videoDecoderCapabilities
     */
    @Override
    public void cbVideoDecoderPrimingCompleted(@NonNull VideoDecoderCapabilities videoDecoderCapabilities) {
        // Capabilities are sent to the client even during a stop; only the latch countdown is
        // skipped.
        ClearVRMessage clearVRMessage = videoDecoderCapabilities.getAsClearVRMessage();
        sendClearVRMessage(clearVRMessage);

        if (isStoppingQuasaRioWrapper) {
            return;
        }
        // Counts priming completion towards the video switch latch of 2.
        if (requiredVideoProcessesInitializedLatch != null) {
            requiredVideoProcessesInitializedLatch.countDown();
        }
    }

    private void startIntervalPerformanceMonitoring() {
        // Every 5 s while running: a value above 10 at status index 2 sends
        // VideoDecoderInputOverflow, and above 30 it also sends VideoDecoderTooSlow. A value above
        // 10 at status index 5 sends VideoDecoderOutputOverflow.
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                if (videoDecoder != null && state.equals("running")) {
                    int[] status = videoDecoder.getDecoderInputAndOutputQueueStatus();

                    if (status[2] > 10) {
                        sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.VideoDecoderInputOverflow, String.valueOf(status[2]), false));
                    }
                    if (status[2] > 30) {
                        sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.VideoDecoderTooSlow, "The video decoder cannot process frames fast enough or the device is too slow.", false));
                    }
                    if (status[5] > 10) {
                        sendClearVRMessage(new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.VideoDecoderOutputOverflow, String.valueOf(status[5]), false));
                    }

                }
            }
        }, 5 * 1000, 5 * 1000, TimeUnit.MILLISECONDS);
        // Latency controller: every 5 s it moves the time model's pipeline latency towards a
        // nominal value. It acts only after 7 s of running, more than 7 s after the last
        // buffering, and when the inter-frame decoder latency spread is at most 10 ms.
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (videoDecoder == null) {
                    return;
                }
                if (timestampWhenStatechangedToRunningInMilliseconds != -1) {
                    if ((System.currentTimeMillis() - timestampWhenStatechangedToRunningInMilliseconds) > 7000) {
                        // Latency control starts 7 seconds after playback started running
                        timestampWhenStatechangedToRunningInMilliseconds = -1;
                    } else {
                        return;
                    }
                }
                if (!state.equals("running")) {
                    return;
                }
                // The controller also stays idle for 7 s after QuasaRio last entered buffering.
                // Before any buffering has happened, the timestamp is 0 and this check always
                // passes.
                if ((System.currentTimeMillis() - lastTimeInBufferingStateInMilliseconds) <= 7000) {
                    return;
                }
                if (timeModel == null) {
                    return;
                }
                // Mean and standard deviation of the decoder's inter-frame latency, in
                // milliseconds.
                float interFrameDecoderLatencyInMilliseconds = videoDecoder.frameReleasePerformanceTracker.interFrameDecoderLatencyTracker.getMeanInMilliseconds();
                float interFrameDecoderLatencyStandardDeviation = videoDecoder.frameReleasePerformanceTracker.interFrameDecoderLatencyTracker.getStandardDeviationInMilliseconds(interFrameDecoderLatencyInMilliseconds);
                float latestMeasuredTTTLInMilliseconds = videoDecoder.frameReleasePerformanceTracker.endToEndLatencyTracker.getMeanInMilliseconds();

                // A noisy measurement, with a standard deviation above 10 ms, skips this round.
                if (interFrameDecoderLatencyStandardDeviation > 10) {
                    return;
                }
                // Nominal latency is the mean decoder inter-frame latency plus the duration of the
                // frames the decoder must buffer. For example, a 20 ms mean gives 20000 µs, and
                // 33333 µs frames times 2 buffers add 66666, so the nominal value is 86666 µs.
                long nominalTTTLInMicroseconds = (long) (interFrameDecoderLatencyInMilliseconds * 1000.0F
                        + (long) (videoDecoder.frameTimeInMicroseconds * videoDecoder.minimumRequiredDecoderOutputBufferSizeForSmoothPlayback));
                long presentTTTLInMicroseconds = timeModel.getPipelineLatencyInMicroseconds();
                // A delta between -4500 and 6000 µs leaves the latency unchanged.
                long delta = presentTTTLInMicroseconds - nominalTTTLInMicroseconds;
                long newTTTLInMicroseconds = -1;
                // Too low: with a present latency of 70000 µs, the delta -16666 is beyond -15000,
                // so the new value is 70000 + 8333 = 78333 µs. A delta of -10000 adds a fixed 5000
                // µs instead.
                if (delta < -4500) {
                    if (delta < -15000) {
                        // Large deviation: correct by half of it
                        newTTTLInMicroseconds = timeModel.getPipelineLatencyInMicroseconds() + Math.abs(delta) / 2;
                    } else {
                        newTTTLInMicroseconds = timeModel.getPipelineLatencyInMicroseconds() + 5000;
                    }
                }
                // Too high: a delta of 20000 subtracts 10000 µs, and a delta of 10000 subtracts a
                // fixed 2000 µs.
                if (delta > 6000) {
                    if (delta > 15000) {
                        // Large deviation: correct by half of it
                        newTTTLInMicroseconds = timeModel.getPipelineLatencyInMicroseconds() - (Math.abs(delta) / 2);
                    } else {
                        newTTTLInMicroseconds = timeModel.getPipelineLatencyInMicroseconds() - 2000;
                    }
                }
                if (newTTTLInMicroseconds != -1) {
                    // Clamped to 20000 to 120000 µs, so 130000 becomes 120000 and 15000 becomes
                    // 20000.
                    if(newTTTLInMicroseconds>LATENCY_UPPER_BOUND_IN_MICROSECONDS){
                        newTTTLInMicroseconds = LATENCY_UPPER_BOUND_IN_MICROSECONDS;
                    }
                    if(newTTTLInMicroseconds < LATENCY_LOWER_BOUND_IN_MICROSECONDS){
                        newTTTLInMicroseconds = LATENCY_LOWER_BOUND_IN_MICROSECONDS;
                    }

                    timeModel.setPipelineLatencyInMicroseconds(newTTTLInMicroseconds);
                }
            }
        }, 5 * 1000, 5 * 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void cbProcessIsInitialized(@NonNull ProcessInterface.ProcessTypes processType, ClearVRMessage clearVRMessage) {

        // A failed initialization from any process is reported and stops the wrapper, unless a
        // stop is already in progress; then it is dropped.
        if (!clearVRMessage.isSuccess) {

            if (!isStoppingQuasaRioWrapper) {
                sendClearVRMessage(clearVRMessage);
                stopQuasaRio(new StopQuasaRioParameters(true, false,false));
            }
            return;
        }

        // Audio processes share one latch of 2, the video decoder counts the video latch, and
        // QuasaRio's 'initialized' state counts the content prepare latch.
        switch (processType) {

            case TM_PROCESS_AUDIO_PLAYBACK_ENGINE:
                if (requiredAudioProcessesInitializedLatch != null) {
                    requiredAudioProcessesInitializedLatch.countDown();
                }
                break;
            case TM_PROCESS_AUDIO_DECODER:
                if (requiredAudioProcessesInitializedLatch != null) {
                    requiredAudioProcessesInitializedLatch.countDown();
                }
                break;
            case TM_PROCESS_VIDEO_DECODER:
                if (requiredVideoProcessesInitializedLatch != null) {
                    requiredVideoProcessesInitializedLatch.countDown();
                }
                break;
            case TM_PROCESS_CLEAR_VR_CORE:
                if (requiredContentPreparedLatch != null) {
                    requiredContentPreparedLatch.countDown();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void cbProcessHandleQuasaRioException(@NonNull ProcessInterface.ProcessTypes processType, Exception argEx, boolean isFatal) {
        // Processes report core exceptions through the same path as the wrapper's own failures.
        handleQuasaRioException(argEx, isFatal);
    }

    @Override
    public void cbProcessIsRunning(@NonNull ProcessInterface.ProcessTypes processType, ClearVRMessage clearVRMessage) {
        // A failed run report stops the wrapper unless a stop is already in progress. A successful
        // report needs no action.
        if (!clearVRMessage.isSuccess && !isStoppingQuasaRioWrapper) {
            sendClearVRMessage(clearVRMessage);
            _stopQuasaRio(new StopQuasaRioParameters(true, false, false), null);
            return;
        }
        switch (processType) {
            default:
                return;
        }
    }

    @Override
    public void cbProcessIsStopped(@NonNull ProcessInterface.ProcessTypes processType, ClearVRMessage clearVRMessage) {
        // Any process's stopped report counts down the current stopProcessSync latch, which is
        // null when no stop is waiting.
        switch (processType) {
            default:
                if (requiredProcessesStoppedLatch != null) {
                    requiredProcessesStoppedLatch.countDown();
                }
                break;

        }
    }

    @Override
    public void cbProcessEmergencyExit(@NonNull ProcessInterface.ProcessTypes processType, String sdkEventId, ClearVRMessage clearVRMessage) {

        // Append device information to the message
        clearVRMessage.message = String.format("%s - %s", clearVRMessage.message, DeviceInfo.getDeviceInformationAsPrettyString());
        // An empty event id skips the SDK event, as getKeyRequest passes for DRM initialization
        // failures.
        if (sdkEventId == null || !sdkEventId.equals("")) {
            signalSDKEvent(sdkEventId, clearVRMessage);

        }

        // During a stop, neither is the message sent nor another stop scheduled.
        if (!this.isStoppingQuasaRioWrapper) {
            sendClearVRMessage(clearVRMessage);
            _stopQuasaRio(new StopQuasaRioParameters(true, false, false), null);
        }

    }

    @Override
    public void cbProcessSignalSDKEvent(@NonNull ProcessInterface.ProcessTypes processType, String sdkEventId, ClearVRMessage clearVRMessage) {
        signalSDKEvent(sdkEventId, clearVRMessage);
    }

    @Override
    public void cbProcessGenericMessage(@NonNull ProcessInterface.ProcessTypes processType, ClearVRMessage clearVRMessage) {
        sendClearVRMessage(clearVRMessage);
    }

    /**
     * @param switchContentParameters
     * @see ClearVRAsyncRequestTypes#SwitchContent
     * @see AsyncRequestResponseInterface
     */
    public ClearVRAsyncRequest switchContent(SwitchContentParameters switchContentParameters) {
        // Queues a SwitchContent action. The new stream's decoder switch happens later, when its
        // frames arrive in frameFinished.
        return _switchContent(switchContentParameters, null);
    }

    /**
     * @param switchContentParameters
     * @param asyncRequestResponseInterface Callback to return a ClearVRAsyncRequestResponse of type SwitchContent
     * @param optionalCallbackObjects Optional callback objects that will also be returned
     * @see ClearVRAsyncRequestTypes#SwitchContent
     * @see AsyncRequestResponseInterface
     */
    public void switchContent(SwitchContentParameters switchContentParameters, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _switchContent(switchContentParameters, asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     * Asynchronous request to switch content to the specified parameters.
     *
     * @see ClearVRAsyncRequestTypes#SwitchContent
     * @see AsyncRequestResponseInterface
     * @return ClearVRAsyncRequest to track switch request
     */
    private ClearVRAsyncRequest _switchContent(SwitchContentParameters switchContentParameters, @Nullable AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.SwitchContent);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, switchContentParameters, asyncActionMessageHandler, asyncRequestResponseInterface, optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * @param argAsyncAction
     * @see ClearVRAsyncRequestTypes#SwitchContent
     * @see AsyncRequestResponseInterface
     */
    private void _switchContentAsync(AsyncAction argAsyncAction) {
        final AsyncAction _argAsyncAction = argAsyncAction;

        Thread t = new Thread(new Runnable() {
            public void run() {
                ThreadManager.setCurrentThreadPriorityNiceness(QuasaRioWrapper.TM_THREAD_NICENESS_ASYNC_ACTIONS);

                SwitchContentParameters switchContentParameters = (SwitchContentParameters) _argAsyncAction.payload;
                int contentId;
                try {

                    // A negative content id is treated as a parse failure.
                    contentId = _populateMediaInfoSync(switchContentParameters.contentItem.url);
                    if (contentId < 0) {
                        throw new Exception(String.format("Unable to parse media info. Got invalid content id: %d.", contentId));
                    }
                } catch (QuasaRioException ex) {

                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                    return;
                } catch (Exception ex) {

                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ClearVRMessageCodes.QuasaRioUnableToParseMediaInfo, ex.getMessage(), false);
                    return;
                }

                // This halts and will report the error to the UI, no further action required
                if (getRequiredVideoDecoderConfiguration(switchContentParameters.contentItem, contentId, ClearVRContentTypes.ClearVR, _argAsyncAction, false) == null) {
                    return;
                }

                try {
                    _switchContentSync(switchContentParameters);
                    // The requested audio types change only after the core accepted the switch,
                    // and frameFinished uses them on its next re-evaluation.
                    requestedAudioTrackAndPlaybackParameters = switchContentParameters.audioTrackAndPlaybackParameters;
                } catch (QuasaRioException ex) {

                    _argAsyncAction.updateAndSend(ClearVRMessageTypes.Warning, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                    return;
                } catch (Exception ex) {

                    _argAsyncAction.updateAndSend(ClearVRMessageCodes.CannotSwitchContent, String.format("An unexpected error occurred  while switching content. Error: %s", Log.getStackTraceString(ex)), false);
                    return;
                }

                _argAsyncAction.updateAndSend(ClearVRMessage.getGenericOKMessage());
            }
        });
        t.start();
    }

    /**
     * Sends the switch content request to QuasaRio as a protobuf.
     *
     * @param switchContentParameters
     * @throws Exception
     */
    private void _switchContentSync(SwitchContentParameters switchContentParameters) throws Exception {
        // Built outside the try, so a protobuf build failure is not converted to QuasaRioException
        // and answers CannotSwitchContent.
        Core.SwitchContentParams mmb = switchContentParameters.getAsCoreSwitchContentParams().build();
        byte[] b = mmb.toByteArray();
        try {

            Quasario.switchContentProto(b);

        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
    }

    /**
     * Queries QuasaRio for the value of the parameter for the specified content id.
     * @param contentId  Content id for which the parameter is to be queried
     * @param key The parameter name
     * @throws Exception
     * @return The requested parameter value
     */
    public String getContentParameter(int contentId, String key) throws Exception {
        // Unlike getParameter, exceptions pass through unconverted.
        return Quasario.getContentParameter(contentId, key);
    }

    /**
     * See {@link #getContentParameter(int, String)}
     * @param contentId
     * @param key
     * @param index
     * @return
     * @throws Exception
     */
    public String getContentArrayParameter(int contentId, String key, int index) throws Exception {

        return Quasario.getContentArrayParameter(contentId, key, index);
    }

    /**
     * Safe version of {@link #getContentParameter(int, String)}
     *
     * @param contentId
     * @param key
     * @return The parameter value. An empty string "" is returned on error.
     */
    public String getContentParameterSafely(int contentId, String key) {
        // Errors are logged with the content id and key, and an empty string is returned.
        String retStr = "";
        try {
            retStr = getContentParameter(contentId, key);
        } catch (Exception ex) {
            Log.e(TAG, String.format("getContentParameter() failed. Content ID: %s, key: %s , error: %s", contentId, key, ex.getMessage()));
        }
        return retStr;
    }

    /**
     * Safe version of {@link #getContentArrayParameter(int, String, int)}
     *
     * @param key
     * @return The parameter value. An empty string "" is returned on error.
     */
    public String getContentArrayParameterSafely(int contentId, String key, int index) {
        String retStr = "";
        try {
            retStr = getContentArrayParameter(contentId, key, index);
        } catch (Exception ex) {
            Log.e(TAG, String.format("getContentParameter() failed. Content ID: %s, key: %s index: %d, error: %s", contentId, key, index, ex.getMessage()));
        }
        return retStr;
    }


    /**
     * @param url
     * @return The content ID assigned to the new content
     * @throws QuasaRioException
     */
    private int _populateMediaInfoSync(String url) throws QuasaRioException {
        int contentID;
        try {
            // The core assigns the content id that later per-content queries and DRM sessions are
            // keyed by.
            contentID = Quasario.populateMediaInfo(url);
        } catch (Exception ex) {
            throw new QuasaRioException(ex);
        }
        return contentID;
    }

    /**
     * @return The device app id, or "" if no constructor parameters are available
     */
    public String getDeviceAppId() {
        if (quasaRioWrapperConstructorParameters != null) {
            return quasaRioWrapperConstructorParameters.deviceAppId;
        }
        return "";
    }

    /**
     * @return The QuasaRio version as a string
     */
    public static String getQuasaRioVersion() {
        return Quasario.version();
    }

    /**
     * Tests whether the content is supported on this device.
     *
     * @param contentSupportedTesterParameters The Content test parameters
     * @param contentSupportedTesterExternalInterface Callback interface
     * @see ContentSupportedTesterExternalInterface
     */
    public static void testIsContentSupported(@NonNull ContentSupportedTesterParameters contentSupportedTesterParameters, @NonNull ContentSupportedTesterExternalInterface contentSupportedTesterExternalInterface) {

        ContentSupportedTester.contentSupportedTest(contentSupportedTesterParameters, contentSupportedTesterExternalInterface);

    }

    /**
     * Queues a Stop action on the stop handler. It is answered once the context has been
     * destroyed.
     */
    public ClearVRAsyncRequest stopQuasaRio(StopQuasaRioParameters stopQuasaRioParameters) {
        return _stopQuasaRio(stopQuasaRioParameters, null);
    }

    public void stopQuasaRio(StopQuasaRioParameters stopQuasaRioParameters, @NonNull AsyncRequestResponseInterface asyncRequestResponseInterface, @Nullable Object... optionalCallbackObjects) {
        _stopQuasaRio(stopQuasaRioParameters, asyncRequestResponseInterface, optionalCallbackObjects);
    }

    /**
     * @param argStopQuasaRioParameters
     * @param _asyncRequestResponseInterface
     * @param _optionalCallbackObjects
     * @see ClearVRAsyncRequestTypes#Stop
     * @see AsyncRequestResponseInterface
     */
    private ClearVRAsyncRequest _stopQuasaRio(StopQuasaRioParameters argStopQuasaRioParameters, @Nullable AsyncRequestResponseInterface _asyncRequestResponseInterface, @Nullable Object... _optionalCallbackObjects) {
        // The request is cached by _stopQuasaRioSync and answered by destroyQuasaRioContextSync,
        // or at once when a stop is running and the context is already gone.
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.Stop);
        AsyncAction aa = new AsyncAction(clearVRAsyncRequest, argStopQuasaRioParameters, asyncActionMessageHandler, _asyncRequestResponseInterface, _optionalCallbackObjects);
        scheduleAsyncActionSafely(aa);
        return clearVRAsyncRequest;
    }

    /**
     * Destroys the QuasaRio context, answers all cached stop requests and stops the async action handler thread.
     */
    private void destroyQuasaRioContextSync() {
        // A one-element array, so the watchdog timer and the destroy thread can set the result
        // that all cached stop actions receive.
        ClearVRMessage[] clearVRMessage = new ClearVRMessage[1];
        clearVRMessage[0] = ClearVRMessage.getGenericOKMessage();


        if (isQuasaRioContextCreated) {

            // Unregistered here because initialize registered it before creating the context.
            DeviceMonitor.unregisterBatteryEventReceiver(quasaRioWrapperConstructorParameters.applicationContext);

            CancelableCountDownLatch destroyContextCompletedLatch = new CancelableCountDownLatch(1);


            Timer timer = new Timer();
            // Watchdog: if the context still exists after 2000 ms, it signals an SDK event, sets a
            // fatal result and cancels the latch.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isQuasaRioContextCreated) {
                        return;
                    }
                    // Give up and inform user directly
                    signalSDKEvent("tm_android_unable_to_destroy_core_context", new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.FatalExceptionFromQuasaRio, "Destroying QuasaRio context timed out. This app cannot recover unless it is restarted.", false));
                    clearVRMessage[0] = new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.FatalExceptionFromQuasaRio, "Unable to destroy player session. Please restart the app.", false);
                    destroyContextCompletedLatch.cancel();

                }
            }, 2000);

            // Destroy the context on a dedicated thread while this thread waits for it
            new Thread(new Runnable() {
                public void run() {
                    try {
                        _destroyQuasaRioContextSync();
                        destroyContextCompletedLatch.countDown();
                    } catch (QuasaRioException ex) {

                        // Destroy errors are only warnings, and the context is marked destroyed
                        // afterwards either way.
                        clearVRMessage[0] = new ClearVRMessage(ClearVRMessageTypes.Warning, ex.getQuasaRioErrorCode(), ex.getMessage(), false);
                        destroyContextCompletedLatch.countDown();
                    } catch (Exception ex) {

                        clearVRMessage[0] = new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.NonFatalExceptionFromQuasaRio, ex.getMessage(), false);
                        destroyContextCompletedLatch.countDown();
                    }

                }
            }).start();

            // Polls in 50 ms slices; an interrupt ends the wait early.
            while (destroyContextCompletedLatch.getCount() != 0) {
                try {
                    destroyContextCompletedLatch.await(50, TimeUnit.MILLISECONDS);
                } catch (InterruptedException ex) {
                    break;
                }
            }

            // Marked destroyed even after a timeout or error, so a later destroy reports
            // InvalidState instead of trying again.
            isQuasaRioContextCreated = false;
            timer.cancel();
        } else {
            clearVRMessage[0] = new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.InvalidState, "Unable to destroy context, already destroyed. It is safe to continue.", false);
        }

        // Every cached stop, including repeats from several stop calls, receives the same result.
        synchronized (cachedAsyncActionsForDestroyContext) {
            while (cachedAsyncActionsForDestroyContext.size() > 0) {
                AsyncAction aa = cachedAsyncActionsForDestroyContext.remove(0);
                aa.updateAndSend(clearVRMessage[0]);
            }
        }

        // Ends the action handler thread. Actions queued ahead of the pill are still dispatched
        // first.
        scheduleAsyncActionSafely(AsyncAction.PoisonPill); // Stop the async action handler thread

    }

    private void _destroyQuasaRioContextSync() throws Exception {
        try {
            Quasario.destroyQuasaRioContext();
        } catch (Exception ex) {
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
    }

    private void _stopQuasaRioSync(@NonNull AsyncAction argAsyncAction) {

        // Runs on the stop HandlerThread, one stop at a time.
        StopQuasaRioParameters stopQuasaRioParameters = (StopQuasaRioParameters) argAsyncAction.payload;

        synchronized (cachedAsyncActionsForDestroyContext) {
            // Each stop action is cached and answered when the context is destroyed. A repeated
            // stop during a stop only waits, unless the context is already gone; then the oldest
            // cached action is answered right away.
            cachedAsyncActionsForDestroyContext.add(argAsyncAction);
            if (isStoppingQuasaRioWrapper) {
                if (!isQuasaRioContextCreated) {
                    cachedAsyncActionsForDestroyContext.remove(0).updateAndSend(ClearVRMessage.getGenericOKMessage());
                }
                return;
            }

        }
        // The decoder test is cancelled before the stop flag is set, and every wait loop that
        // checks isStoppingQuasaRioWrapper ends early from here on.
        ContentSupportedTester.cancelContentSupportedTest(quasaRioWrapperConstructorParameters.activity);
        this.isStoppingQuasaRioWrapper = true;

        // Shared with the watchdog timer, which sets it once it has completed the stop itself.
        final boolean[] isStopAborted = {false};
        // Decoders, the audio playback engine and the DRM manager are stopped before
        // QuasaRio.stop() is called.
        stopAndCleanupImmediately();
        // Without a context, only the cleanup runs, and stopAndCleanUpCompleted decides whether to
        // report 'stopped'.
        if (isQuasaRioContextCreated) {
            // When QuasaRio already stopped itself, stop() is not called again.
            if (!stopQuasaRioParameters.isQuasaRioAlreadyStopped) {
                // If QuasaRio does not stop within 2 seconds, complete the stop as if it crashed
                boolean isQuasaRioRunningBeforeStop = isQuasaRioRunning;
                Timer timer = new Timer();
                // This is a 2 s watchdog for stop(). If QuasaRio was running before and no
                // longer is, the stop went through and the watchdog does nothing. Otherwise the
                // stop is treated as a crash, which makes stopAndCleanUpCompleted report 'stopped'
                // itself.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (isQuasaRioRunningBeforeStop && !isQuasaRioRunning) {
                            return;
                        }

                        isStopAborted[0] = true;
                        stopQuasaRioParameters.isQuasaRioCrashed = true;
                        stopAndCleanUpCompleted(stopQuasaRioParameters);
                    }
                }, 2000);

                try {
                    // Blocks until the core stops. Success cancels the watchdog and clears the
                    // running flag.
                    Quasario.stop();
                    timer.cancel();
                    timer = null;
                    isQuasaRioRunning = false;
                } catch (Exception ex) {
                    if (isStopAborted[0]) {
                        // The stop timer already completed the stop
                        return;
                    }

                    timer.cancel();
                    isQuasaRioRunning = false;

                    // When QuasaRio reports it is already stopped, the stop is marked as
                    // crashed so the 'stopped' state is reported by this wrapper.
                    if (ex.toString().contains("-10: Unable to stop from current state: stopped")) {
                        stopQuasaRioParameters.isQuasaRioCrashed = true;
                    } else {
                        // A stop failure is reported only once per StopQuasaRioParameters
                        // object, even when stop is retried through handleQuasaRioException.
                        if (!stopQuasaRioParameters.isErrorReported) {
                            handleQuasaRioException(ex, true);
                            stopQuasaRioParameters.isErrorReported = true;
                        }
                    }
                }
            }
        }

        // The watchdog already called stopAndCleanUpCompleted, so it is not called a second time.
        if (isStopAborted[0]) {
            return;
        }
        stopAndCleanUpCompleted(stopQuasaRioParameters);
    }

    /**
     * The video decoder, audio decoder and playback engine stop in that order, each taking up to 2
     * s. Latches are then cancelled so blocked switch and init waits end, the audio queue is
     * emptied and monitoring stops. The DRM manager stops last, after the video decoder that was
     * given it.
     */
    private void stopAndCleanupImmediately() {
        stopProcessSync(videoDecoder);
        stopProcessSync(audioDecoder);
        stopProcessSync(audioPlaybackEngine);


        if (decoderTest != null) {
            decoderTest.cancel();
        }

        if (measureStatsReportApplicationFramerateTimer != null) {
            measureStatsReportApplicationFramerateTimer.cancel();
            measureStatsReportApplicationFramerateTimer = null;
        }

        if (requiredVideoProcessesInitializedLatch != null) {
            requiredVideoProcessesInitializedLatch.cancel();
            requiredVideoProcessesInitializedLatch = null;
        }
        if (requiredAudioProcessesInitializedLatch != null) {
            requiredAudioProcessesInitializedLatch.cancel();
            requiredAudioProcessesInitializedLatch = null;
        }
        if (requiredProcessesStoppedLatch != null) {
            requiredProcessesStoppedLatch.cancel();
            requiredProcessesStoppedLatch = null;
        }
        if(audioSampleQueue!=null) {
            audioSampleQueue.clear();
        }
        // shutdown accepts no new tasks and ends the repeating latency and overflow tasks.
        if(!executorService.isTerminated()) {
            executorService.shutdown();
        }
        stopProcessSync(drmManager);
    }


    /**
     * Reports the stopped state ourselves if QuasaRio will not do so.
     *
     * @param stopQuasaRioParameters
     */
    private void stopAndCleanUpCompleted(StopQuasaRioParameters stopQuasaRioParameters) {
        // This reports 'stopped' through the same callback QuasaRio uses, which sends the
        // message and destroys the context 75 ms later. On the other path, those steps only run
        // when QuasaRio reports 'stopped' itself.
        if (!isQuasaRioCallbackHandlerAttached || stopQuasaRioParameters.isQuasaRioCrashed) {
            quasaRioCallbackHandler.stateChanged("stopped");
        }
    }

}
