package quasario;

import android.util.Log;

import com.evnono.clearvrcorewrapper.Core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the native streaming core's binding class quasario.Quasario (the core is not part of
 * this project): a plain core in Java. It keeps one context at a time with its state, parameters and
 * content ids, reports its state changes, plays frames of its own making to the host (codec
 * configuration first, then frames with rising timestamps and their AAC samples), asks the host for
 * reports, makes decoder test frames and checks content against the host's tested decoders.
 * It fetches nothing, so it knows a content item by its URL alone: ".mp4" is progressive MP4,
 * ".m3u8" HLS, anything else ClearVR; "avc" or "h264" in the URL means AVC high, "vp9" VP9, else
 * HEVC main; "stereo" gives two views. Every item is 1920x1080 at 30 fps, 60 s long, with two AAC
 * stereo tracks (48 and 44.1 kHz).
 * Its licence step (loadLicense) refuses every licence, as it holds no key; the DRM licence server
 * it would post key requests to refuses every request.
 */
public abstract class Quasario {
    private static final String TAG = "quasario";
    private static final String VERSION = "stand-in-1.0";
    /**
     * Frames are handed over this long before they are due.
     */
    private static final long LEAD_IN_MICROSECONDS = 100000;
    private static final int[] AUDIO_SAMPLE_RATES = {48000, 44100};
    private static final int AUDIO_SAMPLES_PER_FRAME = 1024;

    private static final Object lock = new Object();
    private static boolean isContextCreated = false;
    private static String state = "uninitialized";
    private static boolean isStopRequested = false;
    private static CallbackHandler callbackHandler;
    private static CrashHandler crashHandler;
    private static final Map<String, String> parameters = new HashMap<>();
    private static final List<Content> contents = new ArrayList<>();
    private static Content activeContent;
    private static Content switchTarget;
    private static long seekTargetInMicroseconds = -1;
    private static boolean isAudioTrackChanged = false;
    private static long contentTimeInMicroseconds, audioTimeInMicroseconds;
    private static long runStartInNanoseconds = -1, pausedSinceInNanoseconds = -1, pausedInNanoseconds;
    private static long bytesDelivered;
    private static double[] sensorPose;

    private Quasario() {}

    /**
     * What the core knows of a content item.
     */
    private static final class Content {
        final int id;
        final String url;
        final String contentType;
        final byte contentTypeValue;
        final String videoCodec;
        final boolean isStereo;
        final int width, height;
        final float framerate = 30;
        final long durationInMilliseconds = 60000;
        /**
         * The projection it plays in: the content item's override, else 360 ERP.
         */
        String projectionType;

        Content(int id, String url, String contentType, String videoCodec, boolean isStereo, int width, int height) {
            this.id = id;
            this.url = url;
            this.contentType = contentType;
            this.contentTypeValue = (byte) (contentType.equals("clearvr") ? 1 : contentType.equals("progressive-mp4") ? 2 : 3);
            this.videoCodec = videoCodec;
            this.isStereo = isStereo;
            this.width = width;
            this.height = height;
            this.projectionType = isStereo ? "360-erp-stereo-tb" : "360-erp-mono";
        }

        static Content of(int id, String url) throws Exception {
            if (url == null || url.isEmpty()) {
                throw error(-122, "Invalid manifest URL.");
            }
            if (!url.matches("(?i)(https?|file)://.+")) {
                throw error(-123, "Invalid URL scheme: " + url);
            }
            String path = url.toLowerCase(Locale.ROOT).replaceAll("[?#].*$", "");
            String contentType = path.endsWith(".mp4") ? "progressive-mp4" : path.endsWith(".m3u8") ? "hls" : "clearvr";
            String videoCodec = path.matches(".*(avc|h264).*") ? "avc.high" : path.contains("vp9") ? "vp9.profile0" : "hevc.main";
            return new Content(id, url, contentType, videoCodec, path.contains("stereo"), 1920, 1080);
        }

        String codec() {
            return videoCodec.substring(0, videoCodec.indexOf('.'));
        }
    }

    /**
     * The time of day in nanoseconds. A test host that instruments this class fakes
     * System.nanoTime() for it, while the host's decoders keep real time.
     */
    private static long nanoTime() {
        Instant now = Instant.now();
        return now.getEpochSecond() * 1000000000L + now.getNano();
    }

