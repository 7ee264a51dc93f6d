// Stand-in for ExoPlayer 2.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public final class DefaultTrackSelector {
    /**
     * Ignores the context and holds no selection parameters.
     */
    public DefaultTrackSelector(Context context) {
    }
}
