// Stand-in for the native XR engine of com.im360 (libiexrsdk and the libraries LibraryUtil loads): the
// objects it keeps behind the handles that the Java side wraps, the events it delivers and the
// callbacks it hears. The shadows beside this file are its native methods.
package xrengine;

import android.util.Log;

import com.im360.event.Event;
import com.im360.event.EventListener;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class XrEngine {

    /** A native object: its Java wrapper, values, transform, children and listeners. */
    public static final class NativeObject {
        public final long handle;
        public Object javaObject;
        public Object activity;
        public final Map<String, Object> values = new ConcurrentHashMap<>();
        /** position x y z, rotation x y z in degrees (applied x, then y, then z), scale x y z */
        public final float[] transform = {0, 0, 0, 0, 0, 0, 1, 1, 1};
        public final List<Long> children = new ArrayList<>();
        public long parent;
        public int zOrder;
        public final List<Long> listeners = new ArrayList<>();
        public boolean dispatching = true;

        NativeObject(long handle) {
            this.handle = handle;
        }
    }

    /** An event in the engine's queue, with the fields its Java class reads. */
    public static final class NativeEvent {
        public final long handle;
        public final long sender;
        final Class<? extends Event> type;
        public final int id;
        public final String message;
        public final Map<String, Object> fields = new HashMap<>();
        public boolean stopped;

        NativeEvent(long handle, long sender, Class<? extends Event> type, int id, String message) {
            this.handle = handle;
            this.sender = sender;
            this.type = type;
            this.id = id;
            this.message = message;
        }
    }

    private static long lastHandle = 0x1000;
    private static final Map<Long, NativeObject> objects = new ConcurrentHashMap<>();
    private static final Map<Long, NativeEvent> events = new ConcurrentHashMap<>();
    private static final Map<String, Long> singletons = new HashMap<>();
    private static final List<NativeEvent> queue = new ArrayList<>();
    private static final List<String> calls = new ArrayList<>();
    private static String lastCall;
    private static int repeats;

    public static synchronized long create() {
        objects.put(++lastHandle, new NativeObject(lastHandle));
        return lastHandle;
    }

    /** The engine's own object of that name (its config, event manager, permission manager). */
    static synchronized long singleton(String name) {
        return singletons.computeIfAbsent(name, n -> create());
    }

    public static NativeObject object(long handle) {
        NativeObject object = objects.get(handle);
        if (object == null) {
            throw new IllegalStateException("no native object " + handle);
        }
        return object;
    }

    static void destroy(long handle) {
        objects.remove(handle);
        events.remove(handle);
        report("destroy #" + handle);
    }

    /** Notes a callback from the Java side; a repeat of the last one is counted on its line. */
    public static synchronized void report(String call) {
        Log.i("XrEngine", call);
        if (call.equals(lastCall)) {
            calls.set(calls.size() - 1, call + " (x" + ++repeats + ")");
            return;
        }
        lastCall = call;
        repeats = 1;
        calls.add(call);
    }

    /** The callbacks heard since the last call. */
    public static synchronized List<String> takeCalls() {
        List<String> taken = new ArrayList<>(calls);
        calls.clear();
        lastCall = null;
        return taken;
    }

    /** Queues an event from sender, with its fields as name, value pairs; dispatchEvents delivers it. */
    public static synchronized long post(long sender, Class<? extends Event> type, int id, String message, Object... fields) {
        NativeEvent event = new NativeEvent(++lastHandle, sender, type, id, message);
        for (int i = 0; i < fields.length; i += 2) {
            event.fields.put((String) fields[i], fields[i + 1]);
        }
        events.put(event.handle, event);
        queue.add(event);
        return event.handle;
    }

    public static NativeEvent event(long handle) {
        NativeEvent event = events.get(handle);
        if (event == null) {
            throw new IllegalStateException("no native event " + handle);
        }
        return event;
    }

    /** Hands each queued event to the listeners of its sender, in order, until one stops it. */
    static void dispatchEvents() {
        List<NativeEvent> batch;
        synchronized (XrEngine.class) {
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        for (NativeEvent event : batch) {
            NativeObject sender = objects.get(event.sender);
            if (sender != null && sender.dispatching) {
                for (long listener : new ArrayList<>(sender.listeners)) {
                    NativeObject listenerObject = objects.get(listener);
                    if (listenerObject != null && listenerObject.javaObject instanceof EventListener) {
                        ((EventListener) listenerObject.javaObject).javaOnEvent(ReflectionHelpers.callConstructor(event.type,
                                ClassParameter.from(long.class, event.handle), ClassParameter.from(boolean.class, false)));
                    }
                    if (event.stopped) {
                        break;
                    }
                }
            }
            events.remove(event.handle);
        }
    }

    public static synchronized List<Long> children(long handle) {
        return new ArrayList<>(object(handle).children);
    }

    static synchronized void addChild(long parent, long child, int zOrder) {
        removeFromParent(child);
        NativeObject childObject = object(child);
        List<Long> children = object(parent).children;
        int index = 0;
        while (index < children.size() && object(children.get(index)).zOrder <= zOrder) {
            index++;
        }
        children.add(index, child);
        childObject.parent = parent;
        childObject.zOrder = zOrder;
        post(child, com.im360.event.NodeEvent.class, com.im360.event.NodeEvent.EventId.ADDED_TO_PARENT.ordinal(), "added to #" + parent);
    }

    static synchronized void removeFromParent(long child) {
        NativeObject childObject = object(child);
        if (childObject.parent == 0) {
            return;
        }
        object(childObject.parent).children.remove(child);
        post(child, com.im360.event.NodeEvent.class, com.im360.event.NodeEvent.EventId.REMOVED_FROM_PARENT.ordinal(), "removed from #" + childObject.parent);
        childObject.parent = 0;
    }
}
