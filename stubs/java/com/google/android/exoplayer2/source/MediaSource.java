// Stand-in for ExoPlayer 2: a media item read through its data source, telling its event listener how loading went.
package com.google.android.exoplayer2.source;

import android.media.MediaMetadataRetriever;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public class MediaSource {
    public static final class MediaPeriodId {
    }

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private Handler eventHandler;
    private MediaSourceEventListener eventListener;

    protected MediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * A second call replaces the first listener; ExoPlayer's keeps every added one.
     */
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        this.eventHandler = handler;
        this.eventListener = eventListener;
    }

    /** Opens the media; the caller reads and closes what it says of itself. */
    public MediaMetadataRetriever load() throws IOException {
        // Unlike ExoPlayer, loading is one blocking open; events always carry window 0 and no
        // period id.
        LoadEventInfo loadEventInfo = new LoadEventInfo(mediaItem.uri);
        MediaLoadData mediaLoadData = new MediaLoadData(0, C.TIME_UNSET, null);
        tell(() -> eventListener.onLoadStarted(0, null, loadEventInfo, mediaLoadData));
        try {
            MediaMetadataRetriever retriever = dataSourceFactory.createDataSource().open(mediaItem.uri);
            tell(() -> eventListener.onLoadCompleted(0, null, loadEventInfo, mediaLoadData));
            return retriever;
        } catch (IOException e) {
            tell(() -> eventListener.onLoadError(0, null, loadEventInfo, mediaLoadData, e, false));
            throw e;
        }
    }

    private void tell(Runnable call) {
        if (eventListener != null) {
            eventHandler.post(call);
        }
    }
}