    private static Exception error(int code, String message) {
        return new Exception(code + ": " + message);
    }

    private static void requireContext() throws Exception {
        if (!isContextCreated) {
            throw error(-5, "No QuasaRio context active.");
        }
    }

    /**
     * Loads the binding; the stand-in has nothing to load.
     */
    public static void touch() {}

    public static String version() {
        return VERSION;
    }

    // **************************************************************************************
    // Context, handlers and state
    // **************************************************************************************

    public static void createQuasaRioContext() throws Exception {
        synchronized (lock) {
            if (isContextCreated) {
                throw error(-7, "A QuasaRio context already exists.");
            }
            isContextCreated = true;
            isStopRequested = false;
            state = "uninitialized";
        }
    }

    public static void destroyQuasaRioContext() throws Exception {
        synchronized (lock) {
            requireContext();
            isContextCreated = false;
            isStopRequested = true;
            state = "uninitialized";
            callbackHandler = null;
            crashHandler = null;
            parameters.clear();
            contents.clear();
            activeContent = null;
            switchTarget = null;
            seekTargetInMicroseconds = -1;
            runStartInNanoseconds = -1;
            lock.notifyAll();
        }
    }

    public static String state() {
        synchronized (lock) {
            return state;
        }
    }

    public static void registerCallbackHandler(CallbackHandler handler) throws Exception {
        synchronized (lock) {
            requireContext();
            callbackHandler = handler;
        }
    }

    public static void registerCrashHandler(CrashHandler handler) {
        synchronized (lock) {
            crashHandler = handler;
        }
    }

    /**
     * Reports a state change, unless the core is stopping.
     */
    private static void changeState(String newState) {
        CallbackHandler handler;
        synchronized (lock) {
            if (isStopRequested) {
                return;
            }
            state = newState;
            handler = callbackHandler;
        }
        if (handler != null) {
            handler.stateChanged(newState);
        }
    }

    /**
     * Stops from any state but "stopped", reporting "stopped" once.
     */
    public static void stop() throws Exception {
        CallbackHandler handler;
        synchronized (lock) {
            requireContext();
            if (state.equals("stopped")) {
                throw error(-10, "Unable to stop from current state: stopped");
            }
            isStopRequested = true;
            state = "stopped";
            handler = callbackHandler;
            lock.notifyAll();
        }
        if (handler != null) {
            handler.stateChanged("stopped");
        }
    }

    /**
     * A panic ends the core without a state change; the crash handler is told.
     */
    public static void internalForcePanic() {
        CrashHandler handler;
        synchronized (lock) {
            isStopRequested = true;
            state = "stopped";
            handler = crashHandler;
            lock.notifyAll();
        }
        if (handler != null) {
            handler.fatalError("panic: internal forced panic");
        }
    }

    // **************************************************************************************
    // Parameters and media info
    // **************************************************************************************

    public static void setParameter(String key, String value) throws Exception {
        CallbackHandler handler;
        boolean isStereoModeSwitched = false;
        synchronized (lock) {
            requireContext();
            if (key.startsWith("media.") || key.startsWith("perf.")) {
                throw error(-177, "Parameter is read only: " + key);
            }
            if (key.equals("playback.active_audio_track")) {
                int track;
                try {
                    track = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    throw error(-172, String.format("Invalid value '%s' for %s.", value, key));
                }
                if (track < -1 || track >= AUDIO_SAMPLE_RATES.length) {
                    throw error(-191, "Audio track does not exist: " + value);
                }
                isAudioTrackChanged = activeContent != null && !value.equals(parameter(key, activeContent));
            } else if (key.equals("playback.stereoscopic_mode_active")) {
                if (!value.equals("true") && !value.equals("false")) {
                    throw error(-172, String.format("Invalid value '%s' for %s.", value, key));
                }
                if (value.equals("true") && activeContent != null && !activeContent.isStereo) {
                    throw error(-194, "Cannot switch to stereo, the content representation is mono.");
                }
                isStereoModeSwitched = !value.equals(parameter(key, activeContent));
            }
            parameters.put(key, value);
            handler = callbackHandler;
        }
        if (isStereoModeSwitched && handler != null) {
            handler.event("stereo-mode-switch", value.equals("true") ? "stereo" : "mono");
        }
    }

