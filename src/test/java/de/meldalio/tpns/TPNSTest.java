/*
 * Runs TPNS registration against a local TpnsServer that knows one app key, starting each test
 * with TpnsHost.newProcess. Callback results are read in order through calls.next. They arrive as
 * texts such as "SENT <guid>", "APP_KEY_DOES_NOT_EXIST", "NO_APP_ID" or "unregistered".
 */
package de.meldalio.tpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.meldalio.tpns.server.TpnsServer;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TPNSTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, String> parameters = Collections.singletonMap("language", "de");
    private final TpnsServer server = TpnsServer.start();
    private final TpnsHost.Calls calls = new TpnsHost.Calls();

    @Before
    public void setUp() throws ReflectiveOperationException {
        TpnsHost.newProcess();
        server.addApplication("test-app-key");
    }

    @Test
    public void registerKeepsDeviceOnServer() {
        // register returns true when it starts a registration. The server then holds the device
        // under its GUID, with the app key, a token and the parameters.
        assertTrue(TPNS.register(context, TPNS.Server.PROD, "test-app-key", "test-app-id", parameters, calls));

        String guid = LibraryProperties.getGUID(context);
        assertEquals("SENT " + guid, calls.next());
        TpnsServer.Device device = server.device(guid);
        assertEquals("test-app-key", device.appKey);
        assertTrue(device.token.length() > 0);
        assertEquals(parameters, device.parameters);
        assertTrue(TPNS.isRegistered(context));
        // Once registered, the same call returns false.
        assertFalse(TPNS.register(context, TPNS.Server.PROD, "test-app-key", "test-app-id", parameters, calls));
    }

    @Test
    public void registerWithUnknownAppKeyReportsItAndCanBeRetried() {
        TPNS.register(context, TPNS.Server.PROD, "unknown-app-key", "test-app-id", parameters, calls);

        // An unknown key is reported through the callback and leaves no server device and no
        // registered state.
        assertEquals("APP_KEY_DOES_NOT_EXIST", calls.next());
        assertNull(server.device(LibraryProperties.getGUID(context)));
        assertFalse(TPNS.isRegistered(context));
        // A failed registration can be tried again.
        assertTrue(TPNS.register(context, TPNS.Server.PROD, "test-app-key", "test-app-id", parameters, calls));
        assertEquals("SENT " + LibraryProperties.getGUID(context), calls.next());
    }

    @Test
    public void registerWithoutAppIdReportsIt() {
        TPNS.register(context, TPNS.Server.PROD, "test-app-key", null, parameters, calls);

        assertEquals("NO_APP_ID", calls.next());
    }

    @Test
    public void unregisterMakesServerForgetDevice() {
        // Unregistering when not registered returns false but still posts "unregistered".
        assertFalse(TPNS.unregister(context, calls));
        assertEquals("unregistered", calls.next());

        TPNS.register(context, TPNS.Server.PROD, "test-app-key", "test-app-id", parameters, calls);
        calls.next();
        // After a successful registration, unregister returns true and the server forgets the
        // GUID.
        assertTrue(TPNS.unregister(context, calls));

        assertEquals("unregistered", calls.next());
        assertNull(server.device(LibraryProperties.getGUID(context)));
        // The stored registration is cleared just after the callback is posted.
        TpnsHost.idleUntil(() -> !TPNS.isRegistered(context));
    }
}
