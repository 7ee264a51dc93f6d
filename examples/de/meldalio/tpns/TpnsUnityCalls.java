package de.meldalio.tpns;

import android.app.Activity;

import de.meldalio.tpns.server.TpnsServer;

import java.util.Collections;
import java.util.Map;

/**
 * The TPNS calls of the Unity scripts, on the launched activity: register at start, then
 * unregister; each callback arrives on the main thread and is printed. The Unity host's example
 * calls run.
 */
public final class TpnsUnityCalls {

    static final String APP_KEY = "obs-vr-app-key";
    static final String APP_ID = "1:obs-vr:android";

    private TpnsUnityCalls() {
    }

    public static void run(Activity launched) {
        // The TPNS server knows this app's key.
        TpnsServer server = TpnsServer.start();
        server.addApplication(APP_KEY);
        Map<String, String> parameters = Collections.singletonMap("language", "de");
        TpnsHost.Calls calls = new TpnsHost.Calls();

        System.out.println("TPNS.register(PROD, " + APP_KEY + ", " + APP_ID + ", " + parameters + ") -> "
                + TPNS.register(launched, TPNS.Server.PROD, APP_KEY, APP_ID, parameters, calls));
        System.out.println("  onSuccess/onError: " + calls.next());
        System.out.println("  TPNS server holds: " + server.device(LibraryProperties.getGUID(launched)));
        System.out.println("TPNS.isRegistered -> " + TPNS.isRegistered(launched));
        System.out.println("TPNS.register again -> "
                + TPNS.register(launched, TPNS.Server.PROD, APP_KEY, APP_ID, parameters, calls));

        System.out.println("TPNS.unregister -> " + TPNS.unregister(launched, calls));
        System.out.println("  onSuccess/onError: " + calls.next());
        System.out.println("  TPNS server holds: " + server.device(LibraryProperties.getGUID(launched)));
        TpnsHost.idleUntil(() -> !TPNS.isRegistered(launched));
        System.out.println("TPNS.isRegistered -> " + TPNS.isRegistered(launched));
    }
}