    public static String getParameter(String key) throws Exception {
        synchronized (lock) {
            requireContext();
            return parameter(key, activeContent);
        }
    }

    public static String getArrayParameter(String key, long index) throws Exception {
        synchronized (lock) {
            requireContext();
            return arrayParameter(key, index, activeContent);
        }
    }

    public static String getContentParameter(int contentId, String key) throws Exception {
        synchronized (lock) {
            requireContext();
            return parameter(key, content(contentId));
        }
    }

    public static String getContentArrayParameter(int contentId, String key, long index) throws Exception {
        synchronized (lock) {
            requireContext();
            return arrayParameter(key, index, content(contentId));
        }
    }

    private static String parameter(String key, Content content) throws Exception {
        if (parameters.containsKey(key)) {
            return parameters.get(key);
        }
        switch (key) {
            case "playback.active_audio_track":
                return content != null ? "0" : "";
            case "playback.stereoscopic_mode_active":
                return "false";
            case "perf.network.current_avg_kbps":
                long runningTimeInMilliseconds = runStartInNanoseconds == -1 ? 0 : (nanoTime() - runStartInNanoseconds) / 1000000;
                return String.valueOf(runningTimeInMilliseconds == 0 ? 0 : bytesDelivered * 8 / runningTimeInMilliseconds);
            default:
                break;
        }
        if (!key.startsWith("media.")) {
            throw error(-171, "Parameter does not exist: " + key);
        }
        if (content == null) {
            throw error(-173, "No media info available for " + key);
        }
        switch (key) {
            case "media.video_codec":
                return content.videoCodec;
            case "media.framerate":
                return String.valueOf(content.framerate);
            case "media.duration":
                return String.valueOf(content.durationInMilliseconds);
            case "media.highest_quality":
                return String.format(Locale.ROOT, "%dx%dp%d", content.width, content.height, (int) content.framerate);
            case "media.allows_seeking":
                return "true";
            case "media.num_audio_tracks":
                return String.valueOf(AUDIO_SAMPLE_RATES.length);
            case "media.event_type":
                return "vod";
            case "media.content_type":
                return content.contentType;
            case "media.projection_type":
                return content.projectionType;
            default:
                throw error(-171, "Parameter does not exist: " + key);
        }
    }

    private static String arrayParameter(String key, long index, Content content) throws Exception {
        if (content == null) {
            throw error(-173, "No media info available for " + key);
        }
        if (index < 0 || index >= AUDIO_SAMPLE_RATES.length) {
            throw error(-182, String.format("Invalid index %d for %s.", index, key));
        }
        switch (key) {
            case "media.audio.num_channels":
                return "2";
            case "media.audio.samplerate":
                return String.valueOf(AUDIO_SAMPLE_RATES[(int) index]);
            case "media.audio.codec":
                return "aac_lc_adts";
            case "media.audio.is_spatial_audio":
                return "false";
            case "media.audio.hoa.channel_order":
                return "";
            case "media.audio.hoa.gain":
                return "1.0";
            default:
                throw error(-171, "Parameter does not exist: " + key);
        }
    }

    /**
     * The media.projection_type of each Core.ProjectionType, by its number.
     */
    private static final String[] PROJECTION_TYPES = {"rectilinear", "rectilinear-stereo-tb", "360-erp-mono", "360-erp-stereo-tb", "180-erp-mono", "180-erp-stereo-sbs", "fish-eye-mono", "fish-eye-stereo-sbs"};

    private static Content content(Core.ContentItem contentItem) throws Exception {
        Content content = content(contentItem.getURL());
        if (contentItem.hasProjectionOverride()) {
            content.projectionType = PROJECTION_TYPES[contentItem.getProjectionOverride().getProjectionTypeValue()];
        }
        return content;
    }

    /**
     * The content id of the URL, given on first sight.
     */
    private static Content content(String url) throws Exception {
        for (Content content : contents) {
            if (content.url.equals(url)) {
                return content;
            }
        }
        Content content = Content.of(contents.size() + 1, url);
        contents.add(content);
        return content;
    }

