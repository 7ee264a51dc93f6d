/*
 * Measures which video decoder configurations the device can handle, then asks Quasario whether
 * each requested content item is supported, and reports the outcome through a callback. A public
 * call posts a message to a HandlerThread that is started on first use. That thread spawns a
 * worker thread, which first obtains DeviceCapabilities and then runs Quasario.checkIsSupported
 * for the content items. DeviceCapabilities come from PersistentDataStore when cached; otherwise
 * they are measured by decoding a generated test frame for each configuration listed in
 * test_patterns.json. Test frames travel from coreCallbackHandler through the shared
 * videoFrameAndDataQueue into a VideoDecoderMediaCodec, and stopContentSupportedTest tears down
 * the shared decoder, DRMManager and DummySurface. All state is static; the static isCanceled
 * flag, set by cancelContentSupportedTest or by an activity pause, stop or destroy, cuts the loops
 * short, and results reach the caller on the main looper.
 */
package com.evnono.clearvrcorewrapper;

import android.app.Activity;
import android.app.Application;
import android.media.MediaCodecInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.Pair;

import quasario.CallbackHandler;
import quasario.Quasario;
import quasario.CrashHandler;
import quasario.FrameOutput;
import quasario.StatsReport;

import com.evnono.clearvrdecoder.util.CancelableCountDownLatch;
import com.evnono.clearvrdecoder.util.DRMManager;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.DeviceCapabilities;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.ProcessInterface;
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
import com.evnono.clearvrenums.ContentSupportedStatus;
import com.evnono.clearvrhelpers.Helpers;
import com.evnono.clearvrparameters.ContentSupportedTesterInternalReport;
import com.evnono.clearvrparameters.ContentSupportedTesterParameters;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.InvalidPropertiesFormatException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in static fields, so concurrent requests share the same decoder, DRM manager,
 * surface, frame queue and cancel flag; decoderTestLock and contentTestLock serialize the stages
 * that touch them.
 */
public class ContentSupportedTester {
    private static final String TAG = "ContentSupportTester";
    /**
     * SDK event id signalled when a decoder test reports success but the decoder name comes back
     * as "unknown"; that test is then treated as a failure at its index.
     */
    private static final String TM_SDK_EVENT_ID_NO_VIDEO_DECODER_INFORMATION_AVAILABLE = "tm_android_video_test_succeeded_but_no_decoder_info_available";

    /**
     * Message.what value the HandlerThread callback acts on; a message with any other value is
     * marked handled without running anything.
     */
    private final static int DO_CONTENT_TEST        = 1;

    /**
     * Created for each decoder test, secure only when the tested capability carries the secure
     * flag, and released in stopContentSupportedTest.
     */
    private static DummySurface dummySurface;
    /**
     * Created, initialized and started for each decoder test with the no-op processInterface;
     * stopped and set to null in stopContentSupportedTest.
     */
    private static DRMManager drmManager;
    /**
     * Built when the first test frame arrives and set back to null by stopContentSupportedTest,
     * which can run on another thread during a cancel; readers copy it to a local first.
     */
    private static VideoDecoderBase videoDecoder;
    /**
     * Carries test frames from coreCallbackHandler.frameFinished to the decode loop and is cleared
     * before each test; with a capacity of 50, add() throws IllegalStateException once 50 frames
     * are waiting.
     */
    private static final ArrayBlockingQueue<VideoFrameAndData> videoFrameAndDataQueue = new ArrayBlockingQueue<>(50);
    /**
     * One-element array so the anonymous decoder callback always reaches the latch most recently
     * created by stopContentSupportedTest; cbProcessIsStopped counts it down.
     */
    private static final CancelableCountDownLatch[] requiredVideoProcessesStoppedLatch = new CancelableCountDownLatch[1];
    private static CancelableCountDownLatch  arecoderCapabilitiesAvailable = new CancelableCountDownLatch(1);
    /**
     * Set by cancelContentSupportedTest and reset only when a new test is scheduled; checked by
     * the capability search, the frame loop, the stop wait and frameFinished to abandon work
     * early.
     */
    private static boolean isCanceled = false;
    /**
     * True only while _testVideoDecoderCapabilitiesSync runs inside decoderTestLock; other code in
     * the package reads it through getIsDecoderTestRunning.
     */
    private static boolean isDecoderTestRunning = false;
    static boolean getIsDecoderTestRunning(){
        return isDecoderTestRunning;
    }

    // Don't allow concurrent calls
    private static final Object contentTestLock = new Object();
    /**
     * Serializes decoder capability measurement, which uses the static decoder, surface and queue;
     * contentTestLock separately serializes Quasario configuration and checkIsSupported.
     */
    private static final Object decoderTestLock = new Object();

    /**
     * Bound to the looper of mHandlerThread and created together with it, only once.
     */
    private static Handler handler;

    private static HandlerThread mHandlerThread = null;

    /**
     * Keeps the lifecycle callbacks registered at most once; detachUINotificationObserves resets
     * it so the next test registers them again.
     */
    private static boolean isUINotificationObserversAttached = false;

    static {
        // Runs once when the class is first loaded. A bootstrap failure becomes an
        // IllegalStateException, which makes class initialization fail, so no method of this class
        // can be used afterwards.
        try {
            ClearVRBootstrap.bootstrapClearVR();
        } catch (Exception e) {
            throw new IllegalStateException(String.format("Unable to bootstrap QuasaRio. Error: %s", e.getMessage()));
        }
        // Capability discovery is started in the background here; the MediaCodecCapabilities
        // lookups in the capability test query it later.
        MediaCodecCapabilities.bootstrapAsync();
    }

    /**
     * Helper class to store DecoderCapability info and information what point it makes the most sense to start testing resolutions from to make smarter guesses
     */
    static class DecoderCapabilityTest{
        /**
         * Video mimetype shared by every entry in decoderCapabilities.
         */
        final String mimetype;
        /**
         * Index of the first entry to test, taken from "test_start_index" or from the quirked
         * preferred start resolution.
         */
        final int testStartIndex;
        /**
         * Entries in the order of the "tests" array, breather entries included; the search moves
         * towards lower indices while tests succeed.
         */
        final ArrayList<DecoderCapability> decoderCapabilities;
        DecoderCapabilityTest(String argMimetype, int argTestStartIndex, ArrayList<DecoderCapability> argDecoderCapabilities){
            mimetype = argMimetype;
            testStartIndex = argTestStartIndex;
            decoderCapabilities = argDecoderCapabilities;
        }
    }

