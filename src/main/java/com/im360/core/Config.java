/*
 * Exposes the native SDK configuration as a lazily created singleton PropertyBag built on the
 * handle from jniGetHandle, next to fixed SDK name, version and log tag constants that the other
 * classes log under.
 */
package com.im360.core;

import com.im360.util.PropertyBag;

public class Config extends PropertyBag
{

    public static final String sdkName = "com.iconicengine.xrsdk";
    public static final String sdkVersion = "4.0.0";
    public static final String sdkCompoundVersion = "v4.0.0-j6";
    public static final String TAG = "xrsdk";

    private native void jniInit(long handle);

    public static synchronized Config instance()
    {
        if ( _instance == null )
        {
            _instance = new Config();
        }
        return _instance;
    }

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }

    private native static long jniGetHandle();

    /*
     *
     *  "Private" Members
     *
     */

    private Config()
    {
        // Wraps the shared native handle returned by jniGetHandle and passes false as the
        // ownership flag.
        super( jniGetHandle(), false );
    }

    private static Config _instance;
}