    private static Content content(int contentId) throws Exception {
        if (contentId < 1 || contentId > contents.size()) {
            throw error(-184, "Invalid content ID: " + contentId);
        }
        return contents.get(contentId - 1);
    }

    public static int populateMediaInfo(String url) throws Exception {
        synchronized (lock) {
            requireContext();
            return content(url).id;
        }
    }

    public static void parseMediaInfo(String url) throws Exception {
        populateMediaInfo(url);
    }

    /**
     * There is nothing to fetch ahead; the item is only looked at.
     */
    public static void prewarmCache(String url, long startPositionInMilliseconds, long flags) throws Exception {
        populateMediaInfo(url);
    }

    public static void sendSensorPose(double viewportPositionX, double viewportPositionY, double viewportPositionZ, double viewportOrientationW, double viewportOrientationX, double viewportOrientationY, double viewportOrientationZ, double displayObjectPositionX, double displayObjectPositionY, double displayObjectPositionZ, double displayObjectOrientationW, double displayObjectOrientationX, double displayObjectOrientationY, double displayObjectOrientationZ, double displayObjectScaleX, double displayObjectScaleY, double displayObjectScaleZ) {
        synchronized (lock) {
            sensorPose = new double[]{viewportPositionX, viewportPositionY, viewportPositionZ, viewportOrientationW, viewportOrientationX, viewportOrientationY, viewportOrientationZ, displayObjectPositionX, displayObjectPositionY, displayObjectPositionZ, displayObjectOrientationW, displayObjectOrientationX, displayObjectOrientationY, displayObjectOrientationZ, displayObjectScaleX, displayObjectScaleY, displayObjectScaleZ};
        }
    }

    public static void signalSDKEvent(String eventId, String message, String value, StatsReport statsReport) throws Exception {
        Log.i(TAG, String.format("SDK event %s: %s", eventId, message));
    }

    // **************************************************************************************
    // Playback
    // **************************************************************************************

    /**
     * The core's licence step: it checks the licence's signature with the core's key. The stand-in
     * holds no key, so it refuses every licence.
     */
    private static void loadLicense(byte[] license) throws Exception {
        if (license.length == 0) {
            throw error(-24, "No license provided.");
        }
        throw error(-22, "License signature could not be validated.");
    }

    /**
     * Would post the key request to the DRM licence server; there is none, so it is refused.
     */
    private static String postKeyRequest(String licenseServerURL, String keyRequest) throws Exception {
        throw error(-303, String.format("Unable to retrieve license from '%s': the license server refused the key request.", licenseServerURL));
    }

    /**
     * Asks the host for the key request of the item (a Widevine PSSH box of its key id) and posts it.
     */
    private static void requestKey(Content content, Core.DRM drm) throws Exception {
        UUID keyId = UUID.nameUUIDFromBytes(content.url.getBytes(StandardCharsets.UTF_8));
        ByteBuffer pssh = ByteBuffer.allocate(52).putInt(52).put("pssh".getBytes(StandardCharsets.US_ASCII)).putInt(0x01000000)
                .putLong(0xedef8ba979d64aceL).putLong(0xa3c827dcd51d21edL).putInt(1)
                .putLong(keyId.getMostSignificantBits()).putLong(keyId.getLeastSignificantBits()).putInt(0);
        CallbackHandler handler;
        synchronized (lock) {
            handler = callbackHandler;
        }
        String keyRequest = handler == null ? null : handler.getKeyRequest(keyId.toString(), content.id, drm.getLicenseServerURL(), Base64.getEncoder().encodeToString(pssh.array()));
        if (keyRequest == null) {
            throw error(-303, "Unable to retrieve license: no key request.");
        }
        handler.provideKeyResponse(keyId.toString(), content.id, postKeyRequest(drm.getLicenseServerURL(), keyRequest));
    }

