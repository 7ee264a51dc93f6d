/*
 * Plays the client of QuasaRioWrapper. It builds wrappers on a ClearVRForUnityAndroidActivity,
 * records every async response and message the wrapper calls back with, and blocks on them by
 * polling. Each poll also idles the main looper, so work the wrapper posts there runs while a test
 * waits. All wrappers from one host share these lists, so counts accumulate across the wrappers in
 * a test.
 */
package com.evnono.clearvrcorewrapper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.ContentProtectionRobustnessLevels;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrforunityandroid.ClearVRForUnityAndroidActivity;
import com.evnono.clearvrparameters.ClearVRProxyParameters;
import com.evnono.clearvrparameters.InitializeParameters;
import com.evnono.clearvrparameters.PrepareContentParameters;
import com.evnono.clearvrparameters.QuasaRioWrapperConstructorParameters;
import com.evnono.clearvrparameters.StopQuasaRioParameters;
import com.evnono.clearvrplayer.ContentFormat;

import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.DeviceCodecs;

/**
 * Plays the wrapper's client, as the player does: wrappers on the app's Unity activity, their
 * responses and messages kept, awaited with the main looper running.
 */
public class WrapperHost implements QuasaRioWrapperExternalInterface {
    /**
     * Synchronized lists, because callbacks add to them from other threads. Streams over them must
     * still hold the list lock, as the readers here do.
     */
    final List<ClearVRAsyncRequestResponse> responses = Collections.synchronizedList(new ArrayList<>());
    final List<ClearVRMessage> messages = Collections.synchronizedList(new ArrayList<>());
    final Activity activity;
    /**
     * One surface shared by every InitializeParameters this host builds.
     */
    final Surface surface = new Surface(new SurfaceTexture(0));

    WrapperHost() {
        // Runs before the activity is built.
        DeviceCodecs.install();
        activity = Robolectric.buildActivity(ClearVRForUnityAndroidActivity.class).setup().get();
    }

    QuasaRioWrapper newWrapper() {
        return new QuasaRioWrapper(new QuasaRioWrapperConstructorParameters(this, activity, ""));
    }

    InitializeParameters initializeParameters() {
        // The licence bytes are plain text. The core accepts them only where the licence step is
        // shadowed.
        return new InitializeParameters("a licence file".getBytes(StandardCharsets.UTF_8), surface, (short) 1920, (short) 1080, DeviceTypes.AndroidFlat, 0,
                ContentProtectionRobustnessLevels.Unprotected, new ClearVRProxyParameters(ClearVRProxyTypes.Http), new ClearVRProxyParameters(ClearVRProxyTypes.Https), "ClearVR host");
    }

    static ContentItem contentItem(String url) {
        // A plain item with no DRM, in MonoscopicERP360 format.
        return new ContentItem(url, null, 0, null, ContentFormat.MonoscopicERP360, null, 0);
    }

    /**
     * Initialises a wrapper and prepares the content, awaiting both answers.
     */
    ClearVRMessage initializeAndPrepare(QuasaRioWrapper wrapper, String url, int timeoutInMilliseconds) {
        ClearVRMessage initialized = await(wrapper.initialize(initializeParameters()));
        // Only initialize is asserted; the prepare answer is returned unchecked, so callers can
        // test failures.
        assertTrue(initialized.toString(), initialized.getIsSuccess());
        return await(wrapper.prepareContentForPlayout(new PrepareContentParameters(contentItem(url), null, timeoutInMilliseconds)));
    }

    ClearVRMessage stop(QuasaRioWrapper wrapper) {
        return await(wrapper.stopQuasaRio(new StopQuasaRioParameters(true, false, false)));
    }

    /**
     * @return The message of the request's answer.
     */
    ClearVRMessage await(ClearVRAsyncRequest request) {
        // A one-element holder the polling lambda can fill. The first response with the request's
        // id wins.
        ClearVRAsyncRequestResponse[] response = new ClearVRAsyncRequestResponse[1];
        await(() -> {
            synchronized (responses) {
                responses.stream().filter(r -> r.requestId == request.requestId).findFirst().ifPresent(r -> response[0] = r);
            }
            return response[0] != null;
        }, "an answer to " + request);
        // Only reached once a response was found, since await fails the test on timeout.
        return response[0].clearVRMessage;
    }

    /**
     * The wrapper answers every stop, its own too, once the core's context is gone.
     */
    int countStopAnswers() {
        synchronized (responses) {
            // Counts every Stop response, including those for stops the wrapper started itself.
            return (int) responses.stream().filter(r -> r.requestType == ClearVRAsyncRequestTypes.Stop).count();
        }
    }

    int countMessages(String text) {
        synchronized (messages) {
            // Exact text equality, not a substring match.
            return (int) messages.stream().filter(m -> m.message.equals(text)).count();
        }
    }

    public static void await(BooleanSupplier condition, String what) {
        // The condition is checked before each idle, so an already-true condition returns without
        // running the looper. The deadline is 30 s.
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); ) {
            assertTrue("No " + what, System.currentTimeMillis() < end);
            // Runs everything posted to the main looper, which is where some wrapper callbacks are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void cbQuasaRioWrapperRequestCompleted(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse) {
        responses.add(clearVRAsyncRequestResponse);
    }

    @Override
    public void cbQuasaRioWrapperMessage(ClearVRMessage message) {
        messages.add(message);
    }
}
