// Stand-in for ExoPlayer 2: reads local files with the platform's MediaMetadataRetriever.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context) {
    }

    @Override
    public DataSource createDataSource() {
        return uri -> {
            // Takes only the path and ignores the scheme; ExoPlayer's also opens assets, content
            // and network URIs.
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                throw new FileNotFoundException(file.getPath());
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
            } catch (RuntimeException e) {
                retriever.close();
                throw new IOException("unreadable media: " + file, e);
            }
            return retriever;
        };
    }
}
