// Stand-in for the native XR engine's video and ambisonic audio (see XrEngine): the GL texture a
// video plays into, the media callbacks it hears (turned into media and time events from the video's
// native object), and a first-order ambisonic to stereo decoder that follows the listener.
package xrengine;

import com.im360.audio.ambisonic.AmbisonicLibrary;
import com.im360.event.MediaEvent;
import com.im360.event.TimeChangeEvent;
import com.im360.video.AndroidNativeVideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoShadows {

    /** com.im360.video.PlayState in its order, and the media event each one gives. */
    private static final String[] PLAY_STATES = {"PLAYING", "PAUSED", "ENDED", "STALLED", "STALL_RECOVERED",
            "LOADED_TIMES_CHANGED", "PLAYBACK_BUFFER_EMPTY_CHANGED", "READY_TO_PLAY"};
    private static final MediaEvent.EventId[] PLAY_STATE_EVENTS = {MediaEvent.EventId.MEDIA_PLAYING,
            MediaEvent.EventId.MEDIA_PAUSED, MediaEvent.EventId.MEDIA_ENDED, MediaEvent.EventId.MEDIA_STALLED,
            MediaEvent.EventId.MEDIA_STALL_RECOVERED, MediaEvent.EventId.MEDIA_LOADED_TIMES_CHANGED,
            MediaEvent.EventId.MEDIA_PLAYBACK_BUFFER_EMPTY_CHANGED, MediaEvent.EventId.MEDIA_READY_TO_PLAY};
    private static int lastTexture;

    /** Its own jniDestroy is never called (release() keeps the handle); I3dObject's shadow has the name. */
    @Implements(value = AndroidNativeVideo.class, isInAndroidSdk = false)
    public static class ShadowAndroidNativeVideo extends CoreShadows.ShadowI3dObject {
        @RealObject
        private AndroidNativeVideo realObject;

        /** A media event with the URL the video's Java side holds. */
        private void media(long handle, MediaEvent.EventId id, String message) {
            XrEngine.post(handle, MediaEvent.class, id.ordinal(), message, "url", ReflectionHelpers.callInstanceMethod(realObject, "getUrl"));
        }

        @Implementation
        protected void jniInit(long handle) {
            XrEngine.object(handle).javaObject = realObject;
        }

        /** The GL texture the engine made for this video. */
        @Implementation
        protected int jniGetTextureGLHandle(long handle) {
            synchronized (VideoShadows.class) {
                return (Integer) XrEngine.object(handle).values.computeIfAbsent("texture", key -> ++lastTexture);
            }
        }

        @Implementation
        protected void jniOnMediaLoaded(long handle, String source) {
            XrEngine.report("video #" + handle + " loaded " + source);
            media(handle, MediaEvent.EventId.MEDIA_LOADED, "loaded");
        }

        @Implementation
        protected void jniOnMediaError(long handle, int errorCode, String errorMessage) {
            XrEngine.report("video #" + handle + " error " + errorCode + ": " + errorMessage);
            media(handle, MediaEvent.EventId.MEDIA_ERROR, errorMessage);
        }

        @Implementation
        protected void jniOnMediaPlayStateChange(long handle, int playState) {
            XrEngine.report("video #" + handle + " playState " + PLAY_STATES[playState]);
            media(handle, PLAY_STATE_EVENTS[playState], PLAY_STATES[playState]);
        }

        @Implementation
        protected void jniOnMediaDurationChange(long handle, float duration) {
            XrEngine.report("video #" + handle + " duration " + duration);
            XrEngine.post(handle, TimeChangeEvent.class, TimeChangeEvent.EventId.DURATION_CHANGED.ordinal(), "duration", "time", duration);
        }

        @Implementation
        protected void jniOnMediaFormatChange(long handle, int format) {
            XrEngine.report("video #" + handle + " format " + format);
        }

        @Implementation
        protected void jniOnMediaMetaData(long handle, String key, String value) {
            XrEngine.report("video #" + handle + " metaData " + key + "=" + value);
        }

        @Implementation
        protected void jniOnMediaLoadedTimesChange(long handle, float loadedFromTime, float loadedToTime) {
            XrEngine.report("video #" + handle + " loadedTimes " + loadedFromTime + ".." + loadedToTime);
        }

        @Implementation
        protected void jniOnMediaTimeChange(long handle, float newTime) {
            XrEngine.report("video #" + handle + " time " + newTime);
            XrEngine.post(handle, TimeChangeEvent.class, TimeChangeEvent.EventId.TIME_CHANGED.ordinal(), "time", "time", newTime);
        }

        @Implementation
        protected void jniOnMediaFrame(long handle) {
            XrEngine.report("video #" + handle + " frame");
        }

        @Implementation
        protected void jniSetTextureTransform(long handle, float[] transform) {
            XrEngine.object(handle).values.put("textureTransform", transform.clone());
            XrEngine.report("video #" + handle + " textureTransform");
        }
    }

    /** Listener yaw, roll and pitch in degrees, by decoder handle. */
    private static final Map<Integer, float[]> decoders = new ConcurrentHashMap<>();

    @Implements(value = AmbisonicLibrary.class, isInAndroidSdk = false)
    public static class ShadowAmbisonicLibrary {
        @Implementation
        protected void jniSetup(int handle) {
            decoders.put(handle, new float[3]);
            XrEngine.report("ambisonic decoder " + handle + " set up");
        }

        @Implementation
        protected void jniRelease(int handle) {
            if (decoders.remove(handle) != null) {
                XrEngine.report("ambisonic decoder " + handle + " released");
            }
        }

        @Implementation
        protected void jniSetOrientationYRP(int handle, float yaw, float roll, float pitch) {
            decoders.put(handle, new float[] {yaw, roll, pitch});
        }

        /**
         * Decodes 16-bit frames of four channels, AmbiX order W Y Z X (x ahead, y left, z up), into 16-bit
         * stereo frames at the start of output: two cardioids pointing along the listener's left and right.
         */
        @Implementation
        protected void jniHandleFrame(int handle, ByteBuffer input, ByteBuffer output, int offset, int length) {
            float[] orientation = decoders.get(handle);
            double yaw = Math.toRadians(orientation[0]), roll = Math.toRadians(orientation[1]), pitch = Math.toRadians(orientation[2]);
            // the listener's left axis in the sound field: (0, 1, 0) turned by roll, then pitch, then yaw
            double leftX = Math.sin(pitch) * Math.sin(roll) * Math.cos(yaw) - Math.cos(roll) * Math.sin(yaw);
            double leftY = Math.sin(pitch) * Math.sin(roll) * Math.sin(yaw) + Math.cos(roll) * Math.cos(yaw);
            double leftZ = Math.cos(pitch) * Math.sin(roll);
            for (int frame = 0; frame < length / 8; frame++) {
                int in = offset + frame * 8;
                double w = input.getShort(in), y = input.getShort(in + 2), z = input.getShort(in + 4), x = input.getShort(in + 6);
                double left = x * leftX + y * leftY + z * leftZ;
                output.putShort(frame * 4, clip(0.5 * (w + left)));
                output.putShort(frame * 4 + 2, clip(0.5 * (w - left)));
            }
            XrEngine.report("ambisonic decoder " + handle + " decoded");
        }

        private static short clip(double sample) {
            return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sample)));
        }
    }
}
