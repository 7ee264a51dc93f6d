/*
 * Runs as one Robolectric test. It starts the app's launcher activity and three Unity-facing
 * activities, then calls the SDK's helpers the way scripts would and prints each result. Content
 * lists are written to external storage and served by a local HTTP server, and the items they
 * yield feed every later stage, so the list stage must run first. The licence bytes from
 * Helpers.readLicenseFile go into the wrapper's and each player's parameters. The helpers
 * newPlayer, respond and idleUntil share one pattern: start an asynchronous call, then pump the
 * main looper until a callback fills a holder or the round limit runs out.
 */
package com.evnono;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.Looper;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrenums.ContentProtectionRobustnessLevels;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrforunityandroid.ClearVRForUnityAndroidActivity;
import com.evnono.clearvrforunityandroid.ClearVRForUnityForSkyworthVRAndroidActivity;
import com.evnono.clearvrforunityandroid.ClearVRForUnityForWaveVRAndroidActivity;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrenums.SeekFlags;
import com.evnono.clearvrhelpers.ContentItemFromJSON;
import com.evnono.clearvrhelpers.FishEyeSettingsFromJSON;
import com.evnono.clearvrhelpers.Helpers;
import com.evnono.clearvrhelpers.LoadContentListInterface;
import com.evnono.clearvrparameters.ClearVRProxyParameters;
import com.evnono.clearvrparameters.ContentSupportedTesterInternalReport;
import com.evnono.clearvrparameters.ContentSupportedTesterParameters;
import com.evnono.clearvrparameters.InitializeParameters;
import com.evnono.clearvrparameters.PrepareContentParameters;
import com.evnono.clearvrparameters.QuasaRioWrapperConstructorParameters;
import com.evnono.clearvrparameters.SeekParameters;
import com.evnono.clearvrparameters.StopQuasaRioParameters;
import com.evnono.clearvrparameters.TimingReport;
import com.evnono.clearvrplayer.ContentFormat;
import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.widget.FrameLayout;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.ClearVRPlayerParameters;
import com.evnono.clearvrparameters.ClearVRTextureViewParameters;
import com.evnono.clearvrparameters.ClearVRTextureViewSimpleParameters;
import com.evnono.clearvrparameters.ClearVRViewParametersBase;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ClearVRGestureOrientationTracker;
import com.evnono.clearvrplayer.ClearVRMotionAndGestureOrientationTracker;
import com.evnono.clearvrplayer.ClearVRMotionOrientationTracker;
import com.evnono.clearvrplayer.ClearVROrientationTrackerInternalInterface;
import com.evnono.clearvrplayer.ClearVRPlayer;
import com.evnono.clearvrplayer.ClearVRPlayerExternalInterface;
import com.evnono.clearvrplayer.ClearVRPlayerResponseInterface;
import com.evnono.clearvrview.ClearVRSurfaceViewSimple;
import com.evnono.clearvrview.ClearVRTextureView;
import com.evnono.clearvrview.ClearVRTextureViewSimple;
import com.evnono.clearvrview.ClearVRViewInternalInterface;
import com.evnono.host.ShadowClearVRNativeRendererPlugin;
import java.util.function.Consumer;
import host.DeviceInput;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.DeviceCodecs;

