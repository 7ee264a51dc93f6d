package com.evnono.clearvrdecoder.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaCryptoException;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.ByteMessageParser;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.LeakyArrayList;
import com.evnono.clearvrcorewrapper.ReleasedTextureInfo;
import com.evnono.clearvrcorewrapper.SDKCodecSupport;
import com.evnono.clearvrcorewrapper.SupportedCodecInfo;
import com.evnono.clearvrcorewrapper.VideoFrameAndData;
import com.evnono.clearvrdecoder.util.BitstreamDumper;
import com.evnono.clearvrdecoder.util.CancelableCountDownLatch;
import com.evnono.clearvrdecoder.util.DRMManager;
import com.evnono.clearvrdecoder.util.DecoderBufferObject;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.DecoderDebug;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.Quirks;
import com.evnono.clearvrdecoder.util.TimeModel;
import com.evnono.clearvrenums.ClearVRContentTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.VideoDecoderReconfigureAction;
import com.evnono.utils.ThreadManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Keep
public class VideoDecoderMediaCodec extends VideoDecoderBase {

    /**
     * Priming must complete within this time, or the priming latch is cancelled.
     */
    private static final long VIDEO_DECODER_PRIMING_TIMEOUT_IN_MILLISECONDS = 2000;
    private String TAG = "VideoDecoderMediaCodec";
    private boolean isEosReceived = false;
    private boolean isPrimingDecoder = true; // Boolean to store if we are currently priming the decoder or normally decoding frames.
    /**
     * Set for each priming attempt from the content type, and set to 0 when a renderable frame
     * arrives first.
     */
    private int NUMBER_OF_REQUIRED_PRIMING_FRAMES = 10;
    private int numberOfDecodedPrimingFrames = 0;
    private long primingStartTimeInNanoseconds; // Nanosecond system time reference that indicates when priming the video decoder was started.
    private Timer checkIfVideoDecoderIsPrimed; // Timer to initiate the check that verifies if the video decoder was able to be successfully primed based on a timeout.
    private MediaCodec videoDecoder;
    private final PriorityBlockingQueue<VideoDecoderBase.DecodedFrame> decodedFramesList = new PriorityBlockingQueue<>();
    private final PriorityBlockingQueue<VideoDecoderBase.EncodedFrame> encodedFramesList = new PriorityBlockingQueue<>();
    /**
     * Capacity 50: add() throws when the queue is full, and take() blocks when it is empty.
     */
    private final ArrayBlockingQueue<DecoderBufferObject> inputDecoderBufferObjectQueue = new ArrayBlockingQueue<>(50);
    private LeakyArrayList<Long> cachedInputRTSes = new LeakyArrayList<>(20);
    private LeakyArrayList<Long> cachedOutputRTSes = new LeakyArrayList<>(20);
    private int []decoderInputQueueSizeHistory = new int[100];
    private int []decoderOutputQueueSizeHistory = new int[decoderInputQueueSizeHistory.length];
    private int decoderInputOutputQueueSizeHistoryIndex = 0;
    private int decoderInputOutputQueueSizeMeasurementCount = 0;
    private ScheduledThreadPoolExecutor checkInputAndOutputQueuesTimer = new ScheduledThreadPoolExecutor(1);
    /**
     * Buffers waiting for the drop thread. put() blocks at 50 entries, while add() throws.
     */
    private ArrayBlockingQueue<DecodedFrame> dropOutputBufferTriggerQueue = new ArrayBlockingQueue<>(50);
    private long lastRenderedRenderTimestampInNanoseconds = -1;
    private int videoFrameDroppedAfterMetadataStarvationCounter = 0;
    private int videoFrameDroppedAfterMetadataRTSMismatchCounter = 0;
    private HandlerThread inputDecoderBufferGeneratorHandlerThread = null;
    private HandlerThread encodedFramePusherHandlerThread = null;
    private HandlerThread dequeueOutputBufferHandlerThread = null;
    private HandlerThread asyncVideoDecoderHandlerThread;
    private VideoDecoderInfo videoDecoderInfo = null;
    private CancelableCountDownLatch primingCountdownLatch = null;
    private boolean isConfigureFailed = false;
    /**
     * Any entry counts as reported, because waitForReportedDecoderError() only checks for
     * emptiness. Optional argument 0 holds the SDK event key.
     */
    private LinkedBlockingQueue<ClearVRMessage> decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId = new LinkedBlockingQueue<>();
    private MediaFormat currentDecoderMediaFormat = null;
    private ClearVRContentTypes lastKnownClearVRContentType = ClearVRContentTypes.Unknown;
    private BitstreamDumper hevcBitstreamDumper = null;
    private BitstreamDumper binBitstreamDumper = null;
    /**
     * Once set, it stays set for the life of the instance.
     */
    private boolean isBogusQuirkSDKEventSent = false;
    private volatile boolean isDropOutputBufferThreadStopped = false;

    public VideoDecoderMediaCodec(Activity activity, Surface surface, TimeModel timeModel, VideoDecoderInterface videoDecoderInterface, @Nullable QuasaRioWrapperStatistics stream, DRMManager drmManager, VideoDecoderConfiguration configuration, VideoFrameAndData initialVideoFrameAndData) {
        super(activity, surface, timeModel, videoDecoderInterface, stream, drmManager, configuration, initialVideoFrameAndData);
    }

