// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class MediaLoadData {
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;
    public final Format trackFormat;

    /**
     * Lacks ExoPlayer's data type, track type and selection fields.
     */
    public MediaLoadData(long mediaStartTimeMs, long mediaEndTimeMs, Format trackFormat) {
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
        this.trackFormat = trackFormat;
    }
}