/**
 * Plays the Unity scripts' part for the ClearVR SDK: the app starts as Android starts it, the Unity
 * activities bootstrap the core, then the scripts load content lists, read the licence file, convert
 * values, test content support and prepare content through the wrapper, and this prints what comes
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearVRExample {
    /**
     * A two-item list. The first item is keyed by url and carries DRM fields; the second is keyed
     * by manifest_url and carries fish-eye lens settings. Both key spellings and both optional
     * blocks therefore pass through the loader. The same string is written to a file and served
     * over HTTP, so both loads give the same items.
     */
    private static final String LIST_WITH_DRM_AND_FISH_EYE = "{\"content_items\": ["
            + "{\"url\": \"http://127.0.0.1/content/drm.mpd\", \"description\": \"DRM\", \"overrideMediaProjectionType\": \"180-erp-stereo-sbs\","
            + " \"requires_drm\": \"true\", \"drm_license_server_type\": \"viaccess-orca-token-based\", \"drm_url\": \"http://127.0.0.1/licence\", \"token\": \"example-token\"},"
            + "{\"manifest_url\": \"http://127.0.0.1/content/fisheye.mp4\", \"description\": \"Fish eye\", \"overrideMediaProjectionType\": \"fish-eye-stereo-sbs\","
            + " \"fish_eye_settings\": {\"camera_and_lens\": 1, \"lens_type\": 2, \"focal_length\": 1.8, \"sensor_pixel_density\": 2.5, \"reference_width\": 3840, \"reference_height\": 1920}}]}";

    /**
     * The stages share state: contentItems from the list stage is later read at index 0, so if no
     * list yields an item, get(0) throws and the test ends there.
     */
    @Test
    public void unityScriptsUseTheClearVRHelpers() throws Exception {
        // Robolectric builds the application class the manifest declares, and printing it shows
        // which class that is.
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        // Needs a launcher activity in the manifest; without one, getLaunchIntentForPackage
        // returns null and the next line fails.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is loaded by name from the intent's component. Robolectric's setup
        // then drives it through create, start, resume and visible, the state Android leaves a
        // launched app in.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Launched: " + activity.getClass().getName());
        // Each Unity activity is built on its own, without an intent; their bootstrap logs are
        // printed together afterwards.
        for (Class<? extends Activity> unityActivity : Arrays.asList(ClearVRForUnityAndroidActivity.class, ClearVRForUnityForSkyworthVRAndroidActivity.class, ClearVRForUnityForWaveVRAndroidActivity.class)) {
            System.out.println("Started: " + Robolectric.buildActivity(unityActivity).setup().get().getClass().getName());
        }
        // ShadowLog keeps every log call, but only lines under this tag are printed, and only once
        // all the activities have started.
        ShadowLog.getLogsForTag("ClearVRBootstrap").forEach(log -> System.out.println("Bootstrap: " + log.msg));

        // Content lists
        File storage = Environment.getExternalStorageDirectory();
        // The result is ignored because the directory may already exist; if it cannot be made, the
        // FileOutputStream in write throws instead.
        storage.mkdirs();
        write(new File(storage, "example_list.json"), LIST_WITH_DRM_AND_FISH_EYE.getBytes(StandardCharsets.UTF_8));
        // An item with neither url nor manifest_url, to show how the loader treats an item it
        // cannot locate.
        write(new File(storage, "no_url_list.json"), "{\"content_items\": [{\"description\": \"no url\"}]}".getBytes(StandardCharsets.UTF_8));
        // Truncated JSON that cannot parse, to show the message the callback receives on a parse
        // failure.
        write(new File(storage, "malformed_list.json"), "{\"content_items\": [".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which is read back when the URL is built;
        // backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.json", exchange -> {
            byte[] body = LIST_WITH_DRM_AND_FISH_EYE.getBytes(StandardCharsets.UTF_8);
            // The declared length equals the body size, so the client reads a fixed-length
            // response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ArrayList<ContentItem> contentItems = new ArrayList<>();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.json";
            // Order of attempts: a bare name never written here, the full path of the written
            // file, the HTTP copy, two bare names of written files, and a bare name with no file
            // behind it. The bare names show how the loader resolves a name that has no directory.
            for (String list : new String[]{"content_list.json", new File(storage, "example_list.json").getPath(), url,
                    "no_url_list.json", "malformed_list.json", "missing_list.json"}) {
                for (ContentItemFromJSON item : loadContentList(list, activity)) {
                    // The HTTP list holds the same items as example_list.json, so its items are
                    // printed but not added a second time.
                    if (!list.equals(url)) {
                        contentItems.add(item.getAsContentItem());
                    }
                }
            }
        } finally {
            // Stops at once without waiting for open exchanges; being in finally, it frees the
            // port even when a load throws.
            server.stop(0);
        }

        // Licence files
        readLicenseFile(activity, null);
        write(new File(storage, "example.tml"), "licence bytes written by the example".getBytes(StandardCharsets.UTF_8));
        readLicenseFile(activity, null);
        readLicenseFile(activity, "content_list.json");

        // Value conversions
        Core.TimingParams timingParams = new SeekParameters(42000, SeekFlags.WallclockTime.getValue()).getAsCoreTimingParams().build();
        System.out.println("Seek 42000 ms wallclock -> Core.TimingParams: " + timingParams.getTarget() + ", " + timingParams.getTimingType() + ", live edge " + timingParams.getLiveEdge());
        // Code 0 pairs with an empty message and -10 with a message. Both branches of the
        // conversion run from the same position, 45000 ms, inside a 0 to 60000 ms seek range.
        for (int errorCode : new int[]{0, -10}) {
            TimingReport timingReport = TimingReport.convertCoreTimingReportIntoTimingReport(Core.TimingReport.newBuilder()
                    .setErrorCode(errorCode).setErrorMessage(errorCode == 0 ? "" : "not running").setTimingType(Core.TimingType.TIMING_TYPE_RELATIVE_TIME)
                    .setCurrentPosition(45000).setSeekLowerBound(0).setSeekUpperBound(60000).build());
            System.out.println("Core.TimingReport (error " + errorCode + ") -> " + timingReport.getFlag() + ", position " + timingReport.getCurrentPositionInMilliseconds()
                    + ", to upper bound " + timingReport.getDistanceFromUpperBoundInMilliseconds() + ", message: " + timingReport.getClearVRMessage());
        }
        // The last name is not a projection the others resemble, so it shows the fallback. Each
        // format's value is also fed back through getContentFormat to show the round trip.
        for (String projection : new String[]{"360-erp-stereo-tb", "fish-eye-mono", "planar", "unknown-projection"}) {
            ContentFormat contentFormat = Helpers.convertMediaProjectionTypeToContentFormat(projection);
            System.out.println("Projection " + projection + " -> " + contentFormat + " (" + contentFormat.getValue() + ", supported " + contentFormat.getIsSupported()
                    + ") -> " + contentFormat.getAsCoreProjectionType() + "; value back: " + ContentFormat.getContentFormat(contentFormat.getValue()));
        }
        // The two named types round-trip through their values; 123456 shows what getDeviceType
        // returns for a value not among those two.
        for (DeviceTypes deviceType : new DeviceTypes[]{DeviceTypes.getDeviceType(DeviceTypes.AndroidFlat.getValue()), DeviceTypes.getDeviceType(DeviceTypes.AndroidOculusQuest.getValue()), DeviceTypes.getDeviceType(123456)}) {
            System.out.println("Device type " + deviceType + " -> " + deviceType.getAsCoreDeviceType() + ", VR device " + deviceType.getIsVRDevice());
        }
        // Uses the same lens numbers as the fish-eye item in the list, converted first into the
        // SDK type and then into the core's form.
        System.out.println("Fish eye settings -> Core: " + new FishEyeSettingsFromJSON(1, 2, 1.8f, 2.5f, 3840, 1920).getAsFishEyeSettings().getAsCoreFishEyeSettings().build());
        ClearVRProxyParameters proxy = new ClearVRProxyParameters(ClearVRProxyTypes.Http);
        // All four fields are filled. This validate call is not guarded, so any exception it
        // throws ends the test.
        proxy.updateParameters("127.0.0.1", 3128, "user", "secret");
        proxy.validate();
        System.out.println("Proxy " + proxy + " -> address " + proxy.getAddress());
        // The same proxy with an empty password. Here validate is wrapped, so whatever it throws
        // is printed instead of ending the test.
        proxy.updateParameters("127.0.0.1", 3128, "user", "");
        try {
            proxy.validate();
        } catch (Exception e) {
            System.out.println("Proxy " + proxy + " -> " + e);
        }

        // The core, through the wrapper, as the player drives it for the scripts: content support,
        // then initialise and prepare the first item, which the core's licence check refuses.
        DeviceCodecs.install();
        // A one-slot array lets the lambda store the message, since a lambda cannot assign a
        // captured local.
        ClearVRMessage[] report = new ClearVRMessage[1];
        // Every collected item is tested as for an AndroidOculusQuest device; the callback keeps
        // the single report message.
        QuasaRioWrapper.testIsContentSupported(new ContentSupportedTesterParameters(activity, contentItems.toArray(new ContentItem[0]), DeviceTypes.AndroidOculusQuest), message -> report[0] = message);
        // Waits at most 3000 rounds of 10 ms. If no report arrives, report[0] stays null when it
        // is deserialized below.
        idleUntil(() -> report[0] != null);
        System.out.println("Content support of " + contentItems.size() + " items -> " + Arrays.toString(ContentSupportedTesterInternalReport.deserialize(report[0]).contentSupportedStatuses));
        // Synchronized lists guard against callbacks arriving on a thread other than the one
        // polling their sizes.
        List<ClearVRAsyncRequestResponse> answers = Collections.synchronizedList(new ArrayList<>());
        List<ClearVRMessage> messages = Collections.synchronizedList(new ArrayList<>());
        QuasaRioWrapper wrapper = new QuasaRioWrapper(new QuasaRioWrapperConstructorParameters(new QuasaRioWrapperExternalInterface() {
            @Override
            public void cbQuasaRioWrapperRequestCompleted(ClearVRAsyncRequestResponse response) {
                System.out.println("Wrapper answer: " + response.toString().replace("\n", " "));
                answers.add(response);
            }

            @Override
            public void cbQuasaRioWrapperMessage(ClearVRMessage message) {
                System.out.println("Wrapper message: " + message.toString().replace("\n", " "));
                messages.add(message);
            }
        }, activity, ""));
        // Initialize uses the default licence file, a Surface over an unattached SurfaceTexture
        // and a 1920x1080 size. Its reply is the wrapper's first completed request.
        wrapper.initialize(new InitializeParameters(Helpers.readLicenseFile(activity), new Surface(new SurfaceTexture(0)), (short) 1920, (short) 1080, DeviceTypes.AndroidOculusQuest, 0,
                ContentProtectionRobustnessLevels.Unprotected, new ClearVRProxyParameters(ClearVRProxyTypes.Http), new ClearVRProxyParameters(ClearVRProxyTypes.Https), "ClearVR example"));
        // Prepare must not be issued before initialize has answered, so the wait is for exactly
        // one answer.
        idleUntil(() -> answers.size() == 1);
        // contentItems.get(0) is the first item of the first list that yielded any items.
        wrapper.prepareContentForPlayout(new PrepareContentParameters(contentItems.get(0), null, 10000));
        // Ends once any message whose text is exactly stopped has arrived, or when the round limit
        // runs out.
        idleUntil(() -> messages.stream().anyMatch(message -> message.message.equals("stopped")));
        // Counting the answers before the stop call makes the next wait end on an answer that
        // arrives after it, not on an earlier one.
        int answered = answers.size();
        wrapper.stopQuasaRio(new StopQuasaRioParameters(true, false, false));
        idleUntil(() -> answers.size() > answered);

        // The player, as the scripts drive it on a device with OpenGL ES 3.2, a rotation vector
        // sensor and a touch screen: a player on each view, initialised, its content refused by the
        // core's licence check, then stopped.
        ConfigurationInfo gpu = new ConfigurationInfo();
        // Android packs the GL ES version with the major number in the high 16 bits and the minor
        // in the low 16, so 0x30002 is 3.2.
        gpu.reqGlEsVersion = 0x30002;
        // The ActivityManager shadow then reports this configuration, so any check of the device's
        // GL ES version sees 3.2.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gpu);
        DeviceInput.install(activity);
        // The two arrays are paired by index; both simple views take
        // ClearVRTextureViewSimpleParameters.
        ClearVRViewInternalInterface[] views = {new ClearVRTextureViewSimple(activity), new ClearVRSurfaceViewSimple(activity), new ClearVRTextureView(activity)};
        ClearVRViewParametersBase[] viewParameters = {new ClearVRTextureViewSimpleParameters(), new ClearVRTextureViewSimpleParameters(), new ClearVRTextureViewParameters()};
        for (int i = 0; i < views.length; i++) {
            System.out.println("Player on " + views[i].getClass().getSimpleName());
            // No orientation tracker, and events are printed, so each state change of the player
            // shows.
            ClearVRPlayer player = newPlayer(activity, views[i], viewParameters[i], null, true);
            respond("initialize", player::initialize);
            // Prepare goes to the media player that the player exposes, with the audio parameters
            // and the 10000 passed as given.
            respond("prepare " + contentItems.get(0).url, cb -> player.getMediaPlayer().prepareContentForPlayout(new PrepareContentParameters(contentItems.get(0), new AudioTrackAndPlaybackParameters(0, 1, 1), 10000), cb));
            // The method reference to stop accepts the response callback that respond supplies.
            respond("stop", player.getController()::stop);
        }

        // Orientation trackers steering a ClearVRTextureView's player: the device turned, a drag
        // and a pinch on the view.
        for (ClearVROrientationTrackerInternalInterface tracker : new ClearVROrientationTrackerInternalInterface[]{new ClearVRMotionOrientationTracker(), new ClearVRGestureOrientationTracker(), new ClearVRMotionAndGestureOrientationTracker()}) {
            // Each tracker gets a fresh view, parameters and player, so one tracker's rotation
            // does not carry into the next.
            ClearVRTextureView view = new ClearVRTextureView(activity);
            ClearVRTextureViewParameters parameters = new ClearVRTextureViewParameters();
            // Events are muted here; only renderer state is printed for the trackers.
            ClearVRPlayer player = newPlayer(activity, view, parameters, tracker, false);
            respond(tracker.getClass().getSimpleName() + " initialize", player::initialize);
            // The shadow renderer's state right after initialize is the baseline that the later
            // prints are compared with.
            System.out.println("  renderer: " + ShadowClearVRNativeRendererPlugin.getRenderState());
            if (tracker instanceof ClearVRMotionOrientationTracker) {
                DeviceInput.rotate(activity, 90);
                // A condition that never holds makes idleUntil run all 10 rounds: about 100 ms of
                // sleeps plus looper idling, which gives the rotation time to reach the renderer.
                idleUntil(() -> false, 10);
                System.out.println("  device turned by 90 degrees -> renderer: " + ShadowClearVRNativeRendererPlugin.getRenderState());
            }
            // Runs for the gesture and combined trackers. The second clause readmits the combined
            // tracker in case the first clause excludes it as a motion tracker.
            if (!(tracker instanceof ClearVRMotionOrientationTracker) || tracker instanceof ClearVRMotionAndGestureOrientationTracker) {
                DeviceInput.drag(view, 200, 0);
                idleUntil(() -> false, 10);
                System.out.println("  dragged 200 px -> renderer: " + ShadowClearVRNativeRendererPlugin.getRenderState());
                DeviceInput.pinch(view, 200, 300);
                idleUntil(() -> false, 10);
                // Reads the same parameters object that was handed to the player, so the printed
                // field of view is whatever that object holds after the pinch.
                System.out.println("  pinched open -> camera vertical fov " + parameters.cameraParameters.verticalFieldOfViewInDegree + ", renderer: " + ShadowClearVRNativeRendererPlugin.getRenderState());
            }
            respond("stop", player.getController()::stop);
        }
    }

    /**
     * Puts the view in a fresh content layout, lets the main looper settle, then builds a player
     * on it with the default licence and the AndroidFlat device type. The optional tracker is
     * passed on as given, and null is allowed.
     */
    private static ClearVRPlayer newPlayer(Activity activity, ClearVRViewInternalInterface view, ClearVRViewParametersBase viewParameters, ClearVROrientationTrackerInternalInterface tracker, boolean printEvents) throws Exception {
        FrameLayout layout = new FrameLayout(activity);
        // A fixed 640x360 size gives the view real dimensions on the next layout pass.
        layout.addView(view.getView(), new FrameLayout.LayoutParams(640, 360));
        activity.setContentView(layout);
        // Idles so the layout pass and any view setup posted to the main looper run before the
        // player is built on the view.
        shadowOf(Looper.getMainLooper()).idle();
        // Every player event reaches this callback; it prints only when printEvents is set.
        ClearVRPlayerExternalInterface events = (clearVREvent, clearVRPlayer) -> {
            if (printEvents) {
                System.out.println("  event: " + clearVREvent.toString().replace("\n", " "));
            }
        };
        return new ClearVRPlayer(new ClearVRPlayerParameters(Helpers.readLicenseFile(activity), events, activity, DeviceTypes.AndroidFlat, 0), view, viewParameters, tracker);
    }

    /**
     * Starts one player request with a callback that keeps the first event it receives, waits for
     * that event, and prints it on one line.
     */
    private static void respond(String request, Consumer<ClearVRPlayerResponseInterface> call) throws InterruptedException {
        ClearVREvent[] answer = new ClearVREvent[1];
        call.accept((clearVREvent, clearVRPlayer) -> answer[0] = clearVREvent);
        idleUntil(() -> answer[0] != null);
        // String.valueOf prints null when no answer arrived within the wait, instead of throwing.
        System.out.println("  " + request + " -> " + String.valueOf(answer[0]).replace("\n", " "));
    }

    /**
     * Loads one list through Helpers.loadContentList, waits for its callback, and prints each item
     * in three forms: the JSON item, the ContentItem and the core item. Returns the items, or an
     * empty list when the callback gave none or never came.
     */
    private static ArrayList<ContentItemFromJSON> loadContentList(String list, Activity activity) throws InterruptedException {
        // Slot 0 holds the message and slot 1 the list; an array is used because the callback
        // cannot assign captured locals.
        final Object[] result = new Object[2];
        Helpers.loadContentList(list, new LoadContentListInterface() {
            @Override
            public void cbLoadContentCompleted(ClearVRMessage clearVRMessage, ArrayList<ContentItemFromJSON> contentItems) {
                result[0] = clearVRMessage;
                result[1] = contentItems;
            }
        }, activity, false);
        // At most 500 rounds of 10 ms, about 5 s. The message, not the list, marks completion,
        // because a failed load can return a message with a null list.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Content list " + list + " -> " + result[0]);
        if (result[1] != null) {
            for (ContentItemFromJSON item : (ArrayList<ContentItemFromJSON>) result[1]) {
                System.out.println("  item: " + item);
                System.out.println("  ContentItem: " + item.getAsContentItem());
                System.out.println("  Core.ContentItem: " + item.getAsContentItem().getAsCoreContentItem().toString().replace("\n", " "));
            }
        }
        // A null list becomes an empty one, so callers can iterate without a check.
        return result[1] != null ? (ArrayList<ContentItemFromJSON>) result[1] : new ArrayList<>();
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The default allows 3000 rounds, at least 30 s of sleeps, before giving up.
        idleUntil(condition, 3000);
    }

    /**
     * Checks the condition before each round, so it returns without idling when the condition
     * already holds. When the rounds run out it returns silently, and the caller prints whatever
     * it has.
     */
    private static void idleUntil(BooleanSupplier condition, int times) throws InterruptedException {
        for (int i = 0; i < times && !condition.getAsBoolean(); i++) {
            // Runs the main looper's due tasks, where Android callbacks are delivered; the sleep
            // gives background threads time to post more work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A null name reads the default licence file; any other name reads that file. Every exception
     * is caught and printed, so a missing file does not end the test.
     */
    private static void readLicenseFile(Activity activity, String name) {
        try {
            byte[] licence = name == null ? Helpers.readLicenseFile(activity) : Helpers.readLicenseFile(name, activity);
            // Prints the length and at most the first 40 bytes as UTF-8. Math.min keeps a shorter
            // file in range, and a multi-byte character cut at byte 40 decodes to a replacement
            // character.
            System.out.println("Licence " + (name == null ? "(default)" : name) + " -> " + licence.length + " bytes: " + new String(licence, 0, Math.min(40, licence.length), StandardCharsets.UTF_8).replace("\n", " "));
        } catch (Exception e) {
            System.out.println("Licence " + (name == null ? "(default)" : name) + " -> " + e);
        }
    }

    /**
     * Creates or overwrites the file with exactly these bytes; try-with-resources closes the
     * stream even when the write throws.
     */
    private static void write(File file, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