    /**
     * Creates a single HandlerThread and its Handler on first use; later calls return early, so
     * every request is queued in order on the same thread.
     */
    private static void startHandlerThread() {
        if(mHandlerThread != null){
            return; // Already running
        }
        mHandlerThread = new HandlerThread("HandlerThread");
        mHandlerThread.start();
        handler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The handler only dispatches; the test itself runs on a separate thread started
                // by _contentSupportedTestAsync, so the HandlerThread is free for the next message
                // at once.
                AsyncAction asyncAction = (AsyncAction) msg.obj;
                if (msg.what == DO_CONTENT_TEST) {
                    _contentSupportedTestAsync(asyncAction);
                }
                // Returning true marks the message as handled, so the Handler's own handleMessage
                // is not called.
                return true;
            }
        });
    }

    /**
     * Convenience method to do Content Supported Test.
     * The result is reported through argContentSupportedTesterExternalInterface.
     */
    public static void contentSupportedTest(
            final @NonNull ContentSupportedTesterParameters argContentSupportedTesterParameters,
            final @NonNull ContentSupportedTesterExternalInterface argContentSupportedTesterExternalInterface) {
        // Returns immediately; the work runs on background threads, and the report arrives later
        // through cbTestCompleted on the main looper.
        _contentSupportedTest(
                argContentSupportedTesterParameters,
                argContentSupportedTesterExternalInterface);
    }

    /**
     * Cancels an ongoing content supported test.
     */
    public static void cancelContentSupportedTest(final Activity argActivity) {
        // The flag is set before stopping, so running loops see the cancel while
        // stopContentSupportedTest waits; that wait loop also exits early on this flag.
        isCanceled = true;
        stopContentSupportedTest(argActivity);
    }

    /**
     * Schedules the content supported test for all content items inside argContentSupportedTesterParameters.
     */
    private static void _contentSupportedTest(
            final @NonNull ContentSupportedTesterParameters argContentSupportedTesterParameters,
            final @NonNull ContentSupportedTesterExternalInterface argContentSupportedTesterExternalInterface){

        // Requests are dispatched through a HandlerThread
        startHandlerThread();

        // Reset before dispatch, so a cancel issued before this request does not carry over into
        // it.
        isCanceled = false;

        // The external interface travels as the only optional callback object;
        // asyncRequestResponseInterface later takes the last element of that array as the
        // receiver.
        ClearVRAsyncRequest clearVRAsyncRequest = new ClearVRAsyncRequest(ClearVRAsyncRequestTypes.ContentSupportedTest);
        AsyncAction asyncAction = new AsyncAction(
                clearVRAsyncRequest,
                argContentSupportedTesterParameters,
                asyncActionMessageHandler,
                asyncRequestResponseInterface,
                new Object[]{argContentSupportedTesterExternalInterface});
        Message msg = Message.obtain();
        msg.obj = asyncAction;
        msg.what = DO_CONTENT_TEST;
        // startHandlerThread must have run first, because it is what assigns handler.
        handler.sendMessage(msg);
    }
    /**
     * Runs on the main looper, so cbTestCompleted is delivered on the main thread; a missing
     * response interface throws instead of silently dropping the result.
     */
    private static Handler asyncActionMessageHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(final Message argInputMessage) {
            final AsyncAction asyncAction = (AsyncAction) argInputMessage.obj;
            if (asyncAction.asyncRequestResponseInterface == null) {
                throw new RuntimeException("No callback registered while completing the ContentSupportedTester. Fix your code.");
            } else {
                asyncAction.asyncRequestResponseInterface.cbResponse(asyncAction.clearVRAsyncRequestResponse, asyncAction.optionalCallbackObjects);
            }
        }
    };
    private static AsyncRequestResponseInterface asyncRequestResponseInterface = new AsyncRequestResponseInterface() {
        @Override
        public void cbResponse(ClearVRAsyncRequestResponse asyncRequestResponse, Object... optionalCallbackObjects) {
            // A null or empty array leaves no receiver for the result, which is treated as a
            // programming error and thrown.
            if (optionalCallbackObjects == null || optionalCallbackObjects.length == 0) {
                throw new RuntimeException("No callback registered while completing the ContentSupportedTester. Fix your code.");
            }
            ContentSupportedTesterExternalInterface stei = (ContentSupportedTesterExternalInterface) optionalCallbackObjects[optionalCallbackObjects.length - 1];
            stei.cbTestCompleted(asyncRequestResponse.clearVRMessage);
        }
    };

    /**
     * Each request gets its own plain thread. Ordering between requests comes from decoderTestLock
     * and contentTestLock in _contentSupportedTestSync, not from the HandlerThread.
     */
    private static void _contentSupportedTestAsync(final AsyncAction argAsyncAction){
        new Thread(
                new Runnable() {
                    public void run() {
                        _contentSupportedTestSync(argAsyncAction);
                    }
                }).start();
    }

    /**
     * Runs two stages in order: decoder capability measurement under decoderTestLock, then the
     * per-item support check under contentTestLock. Errors end the method early; when it runs to
     * the end, it sends a single report built from contentSupportedStatus.
     */
    private static void _contentSupportedTestSync(final AsyncAction argAsyncAction){
        final ContentSupportedTesterParameters contentSupportedTesterParameters = (ContentSupportedTesterParameters)argAsyncAction.payload;

        byte[] checkIsSupportedReportBytes;
        Core.CheckIsSupportedReport checkIsSupportedReport;

        // Indexed like contentItems; with zero items it is empty and the report carries no
        // statuses.
        ContentSupportedStatus[] contentSupportedStatus = new ContentSupportedStatus[contentSupportedTesterParameters.contentItems.length];

        try{
            // Context creation and lifecycle observer registration are best effort; an exception
            // here is swallowed and the test continues.
            Quasario.createQuasaRioContext();
            attachUINotificationObservers(contentSupportedTesterParameters.activity);
        }
        catch (Exception ignored){
            // Let's not crash for this, it doesn't matter
        }

        // It's important that tests don't run concurrently
        synchronized (decoderTestLock){
            // getIsDecoderTestRunning reports true exactly while the measurement runs.
            isDecoderTestRunning = true;

            Pair<DeviceCapabilities, ClearVRMessage> deviceCapabilitiesClearVRMessagePair = _testVideoDecoderCapabilitiesSync(contentSupportedTesterParameters);

            isDecoderTestRunning = false;
            // A null DeviceCapabilities is how _testVideoDecoderCapabilitiesSync signals failure
            // or cancellation; the paired message is sent as the result and the content checks are
            // skipped.
            if(deviceCapabilitiesClearVRMessagePair.first == null){
                // Critical decoder failure
                argAsyncAction.updateAndSend(deviceCapabilitiesClearVRMessagePair.second);
                return;
            }
        }

        // With no content items, only the decoder measurement runs, and its result is cached for
        // later calls.
        if(contentSupportedTesterParameters.contentItems.length > 0){
            synchronized (contentTestLock) {

                // Proxy validation and global configuration apply only while Quasario is still
                // uninitialized; once it has left that state, later requests reuse whatever
                // configuration is already in place.
                if(Quasario.state().equals("uninitialized")){
                    // Check the proxy configurations
                    try {
                        contentSupportedTesterParameters.httpProxyParameters.validate();
                        contentSupportedTesterParameters.httpsProxyParameters.validate();
                    } catch (InvalidPropertiesFormatException e) {
                        argAsyncAction.updateAndSend(new ClearVRMessage(
                                ClearVRMessageTypes.FatalError,
                                ClearVRMessageCodes.InvalidOrUnsupportedProxySettings,
                                e.getMessage(),
                                false));
                        return;
                    }

                    try {
                        // force_mono is the inverse of the device's VR flag: a VR device sets
                        // "false", any other device sets "true".
                        QuasaRioWrapper.setParameterStatic("config.force_mono", Boolean.toString(!contentSupportedTesterParameters.deviceType.getIsVRDevice()));
                    } catch (Exception e) {
                        argAsyncAction.updateAndSend(ClearVRMessage.getGenericFatalErrorMessage(String.format("An error was thrown while setting key 'config.force_mono' = 'true'. Error: %s", e)));
                        return;
                    }

                    // Each QuasaRioWrapper helper receives argAsyncAction and returns false on
                    // failure, and this method then just returns.
                    if (!QuasaRioWrapper.configureQuasaRioConfigParametersStatic(argAsyncAction, contentSupportedTesterParameters.getAsQuasaRioConfigParameters()))
                        return;

                    if (!QuasaRioWrapper.configureQuasaRioCodecConstraintsStatic(argAsyncAction, contentSupportedTesterParameters.activity))
                        return;

                } else {
                    // Intended behavior: Running Content Supported test after the initial test ignores all settings (None of the playback settings are used). We run using whatever settings were used previously
                }

                // Setting the user-agent can be done in all states (init and post-init)
                if (!QuasaRioWrapper.setOverrideUserAgent(argAsyncAction, contentSupportedTesterParameters.overrideUserAgent))
                    return;

                // Passes the persistent data file path and the serialized check parameters; the
                // answer comes back as a serialized Core.CheckIsSupportedReport.
                checkIsSupportedReportBytes = Quasario.checkIsSupported(
                        PersistentDataStore.getFileFullPath(contentSupportedTesterParameters.activity),
                        contentSupportedTesterParameters.getAsCoreCheckIsSupportedParams().build().toByteArray());

                try {
                    // A nonzero error code becomes a QuasaRioException, which the catch below maps
                    // to a FatalError message. Any other exception, such as a parse failure,
                    // becomes a generic fatal error carrying the stack trace.
                    checkIsSupportedReport = Core.CheckIsSupportedReport.parseFrom(checkIsSupportedReportBytes);
                    if (checkIsSupportedReport.getErrorCode() != 0)
                        throw new QuasaRioException(QuasaRioErrorCodes.getQuasaRioErrorCode(checkIsSupportedReport.getErrorCode()), checkIsSupportedReport.getErrorMessage());
                } catch (QuasaRioException e) {
                    argAsyncAction.updateAndSend(e.getClearVRMessage(ClearVRMessageTypes.FatalError));
                    return;
                } catch (Exception e) {
                    argAsyncAction.updateAndSend(ClearVRMessage.getGenericFatalErrorMessage(String.format("An error was thrown while deserializing Quasario.checkIsSupported() return value. Error: %s", Log.getStackTraceString(e))));
                    return;
                }
                // getIsSupported(i) is read for every content index, so the report must hold at
                // least as many entries as there are content items. UNKNOWN and UNRECOGNIZED map
                // to Unknown, SUPPORTED to Supported, and UNSUPPORTED to NotSupported.
                for (int i = 0; i < contentSupportedTesterParameters.contentItems.length; i++) {
                    switch (checkIsSupportedReport.getIsSupported(i)) {
                        case UNRECOGNIZED:
                        case UNKNOWN:
                            contentSupportedStatus[i] = ContentSupportedStatus.Unknown;
                            break;
                        case SUPPORTED:
                            contentSupportedStatus[i] = ContentSupportedStatus.Supported;
                            break;
                        case UNSUPPORTED:
                            contentSupportedStatus[i] = ContentSupportedStatus.NotSupported;
                    }
                }
            }
        }

        // Return result
        argAsyncAction.updateAndSend(new ContentSupportedTesterInternalReport(contentSupportedStatus).getAsClearVRMessage());
    }

    /**
     * Returns DeviceCapabilities paired with an OK message, or null paired with the error. It
     * checks the cache first; otherwise it registers the Quasario handlers, reads
     * test_patterns.json, expands it into per-mimetype DecoderCapabilityTest lists with device
     * quirks applied, runs the search for each mimetype and persists what was found.
     */
    @NonNull
    private static Pair<DeviceCapabilities, ClearVRMessage> _testVideoDecoderCapabilitiesSync(final @NonNull ContentSupportedTesterParameters argContentSupportedTesterParameters){
        // First, let's try to see if we have cached information
        try{
            // A cached result short-circuits the whole measurement, so once a result has been
            // stored, later calls never decode test frames again.
            DeviceCapabilities deviceCapabilities = PersistentDataStore.getDeviceCapabilities(argContentSupportedTesterParameters.activity);
            if(deviceCapabilities != null){
                // Success. Return parsed result from flash cache.
                return new Pair<>(deviceCapabilities, ClearVRMessage.getGenericOKMessage());
            }
        }
        catch (Exception e){
            // Reading from the persistent data store failed. Wipe it.
            try {
                // Writing null clears the stored capabilities, so the next call measures afresh
                // instead of failing on the same unreadable data again.
                PersistentDataStore.writeDeviceCapabilities(argContentSupportedTesterParameters.activity, null);
            }
            catch (Exception e1){
                Log.w(TAG, String.format("[ClearVR] Unable to flush persistent data store. Insufficient permissions? First error: %s, flush error: %s", e, e1));
            }
        }

        try{
            // coreCallbackHandler receives the generated test frames; without it the queue is
            // never filled and every decoder test times out. The crash handler treats a Quasario
            // fatal error like the activity going away: it cancels the test and destroys the
            // context.
            Quasario.registerCallbackHandler(coreCallbackHandler);

            Quasario.registerCrashHandler(new CrashHandler() {
                @Override
                public void fatalError(String argMessage) {
                    handleActivityPausedStoppedDestroyed(argContentSupportedTesterParameters.activity);
                }
            });
        } catch (Exception ignored) {
            // Ignored
        }

        String testParametersJsonString;
        try {
            // An empty file is turned into an exception, so it takes the same fatal-error path as
            // a missing or unreadable one.
            testParametersJsonString = new String(Helpers.readFileFromResRawFolder("test_patterns.json", argContentSupportedTesterParameters.applicationContext), StandardCharsets.UTF_8);
            if(testParametersJsonString.isEmpty())
                throw new RuntimeException("Unable to read 'test_patterns.json'. File empty?");
        } catch (Exception e) {
            return new Pair<>(null, ClearVRMessage.getGenericFatalErrorMessage(e.toString()));
        }

        JSONArray videoTestArray;
        try {
            // Expected shape: an object whose "video_codec_tests" array holds one object per
            // mimetype, with "mimetype", "profile", "flags", "test_start_index" and a "tests"
            // array. Each entry in "tests" has "width", "height", "framerate",
            // "max_number_of_secure_samples" and "is_breather_test".
            videoTestArray = new JSONObject(testParametersJsonString).getJSONArray("video_codec_tests");
        } catch (JSONException e) {
            return new Pair<>(null, ClearVRMessage.getGenericFatalErrorMessage(e.toString()));
        }

        // First, collect all tests
        ArrayList<DecoderCapabilityTest> decoderCapabilityTests = new ArrayList<>();
        try {
            for (int videoTestArrayIndex = 0; videoTestArrayIndex < videoTestArray.length(); videoTestArrayIndex++) {
                JSONObject mimetypeTestObject = videoTestArray.getJSONObject(videoTestArrayIndex);

                String mimetype = Helpers.getStringValueFromJSONObjectKeySafely(mimetypeTestObject, "mimetype");
                MediaCodecCapabilities.VideoProfile videoProfile = MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(mimetype, Helpers.getStringValueFromJSONObjectKeySafely(mimetypeTestObject, "profile"));

                // First, obtain the maximum decoder level from the device
                // Note we will still run the resolution tests based on whatever else was provided in the test_patterns files.
                MediaCodecCapabilities.VideoLevel maxDecoderVideoLevel = MediaCodecCapabilities.getVideoLevelByMimetypeAndLevelId(mimetype, Integer.MAX_VALUE);
                // The integer "flags" value becomes an EnumSet; each entry below gets its own
                // clone, so adding FLAG_BREATHER to one entry leaves the others unchanged.
                EnumSet<MediaCodecCapabilities.DecoderFlags> decoderFlags = MediaCodecCapabilities.DecoderFlags.getDecoderFlags(Helpers.getIntValueFromJSONObjectKeySafely(mimetypeTestObject, "flags"));

                // Check quirks for the preferred test start resolution
                Pair<Integer, Integer> preferredTestStartResolution = Quirks.getPreferredTestStartResolution(mimetype);

                // Next, loop over all tests for this device
                ArrayList<DecoderCapability> decoderCapabilities = new ArrayList<>();
                // Default start index; it is overwritten below if the quirks give a preferred
                // start resolution that matches an entry, and the last matching entry wins.
                int testStartIndex = Helpers.getIntValueFromJSONObjectKeySafely(mimetypeTestObject, "test_start_index");

                // Get all tests
                JSONArray tests = mimetypeTestObject.getJSONArray("tests");

                // Now expand all tests
                for (int i = 0; i < tests.length(); i++) {
                    JSONObject test = tests.getJSONObject(i);

                    int width = Helpers.getIntValueFromJSONObjectKeySafely(test, "width");
                    int height = Helpers.getIntValueFromJSONObjectKeySafely(test, "height");

                    float maxFramerate = (float) Helpers.getDoubleValueFromJSONObjectKeySafely(test, "framerate");

                    // Might be overriden by Quirks entries below
                    int maxNumberOfSecureHEVCSamples = Helpers.getIntValueFromJSONObjectKeySafely(test, "max_number_of_secure_samples");
                    // Only the value 1 marks a breather entry; such entries get FLAG_BREATHER and
                    // run only after a regular test of the same mimetype has succeeded.
                    boolean isBreatherTest = Helpers.getIntValueFromJSONObjectKeySafely(test, "is_breather_test") == 1;

                    // Check quirks
                    boolean didMatchQuirkedEntry = false;
                    // Looked up for every test entry; a blacklisted device aborts the whole
                    // measurement with a fatal message that includes the quirk description.
                    DeviceCapabilities quirkedDeviceCapabilities = Quirks.getQuirkedCapabilitiesForThisDevice();
                    if (quirkedDeviceCapabilities != null && quirkedDeviceCapabilities.getIsBlackListed()) {
                        return new Pair<>(null,
                                ClearVRMessage.getGenericFatalErrorMessage(
                                        String.format("This device is not supported. Reason: %s", quirkedDeviceCapabilities.getDescription())));
                    } else if (quirkedDeviceCapabilities != null) {
                        // Quirks are matched on mimetype, profile and the mimetype's base flags,
                        // so every entry of one mimetype sees the same quirked capability.
                        DecoderCapability quirkedDecoderCapability = quirkedDeviceCapabilities.getCapabilityByMimetypeProfileAndFlags(mimetype, videoProfile, decoderFlags);
                        if (quirkedDecoderCapability != null) {
                            Pair<Integer, Integer> quirkedMaxDimensions = quirkedDecoderCapability.maxDimensions;

                            // A quirked value of -10 means: keep the value from the test set
                            width = quirkedMaxDimensions.first != -10 ? quirkedMaxDimensions.first : width;
                            height = quirkedMaxDimensions.second != -10 ? quirkedMaxDimensions.second : height;

                            maxNumberOfSecureHEVCSamples = quirkedDecoderCapability.maxNumberOfSecureHEVCSamples != -10 ? quirkedDecoderCapability.maxNumberOfSecureHEVCSamples : maxNumberOfSecureHEVCSamples;
                            // Example: a quirk of 1920x1080 with 2 secure samples replaces all
                            // three values, every comparison holds, and this entry is the last one
                            // added for the mimetype. A quirk of -10x2160 keeps the file's width,
                            // so the width comparison fails and the remaining entries are still
                            // expanded.
                            if (width == quirkedMaxDimensions.first && height == quirkedMaxDimensions.second && maxNumberOfSecureHEVCSamples == quirkedDecoderCapability.maxNumberOfSecureHEVCSamples) {
                                // All values are taken from the quirked entry, so no further resolution tests are needed for this mimetype
                                didMatchQuirkedEntry = true;
                            }
                        }
                    }

                    // Checked even for a quirked entry, before the loop breaks.
                    if (preferredTestStartResolution != null) {
                        if (width == preferredTestStartResolution.first && height == preferredTestStartResolution.second) {
                            testStartIndex = i;
                        }
                    }

                    EnumSet<MediaCodecCapabilities.DecoderFlags> newDecoderFlags = decoderFlags.clone();
                    if (isBreatherTest) {
                        newDecoderFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_BREATHER);
                    }

                    // Finally, add the DecoderCapability to this list
                    decoderCapabilities.add(new DecoderCapability(mimetype, videoProfile, maxDecoderVideoLevel, new Pair<>(width, height), maxFramerate, newDecoderFlags, maxNumberOfSecureHEVCSamples, ""));

                    // Stop testing if the test was quirked since we no longer need to test anything else
                    if (didMatchQuirkedEntry)
                        break;
                }

                decoderCapabilityTests.add(new DecoderCapabilityTest(mimetype, testStartIndex, decoderCapabilities));
            }
        } catch (JSONException e) {
            return new Pair<>(null, ClearVRMessage.getGenericFatalErrorMessage(Log.getStackTraceString(e)));
        }

        // A cancel before any decoder has run returns the same fatal message as a cancel during or
        // after the runs.
        if(isCanceled)
            return new Pair<>(null,
                    ClearVRMessage.getGenericFatalErrorMessage("Content supported test canceled."));

        // Now run the tests per mimetype. Starting at the test start index, we move towards lower indices while tests succeed
        // and towards higher indices while they fail. Once the boundary is found (or the first entry succeeded), the breather test
        // closest in luma samples to the last successful test is run, unless the successful test has square dimensions.
        ArrayList<DecoderCapability> discoveredDecoderCapabilities = new ArrayList<>();

        // Example with four entries starting at index 2: entry 2 succeeds, so entry 1 is tried
        // next. Entry 1 fails, so testStartIndex becomes 2, the failure flag is set and index
        // returns to 2. The boundary check then accepts entry 2 and, unless it is square, runs the
        // breather entry closest in luma samples; that outcome only decides whether entry 2 gets
        // FLAG_BREATHER.
        for (DecoderCapabilityTest decoderCapabilityTest : decoderCapabilityTests) {
            int testStartIndex = decoderCapabilityTest.testStartIndex;
            // Previous index that was successful, -1 if none
            int prevMarkAsSuccessIndex = -1;
            // Keep track of what the decoder name is that we tested (for informational purposes only)
            String videoDecoderName = "";
            // Once any test has failed, the next success is accepted as the boundary instead of
            // probing further towards lower indices.
            boolean didAnyTestFail = false;
            // Only used when the search ends on a non-negative index. The breather run sets it, a
            // square result sets it true, and it is false when the loop ends because nothing is
            // left to test.
            boolean didBreatherTestSucceed;
            int index = testStartIndex;

            while (true) {
                DecoderCapability decoderCapability = null;
                MediaCodecInfo videoMediaCodecInfo = null;
                // An index past the end of the list, reached when the remaining entries all
                // failed, leaves videoMediaCodecInfo null and ends the search.
                if (index >= 0 && index < decoderCapabilityTest.decoderCapabilities.size()) {
                    decoderCapability = decoderCapabilityTest.decoderCapabilities.get(index);
                    // A breather test is only run after a regular test succeeded
                    if (!isCanceled && (!MediaCodecCapabilities.containsDecoderFlagBreather(decoderCapability.flags) || prevMarkAsSuccessIndex != -1)) {
                        // Also null when no decoder matches the mimetype, profile and flags; a
                        // cancel skips the lookup, and either way the search stops.
                        videoMediaCodecInfo = MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(decoderCapability.mimetype, decoderCapability.videoProfile, decoderCapability.flags);
                    }
                }

                // The search then ends on the last successful entry without the breather flag;
                // that index is -1 when nothing succeeded.
                if (videoMediaCodecInfo == null) {
                    // Nothing (more) to test, fall back to the last successful test
                    didBreatherTestSucceed = false;
                    index = prevMarkAsSuccessIndex;
                    break;
                }

                ClearVRMessage decoderConfigurationClearVRMessage = null;

                // Secure entries reuse the result already found for this mimetype, so in
                // test_patterns.json a mimetype's non-secure tests must come before its secure
                // ones; otherwise no match is found and the search ends on the last success.
                if (MediaCodecCapabilities.containsDecoderFlagSecure(decoderCapability.flags)) {
                    // Secure decoders are not tested. Instead, take over the capability discovered earlier for the same mimetype.
                    boolean didFindDiscoveredDecoderCapability = false;
                    for (DecoderCapability discoveredDecoderCapability : discoveredDecoderCapabilities) {
                        if (discoveredDecoderCapability.mimetype.equals(decoderCapability.mimetype)) {

                            EnumSet<MediaCodecCapabilities.DecoderFlags> newDecoderFlags = decoderCapability.flags.clone();
                            if (MediaCodecCapabilities.containsDecoderFlagBreather(discoveredDecoderCapability.flags)) {
                                newDecoderFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_BREATHER);
                            }

                            // The copy takes dimensions, framerate, level and profile from the
                            // discovered capability. It keeps the secure entry's flags and secure
                            // sample count, and it records the name of the codec found above.
                            decoderCapability = new DecoderCapability(discoveredDecoderCapability.mimetype, discoveredDecoderCapability.videoProfile, discoveredDecoderCapability.maxDecoderVideoLevel, discoveredDecoderCapability.maxDimensions, discoveredDecoderCapability.maxFramerate, newDecoderFlags, decoderCapability.maxNumberOfSecureHEVCSamples, videoMediaCodecInfo.getName());
                            decoderConfigurationClearVRMessage = new VideoDecoderCapabilities(decoderCapability, argContentSupportedTesterParameters.activity).getAsClearVRMessage();
                            didFindDiscoveredDecoderCapability = true;
                            break;
                        }
                    }
                    if (!didFindDiscoveredDecoderCapability) {
                        didBreatherTestSucceed = false;
                        index = prevMarkAsSuccessIndex;
                        break;
                    }
                } else {
                    try {
                        // Runs one real decode of a generated test frame. An exception tears down
                        // the shared decoder, DRM manager and surface before it is turned into a
                        // fatal message, so the next test builds new ones.
                        decoderConfigurationClearVRMessage = _testVideoDecoderConfiguration(argContentSupportedTesterParameters, decoderCapability);
                    } catch (Exception e) {
                        stopContentSupportedTest(argContentSupportedTesterParameters.activity);
                        decoderConfigurationClearVRMessage = ClearVRMessage.getGenericFatalErrorMessage(
                                String.format("An error was thrown while testing decoder capability. Error: %s", Log.getStackTraceString(e))
                        );
                    }
                }

                // A breather entry is reached only after a success, so prevMarkAsSuccessIndex
                // holds the entry being reported, and the loop ends on it whatever the breather
                // result.
                if (MediaCodecCapabilities.containsDecoderFlagBreather(decoderCapability.flags)){
                    // The breather test concludes the tests for this mimetype
                    didBreatherTestSucceed = decoderConfigurationClearVRMessage.getIsSuccess();
                    index = prevMarkAsSuccessIndex;
                    break;
                }

                // On success, the next candidate is one index lower until some test fails; after a
                // failure, the current success itself becomes the boundary. A success without a
                // real decoder name counts as a failure at this index, but it does not set
                // didAnyTestFail.
                if(decoderConfigurationClearVRMessage.getIsSuccess()) {
                    VideoDecoderCapabilities localVideoDecoderCapabilties = decoderConfigurationClearVRMessage.parseVideoDecoderCapabilities();
                    if (localVideoDecoderCapabilties != null) {
                        if(!localVideoDecoderCapabilties.getVideoDecoderName().equals("unknown")){
                            videoDecoderName = localVideoDecoderCapabilties.getVideoDecoderName();
                            if (!didAnyTestFail) {
                                testStartIndex = index - 1;
                            } else {
                                testStartIndex = index;
                            }
                        }
                        else {
                            QuasaRioWrapper.signalSDKEventStatic(TM_SDK_EVENT_ID_NO_VIDEO_DECODER_INFORMATION_AVAILABLE,
                                    new ClearVRMessage(
                                            ClearVRMessageTypes.FatalError,
                                            ClearVRMessageCodes.GenericFatalError,
                                            String.format("Video decoder test for '%s' succeeded, but no decoder details available. Assuming failure. Available decoder information: %s", decoderCapabilityTest.toString(), MediaCodecCapabilities.logAllMediaCodecInfoCapabilities(new String[]{decoderCapabilityTest.mimetype}, false)),
                                            false));
                            testStartIndex = index;
                            index = prevMarkAsSuccessIndex;
                        }
                    } else {
                        Log.w(TAG, "[ClearVR] Unable to determine video decoder name, treating as failed decoder test.");
                        testStartIndex = index;
                        index = prevMarkAsSuccessIndex;
                    }
                } else {
                    // Test failed, continue with the next entry
                    testStartIndex = index + 1;
                    didAnyTestFail = true;
                    // Example: starting at 2 and failing sets testStartIndex to 3; index falls
                    // back to -1 because nothing has succeeded yet, and the loop then tries entry
                    // 3.
                    index = prevMarkAsSuccessIndex;
                }

                // The boundary is reached when a success exists and either some test has failed or
                // the success was at index 0 (testStartIndex -1). Example: starting at 0 and
                // succeeding gives testStartIndex -1, so entry 0 is accepted without further
                // probing.
                if (index != -1 && (didAnyTestFail || testStartIndex == -1)) {
                    // Boundary found, index points to the last successful test
                    DecoderCapability successfulDecoderCapability = decoderCapabilityTest.decoderCapabilities.get(index);

                    // Square dimensions skip the breather run and count as a successful breather,
                    // so the result gets FLAG_BREATHER without a breather test. maxDimensions
                    // holds Integer objects, hence equals rather than ==.
                    if (!successfulDecoderCapability.maxDimensions.first.equals(successfulDecoderCapability.maxDimensions.second)) {
                        // Find the breather test closest in luma samples to the successful test
                        long lumaSamples = successfulDecoderCapability.getLumaSamples();
                        long smallestLumaSamplesDiff = Long.MAX_VALUE;
                        int breatherTestIndex = 0;
                        // Picks the breather entry with the smallest absolute luma difference; on
                        // a tie the earlier index wins because the comparison is strict. Example:
                        // a success with 100 luma samples and breathers with 90 and 120 picks the
                        // one with 90.
                        for (int i = 1; i < decoderCapabilityTest.decoderCapabilities.size(); i++) {
                            if (MediaCodecCapabilities.containsDecoderFlagBreather(decoderCapabilityTest.decoderCapabilities.get(i).flags)) {
                                long lumaSamplesDiff = Math.abs(decoderCapabilityTest.decoderCapabilities.get(i).getLumaSamples() - lumaSamples);
                                if (lumaSamplesDiff < smallestLumaSamplesDiff) {
                                    breatherTestIndex = i;
                                    smallestLumaSamplesDiff = lumaSamplesDiff;
                                }
                            }
                        }
                        // Recording the success lets the breather entry pass the check that blocks
                        // breathers before any success, and lets the breather branch return to
                        // this entry.
                        prevMarkAsSuccessIndex = index;
                        index = breatherTestIndex;
                        continue;
                    }
                    didBreatherTestSucceed = true;
                    break;
                }

                // Otherwise, the current index (or -1) is remembered as the last success and the
                // search moves to the next candidate.
                prevMarkAsSuccessIndex = index;
                index = testStartIndex;
            }

            // -1 means nothing succeeded for this mimetype, which is then left out of the results
            // entirely.
            if (index != -1) {
                DecoderCapability decoderCapability = decoderCapabilityTest.decoderCapabilities.get(index);

                EnumSet<MediaCodecCapabilities.DecoderFlags> newFlags = decoderCapability.flags.clone();
                if (didBreatherTestSucceed) {
                    newFlags.add(MediaCodecCapabilities.DecoderFlags.FLAG_BREATHER);
                }

                // videoDecoderName is the name from the most recent success that reported a known
                // name, or empty if none did.
                discoveredDecoderCapabilities.add(
                        new DecoderCapability(
                            decoderCapability.mimetype,
                            decoderCapability.videoProfile,
                            decoderCapability.maxDecoderVideoLevel,
                            decoderCapability.maxDimensions,
                            decoderCapability.maxFramerate,
                            newFlags,
                            decoderCapability.maxNumberOfSecureHEVCSamples,
                                videoDecoderName));
            }
        }
        // A cancel during the runs discards all results, so nothing partial is persisted.
        if(isCanceled){
            // Abort decoder capabilities parsing
            return new Pair<>(null,
                    ClearVRMessage.getGenericFatalErrorMessage("Content supported test canceled."));
        }
        // Finally pack the results together
        DeviceCapabilities deviceCapabilities = new DeviceCapabilities(DeviceInfo.getDevice(), DeviceInfo.getDeviceInformationAsPrettyString(), null, true, discoveredDecoderCapabilities);

        // Store it in flash
        try {
            // Persisting the result means later calls return it from the cache above. If the write
            // fails, a warning is logged and the result is still returned.
            PersistentDataStore.writeDeviceCapabilities(argContentSupportedTesterParameters.activity, deviceCapabilities);
        } catch (Exception e) {
            Log.w(TAG, String.format("[ClearVR] Unable to store device capabilities. Error: %s", e));
        }

        return new Pair<>(deviceCapabilities, ClearVRMessage.getGenericOKMessage());
    }

    /**
     * Decodes one generated frame with the configuration in argDecoderCapability. It resets the
     * queue, starts DRM and the surface, asks Quasario for a test frame, then loops until the
     * decoder renders or drops a frame, reports its capabilities or a failure, 5 s pass, or a
     * cancel arrives. The first collected failure wins; otherwise the decoder's capabilities are
     * returned as the success message.
     */
    private static ClearVRMessage _testVideoDecoderConfiguration(
            final ContentSupportedTesterParameters argContentSupportedTesterParameters,
            final DecoderCapability argDecoderCapability) throws Exception{

        TimeModel timeModel = new TimeModel();
        ArrayList<ClearVRMessage> videoDecoderTestCompletedClearVRMessage = new ArrayList<>();
        QuasaRioWrapperStatistics quasaRioWrapperStatistics = new QuasaRioWrapperStatistics();
        // Leftover frames from an earlier test would otherwise be decoded with this configuration.
        videoFrameAndDataQueue.clear();
        timeModel.updateBaseTime();
        drmManager = new DRMManager(argContentSupportedTesterParameters.applicationContext, processInterface);
        drmManager.initialize();
        drmManager.start();
        // A secure surface is requested only for entries carrying the secure flag.
        dummySurface = DummySurface.newInstanceV17(argContentSupportedTesterParameters.applicationContext, MediaCodecCapabilities.containsDecoderFlagSecure(argDecoderCapability.flags));

        // The generated frame arrives asynchronously through coreCallbackHandler.frameFinished
        // into videoFrameAndDataQueue; only the poll loop below waits for it.
        Quasario.generateDecoderTestFrame(
                argDecoderCapability.maxDimensions.first,
                argDecoderCapability.maxDimensions.second,
                MediaCodecCapabilities.getCoreMimetypeFromMimetype(argDecoderCapability.mimetype),
                MediaCodecCapabilities.getCoreProfileFromVideoProfile(argDecoderCapability.mimetype, argDecoderCapability.videoProfile),
                MediaCodecCapabilities.containsDecoderFlagSecure(argDecoderCapability.flags)
        );

        // Holds the start time, whatever its name suggests; the loop compares the elapsed
        // milliseconds against 5000.
        long testTimeout = System.currentTimeMillis();
        boolean didTestTimeout = false;
        boolean isFirstFrame = true;

        // One-element array so the anonymous callback can publish the capabilities to this loop.
        VideoDecoderCapabilities[] videoDecoderCapabilties = new VideoDecoderCapabilities[]{null};
        VideoDecoderBase.VideoDecoderConfiguration videoDecoderConfiguration = new VideoDecoderBase.VideoDecoderConfiguration(
                argDecoderCapability,
                ClearVRContentTypes.ClearVR,
                1,
                null,
                true,
                argDecoderCapability.maxFramerate
        );

        while(!isCanceled) {
            didTestTimeout = System.currentTimeMillis() - testTimeout > 5000;

            if (didTestTimeout){
                break;
            } else if (quasaRioWrapperStatistics.videoStatistics.framesRendered != 0 ||
                    quasaRioWrapperStatistics.videoStatistics.framesDropped != 0||
                    videoDecoderTestCompletedClearVRMessage.size() != 0 ||
                    videoDecoderCapabilties[0] != null) {
                // Any rendered or dropped frame, any recorded failure, or reported capabilities
                // ends the wait; the outcome is judged after the loop.
                break;
            } else {
                // Wait up to 16 ms for the next frame from Core
                VideoFrameAndData videoFrameAndData = videoFrameAndDataQueue.poll(16, TimeUnit.MILLISECONDS);
                // poll returns null after 16 ms without a frame; the loop then only lets an
                // existing decoder advance.
                if (videoFrameAndData != null) {
                    // The decoder is built with the first frame as its initial input; later frames
                    // are pushed into it.
                    if (isFirstFrame) {
                        isFirstFrame = false;

                        // Configure the videoDecoder
                        videoDecoder = new VideoDecoderMediaCodec(
                                argContentSupportedTesterParameters.activity,
                                dummySurface,
                                timeModel,
                                new VideoDecoderInterface() {
                                    @Override
                                    public void cbVideoDecoderPrimingCompleted(@NonNull VideoDecoderCapabilities videoDecoderCapabilities) {
                                        // Priming completion is the success signal; the loop stops
                                        // once this slot is non-null.
                                        videoDecoderCapabilties[0] = videoDecoderCapabilities;
                                        videoDecoder.updateStats();
                                    }

                                    @Override
                                    public void cbProcessIsInitialized(ProcessInterface.ProcessTypes argProcessType, ClearVRMessage clearVRMessage) {
                                        // Only failed initializations are recorded; a successful
                                        // one leaves the list empty.
                                        if (!clearVRMessage.getIsSuccess())
                                            videoDecoderTestCompletedClearVRMessage.add(clearVRMessage);
                                    }

                                    @Override
                                    public void cbProcessIsStopped(ProcessInterface.ProcessTypes argProcessType, ClearVRMessage clearVRMessage) {
                                        // Counts down the latch created by the latest
                                        // stopContentSupportedTest call, if one has been created
                                        // yet.
                                        if(requiredVideoProcessesStoppedLatch[0] != null) {
                                            requiredVideoProcessesStoppedLatch[0].countDown();
                                        }
                                    }

                                    @Override
                                    public void cbProcessIsRunning(ProcessInterface.ProcessTypes argProcessType, ClearVRMessage clearVRMessage) {

                                    }

                                    @Override
                                    public void cbProcessEmergencyExit(ProcessInterface.ProcessTypes argProcessType, String argFailedMethodName, ClearVRMessage clearVRMessage) {
                                        // Every emergency exit is recorded, whatever its message,
                                        // and ends the wait loop.
                                        videoDecoderTestCompletedClearVRMessage.add(clearVRMessage);
                                    }

                                    @Override
                                    public void cbProcessSignalSDKEvent(ProcessInterface.ProcessTypes processType, String eventID, ClearVRMessage cause) {

                                    }

                                    @Override
                                    public void cbProcessGenericMessage(ProcessInterface.ProcessTypes argProcessType, ClearVRMessage clearVRMessage) {

                                    }

                                    @Override
                                    public void cbProcessHandleQuasaRioException(ProcessInterface.ProcessTypes argProcessType, Exception e, boolean argMustContinue) {

                                    }
                                },
                                quasaRioWrapperStatistics,
                                drmManager,
                                videoDecoderConfiguration,
                                videoFrameAndData
                        );
                        videoDecoder.initialize();
                        videoDecoder.start();
                    } else {
                        videoDecoder.pushVideoFrameAndData(videoFrameAndData);
                    }
                }
                // Copied to a local because a concurrent cancel can set the static field to null
                // between the check and the calls.
                VideoDecoderBase localVideoDecoder = videoDecoder;
                if(localVideoDecoder != null){
                    localVideoDecoder.updateFrameIfAvailable();
                    localVideoDecoder.updateStats();
                }
            }
        }

        // Without a cancel, the absence of any rendered or dropped frame and of reported
        // capabilities means the decoder never produced output; the message records whether the 5
        // s limit was hit.
        if (!isCanceled && quasaRioWrapperStatistics.videoStatistics.framesDropped == 0 && quasaRioWrapperStatistics.videoStatistics.framesRendered == 0 && videoDecoderCapabilties[0] == null)
            videoDecoderTestCompletedClearVRMessage.add(
                    new ClearVRMessage(
                            ClearVRMessageTypes.FatalError,
                            ClearVRMessageCodes.VideoDecoderCannotConfigureDecoder,
                            String.format("No frames were properly decoded. Profile, level and/or bitstream dimensions not supported. Test timed out: %s", didTestTimeout),
                            false));

        // Stop the decoder
        ClearVRMessage stoppedClearVRMessage = stopContentSupportedTest(argContentSupportedTesterParameters.activity);

        // Teardown always runs before the verdict; a failed stop is appended after any earlier
        // failure, so it does not hide the root cause.
        if(!stoppedClearVRMessage.getIsSuccess())
            videoDecoderTestCompletedClearVRMessage.add(stoppedClearVRMessage);

        // A cancel replaces every collected message with a single cancel message.
        if(isCanceled){
            // Ignore any previous errors & indicate that the test was canceled by the user
            videoDecoderTestCompletedClearVRMessage.clear();
            videoDecoderTestCompletedClearVRMessage.add(ClearVRMessage.getGenericFatalErrorMessage("Content supported test canceled."));
        } else if (videoDecoderTestCompletedClearVRMessage.size() == 0) {
            if (videoDecoderCapabilties[0] != null) {
                // Everything went fine apparently, it discovered a working configuration
                videoDecoderTestCompletedClearVRMessage.add(videoDecoderCapabilties[0].getAsClearVRMessage());
            } else {
                videoDecoderTestCompletedClearVRMessage.add(ClearVRMessage.getGenericFatalErrorMessage("No decoder capabilities provided."));
            }
        }

        // Always return the first error message if available to show the root cause
        for (int i = 0; i < videoDecoderTestCompletedClearVRMessage.size(); i++) {
            // Returns the first failure in collection order; successes are skipped.
            if (!videoDecoderTestCompletedClearVRMessage.get(i).getIsSuccess()) {
                return videoDecoderTestCompletedClearVRMessage.remove(i);
            }
        }

        // All is good now, clear the buffer
        videoFrameAndDataQueue.clear();
        // Reached only when no entry has failed; the last entry is the capabilities message or
        // whichever success was recorded last.
        return videoDecoderTestCompletedClearVRMessage.remove(videoDecoderTestCompletedClearVRMessage.size() - 1);
    }

    /**
     * Synchronized on the class, so a cancel and the end-of-test teardown never interleave. It
     * stops the decoder and waits up to 2 s, in 100 ms steps, for cbProcessIsStopped, then stops
     * the DRM manager and releases the surface. Each field is set to null, so a repeated call just
     * returns OK.
     */
    private static synchronized ClearVRMessage stopContentSupportedTest(final Activity argActivity) {

        ClearVRMessage stoppedClearVRMessage = ClearVRMessage.getGenericOKMessage();

        if(videoDecoder != null){
            // A fresh latch is created before stop(), so a stop callback that arrives immediately
            // is not missed.
            requiredVideoProcessesStoppedLatch[0] = new CancelableCountDownLatch(1);
            videoDecoder.stop();

            // Wait for all required processes to complete for a maximum of 2 second
            long stopStartTime = System.currentTimeMillis();
            while(System.currentTimeMillis() - stopStartTime < 2000 && !isCanceled
                    && requiredVideoProcessesStoppedLatch[0] != null && requiredVideoProcessesStoppedLatch[0].getCount() > 0) {
                try {
                    requiredVideoProcessesStoppedLatch[0].await(100, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    stoppedClearVRMessage = new ClearVRMessage(
                            ClearVRMessageTypes.FatalError,
                            ClearVRMessageCodes.GenericFatalError,
                            String.format("An error occurred while waiting for video decoder process to stop. Error: %s", e.toString()),
                            false);
                    break;
                }
            }
            // A cancel reports a cancel message even if the decoder stopped in time; otherwise a
            // latch still above zero after 2 s reports a timeout.
            if(isCanceled) {
                stoppedClearVRMessage = ClearVRMessage.getGenericFatalErrorMessage("Content supported test cancelled.");
            }
            else if(requiredVideoProcessesStoppedLatch[0].getCount() > 0){
                stoppedClearVRMessage = ClearVRMessage.getGenericFatalErrorMessage("VideDecoder stop() timed-out.");
            }

            // Cleared whatever the stop result, so the next test builds a new decoder.
            videoDecoder = null;
        }

        // Stop the DRMManager
        if(drmManager != null) {
            drmManager.stop();
            drmManager = null;
        }

        if(dummySurface != null){
            dummySurface.release();
            dummySurface = null;
        }

        return stoppedClearVRMessage;
    }

    /**
     * Registers on the Application, so a pause, stop or destroy of any activity in the app cancels
     * the running test.
     */
    private static void attachUINotificationObservers(final Activity argActivity){
        if(isUINotificationObserversAttached)
            return;
        isUINotificationObserversAttached = true;
        ((Application)argActivity.getApplicationContext().getApplicationContext()).registerActivityLifecycleCallbacks(activityLivecycleCallbacks);
    }

    /**
     * Unregisters only when registered; the flag is cleared either way.
     */
    static void detachUINotificationObserves(final Activity argActivity){
        if(isUINotificationObserversAttached)
            ((Application) argActivity.getApplicationContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(activityLivecycleCallbacks);
        isUINotificationObserversAttached = false;
    }

    /**
     * Shared teardown for lifecycle events and Quasario fatal errors: it cancels and stops the
     * test, destroys the Quasario context (ignoring failures) and removes the lifecycle callbacks,
     * which the next test attaches again.
     */
    private static void handleActivityPausedStoppedDestroyed(final Activity argActivity){
        cancelContentSupportedTest(argActivity);
        try {
            Quasario.destroyQuasaRioContext();
        } catch (Exception ignored) {
            // Ignored
        }
        detachUINotificationObserves(argActivity);
    }

    /**
     * Only pause, stop and destroy react; the other lifecycle callbacks do nothing.
     */
    private final static Application.ActivityLifecycleCallbacks activityLivecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityPaused(Activity argActivity) {
            handleActivityPausedStoppedDestroyed(argActivity);
        }

        public void onActivityStopped(Activity argActivity) {
            handleActivityPausedStoppedDestroyed(argActivity);
        }

        public void onActivityDestroyed(Activity argActivity) {
            handleActivityPausedStoppedDestroyed(argActivity);
        }

        public void onActivityCreated(Activity argActivity, Bundle bundle) {
            // Ignored
        }

        public void onActivityResumed(Activity activity) {
            // Ignored
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // Ignored
        }

        public void onActivityStarted(Activity activity) {
            // Ignored
        }
    };

    /**
     * No-op listener handed to each DRMManager; this test makes no use of its events.
     */
    private static ProcessInterface processInterface = new ProcessInterface() {
        @Override
        public void cbProcessIsInitialized(ProcessTypes processType, ClearVRMessage cause) {

        }

        @Override
        public void cbProcessIsRunning(ProcessTypes processType, ClearVRMessage cause) {

        }

        @Override
        public void cbProcessIsStopped(ProcessTypes processType, ClearVRMessage cause) {

        }

        @Override
        public void cbProcessEmergencyExit(ProcessTypes processType, String failedMethodName, ClearVRMessage cause) {

        }

        @Override
        public void cbProcessSignalSDKEvent(ProcessTypes processType, String eventID, ClearVRMessage cause) {

        }

        @Override
        public void cbProcessGenericMessage(ProcessTypes processType, ClearVRMessage cause) {

        }

        @Override
        public void cbProcessHandleQuasaRioException(ProcessTypes processType, Exception exception, boolean willBeHandledByProcess) {

        }
    };

    /**
     * Core callback used during decoder tests; only frameFinished does work, queuing each
     * generated frame for _testVideoDecoderConfiguration.
     */
    private static CallbackHandler coreCallbackHandler = new CallbackHandler() {
        @Override
        public void event(String eventName, String value) {
            // Ignored
        }

        @Override
        public void frameFinished(byte imageFormat, FrameOutput frameOutput, byte[] videoData, byte[] audioData) {
            // Frames arriving after a cancel are dropped, so they do not refill the queue.
            if(isCanceled)
                return;

            FrameOutputWrapper wrapper = new FrameOutputWrapper(imageFormat, frameOutput, videoData, audioData);

            byte[] container = wrapper.frameOutput.getMediaContainer();

            // A null or empty media container throws from inside the callback instead of being
            // queued.
            if (container == null)
                throw new RuntimeException("getMediaContainer() returned null!");

            if (container.length == 0)
                throw new RuntimeException("getMediaContainer() length = 0!");

            ByteMessageParser.MediaContainer messageParser = new ByteMessageParser.MediaContainer(container, wrapper.videoData, wrapper.audioData, imageFormat);
            // add throws IllegalStateException if 50 frames are already waiting.
            videoFrameAndDataQueue.add(new VideoFrameAndData(wrapper.frameOutput.getHeader(), messageParser.videoFrame, wrapper.frameOutput.getRendererFrame(), messageParser.contentID));
        }

        @Override
        public void stateChanged(String state) {
            // Ignored
        }

        @Override
        public long videoDecoderQueueSize() {
            // Always reports an empty decoder queue.
            return 0;
        }

        @Override
        public void provideKeyResponse(String sessionId, int requestId, String str) {
            // Not used by the content supported test
        }

        @Override
        public String getKeyRequest(String sessionId, int requestId, String type, String mimeType) {
            // Not used by the content supported test
            return null;
        }

        @Override
        public StatsReport reportStats() {
            // Not used by the content supported test
            return null;
        }
    };
}
