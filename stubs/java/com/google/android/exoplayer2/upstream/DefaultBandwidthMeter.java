// Stand-in for ExoPlayer 2: nothing is fetched, so it never has a sample.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.C;

import java.util.HashMap;
import java.util.Map;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    private final Map<EventListener, Handler> eventListeners = new HashMap<>();

    public static final class Builder {
        public Builder(Context context) {
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }

    /**
     * Added listeners are never called here; ExoPlayer's calls them with each bandwidth sample.
     */
    public synchronized void addEventListener(Handler eventHandler, EventListener eventListener) {
        eventListeners.put(eventListener, eventHandler);
    }

    public synchronized void removeEventListener(EventListener eventListener) {
        eventListeners.remove(eventListener);
    }

    public long getTimeToFirstByteEstimateUs() {
        return C.TIME_UNSET;
    }
}
