/*
 * Immutable pair of a numeric download id and a string media id.
 */
package com.mivavio.data;

public class SimpleDdhlDownload
{
    public final long downloadId;
    public final String mediaId;

    public SimpleDdhlDownload(long downloadId, String mediaId)
    {
        this.downloadId = downloadId;
        this.mediaId = mediaId;
    }
}
