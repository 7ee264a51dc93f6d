/*
 * Event wrapper for download progress and outcome, reading the URL, destination, byte counts and
 * HTTP status from the native event through its handle. EventId ordinals run from 0 for
 * DOWNLOAD_STARTED to 6 for DOWNLOAD_RESUMED, so inserting or reordering an entry shifts every
 * later value.
 */
package com.im360.event;

public class DownloadEvent extends Event
{
    public enum EventId
    {
        DOWNLOAD_STARTED,
        DOWNLOAD_COMPLETE,
        DOWNLOAD_FAILED,
        DOWNLOAD_PROGRESS,
        DOWNLOAD_CANCELED,
        DOWNLOAD_PAUSED,
        DOWNLOAD_RESUMED

    }


    public String getUrl()
    {
        return jniGetUrl( _handle );
    }

    public void setUrl( String url )
    {
        jniSetUrl( _handle, url );
    }

    public String getDestination()
    {
        return jniGetDestination( _handle );
    }

    public void setDestination( String destination )
    {
        jniSetDestination( _handle, destination );
    }

    /**
     * Byte counts come back as 64-bit values, so sizes beyond 2 GB fit without overflow.
     */
    public long getBytesReceived()
    {
        return jniGetBytesReceived( _handle );
    }

    public long getContentLength()
    {
        return jniGetContentLength( _handle );
    }

    public int getHttpStatus()
    {
        return jniGetHttpStatus( _handle );
    }

    /***************************************************
     *
     * Private interface
     *
     ***************************************************/

    protected void jniInit()
    {
        jniInit( _handle );
    }

    /**
     * These wrap an existing native event handle; the one-argument form passes ownership true
     * through Event(long), so release() destroys the native event.
     */
    protected DownloadEvent(long handle)
    {
        super( handle );
    }

    protected DownloadEvent(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    private native void	  jniInit         (long handle);

    private native String jniGetUrl       (long handle);
    private native void	  jniSetUrl       (long handle, String url);
    private native String jniGetDestination(long handle);
    private native void	  jniSetDestination(long handle, String destination);
    private native long	  jniGetBytesReceived(long handle);
    private native long	  jniGetContentLength(long handle);
    private native int	  jniGetHttpStatus(long handle);

}
