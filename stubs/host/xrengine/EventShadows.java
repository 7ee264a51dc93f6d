// Stand-in for the native XR engine's events (see XrEngine): dispatchers and their listeners, the
// event manager's queue, and the fields of each event.
package xrengine;

import com.im360.event.DownloadEvent;
import com.im360.event.Event;
import com.im360.event.EventDispatcher;
import com.im360.event.EventListener;
import com.im360.event.EventManager;
import com.im360.event.MediaEvent;
import com.im360.event.NetEvent;
import com.im360.event.TapEvent;
import com.im360.event.TimeChangeEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public final class EventShadows {

    private static Object field(long handle, String name) {
        return XrEngine.event(handle).fields.get(name);
    }

    @Implements(value = EventDispatcher.class, isInAndroidSdk = false)
    public static class ShadowEventDispatcher extends CoreShadows.ShadowI3dObject {
        @Implementation
        protected static long jniCreate() {
            return XrEngine.create();
        }

        @Implementation
        protected void jniAddEventListener(long handle, long eventListenerHandle) {
            synchronized (XrEngine.class) {
                XrEngine.object(handle).listeners.add(eventListenerHandle);
            }
        }

        @Implementation
        protected void jniRemoveEventListener(long handle, long eventListenerHandle) {
            synchronized (XrEngine.class) {
                XrEngine.object(handle).listeners.remove(eventListenerHandle);
            }
        }

        @Implementation
        protected void jniSetDispatchingEnabled(long handle, boolean value) {
            XrEngine.object(handle).dispatching = value;
        }

        @Implementation
        protected boolean jniGetDispatchingEnabled(long handle) {
            return XrEngine.object(handle).dispatching;
        }
    }

    @Implements(value = EventListener.class, isInAndroidSdk = false)
    public static class ShadowEventListener extends CoreShadows.ShadowI3dObject {
        @RealObject
        private EventListener realObject;

        @Implementation
        protected static long jniCreate() {
            return XrEngine.create();
        }

        @Implementation
        protected void jniInit(long handle) {
            XrEngine.object(handle).javaObject = realObject;
        }
    }

    @Implements(value = EventManager.class, isInAndroidSdk = false)
    public static class ShadowEventManager extends CoreShadows.ShadowI3dObject {
        @Implementation
        protected static long jniGetHandle() {
            return XrEngine.singleton("events");
        }

        @Implementation
        protected void jniDispatchEvents(long handle) {
            XrEngine.dispatchEvents();
        }
    }

    @Implements(value = Event.class, isInAndroidSdk = false)
    public static class ShadowEvent extends CoreShadows.ShadowI3dObject {
        @Implementation
        protected void jniStopPropagation(long handle) {
            XrEngine.event(handle).stopped = true;
        }

        @Implementation
        protected long jniGetSender(long handle) {
            return XrEngine.event(handle).sender;
        }

        @Implementation
        protected int jniGetEventId(long handle) {
            return XrEngine.event(handle).id;
        }

        @Implementation
        protected String jniGetMessage(long handle) {
            return XrEngine.event(handle).message;
        }
    }

    @Implements(value = MediaEvent.class, isInAndroidSdk = false)
    public static class ShadowMediaEvent extends ShadowEvent {
        @Implementation
        protected String jniGetUrl(long handle) {
            return (String) field(handle, "url");
        }

        @Implementation
        protected void jniSetUrl(long handle, String url) {
            XrEngine.event(handle).fields.put("url", url);
        }
    }

    @Implements(value = NetEvent.class, isInAndroidSdk = false)
    public static class ShadowNetEvent extends ShadowEvent {
        @Implementation
        protected String jniGetUrl(long handle) {
            return (String) field(handle, "url");
        }

        @Implementation
        protected void jniSetUrl(long handle, String url) {
            XrEngine.event(handle).fields.put("url", url);
        }

        @Implementation
        protected String jniGetResponse(long handle) {
            return (String) field(handle, "response");
        }

        @Implementation
        protected int jniGetResponseCode(long handle) {
            return (Integer) field(handle, "responseCode");
        }
    }

    @Implements(value = DownloadEvent.class, isInAndroidSdk = false)
    public static class ShadowDownloadEvent extends ShadowEvent {
        @Implementation
        protected String jniGetUrl(long handle) {
            return (String) field(handle, "url");
        }

        @Implementation
        protected void jniSetUrl(long handle, String url) {
            XrEngine.event(handle).fields.put("url", url);
        }

        @Implementation
        protected String jniGetDestination(long handle) {
            return (String) field(handle, "destination");
        }

        @Implementation
        protected void jniSetDestination(long handle, String destination) {
            XrEngine.event(handle).fields.put("destination", destination);
        }

        @Implementation
        protected long jniGetBytesReceived(long handle) {
            return (Long) field(handle, "bytesReceived");
        }

        @Implementation
        protected long jniGetContentLength(long handle) {
            return (Long) field(handle, "contentLength");
        }

        @Implementation
        protected int jniGetHttpStatus(long handle) {
            return (Integer) field(handle, "httpStatus");
        }
    }

    @Implements(value = TapEvent.class, isInAndroidSdk = false)
    public static class ShadowTapEvent extends ShadowEvent {
        @Implementation
        protected float jniGetScreenX(long handle) {
            return (Float) field(handle, "screenX");
        }

        @Implementation
        protected float jniGetScreenY(long handle) {
            return (Float) field(handle, "screenY");
        }
    }

    @Implements(value = TimeChangeEvent.class, isInAndroidSdk = false)
    public static class ShadowTimeChangeEvent extends ShadowEvent {
        @Implementation
        protected float jniGetTime(long handle) {
            return (Float) field(handle, "time");
        }
    }
}