    public static void initializeProto(byte[] initializeParams) throws Exception {
        Core.InitializeParams params;
        try {
            params = Core.InitializeParams.parseFrom(initializeParams);
        } catch (Exception e) {
            throw error(-2, "Invalid InitializeParams: " + e.getMessage());
        }
        Content content;
        long startTime;
        synchronized (lock) {
            requireContext();
            if (!state.equals("uninitialized") && !state.equals("stopped")) {
                throw error(-8, "Already initialized, state: " + state);
            }
            isStopRequested = false;
            content = content(params.getContentItem());
        }
        loadLicense(params.getInitializeParamsHeader().getLicense().toByteArray());
        changeState("initializing");
        if (params.getContentItem().hasDRM()) {
            requestKey(content, params.getContentItem().getDRM());
        }
        synchronized (lock) {
            if (isStopRequested) {
                throw error(-11, "Initialize() was interrupted with call to Stop() before it could finish");
            }
            activeContent = content;
            long target = params.getStartPositionParams().getTimingType() == Core.TimingType.TIMING_TYPE_WALLCLOCK_TIME ? 0 : params.getStartPositionParams().getTarget();
            contentTimeInMicroseconds = Math.max(0, Math.min(target, content.durationInMilliseconds)) * 1000;
            audioTimeInMicroseconds = contentTimeInMicroseconds;
            startTime = contentTimeInMicroseconds;
        }
        changeState("initialized");
        // The first frame, which primes the host's decoder, comes from a thread of its own.
        new Thread(() -> deliver(content, 0, startTime, 0, 0, true, -1), "QuasaRio-FirstFrame").start();
    }

    /**
     * Plays until stopped: frames at the content's frame rate, applying seeks, switches and audio
     * track changes at the next frame.
     */
    public static void runAndBlock() throws Exception {
        synchronized (lock) {
            requireContext();
            if (!state.equals("initialized")) {
                throw error(-10, "Unable to start from current state: " + state);
            }
            runStartInNanoseconds = nanoTime();
            pausedInNanoseconds = 0;
            pausedSinceInNanoseconds = -1;
            bytesDelivered = 0;
        }
        changeState("running");
        long deadline = nanoTime();
        for (long frameNumber = 1; ; frameNumber++) {
            Content content;
            String transition = null;
            int flags = 1;
            long contentTime;
            int audioTrack;
            synchronized (lock) {
                while (!isStopRequested && (!state.equals("running") || nanoTime() < deadline)) {
                    if (state.equals("running")) {
                        lock.wait(Math.max(1, (deadline - nanoTime()) / 1000000));
                    } else {
                        lock.wait();
                        deadline = nanoTime();
                    }
                }
                if (isStopRequested) {
                    return;
                }
                if (switchTarget != null) {
                    transition = "switching";
                    // A new codec primes a new decoder; the same codec goes through the decoder's switch path.
                    flags = switchTarget.codec().equals(activeContent.codec()) ? 0x1d : 0x08;
                    activeContent = switchTarget;
                    switchTarget = null;
                    contentTimeInMicroseconds = 0;
                    audioTimeInMicroseconds = 0;
                } else if (seekTargetInMicroseconds >= 0) {
                    transition = "seeking";
                    flags = 0x09;
                    contentTimeInMicroseconds = seekTargetInMicroseconds;
                    audioTimeInMicroseconds = seekTargetInMicroseconds;
                    seekTargetInMicroseconds = -1;
                }
                if (isAudioTrackChanged) {
                    flags |= 0x02;
                    isAudioTrackChanged = false;
                }
                content = activeContent;
                contentTime = contentTimeInMicroseconds;
                audioTrack = Integer.parseInt(parameter("playback.active_audio_track", content));
                if (contentTime >= content.durationInMilliseconds * 1000) {
                    transition = "finished";
                } else {
                    contentTimeInMicroseconds += (long) (1000000 / content.framerate);
                }
            }
            deadline += (long) (1000000000L / content.framerate);
            if ("finished".equals(transition)) {
                changeState(transition);
                continue;
            }
            if (transition != null) {
                changeState(transition);
            }
            CallbackHandler handler;
            synchronized (lock) {
                handler = callbackHandler;
            }
            if (handler != null && frameNumber % (5 * (long) content.framerate) == 0) {
                handler.reportStats();
            }
            // The host's decoder holds more than a few frames: wait a frame.
            if (handler != null && transition == null && handler.videoDecoderQueueSize() > 0) {
                synchronized (lock) {
                    contentTimeInMicroseconds = contentTime;
                }
                continue;
            }
            deliver(content, flags, contentTime, (nanoTime() - runStartInNanoseconds) / 1000 + LEAD_IN_MICROSECONDS, frameNumber, transition != null, audioTrack);
            if (transition != null) {
                changeState("running");
            }
        }
    }

