/*
 * Keeps process-wide Android references, the application Context and the main Activity, in a
 * lazily created singleton reached through instance(). Callers must set them before readers such
 * as PermissionManager use them; until then both getters return null.
 */
package com.im360.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class App
{

    public static synchronized App instance()
    {
        if ( _instance == null )
        {
            _instance = new App();
        }
        return _instance;
    }

    public Context getApplicationContext()
    {
        return _context;
    }

    public void setApplicationContext(Context context)
    {
        // Anything other than an Application is logged and ignored, which leaves any earlier
        // stored context in place.
        if ( !(context instanceof Application) )
        {
            Log.e( Config.TAG, "context must be an instance of Application." );
        } else
        {
            _context = context;
        }
    }

    public Activity getMainActivity()
    {
        return _activity;
    }

    public void setMainActivity(Activity activity)
    {
        _activity = activity;
    }

    private App()
    {
    }

    /*
     *
     *  Private Members
     *
     */
    private static App _instance;

    private Activity _activity;
    private Context  _context;
}
