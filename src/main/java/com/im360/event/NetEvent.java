/*
 * Network request event exposing the request URL, response body and response code from the native
 * event; EventId has REQUEST_COMPLETED at 0 and REQUEST_FAILED at 1.
 */
package com.im360.event;

/*
 *
 * Specific Event Types
 *
 */
public class NetEvent extends Event
{
    public enum EventId
    {
        REQUEST_COMPLETED,
        REQUEST_FAILED,
    }

    public String getUrl()
    {
        return jniGetUrl( _handle );
    }

    public void setUrl(String url)
    {
        jniSetUrl( _handle, url );
    }

    public String getResponse()
    {
        return jniGetResponse( _handle );
    }

    public int getResponseCode()
    {
        return jniGetResponseCode( _handle );
    }

    /*
     *
     * Internal jni methods
     *
     */
    protected NetEvent(long handle)
    {
        // The one-argument form takes ownership through Event(long); the two-argument form leaves
        // that to the caller.
        super( handle );
    }

    protected NetEvent(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    private native void jniInit(long handle);

    private native String jniGetUrl (long handle);
    private native void   jniSetUrl (long handle, String url);

    private native String jniGetResponse(long handle);
    private native int    jniGetResponseCode(long handle);

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }

}
