/*
 * Initializes the native SDK from an Activity. It stores the application context and activity in
 * App, loads the native libraries, then writes device facts and a decoder capability table into
 * Config under dotted keys. _isInitialized makes later calls return early. It is set only after
 * every step has finished, so a throw partway through leaves init able to run again.
 * getVideoCapabilities flattens each decoder and each of its MIME types into indexed keys such as
 * decoder.N.type.M.kind, with count keys so the table can be walked by index.
 */
package com.im360.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Log;
import android.util.Range;

import com.im360.core.App;
import com.im360.core.Config;
import com.im360.video.engine.EngineProvider;

import java.util.Vector;

public final class LibraryUtil {
    /**
     * Static, so it covers the whole process rather than one Activity.
     */
    private static boolean _isInitialized;

    public static void init (Activity activity) {
        Log.d("xrsdk", "LibraryUtil.init() called");

        if (_isInitialized) {
            Log.w ("xrsdk", "already initialized");
            return;
        }

        Context context = activity.getApplicationContext ();

        // A null context is only logged, and execution carries on to the calls below.
        if (context == null) {
            Log.wtf ("xrsdk", new NullPointerException ("LibraryUtil.init: context is null!"));
        }

        App.instance ().setApplicationContext (context);
        App.instance ().setMainActivity (activity);

        // The native libraries are loaded here, before any of the Config writes that follow.
        loadLibs ();

        // paths.temp holds the absolute path of the app's cache directory.
        Config.instance ().setString ("paths.temp", context.getCacheDir ().getAbsolutePath ());

        Config.instance ().setInt ("android.os.Build.VERSION.SDK_INT", Build.VERSION.SDK_INT);
        Config.instance ().setString ("device.platform", "android");
        Config.instance ().setString ("device.os.version", System.getProperty ("os.version"));
        Config.instance ().setString ("device.name", Build.DEVICE);
        Config.instance ().setString ("device.model", Build.MODEL);
        Config.instance ().setString ("device.manufacturer", Build.MANUFACTURER);
        Config.instance ().setString ("device.hardware", Build.HARDWARE);
        Config.instance ().setString ("device.brand", Build.BRAND);
        Config.instance ().setString ("device.product", Build.PRODUCT);

        // capture all video decoding capabilities
        getVideoCapabilities ();

        // The engine class names are only logged, one line each with its index.
        Vector <String> engineClassNames = EngineProvider.instance ().getEngineClassNames ();

        for (int i = 0; i < engineClassNames.size (); i++) {
            Log.d ("xrsdk", "video engine[" + i + "]: " + engineClassNames.elementAt (i));
        }

        _isInitialized = true;
    }

    private static void loadLibs () {
        Log.d("xrsdk", "loading libs.");

        // Loaded one at a time in the listed order. If System.loadLibrary fails with
        // UnsatisfiedLinkError, init stops before the flag is set.
        loadLib ("json");
        loadLib ("crypto.1.1");
        loadLib ("ssl.1.1");
        loadLib ("curl");
        loadLib ("iexrsdk");

        Log.d("xrsdk", "done loading libs.");
    }

    private static void loadLib (String name) {
        Log.d("xrsdk", "loading " + name);
        // The bare name is mapped to the platform's file name, for example lib<name>.so on
        // Android.
        System.loadLibrary(name);
    }

    private static void getVideoCapabilities () {
        // REGULAR_CODECS enumerates only codecs suited to regular buffer-to-buffer decoding or
        // encoding.
        MediaCodecInfo [] _videoCapabilities = new MediaCodecList (MediaCodecList.REGULAR_CODECS).getCodecInfos ();

        if (_videoCapabilities == null) {
            return;
        }

        int i;
        int i2;
        // index counts decoders only, so skipped encoders leave no gaps in the decoder.N keys. i
        // walks the MIME types and i2 walks the sample-rate entries.
        int index = 0;

        for (MediaCodecInfo info : _videoCapabilities) {

            if (info.isEncoder ()) {
                // Encoders are skipped without advancing index.
                continue;
            }

            Config.instance ().setString ("decoder." + index + ".name", info.getName ());

            String [] supportedTypes = info.getSupportedTypes ();

            // A decoder with no type list still takes an index and keeps its name key, but gets no
            // types.count key.
            if (supportedTypes == null) {
                index++;
                continue;
            }

            for (i = 0; i < supportedTypes.length; i++) {
                String type = supportedTypes [i];

                // Starts as "type [codecName]", for example "video/avc [decoderName]", and the
                // video or audio details are appended below.
                String description = type + " [" + info.getName () + "]";

                Config.instance ().setString ("decoder." + index + ".type." + i + ".name", type);

                MediaCodecInfo.CodecCapabilities capabilities =
                        info.getCapabilitiesForType (type);

                MediaCodecInfo.VideoCapabilities videoCapabilities;

                // The video and audio checks are independent. The audio branch runs second, so for
                // a type that has both, its kind and bitrate values would be the ones left in
                // Config.
                videoCapabilities = capabilities.getVideoCapabilities ();

                if (videoCapabilities != null) {
                    Config.instance ().setString ("decoder." + index + ".type." + i + ".kind", "video");

                    Range <Integer> bitRateRange = videoCapabilities.getBitrateRange ();

                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".bitrate.lower", bitRateRange.getLower ());
                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".bitrate.upper", bitRateRange.getUpper ());

                    Range <Integer> frameRateRange = videoCapabilities.getSupportedFrameRates ();

                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".fps.lower", frameRateRange.getLower ());
                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".fps.upper", frameRateRange.getUpper ());