    public static void pause() throws Exception {
        synchronized (lock) {
            requireContext();
            if (!state.equals("running")) {
                throw error(-10, "Unable to pause from current state: " + state);
            }
            pausedSinceInNanoseconds = nanoTime();
        }
        changeState("pausing");
        changeState("paused");
    }

    public static void unpause() throws Exception {
        synchronized (lock) {
            requireContext();
            if (!state.equals("paused")) {
                throw error(-10, "Unable to unpause from current state: " + state);
            }
            pausedInNanoseconds += nanoTime() - pausedSinceInNanoseconds;
            pausedSinceInNanoseconds = -1;
        }
        changeState("running");
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public static void seekProto(byte[] timingParams) throws Exception {
        Core.TimingParams params;
        try {
            params = Core.TimingParams.parseFrom(timingParams);
        } catch (Exception e) {
            throw error(-2, "Invalid TimingParams: " + e.getMessage());
        }
        synchronized (lock) {
            requireContext();
            if (!state.equals("running") && !state.equals("paused")) {
                throw error(-10, "Unable to seek from current state: " + state);
            }
            if (params.getTimingType() == Core.TimingType.TIMING_TYPE_WALLCLOCK_TIME) {
                throw error(-331, "Wallclock time was requested on non-live content.");
            }
            long target = params.getTarget() + (params.getTimingType() == Core.TimingType.TIMING_TYPE_RELATIVE_TIME ? contentTimeInMicroseconds / 1000 : 0);
            if (target < 0 || target > activeContent.durationInMilliseconds) {
                throw error(-330, String.format("Seek target %d ms is outside the content.", target));
            }
            seekTargetInMicroseconds = target * 1000;
            lock.notifyAll();
        }
    }

    public static void switchContentProto(byte[] switchContentParams) throws Exception {
        Core.SwitchContentParams params;
        try {
            params = Core.SwitchContentParams.parseFrom(switchContentParams);
        } catch (Exception e) {
            throw error(-2, "Invalid SwitchContentParams: " + e.getMessage());
        }
        synchronized (lock) {
            requireContext();
            if (!state.equals("running") && !state.equals("paused")) {
                throw error(-10, "Unable to switch content from current state: " + state);
            }
            Content content = content(params.getContentItem());
            if (content == activeContent) {
                throw error(-197, "Ignoring switch content, the target URL is the current URL.");
            }
            switchTarget = content;
            lock.notifyAll();
        }
    }

    public static byte[] timing(long timingType) {
        Core.TimingReport.Builder report = Core.TimingReport.newBuilder().setTimingTypeValue((int) timingType);
        synchronized (lock) {
            if (activeContent == null) {
                report.setErrorCode(-332).setErrorMessage("Timing is not available in the current state.");
            } else if (timingType == Core.TimingType.TIMING_TYPE_WALLCLOCK_TIME.getNumber()) {
                report.setErrorCode(-331).setErrorMessage("Wallclock time was requested on non-live content.");
            } else {
                report.setCurrentPosition(contentTimeInMicroseconds / 1000).setSeekLowerBound(0).setSeekUpperBound(activeContent.durationInMilliseconds);
            }
        }
        return report.build().toByteArray();
    }

    public static long currentContentTime() {
        synchronized (lock) {
            return contentTimeInMicroseconds / 1000;
        }
    }

    /**
     * Content on demand has no wallclock time.
     */
    public static long currentWallclockContentTime() {
        return 0;
    }

    public static long netRunningTime() {
        synchronized (lock) {
            if (runStartInNanoseconds == -1) {
                return 0;
            }
            long now = nanoTime();
            return (now - runStartInNanoseconds - pausedInNanoseconds - (pausedSinceInNanoseconds == -1 ? 0 : now - pausedSinceInNanoseconds)) / 1000000;
        }
    }

    public static long netRunningTimeInclPaused() {
        synchronized (lock) {
            return runStartInNanoseconds == -1 ? 0 : (nanoTime() - runStartInNanoseconds) / 1000000;
        }
    }

    // **************************************************************************************
    // Frames
    // **************************************************************************************

    /**
     * An Annex B NAL unit: start code, NAL header, then the payload.
     */
    private static void nalUnit(ByteArrayOutputStream out, byte[] nalHeader, long payload, int fillerLength) {
        out.write(new byte[]{0, 0, 0, 1}, 0, 4);
        out.write(nalHeader, 0, nalHeader.length);
        out.write(ByteBuffer.allocate(8).putLong(payload).array(), 0, 8);
        out.write(new byte[fillerLength], 0, fillerLength);
    }

    /**
     * The codec configuration: VPS, SPS and PPS for HEVC, SPS and PPS otherwise.
     */
    private static byte[] codecConfiguration(Content content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long dimensions = ((long) content.width << 32) | content.height;
        if (content.codec().equals("hevc")) {
            nalUnit(out, new byte[]{0x40, 0x01}, dimensions, 0);
            nalUnit(out, new byte[]{0x42, 0x01}, dimensions, 0);
            nalUnit(out, new byte[]{0x44, 0x01}, 0, 0);
        } else {
            nalUnit(out, new byte[]{0x67}, dimensions, 0);
            nalUnit(out, new byte[]{0x68}, 0, 0);
        }
        return out.toByteArray();
    }

    /**
     * A key frame (IDR) or a frame predicted from the ones before it.
     */
    private static byte[] videoFrame(Content content, long frameNumber, boolean isKeyFrame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean isHevc = content.codec().equals("hevc");
        nalUnit(out, isHevc ? new byte[]{(byte) (isKeyFrame ? 0x26 : 0x02), 0x01} : new byte[]{(byte) (isKeyFrame ? 0x65 : 0x41)}, frameNumber, isKeyFrame ? 128 : 32);
        return out.toByteArray();
    }

    /**
     * An AAC LC frame of silence in an ADTS header.
     */
    private static byte[] audioSample(int sampleRate) {
        byte[] sample = new byte[7 + 32];
        int frequencyIndex = sampleRate == 48000 ? 3 : 4;
        sample[0] = (byte) 0xff;
        sample[1] = (byte) 0xf1;
        sample[2] = (byte) ((1 << 6) | (frequencyIndex << 2));
        sample[3] = (byte) ((2 << 6) | (sample.length >> 11));
        sample[4] = (byte) (sample.length >> 3);
        sample[5] = (byte) (((sample.length & 7) << 5) | 0x1f);
        sample[6] = (byte) 0xfc;
        return sample;
    }

    /**
     * Hands one frame to the host: the media container (little-endian: content and render
     * timestamps, views, streams, audio samples, content type and id, the audio sample records,
     * then one decoder stream of one sample), the codec configuration with a key frame, and the
     * audio samples up to the next frame.
     */
    private static void deliver(Content content, int flags, long contentTime, long renderTime, long frameNumber, boolean isKeyFrame, int audioTrack) {
        CallbackHandler handler;
        boolean isStereo;
        long audioTime;
        synchronized (lock) {
            handler = callbackHandler;
            isStereo = content.isStereo && "true".equals(parameters.get("playback.stereoscopic_mode_active"));
            audioTime = audioTimeInMicroseconds;
        }
        if (handler == null) {
            return;
        }
        byte[] video = videoFrame(content, frameNumber, isKeyFrame);
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        List<long[]> audioSamples = new ArrayList<>();
        if (audioTrack >= 0 && (flags & 1) != 0) {
            int sampleRate = AUDIO_SAMPLE_RATES[audioTrack];
            for (; audioTime < contentTime + (long) (1000000 / content.framerate); audioTime += AUDIO_SAMPLES_PER_FRAME * 1000000L / sampleRate) {
                byte[] sample = audioSample(sampleRate);
                audioSamples.add(new long[]{audioTime, renderTime + audioTime - contentTime, sampleRate, audio.size(), sample.length});
                audio.write(sample, 0, sample.length);
            }
            synchronized (lock) {
                audioTimeInMicroseconds = audioTime;
            }
        }
        ByteBuffer container = ByteBuffer.allocate(24 + 32 * audioSamples.size() + 24).order(ByteOrder.LITTLE_ENDIAN);
        container.putLong(contentTime).putLong(renderTime).put((byte) (isStereo ? 1 : 0)).put((byte) 1).put((byte) audioSamples.size()).put(content.contentTypeValue).putInt(content.id);
        for (long[] audioSample : audioSamples) {
            container.putLong(audioSample[0]).putLong(audioSample[1]).put((byte) 2).put(new byte[3]).putInt((int) audioSample[2]).putInt((int) audioSample[3]).putInt((int) audioSample[4]);
        }
        container.putShort((short) content.width).putShort((short) content.height).put((byte) 1).put((byte) 1).putShort((short) 0).putInt(1).putInt(0);
        container.putInt(0).putInt(video.length);
        synchronized (lock) {
            bytesDelivered += video.length + audio.size();
        }
        handler.frameFinished((byte) flags, new FrameOutput(container.array(), isKeyFrame ? codecConfiguration(content) : null, null), video, audioSamples.isEmpty() ? null : audio.toByteArray());
    }

    // **************************************************************************************
    // Decoder tests and content support
    // **************************************************************************************

    /**
     * Hands the host one key frame of the given size and codec, as a new configuration.
     */
    public static void generateDecoderTestFrame(long width, long height, String mimetype, String profile, boolean isSecure) throws Exception {
        synchronized (lock) {
            requireContext();
        }
        if (!mimetype.equals("hevc") && !mimetype.equals("avc")) {
            throw error(-311, "Unsupported test frame codec: " + mimetype);
        }
        if (!profile.isEmpty() && !(mimetype.equals("hevc") ? profile.equals("main") : profile.matches("baseline|main|high"))) {
            throw error(-312, "Unsupported test frame codec profile: " + profile);
        }
        if (isSecure) {
            throw error(-313, "Test frames are not encrypted.");
        }
        if (width < 16 || height < 16 || width > 8192 || height > 8192 || width % 2 != 0 || height % 2 != 0) {
            throw error(-314, String.format("Unsupported test frame dimensions: %dx%d", width, height));
        }
        deliver(new Content(0, "", "clearvr", mimetype + "." + (profile.isEmpty() ? "any" : profile), false, (int) width, (int) height), 0, 0, 0, 0, true, -1);
    }

    /**
     * One result per content item: supported when a tested decoder of the item's codec and
     * profile takes its size. The tested decoders are those the host keeps at the persistence path.
     */
    public static byte[] checkIsSupported(String persistencePath, byte[] checkIsSupportedParams) {
        Core.CheckIsSupportedReport.Builder report = Core.CheckIsSupportedReport.newBuilder();
        Core.CheckIsSupportedParams params;
        JSONArray capabilities;
        try {
            params = Core.CheckIsSupportedParams.parseFrom(checkIsSupportedParams);
        } catch (Exception e) {
            return report.setErrorCode(-2).setErrorMessage("Invalid CheckIsSupportedParams: " + e.getMessage()).build().toByteArray();
        }
        try {
            capabilities = new JSONObject(new String(Files.readAllBytes(Paths.get(persistencePath)), StandardCharsets.UTF_8)).getJSONArray("capabilities");
        } catch (Exception e) {
            return report.setErrorCode(-30).setErrorMessage(String.format("Unable to read the tested decoders at '%s': %s", persistencePath, e)).build().toByteArray();
        }
        for (Core.ContentItem contentItem : params.getContentItemsList()) {
            Core.IsSupportedResult result = Core.IsSupportedResult.UNKNOWN;
            try {
                Content content = Content.of(0, contentItem.getURL());
                String[] codecAndProfile = content.videoCodec.split("\\.");
                result = Core.IsSupportedResult.UNSUPPORTED;
                for (int i = 0; i < capabilities.length(); i++) {
                    JSONObject capability = capabilities.getJSONObject(i);
                    String profile = capability.getString("profile").toLowerCase(Locale.ROOT);
                    if (capability.getString("mimetype").equalsIgnoreCase("video/" + codecAndProfile[0])
                            && (profile.isEmpty() || profile.equals(codecAndProfile[0] + "profile" + codecAndProfile[1]))
                            && capability.getInt("max_width") >= content.width && capability.getInt("max_height") >= content.height) {
                        result = Core.IsSupportedResult.SUPPORTED;
                        break;
                    }
                }
            } catch (Exception ignored) {
                // An item the core cannot read is reported as unknown.
            }
            report.addIsSupported(result);
        }
        return report.build().toByteArray();
    }
}
