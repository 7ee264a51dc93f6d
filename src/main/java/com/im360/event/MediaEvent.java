/*
 * Media playback event carrying the media URL, read and written through the native event. The
 * EventId comments record each ordinal, from 0 for MEDIA_LOADED to 11 for MEDIA_READY_TO_PLAY, so
 * inserting an entry shifts every later value.
 */
package com.im360.event;

/*
 *
 * Specific Event Types
 *
 */

public class MediaEvent extends Event
{
    public enum EventId
    {
        MEDIA_LOADED, // 0
        MEDIA_UNLOADED, // 1
        MEDIA_PAUSED, // 2
        MEDIA_PLAYING, // 3
        MEDIA_ENDED, // 4
        MEDIA_ERROR, // 5
        MEDIA_STALLED, // 6
        MEDIA_STALL_RECOVERED, // 7
        MEDIA_LOAD_INITIATED, // 8
        MEDIA_LOADED_TIMES_CHANGED, // 9
        MEDIA_PLAYBACK_BUFFER_EMPTY_CHANGED, // 10
        MEDIA_READY_TO_PLAY // 11
    }

    public String getUrl()
    {
        return jniGetUrl( _handle );
    }

    public void setUrl(String url)
    {
        jniSetUrl( _handle, url );
    }

    /**
     * Takes ownership of the native event through Event(long).
     */
    protected MediaEvent(long handle)
    {
        super( handle );
    }

    protected MediaEvent(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    private native void jniInit(long handle);

    private native String jniGetUrl (long handle);
    private native void   jniSetUrl (long handle, String url);

    protected void jniInit()
    {
        jniInit( _handle );
    }
}
