// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public final class LoadEventInfo {
    public final Uri uri;

    /**
     * Keeps only the URI; ExoPlayer's also records timings and bytes loaded.
     */
    public LoadEventInfo(Uri uri) {
        this.uri = uri;
    }
}
