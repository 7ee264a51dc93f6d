package com.evnono.clearvrplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.WrapperHost;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrforunityandroid.ClearVRForUnityAndroidActivity;
import com.evnono.clearvrparameters.ClearVRPlayerParameters;
import com.evnono.clearvrparameters.ClearVRViewParametersBase;
import com.evnono.clearvrview.ClearVRViewInternalInterface;

import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import host.DeviceCodecs;

/**
 * Plays the host of the player, as the Unity scripts do: a device with its decoders and OpenGL ES
 * 3, the app's Unity activity showing the view, and the player's events kept.
 */
class PlayerHost implements ClearVRPlayerExternalInterface {
    final List<ClearVREvent> events = Collections.synchronizedList(new ArrayList<>());
    private final List<ClearVRPlayer> players = new ArrayList<>();
    final Activity activity;

    PlayerHost() {
        DeviceCodecs.install();
        activity = Robolectric.buildActivity(ClearVRForUnityAndroidActivity.class).setup().get();
        ConfigurationInfo configurationInfo = new ConfigurationInfo();
        configurationInfo.reqGlEsVersion = 0x30002;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(configurationInfo);
    }

    static ContentItem contentItem(String url, ContentFormat contentFormat) {
        return new ContentItem(url, null, 0, null, contentFormat, null, 0);
    }

    /**
     * A player on the view, which the activity shows.
     */
    ClearVRPlayer newPlayer(ClearVRViewInternalInterface view, ClearVRViewParametersBase viewParameters, ClearVROrientationTrackerInternalInterface tracker) {
        if (view != null) {
            FrameLayout layout = new FrameLayout(activity);
            layout.addView(view.getView(), new FrameLayout.LayoutParams(640, 360));
            activity.setContentView(layout);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ClearVRPlayer player = new ClearVRPlayer(new ClearVRPlayerParameters("a licence file".getBytes(StandardCharsets.UTF_8), this, activity, DeviceTypes.AndroidFlat, 0), view, viewParameters, tracker);
        players.add(player);
        return player;
    }

    /**
     * Stops the players that run, so that the next test finds the core free.
     */
    void stopPlayers() {
        for (ClearVRPlayer player : players) {
            if (player.quasaRioWrapper != null) {
                await(player.getController()::stop);
            }
        }
    }

    /**
     * @return The answer to the request.
     */
    ClearVREvent await(Consumer<ClearVRPlayerResponseInterface> request) {
        ClearVREvent[] answer = new ClearVREvent[1];
        request.accept((clearVREvent, clearVRPlayer) -> answer[0] = clearVREvent);
        await(() -> answer[0] != null, "an answer");
        return answer[0];
    }

    /**
     * Waits until the last states the player went through are these.
     */
    void awaitStates(ClearVREventTypes... states) {
        List<ClearVREventTypes> expected = List.of(states);
        await(() -> {
            List<ClearVREventTypes> passed = states();
            return passed.size() >= expected.size() && passed.subList(passed.size() - expected.size(), passed.size()).equals(expected);
        }, "states " + expected);
    }

    /**
     * @return The states the player went through.
     */
    List<ClearVREventTypes> states() {
        synchronized (events) {
            return events.stream().map(ClearVREvent::getClearVREventType).filter(type -> type.name().startsWith("StateChanged")).collect(Collectors.toList());
        }
    }

    /**
     * @return The first event that meets the condition, once the player gives it.
     */
    ClearVREvent awaitEvent(Predicate<ClearVREvent> condition, String what) {
        ClearVREvent[] event = new ClearVREvent[1];
        await(() -> {
            synchronized (events) {
                events.stream().filter(condition).findFirst().ifPresent(e -> event[0] = e);
            }
            return event[0] != null;
        }, what);
        return event[0];
    }

    static void await(BooleanSupplier condition, String what) {
        WrapperHost.await(condition, what);
    }

    @Override
    public void cbClearVREvent(ClearVREvent clearVREvent, ClearVRPlayer clearVRPlayer) {
        events.add(clearVREvent);
    }
}
