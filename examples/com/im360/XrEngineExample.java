/*
 * Runs as one Robolectric test. It launches VideoDownloader and registers an AVC and an AAC
 * decoder, plus metadata for an empty video file, before LibraryUtil.init runs, so the
 * configuration read next can reflect them. It then walks numbered stages: native video, spatial
 * audio, scene nodes and properties, events, permissions, then engines and utilities. Three pieces
 * of state are shared across stages: Config and EventManager are singletons, and XrEngine records
 * the calls that Java code makes back into the engine until takeCalls drains them. Each stage
 * prints what it gets back, and frames drives the video the way a render loop would.
 */
package com.im360;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.im360.audio.SpatialAudioListener;
import com.im360.audio.SpatialAudioProvider;
import com.im360.audio.ambisonic.AmbisonicAudioProcessor;
import com.im360.core.Config;
import com.im360.core.type.DevicePermission;
import com.im360.device.DeviceInfo;
import com.im360.device.PermissionManager;
import com.im360.device.PermissionsActivity;
import com.im360.event.Event;
import com.im360.event.EventDispatcher;
import com.im360.event.EventListener;
import com.im360.event.EventManager;
import com.im360.event.MediaEvent;
import com.im360.event.TapEvent;
import com.im360.event.TimeChangeEvent;
import com.im360.event.TimerEvent;
import com.im360.math.EulerOrder;
import com.im360.math.MathUtil;
import com.im360.math.Transform;
import com.im360.math.Vec3;
import com.im360.scene.Node;
import com.im360.util.CircularQueue;
import com.im360.util.FileUtil;
import com.im360.util.LibraryUtil;
import com.im360.util.MediaUtil;
import com.im360.util.PropertyBag;
import com.im360.util.SSLUtil;
import com.im360.util.StringUtil;
import com.im360.video.AndroidNativeVideo;
import com.im360.video.engine.EngineProvider;
import com.mivavio.VideoDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import xrengine.SceneShadows;
import xrengine.XrEngine;

