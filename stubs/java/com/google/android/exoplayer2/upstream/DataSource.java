// Stand-in for ExoPlayer 2: opens a media URI and gives what the media says of itself.
package com.google.android.exoplayer2.upstream;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    MediaMetadataRetriever open(Uri uri) throws IOException;
}
