// Stand-in for ExoPlayer 2: it fetches nothing, so every remote load fails.
package com.google.android.exoplayer2.upstream;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

public final class DefaultHttpDataSource implements DataSource {
    @Override
    public MediaMetadataRetriever open(Uri uri) throws IOException {
        throw new IOException("no network in the ExoPlayer stand-in: " + uri);
    }

    public static final class Factory implements DataSource.Factory {
        /**
         * The meter and user agent are ignored; ExoPlayer's factory applies both to its requests.
         */
        public Factory setTransferListener(DefaultBandwidthMeter transferListener) {
            return this;
        }

        public Factory setUserAgent(String userAgent) {
            return this;
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultHttpDataSource();
        }
    }
}
