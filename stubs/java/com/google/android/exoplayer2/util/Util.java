// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

public final class Util {
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.14";
    }

    /**
     * Unlike ExoPlayer's, Smooth Streaming (.ism) paths are not recognised.
     */
    public static int inferContentType(Uri uri) {
        String path = String.valueOf(uri.getPath()).toLowerCase();
        if (path.endsWith(".mpd")) {
            return C.TYPE_DASH;
        }
        return path.endsWith(".m3u8") ? C.TYPE_HLS : C.TYPE_OTHER;
    }
}