                    Range <Integer> widthRange = videoCapabilities.getSupportedWidths ();

                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".width.lower", widthRange.getLower ());
                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".width.upper", widthRange.getUpper ());

                    Range <Integer> heightRange = videoCapabilities.getSupportedHeights ();

                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".height.lower", heightRange.getLower ());
                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".height.upper", heightRange.getUpper ());

                    // The required alignment for widths is written as its own key.
                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".width.alignment", videoCapabilities.getWidthAlignment ());

                    // heightRange is reused for the heights allowed at the largest width, after
                    // the full range has already been written above. For example, a 4096-wide
                    // maximum might allow only 2160 rows.
                    heightRange = videoCapabilities.getSupportedHeightsFor (widthRange.getUpper ());
                    // Returns null when the codec publishes no performance data for that size,
                    // which gives the "??" form below.
                    Range <Double> achievableFrameRateRange = videoCapabilities.getAchievableFrameRatesFor (widthRange.getUpper (), heightRange.getUpper ());

                    String maxDescription;

                    if (achievableFrameRateRange != null) {
                        // Produces, for example, "3840x2160 @ 60.00fps".
                        maxDescription = widthRange.getUpper () + "x" + heightRange.getUpper () + " @ " + String.format ("%.2f", achievableFrameRateRange.getUpper ()) + "fps";
                    } else {
                        maxDescription = widthRange.getUpper () + "x" + heightRange.getUpper () + " @ ??" + "fps";
                    }

                    // Appends the maximum size and the upper bitrate. For example, 120000000
                    // becomes "120.00Mbps".
                    description += ", " + maxDescription + " " + StringUtil.bitrateString (bitRateRange.getUpper ());

                    Config.instance ().setString ("decoder." + index + ".type." + i + ".maxDescription", maxDescription);
                }

                MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities ();

                if (audioCapabilities != null) {
                    Config.instance ().setString ("decoder." + index + ".type." + i + ".kind", "audio");

                    Range <Integer> bitRateRange = audioCapabilities.getBitrateRange ();

                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".bitrate.lower", bitRateRange.getLower ());
                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".bitrate.upper", bitRateRange.getUpper ());

                    Config.instance ().setInt ("decoder." + index + ".type." + i + ".maxChannels", audioCapabilities.getMaxInputChannelCount ());

                    Range <Integer> [] sampleRanges = audioCapabilities.getSupportedSampleRateRanges ();

                    // Tracks the highest sample rate seen across both the ranges and the discrete
                    // list. It stays 0 if neither is available.
                    int maxSampleRate = 0;

                    if (sampleRanges != null) {
                        Config.instance ().setInt ("decoder." + index + ".type." + i + ".sampleRate.count", sampleRanges.length);

                        // Each range is stored as lower and upper under sampleRate.i2, and
                        // sampleRate.count records how many there are.
                        for (i2 = 0; i2 < sampleRanges.length; i2++) {
                            Range<Integer> integerRange = sampleRanges[i2];

                            Config.instance ().setInt ("decoder." + index + ".type." + i + ".sampleRate." + i2 + ".lower", integerRange.getLower ());
                            Config.instance ().setInt ("decoder." + index + ".type." + i + ".sampleRate." + i2 + ".upper", integerRange.getUpper ());

                            maxSampleRate = Math.max (maxSampleRate, integerRange.getUpper ());
                        }
                    }

                    // getSupportedSampleRates returns null when the codec only supports continuous
                    // ranges. Any exception is swallowed, and this block is then skipped.
                    int [] discreteRates = null;

                    try {
                        discreteRates = audioCapabilities.getSupportedSampleRates ();
                    } catch (Exception ignored) {}

                    if (discreteRates != null) {
                        Config.instance ().setInt ("decoder." + index + ".type." + i + ".sampleRate.discrete.count", discreteRates.length);

                        for (i2 = 0; i2 < discreteRates.length; i2++) {
                            int rate = discreteRates[i2];

                            // Discrete rates use keys sampleRate.i2.discrete, so they share the
                            // sampleRate.i2 index numbers with the range keys above.
                            Config.instance ().setInt ("decoder." + index + ".type." + i + ".sampleRate." + i2 + ".discrete", rate);

                            maxSampleRate = Math.max (maxSampleRate, rate);
                        }
                    }

                    // The division yields a double. For example, 2 channels, 48000 and 320000 give
                    // "2Ch @ 48.0KHz 320.00Kbps".
                    String maxDescription = audioCapabilities.getMaxInputChannelCount () + "Ch @ " + (maxSampleRate / 1000.0) + "KHz " + StringUtil.bitrateString (bitRateRange.getUpper ());
                    Config.instance ().setString ("decoder." + index + ".type." + i + ".maxDescription", maxDescription);

                    description += ", " + maxDescription;
                }

                // Written for every type, even when neither branch ran, in which case it is just
                // "type [codecName]".
                Config.instance ().setString ("decoder." + index + ".type." + i + ".description", description);
            }

            // Written only for decoders that returned a type list.
            Config.instance ().setInt ("decoder." + index + ".types.count", supportedTypes.length);

            index++;
        }

        // decoder.count includes decoders that had no type list, so every decoder.N name key from
        // 0 to count - 1 exists.
        Config.instance ().setInt ("decoder.count", index);
    }

    protected static class PointF {
        public float x;

        public float y;
    }
}
