/*
 * Checks that a token refresh registers the device again with the parameters from its first
 * registration, even after unregister removed it from the local TpnsServer.
 */
package de.meldalio.tpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import de.meldalio.tpns.server.TpnsServer;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstanceIDServiceTest {

    @Test
    public void tokenRefreshRegistersAgainWithStoredValues() throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> parameters = Collections.singletonMap("language", "de");
        TpnsServer server = TpnsServer.start();
        server.addApplication("test-app-key");
        TpnsHost.newProcess();
        TpnsHost.Calls calls = new TpnsHost.Calls();
        TPNS.register(context, TPNS.Server.PREPROD, "test-app-key", "test-app-id", parameters, calls);
        // Each calls.next consumes the callback of one step, so register and unregister are done
        // before the refresh.
        calls.next();
        TPNS.unregister(context, calls);
        calls.next();
        String guid = LibraryProperties.getGUID(context);
        assertNull(server.device(guid));

        Robolectric.buildService(InstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().get().onTokenRefresh();

        // Registration after the refresh completes asynchronously, so the test idles until
        // isRegistered holds before reading the server's record.
        TpnsHost.idleUntil(() -> TPNS.isRegistered(context));
        assertEquals(parameters, server.device(guid).parameters);
    }
}
