package de.meldalio.tpns;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * What the tests and examples need around TPNS: the main thread running while TPNS works on its
 * own thread, a new process, and a callback that records what it is told.
 */
final class TpnsHost {

    private TpnsHost() {
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            LockSupport.parkNanos(10000000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** TPNS's static state as a new process has it (one test is one process run). */
    static void newProcess() throws ReflectiveOperationException {
        Field registered = TPNS.class.getDeclaredField("sRegistered");
        registered.setAccessible(true);
        registered.set(null, false);
        Field callback = TPNS.class.getDeclaredField("sCallback");
        callback.setAccessible(true);
        callback.set(null, null);
    }

    static final class Calls implements TPNS.RegisterCallback, TPNS.UnregisterCallback {
        final List<String> results = new ArrayList<>();

        @Override
        public void onSuccess(TPNS.Success success, String guid) {
            results.add(success + " " + guid);
        }

        @Override
        public void onError(TPNS.Error error, Throwable throwable) {
            results.add(error + (throwable == null ? "" : " " + throwable));
        }

        @Override
        public void onSuccess() {
            results.add("unregistered");
        }

        @Override
        public void onError() {
            results.add("unregister failed");
        }

        String next() {
            idleUntil(() -> !results.isEmpty());
            return results.remove(0);
        }
    }
}