/**
 * The native XR engine as host, inside the launched app: it initialises the SDK, makes a native
 * video and drives it every frame, hands the spatial audio listener on, moves scene objects, keeps
 * properties, delivers events and asks for a permission. Prints what comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class XrEngineExample
{
	/**
	 * Taken from Robolectric once per test instance and used for the cache directory, the package
	 * manager and permission grants.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void nativeEngine() throws Exception
	{
		System.out.println("Application: " + app.getClass().getName());
		Intent launcherIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher intent is handed to VideoDownloader directly instead of resolving its
		// component.
		Activity activity = Robolectric.buildActivity(VideoDownloader.class, launcherIntent).setup().get();
		System.out.println("Launched: " + activity.getClass().getName());
		// the device's decoders and a video file on it
		ShadowMediaCodecList.addCodec(decoder("c2.device.avc.decoder", MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 3840, 2160),
				profileLevel(MediaCodecInfo.CodecProfileLevel.AVCProfileHigh, MediaCodecInfo.CodecProfileLevel.AVCLevel52)));
		// No profile levels are given, so decoder adds no colour formats for this audio decoder.
		ShadowMediaCodecList.addCodec(decoder("c2.device.aac.decoder", MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2)));
		File video360 = new File(app.getCacheDir(), "video360.mp4");
		// The file is empty; the shadow retriever below answers by path, so its metadata applies
		// whatever the file holds.
		video360.createNewFile();
		// Duration 1500 ms, width 3840 and height 1920, registered for this exact path string.
		ShadowMediaMetadataRetriever.addMetadata(video360.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
		ShadowMediaMetadataRetriever.addMetadata(video360.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "3840");
		ShadowMediaMetadataRetriever.addMetadata(video360.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1920");

		System.out.println("-- 1. LibraryUtil.init(activity), then Config");
		// Must run before any Config read, since the keys printed next are expected to be filled
		// by it.
		LibraryUtil.init(activity);
		for (String key : new String[] { "paths.temp", "device.platform", "device.model", "decoder.0.name",
				"decoder.0.type.0.kind", "decoder.0.type.0.description", "decoder.1.type.0.description" })
			System.out.println("   " + key + " = " + Config.instance().getString(key));
		// The default of -1 shows when a key is missing.
		System.out.println("   android.os.Build.VERSION.SDK_INT = " + Config.instance().getInt("android.os.Build.VERSION.SDK_INT", -1)
				+ ", decoder.count = " + Config.instance().getInt("decoder.count", -1));

		System.out.println("-- 2. native video");
		SpatialAudioProvider camera = new SpatialAudioProvider();
		SpatialAudioListener ears = new SpatialAudioListener();
		// Links the provider's native handle to the listener's, so the audio stage can rotate the
		// listener and hear the effect through the provider.
		SceneShadows.setSpatialAudioListener(camera.getNativeHandle(), ears.getNativeHandle());
		// The same handle backs the video and the EventDispatcher, so events raised for the video
		// reach mediaListener.
		long videoHandle = XrEngine.create();
		AndroidNativeVideo video = new AndroidNativeVideo(videoHandle, camera);
		video.setActivity((Object) activity);
		EventListener mediaListener = new EventListener();
		mediaListener.setEventResponder(event -> System.out.println("   event " + describe(event)));
		new EventDispatcher(videoHandle, false).addEventListener(mediaListener);
		System.out.println("loadVideo(" + video360.getName() + ", null) -> " + video.loadVideo(video360.getPath(), null));
		// Five frames let loading finish and its events dispatch before the size and rotation are
		// read.
		frames(video, 5);
		System.out.println("size " + video.getVideoWidth() + "x" + video.getVideoHeight() + ", rotation " + video.getVideoRotationMeta());
		video.play();
		// 12 frames of 33 ms of looper time, about 0.4 s of play.
		frames(video, 12);
		video.setPaused(true);
		frames(video, 3);
		System.out.println("paused: " + video.getPaused() + " at " + video.getTime() + " s of " + video.getDuration());
		// 1.2 s lies inside the 1.5 s duration set on the retriever.
		video.setTime(1.2f);
		video.setVolume(0.5f);
		System.out.println("setTime(1.2), setVolume(0.5) -> volume " + video.getVolume());
		video.suspend();
		frames(video, 3);
		video.resume();
		// package-private: native code calls it through JNI, which ignores Java access
		ReflectionHelpers.callInstanceMethod(video, "setLoopEnabled", ClassParameter.from(boolean.class, true));
		// 15 frames of 33 ms cover about 0.5 s, more than the 0.3 s left after setTime(1.2) in a
		// 1.5 s video, so playback should reach the end while looping is on.
		frames(video, 15);
		// getFramesDecoded is also reached by reflection, so the engine-side count can be printed.
		System.out.println("looped: playing " + !video.getPaused() + " at " + video.getTime() + " s, frames decoded " + ReflectionHelpers.callInstanceMethod(video, "getFramesDecoded"));
		video.release();
		// One frame after release prints the calls the release produced.
		frames(video, 1);
		System.out.println("loadVideo(\"\", null) -> " + video.loadVideo("", null));
		String options = "{\"videoEngineClass\":\"com.im360.video.engine.ExoPlayer2Engine\"}";
		// The .invalid top-level domain never resolves, so this load goes through the engine class
		// named in options without reaching a server.
		System.out.println("loadVideo(https://media.invalid/video360.mpd, " + options + ") -> " + video.loadVideo("https://media.invalid/video360.mpd", options));
		frames(video, 3);
		video.release();

		System.out.println("-- 3. spatial audio (the audio sink's part)");
		AmbisonicAudioProcessor processor = new AmbisonicAudioProcessor();
		processor.setSpatialAudioListener(camera.getSpatialAudioListener());
		// Four channels of 16-bit PCM at 48 kHz; isActive shows whether the processor takes this
		// input.
		processor.configure(new AudioProcessor.AudioFormat(48000, 4, C.ENCODING_PCM_16BIT));
		System.out.println("4 channels: active " + processor.isActive());
		for (float yaw : new float[] { 0, 90 })
		{
			ears.setRotationY(yaw);
			// Called before each buffer is queued, after the listener's yaw has been set for that
			// pass.
			processor.onFrame(0);
			// Eight bytes hold one frame of four 16-bit samples; native byte order matches how the
			// processor reads 16-bit PCM.
			ByteBuffer frame = ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder());
			// The first and last channels carry 8000 and the middle two are zero, which the print
			// describes as a sound ahead; flip sets position 0 and limit 8 so the processor reads
			// the whole frame.
			frame.putShort((short) 8000).putShort((short) 0).putShort((short) 0).putShort((short) 8000).flip();
			processor.queueInput(frame);
			ByteBuffer stereo = processor.getOutput();
			// Absolute getShort at byte offsets 0 and 2 reads the first stereo frame's left and
			// right samples without moving the buffer's position.
			System.out.println("listener yaw " + yaw + ", a sound ahead -> left " + stereo.getShort(0) + ", right " + stereo.getShort(2));
		}
		// Reconfigured to two channels to show isActive for stereo input.
		processor.configure(new AudioProcessor.AudioFormat(48000, 2, C.ENCODING_PCM_16BIT));
		System.out.println("2 channels: active " + processor.isActive());
		// Drains and prints the engine calls collected during the audio stage.
		System.out.println(XrEngine.takeCalls());

		System.out.println("-- 4. scene and properties");
		Node root = new Node();
		Node screen = new Node();
		Node hud = new Node();
		EventListener nodeListener = new EventListener();
		nodeListener.setEventResponder(event -> System.out.println("   event " + describe(event)));
		screen.addEventListener(nodeListener);
		root.addChild(hud, 2);
		// hud is added before screen, with the larger number, so the printed child list shows the
		// order the second argument produces.
		root.addChild(screen, 1);
		// Delivers the events queued by the adds, so nodeListener's output appears here.
		EventManager.instance().dispatchEvents();
		System.out.println("children of root: " + XrEngine.children(root.getNativeHandle()) + " (screen #" + screen.getNativeHandle() + ", hud #" + hud.getNativeHandle() + ")");
		screen.setPosition(0, 1.5f, -3);
		screen.setRotation(30, 45, 60);
		screen.setUniformScale(2);
		// Read back in ZYX order after setting rotation 30, 45 and 60, to show the conversion
		// alongside the per-axis getters.
		Vec3 zyx = screen.getEulerAngles(EulerOrder.ZYX);
		System.out.println("screen at " + screen.getX() + "," + screen.getY() + "," + screen.getZ() + " rotation " + screen.getRotationX() + ","
				+ screen.getRotationY() + "," + screen.getRotationZ() + " scale " + screen.getScaleY() + ", ZYX " + zyx.x + "," + zyx.y + "," + zyx.z);
		screen.removeFromParent();
		// Dispatches again, so events from the removal are heard before the property stage.
		EventManager.instance().dispatchEvents();
		PropertyBag bag = new PropertyBag();
		bag.setString("title", "Ocean");
		bag.setBool("autoplay", true);
		bag.setInt("quality", 4);
		bag.setFloat("fov", 90.5f);
		bag.setDouble("latitude", 52.520008);
		System.out.println("bag: " + bag.getString("title") + " " + bag.getBool("autoplay", false) + " " + bag.getInt("quality", 0) + " "
				+ bag.getFloat("fov", 0) + " " + bag.getDouble("latitude", 0) + ", missing -> " + bag.getInt("missing", -1));
		File settings = new File(app.getCacheDir(), "settings.json");
		Files.write(settings.toPath(), "{\"player\":{\"volume\":0.8,\"loop\":true}}".getBytes());
		// Dotted keys such as player.loop read nested JSON objects loaded by fromFile; the missing
		// file shows fromFile's result when nothing can be read.
		System.out.println("fromFile -> " + bag.fromFile(settings) + ", player.loop " + bag.getBool("player.loop", false)
				+ ", player.volume " + bag.getFloat("player.volume", -1) + ", fromFile(missing) -> " + bag.fromFile(new File(app.getCacheDir(), "missing.json")));
		DeviceInfo device = new DeviceInfo();
		device.setIsUsingVrHeadset(true);
		// Sixteen floats form the 4x4 device matrix; the derived 2D screen rotation is printed as
		// computed.
		device.setOrientationFromDeviceMatrix(new float[] { 0, -1, 0, 0, 0, 0, -1, 0, 1, 0, 0, 0, 0, 0, 0, 1 });
		System.out.println("device: VR headset " + device.getIsUsingVrHeadset() + ", 2D screen rotation " + device.get2DScreenRotation());

		System.out.println("-- 5. events");
		EventListener first = new EventListener();
		EventListener second = new EventListener();
		// first stops propagation only for timer events. Because it was added before second,
		// second still hears the tap and the ready event but not the timer.
		first.setEventResponder(event -> {
			System.out.println("   first hears " + describe(event));
			if (event instanceof TimerEvent)
				event.stopPropagation();
		});
		second.setEventResponder(event -> System.out.println("   second hears " + describe(event)));
		hud.addEventListener(first);
		hud.addEventListener(second);
		// Arguments after the message are name and value pairs; the id is the EventId ordinal,
		// which describe maps back to its name.
		XrEngine.post(hud.getNativeHandle(), TapEvent.class, TapEvent.EventId.Tapped.ordinal(), "tap", "screenX", 0.25f, "screenY", 0.75f);
		XrEngine.post(hud.getNativeHandle(), MediaEvent.class, MediaEvent.EventId.MEDIA_READY_TO_PLAY.ordinal(), "ready", "url", video360.getPath());
		XrEngine.post(hud.getNativeHandle(), TimerEvent.class, TimerEvent.EventId.INTERVAL_REACHED.ordinal(), "timer (stopped by first)");
		EventManager.instance().dispatchEvents();
		// With dispatching off, the tap posted next reaches neither listener.
		hud.setDispatchingEnabled(false);
		XrEngine.post(hud.getNativeHandle(), TapEvent.class, TapEvent.EventId.Tapped.ordinal(), "tap while dispatching is off", "screenX", 0f, "screenY", 0f);
		EventManager.instance().dispatchEvents();
		System.out.println("dispatching enabled: " + hud.getDispatchingEnabled() + " (nothing heard)");

		System.out.println("-- 6. permissions");
		PermissionManager permissions = PermissionManager.instance();
		// Checks before any request; the Unknown permission shows the answer for a permission with
		// nothing to ask.
		System.out.println("hasPermission(MediaFolderReadAccess) -> " + permissions.hasPermission(DevicePermission.MediaFolderReadAccess)
				+ ", requestPermission(Unknown) -> " + permissions.requestPermission(DevicePermission.Unknown));
		System.out.println("requestPermission(MediaFolderReadAccess) -> " + permissions.requestPermission(DevicePermission.MediaFolderReadAccess));
		// The request starts PermissionsActivity through an intent; the shadow hands that intent
		// back so the helper can be built from it.
		Intent started = shadowOf(activity).getNextStartedActivity();
		ActivityController<PermissionsActivity> helper = Robolectric.buildActivity(PermissionsActivity.class, started).setup();
		// Setting up the helper makes it ask Android; the shadow keeps the request code and
		// permissions that were asked for.
		ShadowActivity.PermissionsRequest request = shadowOf(helper.get()).getLastRequestedPermission();
		System.out.println("Android is asked for " + String.join(",", request.requestedPermissions) + "; the user allows it");
		// Granted on the application first, so hasPermission afterwards sees the grant; then the
		// result is delivered as Android would deliver it.
		shadowOf(app).grantPermissions(request.requestedPermissions);
		helper.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		System.out.println(XrEngine.takeCalls() + ", helper finishing " + helper.get().isFinishing()
				+ ", hasPermission(MediaFolderReadAccess) -> " + permissions.hasPermission(DevicePermission.MediaFolderReadAccess));

		System.out.println("-- 7. engines and utilities");
		EngineProvider engines = EngineProvider.instance();
		// The unknown class name shows what createEngineFromClassName returns when no engine
		// matches.
		System.out.println("engines " + engines.getEngineClassNames() + ", default " + engines.createDefaultEngineInstance(activity).getClass().getSimpleName()
				+ ", unknown name -> " + engines.createEngineFromClassName("com.example.NoEngine", activity));
		System.out.println("SSLUtil.enableTrustAll() -> " + SSLUtil.enableTrustAll());
		System.out.println("protocols: " + FileUtil.getProtocol("https://media.invalid/v.mpd") + ", " + FileUtil.getProtocol(video360.getPath())
				+ "; rotation of " + video360.getName() + ": " + MediaUtil.getLocalMediaRotation(video360.getPath()));
		System.out.println("extension " + StringUtil.getExtension(video360) + ", " + StringUtil.replaceExtension(video360.getName(), "json")
				+ ", " + StringUtil.bitrateString(25000000) + ", distance " + MathUtil.getDistance(0, 0, 3, 4));
		// A capacity of 2 is filled exactly by two pushes; the pops and the free count after them
		// show the queue's order and bookkeeping.
		CircularQueue<String> queue = new CircularQueue<>(2);
		queue.Push("a");
		queue.Push("b");
		System.out.println("queue pops " + queue.Pop() + ", " + queue.Pop() + ", free " + queue.getCountFree());
	}

	/** The engine's frames: update the video, deliver events, let 33 ms pass; then what it heard. */
	private static void frames(AndroidNativeVideo video, int count) throws InterruptedException
	{
		// Each round updates the video, delivers queued events, advances the main looper by 33 ms
		// and sleeps 20 ms of real time so background threads can post results.
		for (int i = 0; i < count; i++)
		{
			video.update();
			EventManager.instance().dispatchEvents();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			Thread.sleep(20);
		}
		// Drains the recorded calls, so each call to frames prints only what happened during its
		// own rounds.
		for (String call : XrEngine.takeCalls())
			System.out.println("   engine heard: " + call);
	}

	private static String describe(Event event)
	{
		String text = event.getClass().getSimpleName();
		try
		{
			// Looks up the event class's nested EventId enum and indexes its constants by the
			// event's id, which matches the ordinal used when posting.
			text += " " + Class.forName(event.getClass().getName() + "$EventId").getEnumConstants()[event.getEventId()];
		}
		catch (ClassNotFoundException e)
		{
			// Without a nested EventId class, the raw numeric id is printed instead.
			text += " " + event.getEventId();
		}
		text += " \"" + event.getMessage() + "\"";
		// Each subtype adds the payload it carries, so a tap shows its screen coordinates and a
		// media event its URL.
		if (event instanceof TapEvent)
			text += " at " + ((TapEvent) event).getScreenX() + "," + ((TapEvent) event).getScreenY();
		if (event instanceof MediaEvent)
			text += " url " + ((MediaEvent) event).getUrl();
		if (event instanceof TimeChangeEvent)
			text += " time " + ((TimeChangeEvent) event).getTime();
		return text;
	}

	private static MediaCodecInfo.CodecProfileLevel profileLevel(int profile, int level)
	{
		// CodecProfileLevel has public fields and no constructor that takes them, so they are set
		// one by one.
		MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
		profileLevel.profile = profile;
		profileLevel.level = level;
		return profileLevel;
	}

	private static MediaCodecInfo decoder(String name, MediaFormat format, MediaCodecInfo.CodecProfileLevel... profileLevels)
	{
		MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
				.setMediaFormat(format).setProfileLevels(profileLevels);
		// Colour formats are added only when profile levels are given, as for the AVC decoder; the
		// AAC decoder passes none and gets no colour formats.
		if (profileLevels.length > 0)
			capabilities.setColorFormats(new int[] { MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible });
		return MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities.build()).build();
	}
}