    /**
     * This method initializes the MediaCodec decoder. No decoder is instantiated at this stage,
     * we merely start the frame pusher and output buffer drop threads.
     *
     * @return always true.
     */
    @Override
    public boolean initialize() {
        // Both worker threads live for the whole instance. The decoder itself is created later by
        // the pusher thread, on the first frame with a header.
        decoderFramePusherThread();
        dropOutputBufferThread();
        videoDecoderInterface.cbProcessIsInitialized(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        return true;
    }

    /**
     * This method starts the decoder. No decoder is instantiated at this stage, we merely start
     * some administration. The timer that keeps track of input and output queue statistics is started.
     */
    @Override
    public void start() {
        // The sampler starts immediately and runs every 100 ms until stop() shuts the executor
        // down. It only reads queue sizes, so it works before any decoder exists.
        super.start();
        // Start timer
        checkInputAndOutputQueuesTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // The number of frames that fit in the pipeline latency, truncated. Example:
                // 200,000 µs at 16,666 µs per frame gives 12, so output samples above 14 count as
                // overflow.
                int maxQueueSize = (int) ((int) timeModel.getPipelineLatencyInMicroseconds() / frameTimeInMicroseconds);

                decoderInputQueueSizeHistory[decoderInputOutputQueueSizeHistoryIndex] = videoFrameAndDataQueue.size();
                decoderOutputQueueSizeHistory[decoderInputOutputQueueSizeHistoryIndex] = decodedFramesList.size();
                decoderOverflowNumMeasurements++;

                if (decoderInputQueueSizeHistory[decoderInputOutputQueueSizeHistoryIndex] > 3) {
                    decoderInQueueOverflowCount++;
                }

                if (decoderOutputQueueSizeHistory[decoderInputOutputQueueSizeHistoryIndex] > (2 + maxQueueSize)) {
                    decoderOutQueueOverflowCount++;
                }
                if (decoderInputOutputQueueSizeMeasurementCount < decoderInputQueueSizeHistory.length) {
                    decoderInputOutputQueueSizeMeasurementCount++;
                }
                // A ring of 100 samples taken every 100 ms, so the history covers the last 10
                // seconds.
                decoderInputOutputQueueSizeHistoryIndex++;
                if (decoderInputOutputQueueSizeHistoryIndex >= decoderInputQueueSizeHistory.length) {
                    decoderInputOutputQueueSizeHistoryIndex = 0;
                }
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * This method instantiates and configures the video decoder (using the class configuration, initialized in the constructor).
     *
     * @param width               the width of the stream.
     * @param height              the height of the stream.
     * @param videoDecoderRunMode the run mode (sync or async) in which the decoder is operated.
     */
    private synchronized void createConfigureAndStartDecoder(int width, int height, VideoDecoderRunModes videoDecoderRunMode) {
        // Reset decoder
        videoDecoder = null;

        // Create video decoder
        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("Creating %s decoder for mimetype '%s', width: %d, height: %d",
                    configuration.drmSession != null && configuration.drmSession.getIsSecureDecoderRequired() ? "secure" : "unsecure"
                    , configuration.decoderCapability.mimetype
                    , width, height));
        }

        createDecoder();
        // createDecoder() reports failure only through the message queue. videoDecoderInfo can
        // still be null when creation failed before it was built.
        if (waitForReportedDecoderError() || isEosReceived) {
            if (videoDecoderInfo != null) {
                videoDecoderInfo.updateVideoDecoderRunMode(VideoDecoderRunModes.Unknown);
            }
            return;
        }
        // The run mode must be recorded before configureDecoder(), which reads it for the quirk
        // check.
        videoDecoderInfo.updateVideoDecoderRunMode(videoDecoderRunMode);

        // The handler thread is created in both run modes, but callbacks are delivered on it only
        // in async mode.
        asyncVideoDecoderHandlerThread = new HandlerThread("asyncVideoDecoderHandlerThread");
        asyncVideoDecoderHandlerThread.start();
        Handler asyncDecoderPusherHandler = new Handler(asyncVideoDecoderHandlerThread.getLooper());

        if (videoDecoderRunMode.getIsInAsyncMode()) {
            // The callback must be installed before configure() below for MediaCodec to run
            // asynchronously. In sync mode no callback is set, and the dequeue threads started
            // during priming move the buffers instead.
            videoDecoder.setCallback(new MediaCodec.Callback() {
                @Override
                public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                    handleInputBuffer(index);
                }

                @Override
                public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                    handleOutputBuffer(index, info);
                }

                @Override
                public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                    // isPrimingDecoder stays true until priming has finished, so any codec error
                    // before then is reported as a configuration failure.
                    if (isPrimingDecoder) {
                        decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                                ClearVRMessageTypes.FatalError,
                                ClearVRMessageCodes.VideoDecoderCannotConfigureDecoder,
                                String.format("An error was thrown while configuring the %s video decoder. Error: %s", configuration.drmSession != null ? "secure" : "", Log.getStackTraceString(e)),
                                false,
                                "tm_android_video_cannot_configure_video_decoder"));
                    } else {
                        decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                                ClearVRMessageTypes.FatalError,
                                ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                                String.format("An error was thrown while decoding video frame. Error: %s", Log.getStackTraceString(e)),
                                false,
                                "tm_android_video_unable_to_decode_video_frame_in_async_mode"));
                    }
                }

                @Override
                public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                    // The format is only recorded here. Unlike the sync path, the requested format
                    // in videoDecoderInfo is not updated.
                    currentDecoderMediaFormat = format;
                }
            }, asyncDecoderPusherHandler);
        }

        configureDecoder(videoDecoderInfo, width, height);
        if (waitForReportedDecoderError() || isEosReceived) {
            return;
        }
        try {
            Thread.sleep(20);
        } catch (Exception e) {
        }

        // Exit if received EOS to prevent crash
        if (isEosReceived) {
            return;
        }

        // Start the video decoder
        try {
            videoDecoder.start();
        } catch (Exception e) {
            // Start failures after EOS are expected while stopping and are not reported.
            if (!isEosReceived) {
                decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                        ClearVRMessageTypes.FatalError,
                        ClearVRMessageCodes.VideoDecoderCannotConfigureDecoder,
                        String.format("Unable to start video decoder. Error: %s", Log.getStackTraceString(e)),
                        false,
                        "tm_android_video_cannot_start_video_decoder"));
            }
        }
        if (waitForReportedDecoderError() || isEosReceived) {
            return;
        }

        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage("Video decoder configure() stage successful.");
        }
    }

    /**
     * This method checks if an error has been reported by any of the threads relating to the
     * creation, configuring, and starting of the decoder. This method should not be called
     * from within the media codec callback thread.
     *
     * @return A boolean to indicate whether an error has been reported or not.
     */
    private boolean waitForReportedDecoderError() {
        // The 50 ms pause gives other threads and codec callbacks time to queue their errors
        // before the queue is checked. Any queued message counts, not only fatal ones. Sleeping on
        // the codec callback thread would hold back the very callbacks being waited for.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
        }
        return decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.size() != 0;
    }

    /**
     * Helper for the createConfigureAndStartDecoder method; this method instantiates a new decoder
     * based on the current decoding configuration.
     */
    private void createDecoder() {
        try {
            MediaCodecInfo mediaCodecInfo = null;

            if (!configuration.decoderCapability.decoderName.isEmpty()) {
                mediaCodecInfo = MediaCodecCapabilities.getMediaCodecInfoByCodecName(configuration.decoderCapability.decoderName);
            }

            // Falls back to the decoder with the highest capabilities for this mimetype, profile
            // and set of required flags.
            if (mediaCodecInfo == null) {
                mediaCodecInfo = MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(
                        configuration.decoderCapability.mimetype,
                        configuration.decoderCapability.videoProfile, configuration.getRequiredDecoderFlags());
            }

            // It should not happen that no decoder is available, but if it does anyway, default to unchecked decoder creation. In this case, we can only guess the max capabilities of the decoder.

            if (mediaCodecInfo != null) {
                videoDecoderInfo = new VideoDecoderInfo(mediaCodecInfo);

                // Create media codec
                videoDecoder = MediaCodec.createByCodecName(videoDecoderInfo.getVideoDecoderName());

                if (DecoderDebug.VERBOSE_TEST_LOG) {
                    // Obtain the reported decoder capabilities
                    android.media.MediaCodecInfo.VideoCapabilities videoCapabilities = videoDecoderInfo.getMediaCodecInfo().getCapabilitiesForType(configuration.decoderCapability.mimetype).getVideoCapabilities();

                    int decoderMaxWidth = videoCapabilities.getSupportedWidths().getUpper();
                    int decoderMaxHeight = videoCapabilities.getSupportedHeightsFor(decoderMaxWidth).getUpper();

                    sendGenericMessage(String.format("Codec name: %s, reported max dimensions: %dx%d. Selection based on decoder capability: %s (should always be true)."
                            , videoDecoder.getName()
                            , decoderMaxWidth, decoderMaxHeight
                            , !configuration.decoderCapability.decoderName.isEmpty()));
                }
            } else {
                // Decoder name is not known, get name from latest instantiated decoder
                videoDecoder = MediaCodec.createDecoderByType(configuration.decoderCapability.mimetype);
                videoDecoderInfo = new VideoDecoderInfo(videoDecoder.getCodecInfo());
            }

            if (videoDecoder == null) {
                throw new Exception("videoDecoder object is null");
            }
        } catch (Exception e) {
            // Failures are only queued. Callers find them through waitForReportedDecoderError().
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.VideoDecoderCannotConfigureDecoder,
                    String.format("Unable to create %s video decoder. Error: %s", configuration.decoderCapability.mimetype, Log.getStackTraceString(e)),
                    false,
                    "tm_android_video_cannot_create_video_decoder"));
        }
    }

    /**
     * This method configures a new decoder based on the current decoding configuration.
     *
     * @param videoDecoderInfo A videoDecoderInfo object containing video decoder info.
     * @param width            the width of the stream.
     * @param height           the height of the stream.
     */
    @SuppressLint("DefaultLocale")
    private void configureDecoder(@NonNull VideoDecoderInfo videoDecoderInfo, int width, int height) {
        /*
         * Bogus quirk check
         * Check if we are still able to use the quirk for the requested decoder, if not, remove the quirk.
         * */
        EnumSet<MediaCodecCapabilities.DecoderFlags> decoderFlags = configuration.decoderCapability.flags;
        DecoderCapability quirkedDecoder = Quirks.getQuirkedCapabilityForThisDeviceByMimetypeProfileAndFlags(configuration.decoderCapability.mimetype, configuration.decoderCapability.videoProfile, decoderFlags);
        // The quirk is honoured only in Sync mode. In any other mode the ignore flag replaces all
        // flags for the dimension lookup below. The warning is sent at most once per instance,
        // because isBogusQuirkSDKEventSent is never reset.
        if (quirkedDecoder != null && videoDecoderInfo.videoDecoderRunMode != VideoDecoderRunModes.Sync) {
            // If the quirked decoder is selected in async mode, remove the quirk and notify the developer.
            decoderFlags = MediaCodecCapabilities.getDecoderIgnoreFlag();
            if(!isBogusQuirkSDKEventSent){
                videoDecoderInterface.cbProcessSignalSDKEvent(PROCESS_TYPE, "tm_android_video_bogus_quirk",
                        new ClearVRMessage(
                                ClearVRMessageTypes.Warning,
                                ClearVRMessageCodes.GenericWarning,
                                String.format("The following quirk does not properly apply on this device. Quirk: %s. Video decoder: %s",quirkedDecoder.toString(),getVideoDecoderDescription()),
                                false));
                isBogusQuirkSDKEventSent = true;
            }
        }

        Pair<Integer, Integer> supportedWidthAndHeightConstrainedToMaxAlreadyApplied = MediaCodecCapabilities.getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(
                videoDecoderInfo.getMediaCodecInfo(),
                configuration.decoderCapability.mimetype,
                configuration.decoderCapability.videoProfile, decoderFlags);

        // The bitstream dimensions if known, otherwise the maximum supported dimensions
        Pair<Integer, Integer> requestedWidthAndHeight = supportedWidthAndHeightConstrainedToMaxAlreadyApplied;
        // A zero width or height means the bitstream dimensions are unknown, so the maximum
        // supported dimensions are requested instead.
        if (width != 0 && height != 0) {
            requestedWidthAndHeight = new Pair<>(width, height);
        }

        // Tell the videoDecoderInfo what we request as configured output
        videoDecoderInfo.updateRequestedMediaFormat(configuration.decoderCapability.mimetype, requestedWidthAndHeight.first, requestedWidthAndHeight.second, configuration.framerate);

        int usedWidth = width;
        int usedHeight = height;
        // -1 means no candidate has been accepted yet. Each fallback below runs only while the
        // value is still -1.
        double usedFramerate = -1;

        // Prefer the maximum supported dimensions if the decoder reports it can handle the configured framerate at those dimensions
        if (supportedWidthAndHeightConstrainedToMaxAlreadyApplied.first != 0 && supportedWidthAndHeightConstrainedToMaxAlreadyApplied.second != 0) {
            MediaCodecCapabilities.SupportedFramerate supportedFramerate = MediaCodecCapabilities.getReportedSupportedFramerateRange(
                    videoDecoderInfo.getMediaCodecInfo(), configuration.decoderCapability.mimetype, supportedWidthAndHeightConstrainedToMaxAlreadyApplied.first, supportedWidthAndHeightConstrainedToMaxAlreadyApplied.second);

            // The 0.98 factor accepts a reported maximum slightly under the configured framerate.
            // Example: 30 fps is accepted when the decoder reports at least 29.4 fps.
            if (supportedFramerate != null && supportedFramerate.supportedFramerateRange.getUpper().doubleValue() >= configuration.framerate * 0.98) {
                usedFramerate = supportedFramerate.supportedFramerateRange.getUpper().doubleValue();
                usedWidth = supportedWidthAndHeightConstrainedToMaxAlreadyApplied.first;
                usedHeight = supportedWidthAndHeightConstrainedToMaxAlreadyApplied.second;
            }
        }

        if (usedFramerate == -1) {
            MediaCodecCapabilities.SupportedFramerate supportedFramerate = MediaCodecCapabilities.getReportedSupportedFramerateRange(
                    videoDecoderInfo.getMediaCodecInfo(), configuration.decoderCapability.mimetype, requestedWidthAndHeight.first, requestedWidthAndHeight.second);
            // Any reported framerate is accepted for the requested dimensions, even one below the
            // configured framerate.
            if (supportedFramerate != null) {
                usedFramerate = supportedFramerate.supportedFramerateRange.getUpper().doubleValue();
                usedWidth = requestedWidthAndHeight.first;
                usedHeight = requestedWidthAndHeight.second;
            }
        }

        if (usedFramerate == -1) {

            // Candidate dimensions, starting with the device maximum.
            List<Pair<Integer, Integer>> PREFERRED_DIMENSIONS = new ArrayList<Pair<Integer, Integer>>() {{
                // The areas stay well within int range. The largest, 5120×2560, is 13,107,200.
                add(new Pair<>(supportedWidthAndHeightConstrainedToMaxAlreadyApplied.first, supportedWidthAndHeightConstrainedToMaxAlreadyApplied.second)); // Use the device maximum first
                // Add preferred dimensions next
                add(new Pair<>(5120, 2560)); // 5k
                add(new Pair<>(4096, 2160)); // 4k
                add(new Pair<>(4096, 2048));
                add(new Pair<>(3840, 2160));
                add(new Pair<>(3840, 1920));
                add(new Pair<>(2880, 1920));
                add(new Pair<>(2880, 2160));
                add(new Pair<>(1920, 1088));
                add(new Pair<>(1920, 1080));
            }};

            int baseWidth = requestedWidthAndHeight.first;
            int baseHeight = requestedWidthAndHeight.second;
            int baseArea = baseWidth * baseHeight;

            List<Integer> relativeAreaDifferences = new ArrayList<>();
            for (int i = 0; i < PREFERRED_DIMENSIONS.size(); i++) {
                int testWidth = PREFERRED_DIMENSIONS.get(i).first;
                int testHeight = PREFERRED_DIMENSIONS.get(i).second;

                int testArea = testWidth * testHeight;
                // Absolute area difference. Example: for a requested 3840×2048 (7,864,320), the
                // difference to 3840×2160 is 430,080, to 3840×1920 it is 491,520 and to 4096×2048
                // it is 524,288.
                int relativeAreaDelta = Math.abs(testArea - baseArea);
                relativeAreaDifferences.add(relativeAreaDelta);
            }

            // Sort relativeAreaDifferences and PREFERRED_DIMENSIONS together by area difference to the requested dimensions
            for (int i = 0; i < relativeAreaDifferences.size(); i++) {
                // Swapping whenever the i-th difference is smaller than the j-th leaves both lists
                // in ascending order of difference. Each swap is applied to both lists, so they
                // stay paired. In the example above, 3840×2160 is tried first.
                for (int j = 0; j < relativeAreaDifferences.size(); j++) {
                    if (relativeAreaDifferences.get(i) < relativeAreaDifferences.get(j)) {
                        Collections.swap(relativeAreaDifferences, j, i);
                        Collections.swap(PREFERRED_DIMENSIONS, j, i);
                    }
                }
            }

            // The closest candidate for which the decoder reports a framerate range is used.
            for (int i = 0; i < relativeAreaDifferences.size(); i++) {
                Pair<Integer, Integer> suggestedSize = PREFERRED_DIMENSIONS.get(i);

                MediaCodecCapabilities.SupportedFramerate supportedFramerate = MediaCodecCapabilities.getReportedSupportedFramerateRange(
                        videoDecoderInfo.getMediaCodecInfo(), configuration.decoderCapability.mimetype, suggestedSize.first, suggestedSize.second);

                if (supportedFramerate != null) {
                    usedFramerate = supportedFramerate.supportedFramerateRange.getUpper().doubleValue();
                    usedWidth = suggestedSize.first;
                    usedHeight = suggestedSize.second;

                    break;
                }
            }

        }

        // Fall back to the configured framerate and bitstream dimensions
        if (usedFramerate == -1) {
            // The configured framerate may be one the decoder does not report as supported.
            usedFramerate = configuration.framerate;
            usedWidth = width;
            usedHeight = height;
        }

        // Last check, dimensions must be valid
        if (usedWidth == 0 || usedHeight == 0) {
            // Configure as 1920x1088 and hope for the best
            usedWidth = 1920;
            // Both dimensions are replaced, even when only one of them was zero.
            usedHeight = 1088;
        }

        // The format carries the chosen dimensions and framerate as well as the stream's own
        // configured framerate.
        MediaFormat configuredMediaFormat = videoDecoderInfo.getMediaFormatToConfigure(configuration.decoderCapability.mimetype, usedWidth, usedHeight, usedFramerate, configuration.framerate);
        videoDecoderInfo.updateConfiguredMediaFormat(configuredMediaFormat);

        if (DecoderDebug.VERBOSE_TEST_LOG) {
            Log.e(TAG, String.format("Configuring decoder as: %s", getVideoDecoderDescription()));
        }
        Exception configureException = null;
        boolean configuredSuccessfully = false;

        // Configure the decoder, with MediaCrypto if DRM is used
        try {
            // mediaCrypto is created in maybeCreateOrReinitMediaCrypto() only when a DRM session
            // exists.
            videoDecoder.configure(configuredMediaFormat, surface, mediaCrypto, 0);
            configuredSuccessfully = true;
        } catch (Exception e) {
            configureException = e;

            try {
                // reset() returns the codec to its uninitialized state so it can be released or
                // configured again.
                videoDecoder.reset();
            } catch (Exception e2) {
                // We may not call reset on videoDecoder in all cases, hence reset may throw. We can ignore this error.
            }
            try {
                Thread.sleep(80);
            } catch (InterruptedException e3) {
            }
        }

        // Ensure no decoding takes place during deinitialize to prevent java.lang.IllegalStateException: Can't do ... in state releasing.
        if (isEosReceived) {
            // When EOS arrived in the meantime, the configure error is not reported, since
            // failures during stop are expected.
            return;
        }
        if (!configuredSuccessfully) {
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.VideoDecoderCannotConfigureDecoder,
                    String.format("%s decoder configure failed. Error: %s", configuration.drmSession != null ? "Secure video" : "Video", Log.getStackTraceString(configureException)),
                    false,
                    configuration.drmSession != null ? "tm_android_video_cannot_configure_secure_video_decoder" : "tm_android_video_cannot_configure_video_decoder"));
        } else {
            if (DecoderDebug.VERBOSE_TEST_LOG) {
                Log.e(TAG, String.format("Successfully configured decoder as: %s", getVideoDecoderDescription()));
            }
        }
    }

    /**
     * This method creates a HandlerThread and uses it to run an endless loop to add input to the decoder based
     * on the input that is added to the videoFrameAndDataQueue queue. This should be run in a thread so
     * that it doesn't interrupt other video decoding processes.
     */
    private void decoderFramePusherThread() {
        encodedFramePusherHandlerThread = new HandlerThread("DequeueInputBufThread");
        encodedFramePusherHandlerThread.start();
        Looper looper = encodedFramePusherHandlerThread.getLooper();
        Handler encodedFramePusherHandler = new Handler(looper);

        // A single posted task runs the whole loop, so this looper handles nothing else until the
        // loop ends.
        encodedFramePusherHandler.post(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("TM-VideoDecoderFramePusher");

                // Set up the debug bitstream dumpers
                String mimetypeExtension;
                switch (configuration.decoderCapability.mimetype) {
                    case MediaFormat.MIMETYPE_VIDEO_AVC:
                        mimetypeExtension = ".avc";
                        break;
                    case MediaFormat.MIMETYPE_VIDEO_HEVC:
                        mimetypeExtension = ".hevc";
                        break;
                    default:
                        mimetypeExtension = ".unknown";
                }
                // The dumpers are created even when dumping is off, so the calls guarded by
                // WRITE_H265_TO_FILE always find them.
                hevcBitstreamDumper = new BitstreamDumper(DecoderDebug.FILE_OUTPUT_FOLDER_FULL_PATH + String.format("%s-hevc-bitstream%s", DecoderDebug.RUN_DATE_TIME, mimetypeExtension));
                binBitstreamDumper = new BitstreamDumper(DecoderDebug.FILE_OUTPUT_FOLDER_FULL_PATH + String.format("%s-hevc-with-metadata.bin", DecoderDebug.RUN_DATE_TIME));

                if (DecoderDebug.WRITE_H265_TO_FILE) {
                    try {
                        hevcBitstreamDumper.initialize();
                        binBitstreamDumper.initialize();
                    } catch (FileNotFoundException e) {
                        // Dumping is switched off for the whole process when the file cannot be
                        // opened.
                        DecoderDebug.WRITE_H265_TO_FILE = false;
                    }
                }

                while (!isEosReceived) {
                    // While processing frames, wait until one is available for processing
                    VideoFrameAndData frame;
                    try {
                        // take() blocks until a frame, or the poison pill from stop(), arrives.
                        frame = videoFrameAndDataQueue.take();
                    } catch (InterruptedException e) {
                        // Occurs when stop is called during the waiting
                        break;
                    }

                    if (frame.getIsPoisonPill()) {
                        break;
                    }

                    // A failed frame ends the pusher for good. Only the newest queued message is
                    // considered, and a success message is not reported.
                    if (!handleVideoFrameAndData(frame)) {
                        ClearVRMessage lastMessage = null;
                        // Drain the queue, keeping only the most recent message
                        while (!decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.isEmpty()) {
                            lastMessage = decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.poll();
                        }

                        // Emit a fatal error if the last message is not a success message
                        if (lastMessage != null && !lastMessage.getIsSuccess()) {
                            handleDecoderError(lastMessage);
                        }
                        break;
                    }
                }

                if (DecoderDebug.WRITE_H265_TO_FILE) {
                    try {
                        hevcBitstreamDumper.stop();
                        binBitstreamDumper.stop();
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    /**
     * Returns false when the frame could not be handled, which ends the pusher loop. A frame with
     * a header first refreshes DRM. It then either primes a fresh decoder or, with flag bit 0 set,
     * pushes the new headers before its bitstream. After priming, a header frame without that bit
     * is skipped entirely.
     */
    private boolean handleVideoFrameAndData(VideoFrameAndData frame) {
        if (frame.header != null) {
            // Update the DRM session data based on the video frame data.
            configuration.updateDRMSession(drmManager.getDRMSession(frame.contentID));

            // Create the DRM instance
            if (!maybeCreateOrReinitMediaCrypto()) {
                return false;
            }
            frameReleasePerformanceTracker.interFrameDecoderLatencyTracker.reset();

            // The priming path pushes this frame's bitstream itself, so this branch returns
            // without reaching the push loop below.
            if (isPrimingDecoder) {
                // We now have the headers for the decoder and can prime it.
                createConfigureStartAndPrimeDecoderBlockingUntilComplete(frame);
                isPrimingDecoder = false;

                if (waitForReportedDecoderError()) {
                    // If there is an error when priming the decoder, there's no recovery from it.
                    handleDecoderError(Objects.requireNonNull(decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.poll()));
                    return false;
                }

                videoDecoderInterface.cbProcessIsRunning(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
                return true;
            } else {
                // Only reconfigure the decoder when the frame carries the reconfigure flag (bit 0)
                if ((frame.videoFrame.flags & 1) != 0) {
                    reconfigureDecoderWithHeader(frame);
                } else {
                    return true;
                }
            }
        }

        // Push the bitstream of every decoder stream into the decoder.
        for (ByteMessageParser.DecoderStream decoderStream : frame.videoFrame.decoderStreams) {
            if (videoDecoder != null && !isEosReceived) {
                if (DecoderDebug.WRITE_H265_TO_FILE) {
                    try {
                        ((Buffer) decoderStream.videoData).position(0);
                        hevcBitstreamDumper.writeByteArray(decoderStream.videoData);
                        binBitstreamDumper.writeByteArrayWithFourByteSizeHeader(frame.tmRendererFrameAsByteArray);
                        ((Buffer) decoderStream.videoData).position(0);
                        binBitstreamDumper.writeByteArrayWithFourByteSizeHeader(decoderStream.videoData);
                    } catch (IOException ignore) {
                    }
                }

                pushTmRendererInfoIntoQueue(frame.tmRendererFrameAsByteArray);

                if (!pushFrameIntoDecoder(frame.videoFrame, decoderStream, FrameFlags.None)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Creates, configures and starts the media codec decoder, trying each valid run mode in turn,
     * and primes it. Blocks until priming completed or all run modes failed.
     *
     * @param videoFrameAndData An object of type VideoFrameAndData containing data belonging to the video frame.
     */
    private void createConfigureStartAndPrimeDecoderBlockingUntilComplete(VideoFrameAndData videoFrameAndData) {
        ArrayList<VideoDecoderRunModes> decoderModesToTest = VideoDecoderRunModes.getValidVideoDecoderRunModes(configuration.isDecoderTestRun);
        int numberOfTests = decoderModesToTest.size();

        for (int i = 0; i < numberOfTests; i++) {
            numberOfDecodedPrimingFrames = 0;
            isPrimingDecoder = true;

            // Fetch a system reference start time in the method where the priming of the video decoder takes place
            primingStartTimeInNanoseconds = System.nanoTime();

            // Reset the error queue to ensure no blocking is done based on already reported errors
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.clear();

            // Clear the decoder buffer object queue to ensure no stale buffers are used
            synchronized (inputDecoderBufferObjectQueue) {
                // Buffer indices from the previous decoder instance cannot be used with the next
                // one. The poison pill is a shared marker and is never recycled.
                while (inputDecoderBufferObjectQueue.size() > 0) {
                    try {
                        DecoderBufferObject decoderBufferObject = inputDecoderBufferObjectQueue.take();
                        if (!DecoderBufferObject.getIsPoisonPill(decoderBufferObject)) {
                            decoderBufferObject.recycle();
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
            if (DecoderDebug.WRITE_H265_TO_FILE) {
                try {
                    hevcBitstreamDumper.reset();
                    binBitstreamDumper.reset();
                } catch (Exception ignore) {
                }
            }
            CancelableCountDownLatch primingCompletedLatch = new CancelableCountDownLatch(1);

            for (ByteMessageParser.DecoderStream decoderStream : videoFrameAndData.videoFrame.decoderStreams) {
                createConfigureAndStartDecoder(decoderStream.width, decoderStream.height, decoderModesToTest.get(i));

                // isConfigureFailed also stops the sync dequeue threads and makes
                // pushFrameIntoDecoder() give up. It is cleared again in cleanupAndResetDecoder().
                if (waitForReportedDecoderError()) {
                    // Handled after this loop via isConfigureFailed
                    isConfigureFailed = true;
                    break;
                }
                // For test purposes
                if (DecoderDebug.VERBOSE_TEST_LOG) {
                    sendGenericMessage(String.format("Bitstream dimensions: %dx%d, rows: %d, cols: %d",
                            decoderStream.width, decoderStream.height,
                            decoderStream.numberOfTileRows, decoderStream.numberOfTileColumns));
                }

                // Only push info to internal queue once (else unintended TM renderer tile data information is mixed up with bitstream data)
                if (i == 0) {
                    pushTmRendererInfoIntoQueue(videoFrameAndData.tmRendererFrameAsByteArray);
                }

                // Sync mode has no callbacks, so input and output buffers are moved by dedicated
                // dequeue threads.
                if (!videoDecoderInfo.getVideoDecoderRunMode().getIsInAsyncMode()) {
                    startDequeueInputBufferGeneratorThread();
                    startDequeueOutputBufferSyncThread();
                }

                // Pushing the headers blocks on inputDecoderBufferObjectQueue.take() until an
                // input buffer arrives. In sync mode the dequeue threads above must already be
                // running. In async mode the buffers come from onInputBufferAvailable.
                reconfigureDecoderWithHeader(videoFrameAndData);

                // The number of priming frames depends on the content type. A frame without the reconfigure flag (bit 0) is a priming frame.
                NUMBER_OF_REQUIRED_PRIMING_FRAMES = configuration.clearVRContentType.getNumberOfPrimingFramesRequired();
                // A frame with flag bit 0 clear is a priming frame. A frame with bit 0 set is
                // renderable and carries the reconfigure flag.
                boolean isPrimingFrame = (videoFrameAndData.videoFrame.flags & 1) == 0;

                if (NUMBER_OF_REQUIRED_PRIMING_FRAMES <= 0) {
                    primingCompletedLatch.countDown();
                    continue;
                }

                if (!isPrimingFrame) {
                    Log.w(TAG, String.format("Required number of priming frames: %d but got a renderable frame instead of a priming frame. You might experience a decoder input/output overflow.",
                            NUMBER_OF_REQUIRED_PRIMING_FRAMES));
                    // Setting the count to 0 opens the gate in updateFrameIfAvailable() and makes
                    // the priming checks treat priming as complete.
                    NUMBER_OF_REQUIRED_PRIMING_FRAMES = 0;

                    // At this point, with a renderable frame instead of a priming frame, push it into the decoder for display.
                    if (DecoderDebug.WRITE_H265_TO_FILE) {
                        try {
                            ((Buffer) decoderStream.videoData).position(0);
                            hevcBitstreamDumper.writeByteArray(decoderStream.videoData);
                            binBitstreamDumper.writeByteArrayWithFourByteSizeHeader(videoFrameAndData.tmRendererFrameAsByteArray);
                            ((Buffer) decoderStream.videoData).position(0);
                            binBitstreamDumper.writeByteArrayWithFourByteSizeHeader(decoderStream.videoData);
                        } catch (IOException ignore) {
                        }
                    }

                    if (!pushFrameIntoDecoder(videoFrameAndData.videoFrame, decoderStream, FrameFlags.None)) {
                        primingCompletedLatch.cancel();
                        break;
                    }
                    primingCompletedLatch.countDown();
                } else {
                    // Run a thread that waits until the required number of priming frames is decoded, or priming times out, and then signals primingCompletedLatch.
                    primingCountdownLatch = new CancelableCountDownLatch(NUMBER_OF_REQUIRED_PRIMING_FRAMES - 1);
                    new Thread(new Runnable() {
                        public void run() {
                            while (!isEosReceived && !isConfigureFailed && decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.isEmpty()) {
                                if (primingCountdownLatch == null) {
                                    break;
                                }

                                // A decoder test run only needs one released priming frame, while
                                // a normal run waits for the latch to reach zero. The 16 ms await
                                // lets the loop re-check EOS, configure failure and queued errors.
                                if ((configuration.isDecoderTestRun && getIsAtLeastOnePrimingFrameReleased()) || (!configuration.isDecoderTestRun && primingCountdownLatch.getCount() == 0)) {
                                    break;
                                }

                                try {
                                    primingCountdownLatch.await(16, TimeUnit.MILLISECONDS);
                                } catch (InterruptedException ignore) {
                                    break;
                                }
                            }
                            if (checkIfVideoDecoderIsPrimed != null) {
                                checkIfVideoDecoderIsPrimed.cancel();
                                checkIfVideoDecoderIsPrimed = null;
                            }

                            // Success needs no EOS, no configure failure and an empty message
                            // queue. With 0 or 1 required frames that is enough. Otherwise a latch
                            // at zero counts only if it was not cancelled, and a latch above zero
                            // counts only if at least one priming frame was released without a
                            // cancel.
                            boolean isVideoDecoderPrimedSuccessfully = !isEosReceived && !isConfigureFailed && decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.size() == 0 && (NUMBER_OF_REQUIRED_PRIMING_FRAMES == 0 || NUMBER_OF_REQUIRED_PRIMING_FRAMES == 1 || (primingCountdownLatch != null && (primingCountdownLatch.getCount() == 0 ? !primingCountdownLatch.getIsCancelled() : getIsAtLeastOnePrimingFrameReleased())));

                            if (configuration.isDecoderTestRun) {
                                // Unblock any waiter on the decoder buffer object queue as we've finished decoding the priming frames
                                inputDecoderBufferObjectQueue.offer(DecoderBufferObject.poisonPill);
                            }

                            if (isVideoDecoderPrimedSuccessfully) {
                                primingCompletedLatch.countDown();
                            } else {
                                primingCompletedLatch.cancel();
                            }
                        }
                    }).start();

                    checkIfVideoDecoderIsPrimed = new Timer();
                    try {
                        // After 2000 ms the latch is cancelled. From then on
                        // getIsAtLeastOnePrimingFrameReleased() reports false, so the success
                        // check fails unless the latch had already reached zero.
                        checkIfVideoDecoderIsPrimed.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (primingCountdownLatch != null) {
                                    // Decoding the priming frames took longer than allowed.
                                    primingCountdownLatch.cancel();
                                }
                            }
                        }, VIDEO_DECODER_PRIMING_TIMEOUT_IN_MILLISECONDS);
                    } catch (Exception ignore) {
                        // Failing to schedule the timeout is ignored.
                    }


                    // The same priming frame is pushed N times with distinct timestamps, so each
                    // decoded copy matches its own metadata. Example: at 20,000 µs per frame the
                    // copies get 0, 20,000, 40,000, 60,000 and so on.
                    for (int j = 0; j < NUMBER_OF_REQUIRED_PRIMING_FRAMES; j++) {
                        // During a decoder test run, stop pushing once priming completed or was cancelled
                        if (configuration.isDecoderTestRun) {
                            // During a test run, pushing stops as soon as the watcher thread has
                            // either completed or cancelled priming.
                            if (primingCompletedLatch.getCount() == 0 || primingCompletedLatch.getIsCancelled()) {
                                break;
                            }
                        }

                        if (DecoderDebug.WRITE_H265_TO_FILE) {
                            try {
                                ((Buffer) decoderStream.videoData).position(0);
                                hevcBitstreamDumper.writeByteArray(decoderStream.videoData);
                                binBitstreamDumper.writeByteArrayWithFourByteSizeHeader(videoFrameAndData.tmRendererFrameAsByteArray);
                                ((Buffer) decoderStream.videoData).position(0);
                                binBitstreamDumper.writeByteArrayWithFourByteSizeHeader(decoderStream.videoData);
                            } catch (IOException ignore) {
                            }
                        }

                        videoFrameAndData.videoFrame.renderTimestamp = (long) (j * frameTimeInMicroseconds);
                        if (!pushFrameIntoDecoder(videoFrameAndData.videoFrame, decoderStream, FrameFlags.PrimingFrame)) {
                            break;
                        }
                    }
                }
            }

            // Wait until priming completed or was cancelled.
            if (!isConfigureFailed) {
                while (primingCompletedLatch.getCount() != 0 && !primingCompletedLatch.getIsCancelled() && !isEosReceived) {
                    try {
                        primingCompletedLatch.await(20, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignore) {
                        break;
                    }
                }

                // Ensure no priming takes place during deinitialize to prevent java.lang.IllegalStateException: Can't do ... in state releasing
                if (isEosReceived) {
                    return;
                }

                // On success the decoder is left running and the method returns without cleanup.
                // Every other outcome falls through and releases this decoder before the next run
                // mode is tried.
                if (primingCompletedLatch.getCount() == 0 && !primingCompletedLatch.getIsCancelled()) {
                    handleVideoDecoderPrimingCompleted();
                    return;
                }

                if (!getIsAtLeastOnePrimingFrameReleased()) {
                    decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                            ClearVRMessageTypes.FatalError,
                            ClearVRMessageCodes.VideoDecoderCannotConfigureDecoder,
                            String.format("Priming video decoder failed. No priming frames were successfully decoded (required: %d, decoded: %d).",
                                    NUMBER_OF_REQUIRED_PRIMING_FRAMES,
                                    numberOfDecodedPrimingFrames),
                            false,
                            "tm_android_video_priming_failed"));
                }
            }

            primingCountdownLatch = null;

            // This is true for every run mode except the last. Only the last failed attempt
            // reports its queued errors as SDK events. Errors from earlier attempts are dropped
            // when cleanupAndResetDecoder() clears the queue, and the next mode is tried.
            boolean sendSDKMessagesFromError = i != (numberOfTests - 1);
            if (!sendSDKMessagesFromError) {
                // On the last attempt, report all queued errors as SDK events.
                while (decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.size() > 0) {
                    ClearVRMessage clearVRMessage = decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.poll();
                    int numberOfOptionalArguments = clearVRMessage != null ? clearVRMessage.getOptionalArguments().length : 0;
                    String unknownVideoDecoderErrorMessageSDKEvent = "tm_android_video_unknown_video_decoder_error";
                    if (numberOfOptionalArguments > 0) {
                        unknownVideoDecoderErrorMessageSDKEvent = (String) clearVRMessage.getOptionalArguments()[0];
                    }
                    this.videoDecoderInterface.cbProcessSignalSDKEvent(PROCESS_TYPE, unknownVideoDecoderErrorMessageSDKEvent, clearVRMessage);
                }
            }

            // Clean up and release the current decoder
            cleanupAndResetDecoder();
            if (!sendSDKMessagesFromError) {
                // The last attempt failed: report that no decoder could be configured.
                String mediaCodecDecoderCreateErrorMessage = String.format("Unable to configure %s video decoder after %d/%d attempts. Device not supported?",
                        configuration.drmSession != null ? "secure" : "unsecure",
                        i, numberOfTests - 1);
                String mediaCodecDecoderCreateErrorCode = configuration.drmSession != null ? "tm_android_video_cannot_configure_secure_video_decoder" : "tm_android_video_cannot_configure_video_decoder";

                if (configuration.isDecoderTestRun) {
                    mediaCodecDecoderCreateErrorMessage = String.format("Configuring %s video decoder failed. Decoder config not supported."
                            , (configuration.drmSession != null ? "secure" : "unsecure")
                            , i, numberOfTests - 1);
                }

                decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                        ClearVRMessageTypes.FatalError,
                        ClearVRMessageCodes.VideoDecoderCannotConfigureDecoder,
                        mediaCodecDecoderCreateErrorMessage,
                        false,
                        mediaCodecDecoderCreateErrorCode));
            }
        }
    }

    /**
     * @return Whether at least one priming frame has been successfully released.
     */
    private boolean getIsAtLeastOnePrimingFrameReleased() {
        // The primingCountdownLatch is set to null to signal that priming shouldn't be checked anymore, return that it is completed.
        if (primingCountdownLatch == null) {
            return true;
        }

        // When zero or only one priming frame is required, no released frame is needed.
        if (NUMBER_OF_REQUIRED_PRIMING_FRAMES == 0 || NUMBER_OF_REQUIRED_PRIMING_FRAMES == 1) {
            return true;
        }

        // A cancelled latch means priming timed out.
        if (primingCountdownLatch.getIsCancelled()) {
            return false;
        }

        // Released frames = (N-1) - remaining count. Example: with N = 10, a latch count of 7
        // means 2 priming frames were released and this returns true. A count of 9 means none were
        // released and it returns false.
        return NUMBER_OF_REQUIRED_PRIMING_FRAMES - 1 - primingCountdownLatch.getCount() != 0;
    }

    // Pushes the SPS/PPS/VPS headers into the decoder as codec config data.
    private void reconfigureDecoderWithHeader(VideoFrameAndData videoFrameAndData) {
        // This header data indicates the start of the bitstream
        if (DecoderDebug.WRITE_H265_TO_FILE) {
            try {
                hevcBitstreamDumper.writeByteArray(videoFrameAndData.header);
            } catch (Exception ignore) {
            }
        }

        // Block until an input buffer is available
        DecoderBufferObject decoderBufferObject;
        try {
            synchronized (inputDecoderBufferObjectQueue) {
                decoderBufferObject = inputDecoderBufferObjectQueue.take();
            }
        } catch (InterruptedException e) {
            return;
        }

        if (DecoderBufferObject.getIsPoisonPill(decoderBufferObject)) {
            return;
        }

        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("Pushing NEW SPS/PPS into decoder. Size: %d bytes", videoFrameAndData.header.length));
        }

        // Put the data in the ByteBuffer
        decoderBufferObject.byteBuffer.put(videoFrameAndData.header);

        // Queue the buffer
        try {
            if (DecoderDebug.VERBOSE_TEST_LOG) {
                sendGenericMessage("queueInputBuffer() for SPS/PPS/VPS headers.");
            }

            videoDecoder.queueInputBuffer(decoderBufferObject.bufferIndex, 0, videoFrameAndData.header.length, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        } catch (Exception e) {
            if (!isEosReceived) {
                decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                        ClearVRMessageTypes.FatalError,
                        ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                        "Unable to queue video decoder input buffer for SPS/PPS/VPS NAL unit on decoder.",
                        false,
                        "tm_android_unable_to_queue_input_buffer_for_headers"));
            }
        }
    }

    /**
     * This method creates and runs an input buffer generator. This is meant
     * for the sync modes of the decoder.
     */
    private void startDequeueInputBufferGeneratorThread() {
        if (inputDecoderBufferGeneratorHandlerThread != null) {
            inputDecoderBufferGeneratorHandlerThread.quitSafely();
        }
        inputDecoderBufferGeneratorHandlerThread = new HandlerThread("DequeueInputBufThread");
        inputDecoderBufferGeneratorHandlerThread.start();
        Looper looper = inputDecoderBufferGeneratorHandlerThread.getLooper();
        Handler decoderBufferHandler = new Handler(looper);

        decoderBufferHandler.post(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("TM-InputDecBuffGen");
                // Niceness -2 here and -8 on the output thread. Lower niceness means higher
                // scheduling priority, so output handling is favoured.
                ThreadManager.setCurrentThreadPriorityNiceness(-2);
                if (DecoderDebug.VERBOSE_TEST_LOG) {
                    Log.e(TAG, "Thread info: " + ThreadManager.getThreadSignature());
                }

                boolean abandonExecution = false;

                while (!isEosReceived && !isConfigureFailed && !abandonExecution) {
                    int inputBufferId;

                    try {
                        // A 10,000 µs (10 ms) timeout, so the loop re-checks EOS and the failure
                        // flags at least that often.
                        inputBufferId = videoDecoder.dequeueInputBuffer(10000L);
                    } catch (Exception e) {
                        if (!isEosReceived) {
                            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                                    ClearVRMessageTypes.FatalError,
                                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                                    String.format("Unable to dequeue video decoder input buffer. Error: %s", Log.getStackTraceString(e)),
                                    false,
                                    "tm_android_video_unable_to_dequeue_input_buffer"));
                        }
                        return;
                    }

                    // Stops after the first buffer that could not be handed on. The error is
                    // already queued by then.
                    abandonExecution = !handleInputBuffer(inputBufferId);
                }
            }
        });
    }

    /**
     * This method handles the input data for a video decoder.
     *
     * @param inputBufferId the ID of the input buffer on the decoder.
     * @return whether dequeueing the specified buffer succeeded.
     */
    private boolean handleInputBuffer(int inputBufferId) {
        // -1 is MediaCodec.INFO_TRY_AGAIN_LATER after the dequeue timeout. It is not an error, and
        // the generator simply tries again.
        if (inputBufferId == -1) {
            return true;
        }

        ByteBuffer byteBuffer;

        try {
            byteBuffer = videoDecoder.getInputBuffer(inputBufferId);

            if (DecoderDebug.VERBOSE_TEST_LOG) {
                sendGenericMessage(String.format("getInputBuffer() completed for inputBufferId = %d.", inputBufferId));
            }
        } catch (Exception e) {
            if (!isEosReceived) {
                decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                        ClearVRMessageTypes.FatalError,
                        ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                        String.format("Unable to get video decoder input buffer on decoder. Error: %s", Log.getStackTraceString(e)),
                        false,
                        "tm_android_video_unable_to_get_input_buffer"));
            }
            return false;
        }

        if (byteBuffer != null) {
            // add() throws IllegalStateException when 50 buffer objects are already waiting.
            inputDecoderBufferObjectQueue.add(DecoderBufferObject.obtain(inputBufferId, byteBuffer));
        } else {
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                    "Video decoder input bytebuffer is null. Invalid configuration?",
                    false,
                    "tm_android_video_unable_to_write_data_into_decoder_buffer"));
            return false;
        }

        return true;
    }

    /**
     * This method pushes a frame into the video decoder.
     *
     * @param videoFrame    the video frame containing data for the frame.
     * @param decoderStream The decoder-compatible byte arrays of the bitstream.
     * @param frameFlag     Flag indicating whether the frame is a priming frame.
     * @return A boolean to indicate if the frame was pushed into the decoder.
     */
    private boolean pushFrameIntoDecoder(ByteMessageParser.VideoFrame videoFrame, ByteMessageParser.DecoderStream decoderStream, FrameFlags frameFlag) {
        boolean isPrimingDecoderFrame = frameFlag == FrameFlags.PrimingFrame;

        // Non-priming frames get 1,000,000,000 added to renderTimestamp, which is also the
        // presentation time given to the decoder. Priming frames use 0, frameTime, 2×frameTime and
        // so on, so the offset keeps every real frame far above the priming range. A decoded frame
        // can therefore only match metadata of its own kind. The addition is made in place on
        // videoFrame. handleOutputBuffer() subtracts the same amount, but only for non-priming
        // matches.
        if (!isPrimingDecoderFrame) {
            // Add a 1 second offset to non-priming frames. It is subtracted again in handleOutputBuffer()
            videoFrame.renderTimestamp += 1000000000L;
        }

        // Reset the read position of the bitstream
        ((Buffer) decoderStream.videoData).position(0);

        // Wait for a buffer to become available in our queue
        DecoderBufferObject decoderBufferObject;
        long time = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - time;

        // A timeout while waiting on inputDecoderBufferObjectQueue prevents blocking forever
        // when no input buffer is ever queued, e.g. because videoDecoder.configure() failed.

        // Avoid output queue overflow by dropping the oldest decoded frame.
        if (decodedFramesList.size() > (3 + 3)) {
            try {
                dropOutputBufferTriggerQueue.put(decodedFramesList.poll());
            } catch (InterruptedException ignore) {
                return false;
            }
        }

        // Get a video decoder input buffer
        DecoderBufferObject decoderBufferObject1;
        lastKnownClearVRContentType = videoFrame.clearVRContentType;
        // Fast path when a buffer is already waiting. Otherwise the loop below polls for one.
        if (inputDecoderBufferObjectQueue.size() > 0) {
            try {
                synchronized (inputDecoderBufferObjectQueue) {
                    decoderBufferObject1 = inputDecoderBufferObjectQueue.take();
                }
            } catch (InterruptedException ignore) {
                decoderBufferObject1 = null;
            }
        } else {
            decoderBufferObject1 = null;
        }

        decoderBufferObject = decoderBufferObject1;
        if (decoderBufferObject == null) {
            // Wait up to 10 seconds for an input buffer to become available
            while (!isEosReceived && timeUsed <= 10_000) {
                try {
                    // Polls in 10 ms steps for up to 10,000 ms. The wait ends early on EOS, any
                    // queued message or a configure failure, so a decoder that never hands out
                    // buffers cannot hold this thread forever.
                    decoderBufferObject = inputDecoderBufferObjectQueue.poll(10, TimeUnit.MILLISECONDS);
                } catch (InterruptedException ignore) {
                    return false;
                }

                if (decoderBufferObject != null) {
                    break;
                }

                // Stop waiting once an error has been reported
                if (decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.size() != 0) {
                    return false;
                }

                // Catch a case where we started decoder-buffer-generation thread meanwhile the decoder failed
                if (isConfigureFailed) {
                    return false;
                }

                timeUsed = System.currentTimeMillis() - time;
            }
        }

        // A poison pill signals that no more input buffers will be provided.
        if (DecoderBufferObject.getIsPoisonPill(decoderBufferObject)) {
            return false;
        }

        if (isEosReceived) {
            return false;
        }
        // timeUsed only grows inside the wait loop, so a buffer taken on the fast path never
        // triggers this timeout.
        if (timeUsed >= 10_000) {
            // Decoder appears to be stuck. We're unable to get a new decoder buffer.
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.UnspecifiedFailure,
                    String.format("inputDecoderBufferObjectQueue timeout after %d msec.", 10000L),
                    false,
                    "tm_android_video_timeout_occured_while_waiting_for_decoder_input_buffer"));
            return false;
        }

        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("Got decoder buffer object from queue. bufferIndex = %d. RTS: %d", decoderBufferObject.bufferIndex, videoFrame.renderTimestamp));
        }

        // Put the video frame in the ByteBuffer
        try {
            // ByteBuffer.put() throws BufferOverflowException when the frame is larger than the
            // decoder's input buffer.
            decoderBufferObject.byteBuffer.put(decoderStream.videoData);
        } catch (Exception e) {
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                    String.format("Unable to write hevc bitstream into video decoder input buffer. Error: %s", Log.getStackTraceString(e)),
                    false,
                    "tm_android_video_unable_to_write_data_into_decoder_buffer"));
            return false;
        }

        // Register the frame metadata so it can be matched with the decoder output
        try {
            // Metadata is registered before the buffer is queued, so it is already present when
            // the decoder returns this frame.
            encodedFramesList.put(new EncodedFrame(videoFrame.contentTimestamp, videoFrame.renderTimestamp, videoFrame.createTime, decoderStream.width, decoderStream.height, frameFlag));
        } catch (Exception e) {
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                    String.format("Unable to update internal video frame administration. Error: %s", Log.getStackTraceString(e)),
                    false,
                    "tm_android_video_unable_to_add_encoded_frame_metadata_to_queue"));
            return false;
        }

        // Queue a decoder input buffer - enqueue video data to decoder
        try {
            try {
                // Keeps the last 20 input timestamps, read only by getVideoDecoderDescription().
                cachedInputRTSes.add(videoFrame.renderTimestamp);
            } catch (Exception ignore) {
            }

            if (configuration.drmSession == null) {
                // The whole capacity of videoData is queued, not its remaining bytes, so the
                // buffer's capacity must equal the frame's byte count.
                videoDecoder.queueInputBuffer(decoderBufferObject.bufferIndex, 0, decoderStream.videoData.capacity(), videoFrame.renderTimestamp, 0);
            } else {
                MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

                // 24 = Android SDK version 7.0.
                if (Build.VERSION.SDK_INT >= 24) {
                    // The numbers of subsamples with clear/encrypted data.
                    cryptoInfo.set(decoderStream.numSamples, decoderStream.bytesOfClearData, decoderStream.bytesOfProtectedData, decoderStream.keyID, decoderStream.initializationVector, MediaCodec.CRYPTO_MODE_AES_CBC);
                    // Pattern(1, 9) means one encrypted 16-byte block followed by nine clear
                    // blocks, repeated. Below API 24 the CryptoInfo is passed on without being
                    // set.
                    MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(1, 9);
                    cryptoInfo.setPattern(pattern);
                }

                videoDecoder.queueSecureInputBuffer(decoderBufferObject.bufferIndex, 0, cryptoInfo, videoFrame.renderTimestamp, 0);
            }

            if (DecoderDebug.VERBOSE_TEST_LOG) {
                sendGenericMessage(String.format("queueInputBuffer() completed. bufferIndex = %d, RTS = %d. Clock: %d. Diff: %d", decoderBufferObject.bufferIndex, videoFrame.renderTimestamp, timeModel.getRunningTimeInNanoseconds(), timeModel.getRunningTimeInNanoseconds() - videoFrame.renderTimestamp));
            }
        } catch (MediaCodec.CryptoException e) {
            if (isEosReceived) {
                return false;
            }
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                    String.format("An error was thrown while enqueueing secure input buffer. Code: %d. Unable to queue video decoder input buffer. Error: %s", e.getErrorCode(), Log.getStackTraceString(e)),
                    false,
                    "tm_android_video_unable_to_queue_secure_input_buffer"));
            return false;
        } catch (Exception e) {
            // Errors after EOS are expected and ignored
            if (isEosReceived) {
                return false;
            }
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                    String.format("Unable to queue video decoder input buffer. Error: %s", Log.getStackTraceString(e)),
                    false,
                    "tm_android_video_unable_to_queue_input_buffer"));
            return false;
        }

        // The object is recycled only after a successful queue, because the buffer index now
        // belongs to the decoder again.
        decoderBufferObject.recycle();
        return true;
    }

    /**
     * This method queues the renderer metadata of a frame so it can later be
     * retrieved by getRendererFrameAsByteArray().
     *
     * @param frame a byte array containing needed data for the frame from the
     *              encoded video.
     */
    private void pushTmRendererInfoIntoQueue(byte[] frame) {
        if (frame == null) {
            return;
        }

        try {
            tmRendererFramesAsByteArrayInternalQueue.put(frame);
        } catch (InterruptedException ignore) {
        }
    }

    /**
     * This method creates and runs an output buffer generator. This is meant
     * for the sync modes of the decoder.
     */
    private void startDequeueOutputBufferSyncThread() {
        dequeueOutputBufferHandlerThread = new HandlerThread("startDequeueOutputBufferSyncThread");
        dequeueOutputBufferHandlerThread.start();
        Looper looper = dequeueOutputBufferHandlerThread.getLooper();
        Handler decoderBufferHandler = new Handler(looper);

        decoderBufferHandler.post(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("TM-VideoDecoderMediaCodec");
                ThreadManager.setCurrentThreadPriorityNiceness(-8);
                if (DecoderDebug.VERBOSE_TEST_LOG) {
                    Log.e(TAG, "Thread info: " + ThreadManager.getThreadSignature());
                }
                int outputBufferId;
                MediaCodec.BufferInfo bufferInfo = null;
                boolean fetchNewBufferInfo = true;

                while (!isEosReceived && !isConfigureFailed && !Thread.currentThread().isInterrupted()) {
                    if (videoDecoder == null) {
                        // videoDecoder is null while a decoder is being created or after cleanup,
                        // so the thread polls every 40 ms.
                        try {
                            // Wait for videoDecoder to become initialized
                            Thread.sleep(40);
                        } catch (InterruptedException ignore) {
                            break;
                        }
                    } else {
                        // handleOutputBuffer() keeps this BufferInfo inside the
                        // DecoderBufferObject it hands on, so each handed-off buffer needs a fresh
                        // instance. Try-again and format-change results hand nothing on, so the
                        // same instance is reused for them.
                        if (fetchNewBufferInfo) {
                            bufferInfo = new MediaCodec.BufferInfo();
                            fetchNewBufferInfo = false;
                        }

                        // Block on getting back an outputBuffer
                        try {
                            // A 50,000 µs (50 ms) timeout per dequeue.
                            outputBufferId = videoDecoder.dequeueOutputBuffer(bufferInfo, 50000L);
                        } catch (Exception e) {
                            if (!isEosReceived) {
                                decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                                        ClearVRMessageTypes.FatalError,
                                        ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                                        String.format("Unable to dequeue video decoder output buffer. Error: %s", Log.getStackTraceString(e)),
                                        false,
                                        "tm_android_video_unable_to_dequeue_output_buffer"));
                            }
                            return;
                        }

                        // -2 is MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
                        if (outputBufferId == -2) {
                            // Get the MediaFormat for this decoder.
                            currentDecoderMediaFormat = videoDecoder.getOutputFormat();

                            try {
                                int videoWidth = -1;
                                if (currentDecoderMediaFormat.containsKey("width")) {
                                    videoWidth = currentDecoderMediaFormat.getInteger("width");
                                }
                                int videoHeight = -1;
                                if (currentDecoderMediaFormat.containsKey("height")) {
                                    videoHeight = currentDecoderMediaFormat.getInteger("height");
                                }

                                // Dimensions are taken only when the format reports both of them.
                                if (videoWidth != -1 && videoHeight != -1) {
                                    // Update the requested media format with the dimensions reported by the decoder
                                    videoDecoderInfo.updateRequestedMediaFormat(configuration.decoderCapability.mimetype, videoWidth, videoHeight, configuration.framerate);
                                }
                            } catch (Exception ignore) {
                            }
                        }

                        // Negative ids (try again later, format or buffer changes) carry no
                        // buffer.
                        if (outputBufferId < 0 || videoDecoder == null || isEosReceived) {
                            continue;
                        }

                        // The buffer is released in handleOutputBuffer() in sync mode. Stop this thread if handling fails.
                        if (!handleOutputBuffer(outputBufferId, bufferInfo)) {
                            // A false result means a fatal error was already reported, so the
                            // thread ends.
                            break;
                        }
                        fetchNewBufferInfo = true;
                    }
                }

            }
        });
    }

    /**
     * This method stores the available decoded frames in the class' internal frame queue.
     *
     * @param outputBufferId The index of the output buffer containing processed frame data.
     * @param bufferInfo     Information associated with the frame output buffer.
     * @return false if a fatal error was reported, true otherwise.
     */
    private boolean handleOutputBuffer(int outputBufferId, MediaCodec.BufferInfo bufferInfo) {
        // The BufferInfo passed in is stored in this object, so the caller must not reuse it after
        // this call.
        DecoderBufferObject decoderBufferObject = DecoderBufferObject.obtain(outputBufferId, videoDecoder.getOutputBuffer(outputBufferId), bufferInfo);
        if ((decoderBufferObject.bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            if (DecoderDebug.VERBOSE_TEST_LOG) {
                sendGenericMessage("Got BUFFER_FLAG_CODEC_CONFIG frame.");
            }
        }

        // An output buffer of size 0 holds no picture data.
        boolean renderTheFrame = decoderBufferObject.bufferInfo.size != 0;

        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("Dequeued output buffer info.size=%d, render = %s, flags = %d, RTS: %d", decoderBufferObject.bufferInfo.size, renderTheFrame, decoderBufferObject.bufferInfo.flags, decoderBufferObject.bufferInfo.presentationTimeUs));
        }

        // Empty buffers are dropped immediately.
        if (!renderTheFrame) {
            try {
                // add() is used instead of put(), so a full drop queue throws and ends in an
                // emergency exit rather than blocking the output path.
                dropOutputBufferTriggerQueue.add(new DecodedFrame(decoderBufferObject, 0, 0, 0, 0, 0, 0, currentDecoderMediaFormat, FrameFlags.None));
            } catch (Exception e) {
                handleDecoderError(
                        new ClearVRMessage(
                                ClearVRMessageTypes.FatalError,
                                ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                                String.format("Unable to add buffer to frame drop queue. Error: %s", Log.getStackTraceString(e)),
                                false),
                        "tm_android_video_unable_add_dropped_frame_to_queue");
                return false;
            }
            return true;
        }

        // Find the metadata of the decoded frame by its render timestamp.
        EncodedFrame encodedFrame = encodedFramesList.peek();

        // Orphaned-frame warnings are sent only for ClearVR content and capped at 10 per instance.
        if (encodedFrame == null) {
            // No metadata available at all, drop the frame
            dropDecodedFrame(new DecodedFrame(decoderBufferObject, decoderBufferObject.bufferInfo.presentationTimeUs, 0, 0, 0, 0, 0, currentDecoderMediaFormat, FrameFlags.OrphanedFrame));
            if (lastKnownClearVRContentType == ClearVRContentTypes.ClearVR) {
                if (videoFrameDroppedAfterMetadataStarvationCounter < 10) {
                    // This counter prevents flooding the developer about dropped frames
                    videoFrameDroppedAfterMetadataStarvationCounter++;
                    videoDecoderInterface.cbProcessSignalSDKEvent(PROCESS_TYPE, "tm_android_video_orphaned_frame_dropped",
                            new ClearVRMessage(
                                    ClearVRMessageTypes.Warning,
                                    ClearVRMessageCodes.VideoDecoderFrameWithoutMetadataDropped,
                                    String.format("Video frame dropped after metadata starvation. Occurrences: %d, RTS: %d. Decoder info: %s", videoFrameDroppedAfterMetadataStarvationCounter, decoderBufferObject.bufferInfo.presentationTimeUs, getVideoDecoderDescription()),
                                    false));
                }
            }
            return true;
        }

        // Metadata whose renderTime is below this output's timestamp belongs to frames the decoder
        // will not return, so it is discarded. A skipped priming entry still raises
        // numberOfDecodedPrimingFrames, but the priming latch is not counted down for it.
        if (encodedFrame.renderTime < decoderBufferObject.bufferInfo.presentationTimeUs) {
            // Discard metadata of frames that the decoder did not output
            while (true) {
                if (encodedFrame == null) {
                    break;
                }
                if (encodedFramesList.size() <= 0) {
                    break;
                }
                if (encodedFrame.renderTime < decoderBufferObject.bufferInfo.presentationTimeUs) {
                    if (encodedFrame.frameFlag == FrameFlags.PrimingFrame) {
                        numberOfDecodedPrimingFrames++;
                    }
                    encodedFramesList.poll();
                    encodedFrame = encodedFramesList.peek();
                } else {
                    break;
                }
            }
        }

        // Metadata is attached only on an exact timestamp match. Anything else is treated as
        // orphaned below and dropped.
        if (encodedFrame != null && encodedFrame.renderTime == decoderBufferObject.bufferInfo.presentationTimeUs) {
            // Remove the matched metadata from the queue
            encodedFramesList.poll();

            // Remove the 1 second offset that was added in pushFrameIntoDecoder()
            if (encodedFrame.frameFlag != FrameFlags.PrimingFrame) {
                // Undoes the offset from pushFrameIntoDecoder() on both the output timestamp and
                // the metadata, so later code sees the original render timestamp. Priming frames
                // never carried the offset.
                decoderBufferObject.bufferInfo.presentationTimeUs -= 1_000_000_000L;
                encodedFrame.renderTime -= 1_000_000_000L;
            }

            // Latency in nanoseconds, measured against System.nanoTime(), from the frame's
            // creation time.
            long latency = System.nanoTime() - encodedFrame.wallclockTime;

            // Flags in this range signal that the decoder failed to decode the frame.
            if (decoderBufferObject.bufferInfo.flags >= 8191 && decoderBufferObject.bufferInfo.flags <= 8199 && lastKnownClearVRContentType == ClearVRContentTypes.ClearVR) {
                // A failing priming frame is fatal, and returning false stops the sync output
                // thread. A later failing frame is reported and dropped while decoding continues.
                if (encodedFrame.frameFlag == FrameFlags.PrimingFrame) {
                    // Send emergency exit to the developer.
                    handleDecoderError(
                            new ClearVRMessage(
                                    ClearVRMessageTypes.FatalError,
                                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                                    String.format("Video decoder returned a fatal error while priming (%d). RTS: %d.", decoderBufferObject.bufferInfo.flags, decoderBufferObject.bufferInfo.presentationTimeUs),
                                    false),
                            String.format("tm_android_video_%d_bogus_frame", decoderBufferObject.bufferInfo.flags));
                    return false;
                } else {
                    videoDecoderInterface.cbProcessSignalSDKEvent(PROCESS_TYPE, String.format("tm_android_video_%d_bogus_frame", decoderBufferObject.bufferInfo.flags),
                            new ClearVRMessage(
                                    ClearVRMessageTypes.FatalError,
                                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                                    String.format("Video decoder returned a fatal error (%d). RTS: %d. Decoder info: %s", decoderBufferObject.bufferInfo.flags, decoderBufferObject.bufferInfo.presentationTimeUs, getVideoDecoderDescription()),
                                    false));
                    // Get it out of the stream for now
                    dropDecodedFrame(new DecodedFrame(decoderBufferObject, encodedFrame, latency, currentDecoderMediaFormat));
                }
            } else if (encodedFrame.frameFlag == FrameFlags.PrimingFrame) {
                // Priming frames are never rendered. Dropping them is what counts down the priming
                // latch.
                dropDecodedFrame(new DecodedFrame(decoderBufferObject, encodedFrame, latency, currentDecoderMediaFormat));
            } else {
                // Track the decoder latency of renderable frames
                frameReleasePerformanceTracker.interFrameDecoderLatencyTracker.addTick(System.nanoTime() - encodedFrame.receivedFromCoreTime);

                // Only renderable frames reach decodedFramesList, which updateFrameIfAvailable()
                // consumes.
                decodedFramesList.add(new DecodedFrame(decoderBufferObject, encodedFrame, latency, currentDecoderMediaFormat));
            }

        } else {
            // Exact match not found, drop the frame and forget about it
            if (lastKnownClearVRContentType == ClearVRContentTypes.ClearVR) {
                // Only report for ClearVR content
                if (videoFrameDroppedAfterMetadataRTSMismatchCounter < 10) {
                    // This counter prevents flooding the developer about dropped frames
                    videoFrameDroppedAfterMetadataRTSMismatchCounter++;
                    videoDecoderInterface.cbProcessSignalSDKEvent(PROCESS_TYPE, "tm_android_video_orphaned_frame_dropped",
                            new ClearVRMessage(
                                    ClearVRMessageTypes.Warning,
                                    ClearVRMessageCodes.VideoDecoderFrameWithoutMetadataDropped,
                                    String.format("Video frame dropped after no metadata could be found with matching RTS. Occurrences: %d. Video RTS: %d. Decoder info: %s", videoFrameDroppedAfterMetadataRTSMismatchCounter, decoderBufferObject.bufferInfo.presentationTimeUs, getVideoDecoderDescription()),
                                    false));
                }
            }
            dropDecodedFrame(new DecodedFrame(decoderBufferObject, 0, 0, 0, 0, 0, 0, currentDecoderMediaFormat, FrameFlags.OrphanedFrame));
        }
        return true;
    }

    /**
     * Hands the frame to the drop thread and, for priming frames, counts it toward priming. If the
     * thread is interrupted while the drop queue is full, the frame is neither queued nor counted.
     */
    private void dropDecodedFrame(DecodedFrame frame) {

        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("releaseOutputBuffer(). outputBufferId = %d, decoded priming frame %d < %d, tmRendererFramesAsByteArrayInternalQueue.size: %d >= 0"
                    , frame.decoderBufferObject.bufferIndex, numberOfDecodedPrimingFrames, NUMBER_OF_REQUIRED_PRIMING_FRAMES, tmRendererFramesAsByteArrayInternalQueue.size()));
        }

        try {
            // The drop thread releases the output buffer without rendering it
            dropOutputBufferTriggerQueue.put(frame);
        } catch (InterruptedException ignore) {
            return;
        }

        // Count down the priming latch for every released priming frame.
        if (frame.frameFlag == FrameFlags.PrimingFrame) {
            if (DecoderDebug.VERBOSE_TEST_LOG) {
                sendGenericMessage(String.format("Priming frame %d/%d (non-including) released, latency: %d, decodedFramesList.size(): %d, encodedFramesList.size(): %d",
                        numberOfDecodedPrimingFrames, NUMBER_OF_REQUIRED_PRIMING_FRAMES, frame.frameDecodingLatency, decodedFramesList.size(), encodedFramesList.size()));
            }
            numberOfDecodedPrimingFrames++;
            if (primingCountdownLatch != null) {
                primingCountdownLatch.countDown();
            }
        }

    }

    /**
     * This method notifies the video decoder interface, once, that priming has completed.
     */
    private synchronized void handleVideoDecoderPrimingCompleted() {
        if (checkIfVideoDecoderIsPrimed != null) {
            checkIfVideoDecoderIsPrimed.cancel();
        }
        checkIfVideoDecoderIsPrimed = null;

        // isCbVideoDecoderPrimingCompletedTriggered makes the callback fire at most once. The
        // timeout timer is still cancelled on every call.
        if (isCbVideoDecoderPrimingCompletedTriggered) {
            return;
        }
        // Example: 1,250,000,000 ns since priming started gives 1250 ms.
        long primingDurationInMilliseconds = (System.nanoTime() - primingStartTimeInNanoseconds) / 1000000;

        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("Priming took %d msec. Priming frames: %d, decoded: %d. isEosReceived: %s", primingDurationInMilliseconds, NUMBER_OF_REQUIRED_PRIMING_FRAMES, numberOfDecodedPrimingFrames, isEosReceived));
        }

        // Ensure no priming frame handling takes place during deinitialize to prevent java.lang.IllegalStateException: Can't do ... in state released.
        if (isEosReceived) {
            return;
        }

        isCbVideoDecoderPrimingCompletedTriggered = true;

        VideoDecoderCapabilities videoDecoderCapabilities = getVideoDecoderCapabilities();

        videoDecoderInterface.cbVideoDecoderPrimingCompleted(videoDecoderCapabilities);
    }

    /**
     * result layout: [0] filled samples (at most 100), [1] sum of input sizes, [2] input samples
     * above 2, [3] their sum, [4] sum of output sizes, [5] output samples above 2 + maxQueueSize,
     * [6] their sum.
     */
    @Override
    public int[] getDecoderInputAndOutputQueueStatus() {
        // Sums and overflow statistics of the recorded input (encoded frame) and output (decoded frame) queue sizes
        int[] result = new int[7];
        result[0] = decoderInputOutputQueueSizeMeasurementCount;

        // Rounded here, while the sampling timer truncates. Example: 100,000 µs of latency at
        // 33,333 µs per frame gives 3, so output samples above 5 count as overflow.
        int maxQueueSize = Math.round(timeModel.getPipelineLatencyInMicroseconds() / frameTimeInMicroseconds);

        // All 100 slots are summed. Unfilled slots are zero and add nothing, and result[0] tells
        // how many are filled.
        for (int i = 0; i < decoderInputQueueSizeHistory.length; i++) {
            result[1] += decoderInputQueueSizeHistory[i];
            // Input samples above 2 count here, while the sampling timer counts those above 3.
            if (decoderInputQueueSizeHistory[i] > 2) {
                result[2]++;
                result[3] += decoderInputQueueSizeHistory[i];
            }
            result[4] += decoderOutputQueueSizeHistory[i];
            if (decoderOutputQueueSizeHistory[i] > (2 + maxQueueSize)) {
                result[5]++;
                result[6] += decoderOutputQueueSizeHistory[i];
            }
        }
        return result;
    }

    /**
     * Start a dedicated Thread that will trigger to drop the output buffer
     * */
    private void dropOutputBufferThread() {
        Thread dropOutput = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("CVR-DropOutputBuffer");
                // Draining continues after EOS until the queue is empty. The poison pill from
                // stop() sits behind any pending frames, so those are released first.
                while (!isEosReceived || dropOutputBufferTriggerQueue.size() > 0) {
                    try {
                        DecodedFrame decodedFrame = dropOutputBufferTriggerQueue.take();
                        if (decodedFrame.frameFlag == FrameFlags.PoisonPill || DecoderBufferObject.getIsPoisonPill(decodedFrame.decoderBufferObject)) {
                            isDropOutputBufferThreadStopped = true;
                            return;
                        }
                        releaseOutputBuffer(decodedFrame, false);
                    } catch (InterruptedException e) {
                        // An interrupt does not end the thread. Only the poison pill, or an empty
                        // queue after EOS, does.
                        e.printStackTrace();
                    }
                }
                isDropOutputBufferThreadStopped = true;
            }
        });
        dropOutput.start();
    }

    /**
     * This method releases and recycles the DecoderBufferObject of a
     * given DecodedFrame.
     *
     * @param decodedFrame   an object of type DecodedFrame that contains information about a decoded frame.
     * @param recycleBuffers Boolean to indicate if the output buffers should be rendered to the surface (true) or dropped (false).
     */
    @SuppressLint("DefaultLocale")
    private void releaseOutputBuffer(DecodedFrame decodedFrame, boolean recycleBuffers) {
        long releaseOutputBufferTimeMS = System.currentTimeMillis();
        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("Releasing decoded frame from decoder. Buffer index: %d, render frame to Surface: %s", decodedFrame.decoderBufferObject.bufferIndex, recycleBuffers));
        }

        try {
            if (recycleBuffers) {
                // releaseOutputBuffer(int, long) renders at a System.nanoTime()-based time. The
                // microsecond render timestamp is multiplied by 1,000 to give nanoseconds.
                videoDecoder.releaseOutputBuffer(decodedFrame.decoderBufferObject.bufferIndex, decodedFrame.renderTimestamp * 1_000);
            } else {
                videoDecoder.releaseOutputBuffer(decodedFrame.decoderBufferObject.bufferIndex, false);
            }
        } catch (Exception e) {
            decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.add(new ClearVRMessage(
                    ClearVRMessageTypes.FatalError,
                    ClearVRMessageCodes.VideoDecoderCannotDecodeFrame,
                    String.format("Unable to release output buffer. Rts: %d, should be dropped: %s", decodedFrame.renderTimestamp, recycleBuffers),
                    false,
                    "tm_android_video_unable_to_release_output_buffer"));
            // The object is recycled on failure as well, so it is not lost.
            decodedFrame.decoderBufferObject.recycle();
            return;
        }

        if (recycleBuffers) {
            // Frame is actually rendered (not dropped)
            frameReleasePerformanceTracker.interFrameRenderLatencyTracker.addTick();
            // stream is non-null here because updateFrameIfAvailable() returns early when it is
            // null.
            stream.incrementRenderedFrames();

            if (DecoderDebug.VERBOSE_TEST_LOG) {
                sendGenericMessage(String.format("Releasing frame! Total latency: %f, decoded frames list size: %d, RTS: %d", (decodedFrame.getCumulativeLatencyInNanoseconds()) / 1000000f, decodedFramesList.size(), decodedFrame.renderTimestamp));
            }
        } else {
            // Dropped priming frames are not counted as dropped frames.
            if (decodedFrame.frameFlag != FrameFlags.PrimingFrame && stream != null) {
                stream.incrementDroppedFrames();
            }

            if (DecoderDebug.VERBOSE_TEST_LOG) {
                if (decodedFrame.frameFlag != FrameFlags.PrimingFrame) {
                    sendGenericMessage(String.format("Dropping frame! Total latency: %f, decoded frames list size: %d, RTS: %d. Priming frame: %s", (decodedFrame.getCumulativeLatencyInNanoseconds()) / 1000000f, decodedFramesList.size(), decodedFrame.renderTimestamp, decodedFrame.frameFlag == FrameFlags.PrimingFrame));
                }
            }
        }

        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("Released decoded frame from decoder. Took %d msec", (System.currentTimeMillis() - releaseOutputBufferTimeMS)));
        }
        // We need to recycle our DecoderBufferObject as we're done with it
        decodedFrame.decoderBufferObject.recycle();
    }

    /**
     * This method retrieves the decoder capabilities of the configured
     * VideoDecoderInfo instance.
     *
     * @return information about the maximum levels of the decoder.
     */
    private VideoDecoderCapabilities getVideoDecoderCapabilities() {
        VideoDecoderCapabilities videoDecoderCapabilities;

        try {
            // Report both the level supported by the SDK and the level supported by the decoder
            SupportedCodecInfo supportedCodecInfo = SDKCodecSupport.getSupportedCodecInfo(
                    activity, configuration.decoderCapability.mimetype,
                    configuration.decoderCapability.videoProfile, configuration.decoderCapability.flags);

            MediaCodecCapabilities.VideoLevel maximumEvnoNoCodecTmSystemLevel = supportedCodecInfo != null ? supportedCodecInfo.videoLevel : null;

            if (maximumEvnoNoCodecTmSystemLevel == null) {
                throw new RuntimeException(String.format("Unable to detect maximum video codec level supported by SDK for requested configuration: '%s'. Video decoder info: '%s'."
                        , configuration.toString(), videoDecoderInfo.toString()));
            }

            MediaCodecCapabilities.VideoLevel maximumEvnoNoCodecDecoderCapabilityLevel = MediaCodecCapabilities.getMaximumLevelByMediaCodecInfoMimetypeAndVideoProfile(
                    videoDecoderInfo.getMediaCodecInfo(), configuration.decoderCapability.mimetype,
                    configuration.decoderCapability.videoProfile, null, configuration.decoderCapability.flags);

            if (maximumEvnoNoCodecDecoderCapabilityLevel == null) {
                throw new RuntimeException(String.format("Unable to detect maximum video codec level supported by required decoder for requested configuration: '%s'. Video decoder info: '%s'."
                        , configuration.toString(), videoDecoderInfo.toString()));
            }

            new MediaCodecCapabilities.VCNameResolver(configuration.decoderCapability.mimetype);
            videoDecoderCapabilities = new VideoDecoderCapabilities(videoDecoder.getName(), configuration.decoderCapability.mimetype, maximumEvnoNoCodecDecoderCapabilityLevel, maximumEvnoNoCodecTmSystemLevel);
        } catch (Exception e) {
            // Any failure, including a missing level, yields a result named "unknown" with null
            // levels instead of an exception.
            videoDecoderCapabilities = new VideoDecoderCapabilities("unknown", configuration.decoderCapability.mimetype, null, null);
        }

        return videoDecoderCapabilities;
    }

    @SuppressLint("DefaultLocale")
    private String getVideoDecoderDescription() {
        if (videoDecoderInfo != null) {

            try {
                Pair<Integer, Integer> supportedWidthAndHeightConstrainedToMaxAlreadyApplied = MediaCodecCapabilities.getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(
                        videoDecoderInfo.getMediaCodecInfo(), configuration.decoderCapability.mimetype,
                        configuration.decoderCapability.videoProfile, configuration.decoderCapability.flags);

                return String.format("Video decoder info: %s. Maximum reported decoder dims: %dx%d. Last QuasaRio RTSes with offset: %s. Last decoder output RTSes with offset: %s",
                        videoDecoderInfo.toString(),
                        supportedWidthAndHeightConstrainedToMaxAlreadyApplied.first, supportedWidthAndHeightConstrainedToMaxAlreadyApplied.second,
                        Arrays.toString(cachedInputRTSes.toArray()), Arrays.toString(cachedOutputRTSes.toArray()));
            } catch (Exception e) {
                // Never throws, so it can be used inside error messages.
                return String.format("An error was reported while querying decoder description, error: %s", Log.getStackTraceString(e));
            }
        }
        return "No videodecoder instantiated";
    }

    @Override
    public byte[] getRendererFrameAsByteArray() {
        try {
            // Waits at most 100 ms and returns null on timeout or interrupt. After stop(), a
            // reader may receive the one-byte array offered to wake it.
            return tmRendererFramesAsByteArrayInternalQueue.poll(100, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This method simulates synchronization with the VSync of the video
     * playback device.
     *
     * @return the surface graphic texture of the renderer that needs to
     * be rendered.
     */
    @Override
    public ReleasedTextureInfo updateFrameIfAvailable() {
        long closestVsync;
        long vsyncTimeDiff;

        // keep track of every call to update in order to keep track of the leakyBucket for the application rendering loop
        frameReleasePerformanceTracker.applicationRenderLatencyTracker.addTick();

        // It can occur that decoder is already running, however the decoded frames list is empty. So check on number of priming frames
        if (numberOfDecodedPrimingFrames < NUMBER_OF_REQUIRED_PRIMING_FRAMES) {
            return null;
        }

        if (stream == null) {
            return null;
        }

        long runningTimeInNanoseconds = timeModel.getRunningTimeInNanoseconds();

        // Round the running time down to a 60 Hz vsync boundary (16683332 ns per vsync).
        closestVsync = (runningTimeInNanoseconds / 16683332L) * 16683332L;

        // Example for the rounding above: a running time of 50,000,000 ns holds 2 whole periods,
        // so closestVsync = 33,366,664. A period of 16,683,332 ns is about 59.94 per second.
        vsyncTimeDiff = closestVsync - frameReleasePerformanceTracker.lastClosestVsyncRunningTime;
        if (vsyncTimeDiff == 0) {
            // Same vsync as last time, target the next one.
            closestVsync += 16683332L;
            vsyncTimeDiff = closestVsync - frameReleasePerformanceTracker.lastClosestVsyncRunningTime;
        }

        // If two periods passed since the last call and the running time lies in the first half of
        // its period, the rounding is taken to overshoot, and the target moves back one period.
        // Example: with the last target at 0, 40,000,000 ns lies 6,633,336 ns into its period,
        // which is less than half of 16,683,332.
        if (vsyncTimeDiff == 16683332L * 2) {
            if (runningTimeInNanoseconds % 16683332L < 16683332L * 0.5f) {
                closestVsync -= 16683332L; // Expect closest vsync is too far in the future.
            }

            vsyncTimeDiff = closestVsync - frameReleasePerformanceTracker.lastClosestVsyncRunningTime;
        }

        // A hit means exactly one period passed since the previous target.
        if (vsyncTimeDiff == 16683332L) {
            // Exactly one vsync passed since the last call
            frameReleasePerformanceTracker.vsyncHitMissedTracker.addHitOfMiss(true);
        } else {
            frameReleasePerformanceTracker.vsyncHitMissedTracker.addHitOfMiss(false);
        }

        // Set the last running time for next time check
        frameReleasePerformanceTracker.lastExactRunningTime = runningTimeInNanoseconds;
        frameReleasePerformanceTracker.lastClosestVsyncRunningTime = closestVsync;

        timeModel.getPipelineLatencyInMicroseconds();
        // Frame time in nanoseconds for the gap check below. Example: 16,666 µs gives 16,666,000
        // ns, so a gap above 33,332,000 ns forces a resync.
        float nanosecondsPerFrame = frameTimeInMicroseconds * 1000;

        DecodedFrame toBeReleasedFrame = null;
        DecodedFrame decodedFrameIterator;

        decodedFrameIterator = null;

        int listDepth = 0;
        boolean resyncOnLastReleasedFrame = false;

        while (decodedFramesList.size() > 0 && !isEosReceived) {
            decodedFrameIterator = decodedFramesList.peek();
            if (decodedFrameIterator.frameFlag == FrameFlags.PrimingFrame) {
                dropOutputBufferTriggerQueue.add(toBeReleasedFrame);
                Log.d(TAG, "Dropping late Priming Frame!");
                continue;
            }

            // A gap of more than two frames since the last rendered frame requires a resync
            if (decodedFrameIterator.renderTimestamp * 1000 - lastRenderedRenderTimestampInNanoseconds > nanosecondsPerFrame * 2) {
                // lastRenderedRenderTimestampInNanoseconds starts at -1, so the first frame sets
                // this flag unless its timestamp lies within two frame times of zero.
                resyncOnLastReleasedFrame = true;
            }

            long frameReleaseRequired = timeModel.getIsFrameReleaseRequired(decodedFrameIterator.contentTimestamp, decodedFrameIterator.renderTimestamp, stream, closestVsync);
            // Above 3,000,000 the frame is not due yet. It is still released when nothing else was
            // picked, no resync is pending and wasReleaseExpected(-1) agrees.
            if (frameReleaseRequired > 3000000) {
                // Frame is not due yet; release it anyway only if a release was expected
                if (toBeReleasedFrame == null && !resyncOnLastReleasedFrame && wasReleaseExpected(-1)) {
                    toBeReleasedFrame = decodedFramesList.poll();
                }
                break;
            }

            // A newer frame is due as well: drop the previous candidate if enough frames are queued
            if (toBeReleasedFrame != null) {
                // With 2 or fewer frames left, the current candidate is kept and the newer due
                // frame waits for the next call.
                if (decodedFramesList.size() <= 2) {
                    break;
                }
                if (DecoderDebug.VERBOSE_TEST_LOG) {
                    videoDecoderInterface.cbProcessGenericMessage(PROCESS_TYPE,
                            new ClearVRMessage(
                                    ClearVRMessageTypes.Warning,
                                    ClearVRMessageCodes.VideoDecoderFrameDropped,
                                    String.format("Dropping frame. PTS: %d, RTS: %d, release: %d", toBeReleasedFrame.contentTimestamp, toBeReleasedFrame.renderTimestamp, frameReleaseRequired),
                                    false));
                }

                dropOutputBufferTriggerQueue.add(toBeReleasedFrame);
                listDepth++;
            }

            toBeReleasedFrame = decodedFramesList.poll();

            // Drop at most one frame per update
            if (listDepth == 1) {
                // listDepth counts drops. After one drop the newer frame becomes the candidate and
                // the scan ends.
                break;
            }
        }
        if (toBeReleasedFrame == null || isEosReceived) {
            frameReleasePerformanceTracker.wasFrameReleasedInLastCycle = false;
            return null;
        }
        // lastRenderedRenderTimestampInNanoseconds is needed to detect a framerate/rts switch
        lastRenderedRenderTimestampInNanoseconds = toBeReleasedFrame.renderTimestamp * 1000L;

        frameReleasePerformanceTracker.endToEndLatencyTracker.addTick(System.nanoTime() - toBeReleasedFrame.receivedFromCoreTime);

        // listDepth now counts the dropped and released frames together, which is what
        // wasReleaseExpected() receives.
        listDepth += 1;
        if (DecoderDebug.VERBOSE_TEST_LOG) {
            sendGenericMessage(String.format("Scheduling frame to render on releaseOutputBufferThread. PTS: %d, RTS: %d", decodedFrameIterator.contentTimestamp, toBeReleasedFrame.decoderBufferObject.bufferInfo.presentationTimeUs));
        }

        // Keep the texture info before the frame's buffer is released and recycled.
        ReleasedTextureInfo release = toBeReleasedFrame.releasedTextureInfo;
        // releasedTextureInfo was read above because releaseOutputBuffer() recycles the frame's
        // buffer object.
        releaseOutputBuffer(toBeReleasedFrame, true);

        if (wasReleaseExpected(listDepth)) {
            frameReleasePerformanceTracker.frameReleaseHitMissedTracker.addHitOfMiss(true);
        } else {
            frameReleasePerformanceTracker.frameReleaseHitMissedTracker.addHitOfMiss(false);
        }

        frameReleasePerformanceTracker.wasFrameReleasedInLastCycle = true;
        return release;
    }

    /**
     * This method appends the decoder description to the message and forwards it to
     * handleDecoderError, using the message's single optional argument as SDK event key,
     * or the unknown video decoder error key otherwise.
     *
     * @param clearVRMessage     An object of type ClearVRMessage containing information about a ClearVR message.
     */
    private void handleDecoderError(ClearVRMessage clearVRMessage) {
        // The message text is changed in place.
        clearVRMessage.message = String.format("%s (video decoder: %s)", clearVRMessage.message, getVideoDecoderDescription());
        if ((clearVRMessage.getOptionalArguments() == null) || clearVRMessage.getOptionalArguments().length != 1) {
            handleDecoderError(clearVRMessage, "tm_android_video_unknown_video_decoder_error");
        } else {
            handleDecoderError(clearVRMessage, (String) clearVRMessage.getOptionalArguments()[0]);
        }
    }

    /***************************************************************************************************************
     *
     * DRM specific functionality
     *
     *
     ***************************************************************************************************************/

    private boolean getIsSecureDecoderRequired() {
        // Returns false without a DRM session or before MediaCrypto exists, even if the session
        // would need a secure decoder.
        if (configuration.drmSession == null) {
            return false;
        }
        if (mediaCrypto == null) {
            return false;
        }
        return mediaCrypto.requiresSecureDecoderComponent(configuration.drmSession.drmType.getMimetype());
    }


    /**
     * Creates the MediaCrypto object, or updates the DRM session of the existing one.
     *
     * @return boolean: indicating whether the DRM was created successfully.
     */
    private boolean maybeCreateOrReinitMediaCrypto() {
        // Is DRM enabled at all?
        if (configuration.drmSession == null) {
            return true;
        }

        // Create MediaCrypto if it doesn't exist.
        if (mediaCrypto == null) {
            // MediaCrypto is created once, on the first header that carries DRM. Later headers
            // only switch the session on the existing object.
            try {
                mediaCrypto = new MediaCrypto(configuration.drmSession.drmType.getUUID(), configuration.drmSession.getSession());
            } catch (MediaCryptoException e) {
                // Failures are reported directly as an emergency exit rather than through the
                // message queue. The false return ends the pusher loop.
                handleDecoderError(
                        new ClearVRMessage(
                                ClearVRMessageTypes.FatalError,
                                ClearVRMessageCodes.VideoDRMGenericError,
                                String.format("DRM failed to create MediaCrypto object. DRM type: %s. Error: %s", configuration.drmSession.drmType, Log.getStackTraceString(e)),
                                false));
                return false;
            }
        }
        else {
            try {
                // Configure the existing MediaCrypto
                mediaCrypto.setMediaDrmSession(configuration.drmSession.getSession());
            } catch (MediaCryptoException e) {
                handleDecoderError(
                        new ClearVRMessage(
                                ClearVRMessageTypes.FatalError,
                                ClearVRMessageCodes.VideoDRMGenericError,
                                String.format("DRM failed to update MediaDrm session on existing MediaCrypto object. DRM type: %s. Error: %s", configuration.drmSession.drmType, Log.getStackTraceString(e)),
                                false));
                return false;
            }
        }
        return true;
    }

    /***************************************************************************************************************
     *
     * Error handling and required overrides
     *
     *
     ***************************************************************************************************************/

    /**
     * This method reports a fatal decoder error to the cbProcessEmergencyExit
     * method of the video decoder interface, unless EOS was received.
     *
     * @param clearVRMessage A ClearVRMessage error message object, that will be forwarded to the developer via the videoDecoderInterface.cbProcessEmergencyExit callback.
     * @param messageKey     A string key that identifies the SDK event.
     */
    private void handleDecoderError(ClearVRMessage clearVRMessage, String messageKey) {
        // Wait briefly before reporting the error.
        try {
            Thread.sleep(50);
        } catch (InterruptedException ignore) {
        }

        // Errors are suppressed once stop() has set EOS.
        if (!isEosReceived) {
            videoDecoderInterface.cbProcessEmergencyExit(PROCESS_TYPE, messageKey, clearVRMessage);
        }
    }

    /**
     * Clears all pending encoded frames that were not yet pushed into the decoder.
     */
    @Override
    public void flush() {
        // Only frames not yet handed to the decoder are dropped. The codec itself and its queued
        // output are untouched.
        videoFrameAndDataQueue.clear();
    }

    /**
     * Return a VideoDecoderReconfigureAction in response to given VideoDecoderConfiguration.
     *
     * @param configuration The new decoder configuration.
     */
    @Override
    public VideoDecoderReconfigureAction getRequiredReconfigureAction(VideoDecoderConfiguration configuration) {
        // Finds the decoder the new configuration would get and compares it with the current one.
        // Having no compatible decoder wins over every other outcome. A different mimetype or a
        // different decoder needs a hard reconfigure.
        MediaCodecInfo mediaCodecInfo = MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(
                configuration.decoderCapability.mimetype,
                configuration.decoderCapability.videoProfile, configuration.getRequiredDecoderFlags());

        if (mediaCodecInfo == null) {
            return VideoDecoderReconfigureAction.UNABLE_TO_RECONFIGURE_NO_COMPATIBLE_DECODER;
        }

        // videoDecoderInfo must already exist, so this call needs a decoder to have been created.
        boolean isUsingSameDecoder = mediaCodecInfo.getName().equals(videoDecoderInfo.getVideoDecoderName());

        // If current and new mimetype differ, no check on DRM can help
        if (!this.configuration.decoderCapability.mimetype.equals(configuration.decoderCapability.mimetype)) {
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }

        // With the same decoder, the decision depends on the secure requirement. The new session's
        // requirement must match the current MediaCrypto's. A non-secure DRM session can only be
        // applied softly when MediaCrypto already exists. Unsecure to unsecure needs nothing, and
        // DRM to unsecure is soft.
        if (isUsingSameDecoder) {
            if (this.configuration.drmSession == null) {
                // current configuration has no DRM session
                if (configuration.drmSession == null) {
                    // new configuration is unsecure
                    return VideoDecoderReconfigureAction.NO_RECONFIGURE;
                } else {
                    if (configuration.drmSession.getIsSecureDecoderRequired()) {
                        // new configuration requires a secure decoder
                        if (this.getIsSecureDecoderRequired()) {
                            return VideoDecoderReconfigureAction.SOFT_RECONFIGURE;
                        } else {
                            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
                        }
                    } else {
                        // new configuration does not require a secure decoder
                        if (this.getIsSecureDecoderRequired()) {
                            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
                        } else {
                            if (mediaCrypto != null) {
                                return VideoDecoderReconfigureAction.SOFT_RECONFIGURE;
                            } else {
                                return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
                            }
                        }
                    }
                }
            } else {
                // current configuration has a DRM session
                if (configuration.drmSession == null) {
                    // new configuration is unsecure
                    return VideoDecoderReconfigureAction.SOFT_RECONFIGURE;
                } else {
                    if (configuration.drmSession.getIsSecureDecoderRequired()) {
                        // new configuration requires a secure decoder
                        if (this.getIsSecureDecoderRequired()) {
                            return VideoDecoderReconfigureAction.SOFT_RECONFIGURE;
                        } else {
                            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
                        }
                    } else {
                        // new configuration does not require a secure decoder
                        if (this.getIsSecureDecoderRequired()) {
                            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
                        } else {
                            if (mediaCrypto != null) {
                                return VideoDecoderReconfigureAction.SOFT_RECONFIGURE;
                            } else {
                                return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
                            }
                        }
                    }
                }
            }
        } else {
            return VideoDecoderReconfigureAction.HARD_RECONFIGURE;
        }
    }

    /**
     * Release the video decoder and freeup resources.
     *
     * @return boolean value indicating if the release of the video decoder was a success.
     */
    private synchronized boolean cleanupAndResetDecoder() {
        boolean isVideoDecoderReleasedSuccessful = true;
        if (videoDecoder != null) {
            // Waits in 100 ms steps until the drop thread has released every queued output buffer
            // or has exited, so no release overlaps the decoder shutdown below.
            while (dropOutputBufferTriggerQueue.size() > 0 && !isDropOutputBufferThreadStopped) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The poison pill wakes a thread blocked in take() on this queue. Whatever remains,
            // the pill included, is drained below.
            inputDecoderBufferObjectQueue.offer(DecoderBufferObject.poisonPill);

            // Recycle DecoderBufferObjects in queue to prevent leaks.
            synchronized (inputDecoderBufferObjectQueue) {
                while (inputDecoderBufferObjectQueue.size() > 0) {
                    try {
                        DecoderBufferObject decoderBufferObject = inputDecoderBufferObjectQueue.take();
                        if (!DecoderBufferObject.getIsPoisonPill(decoderBufferObject)) {
                            decoderBufferObject.recycle();
                        }
                    } catch (Exception ignore) {
                    }
                }
            }

            // The flush happens only after priming completed. It runs on its own thread with a 100
            // ms wait, so a hanging flush() cannot block cleanup, and reset() follows if it did
            // not finish.
            if (isCbVideoDecoderPrimingCompletedTriggered) {
                CancelableCountDownLatch countDown = new CancelableCountDownLatch(1);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            videoDecoder.flush();
                        } catch (Exception e) {
                            // Must ignore
                        }
                        countDown.countDown();
                    }
                }).start();

                try {
                    countDown.await(100, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // Ignore failures while waiting for the flush
                }
                if (countDown.getCount() > 0) {
                    if (DecoderDebug.VERBOSE_TEST_LOG) {
                        Log.d(TAG, "Decoder got stuck in flushing.");
                    }
                    videoDecoder.reset(); // Stuck decoders may not be reset either, but just in case.
                }

            }
            // Stop and release the video decoder
            try {
                try {
                    // release() runs in finally, so it is attempted even when stop() throws. Only
                    // a failing release() makes the result false.
                    videoDecoder.stop();
                } catch (Exception ignore) {
                    // The video decoder may already have been stopped, ignore
                } finally {
                    try {
                        videoDecoder.release();
                    } catch (Exception f) {
                        // Releasing the video decoder failed
                        isVideoDecoderReleasedSuccessful = false;
                    }
                }
            } catch (Exception ignore) {
                // fail safe
            } finally {
                // videoDecoder is null afterwards in every case, which the sync output thread
                // treats as having no decoder.
                videoDecoder = null;
            }
        }

        if (encodedFramePusherHandlerThread != null) {
            // quitSafely() lets the task already running on a looper finish, so the pusher loop
            // keeps running until EOS or a failure.
            encodedFramePusherHandlerThread.quitSafely();
        }
        encodedFramePusherHandlerThread = null;
        if (dequeueOutputBufferHandlerThread != null) {
            dequeueOutputBufferHandlerThread.quitSafely();
            dequeueOutputBufferHandlerThread.interrupt();
        }
        dequeueOutputBufferHandlerThread = null;

        if (asyncVideoDecoderHandlerThread != null) {
            asyncVideoDecoderHandlerThread.quitSafely();
        }
        asyncVideoDecoderHandlerThread = null;

        cachedInputRTSes.clear();
        cachedOutputRTSes.clear();
        // Unreported errors are dropped here. A caller that needs an error to survive cleanup adds
        // it afterwards.
        decoderAsyncAndSyncClearVRMessagesQueueWithSDKEventId.clear();

        // reset the queues since no buffer is occupied any longer
        encodedFramesList.clear();

        // Resetting these lets the next run mode start from a clean state.
        isConfigureFailed = false;
        numberOfDecodedPrimingFrames = 0;

        return isVideoDecoderReleasedSuccessful;
    }

    /**
     * Request the VideoDecoder to stop decoding and release the decoder.
     */
    @Override
    public synchronized void stop() {
        // super.stop() runs before the EOS guard, so it runs on every call.
        super.stop();

        // Return if already stopped
        if (isEosReceived) {
            return;
        }

        // Set EOS first to prevent decoding routine from starting clearing the decoder at the exact same time
        isEosReceived = true;

        // Wakes the pusher from take(), and the pill ends its loop.
        videoFrameAndDataQueue.offer(VideoFrameAndData.poisonPill);

        // Unblock readers waiting on the renderer frame queue
        tmRendererFramesAsByteArrayInternalQueue.offer(new byte[]{0x00});

        // dropOutputBufferThread() may be blocking on dropOutputBufferTriggerQueue.take(); unlock it so that thread can exit cleanly
        dropOutputBufferTriggerQueue.offer(DecodedFrame.poisonPill);
        // Cleanup runs after EOS is set and the pills are queued. The worker loops then see EOS,
        // and the drop thread drains the queue that cleanup waits on.
        boolean isVideoDecoderReleasedSuccessfulFlag = cleanupAndResetDecoder();

        if (primingCountdownLatch != null) {
            primingCountdownLatch.cancel();
        }
        primingCountdownLatch = null;

        if (checkInputAndOutputQueuesTimer != null) {
            checkInputAndOutputQueuesTimer.shutdown();
        }
        // After this the instance cannot be started again.
        checkInputAndOutputQueuesTimer = null;

        if (inputDecoderBufferGeneratorHandlerThread != null) {
            inputDecoderBufferGeneratorHandlerThread.quitSafely();
        }
        inputDecoderBufferGeneratorHandlerThread = null;

        // Report whether releasing the decoder succeeded
        if (isVideoDecoderReleasedSuccessfulFlag) {
            this.videoDecoderInterface.cbProcessIsStopped(PROCESS_TYPE, ClearVRMessage.getGenericOKMessage());
        } else {
            this.videoDecoderInterface.cbProcessIsStopped(PROCESS_TYPE
                    , new ClearVRMessage(
                            ClearVRMessageTypes.FatalError
                            , ClearVRMessageCodes.UnspecifiedFailure
                            , "An error was reported while releasing video decoder."
                            , false));
        }

    }

    /**
     * Return the process name associated with this class instance
     *
     * @return A string indicating the (preferably short) process name
     */
    @Override
    public String getProcessName() {
        return TAG;
    }
}
