/*
 * Pairs a media id with a download id, rebuilt from the Media table through DatabaseManager
 * lookups. The static factories query by either id, and getAllDownloads lists every stored media
 * id and then queries the download id for each. toSimpleDdhlDownload copies the pair into the
 * immutable SimpleDdhlDownload form.
 */
package com.mivavio.data.db;

import com.mivavio.data.Media;
import com.mivavio.data.SimpleDdhlDownload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DdhlDownload {
    private static final String NAME_MEDIA_ID = "media_id";
    private static final String NAME_DOWNLOAD_ID = "download_id";
    
    public String mediaId;
    public long downloadId;
    public String mediaJson;

    public DdhlDownload() {
    }

    public DdhlDownload(Gson gson, long downloadId, Media media) {
        this.downloadId = downloadId;
        this.mediaId = media.id;
    }
    
    public DdhlDownload(long downloadId, String mediaId)
    {
        this.downloadId = downloadId;
        this.mediaId = mediaId;
    }

    public static DdhlDownload getDdhlDownload(Gson gson, Media media)
    {
        if (media == null)
            return null;
        
        // A media id with no stored row gives download id 0.
        long downloadId = DatabaseManager.RetrieveDownloadId(media.id);
        return new DdhlDownload(downloadId, media.id);
    }

    public static DdhlDownload getDdhlDownload(long downloadId)
    {
        String mediaId = DatabaseManager.RetrieveMediaId(downloadId);
        // When no row matches, mediaId is an empty string, not null.
        return new DdhlDownload(downloadId, mediaId);
    }

    public static List<DdhlDownload> getAllDownloads() {
        String[] mediaIds = DatabaseManager.RetrieveAllMedia();
        List<DdhlDownload> DdhlDownloads = new ArrayList<DdhlDownload>();
        for (int i = 0; i < mediaIds.length; i++) {
            // Each id costs one more query, so n stored rows take n+1 queries in total.
            DdhlDownload download = new DdhlDownload(DatabaseManager.RetrieveDownloadId(mediaIds[i]), mediaIds[i]);
            DdhlDownloads.add(download);
        }
        return DdhlDownloads;
    }

    public SimpleDdhlDownload toSimpleDdhlDownload() {
        return new SimpleDdhlDownload(this.downloadId, this.mediaId);
    }
}
