package com.ie.plugininitializer;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.tealium.library.Tealium;

import java.util.Map;

public class PluginInitializer extends Application {

    public static Context  context = null ;
    public static String instanceKey;
    public static Application currentApplication = null;

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();
        // InitializeTealiumPlugin passes currentApplication to Tealium.Config.create, so it must
        // run after onCreate has set this.
        currentApplication = PluginInitializer.this;
        context = (Context)PluginInitializer.this;
//		FOR WebView chrome setup
        if (BuildConfig.DEBUG) {
            // Debug builds always get remote WebView debugging, whatever the Tealium environment.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        Log.v("Tealium", "Application Plugin Started");
    }

    /**
     * Sets up the Tealium instance used for tracking.
     *
     * @param account account name from Tealium.com.
     * @param profile profile from Tealium.com.
     * @param environment Tealium environment; "dev" also forces the log level and enables WebView debugging.
     * @param instanceKey identifier of the Tealium instance.
     */
    public static void InitializeTealiumPlugin(String account, String profile, String environment, String instanceKey){
        try{

            // The key is stored before setup is tried, so PluginTrackEvent uses it even if setup
            // failed.
            PluginInitializer.instanceKey=instanceKey;
            Tealium.Config config = Tealium.Config.create(currentApplication, account,  profile, environment);
            if("dev".equals(environment)){
                config.setForceOverrideLogLevel(environment);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
            Tealium.createInstance(PluginInitializer.instanceKey, config);

        }
        catch(Exception e){
            // Setup errors are only logged and the caller is not told.
            Log.v("Tealium", e.toString());
        }
    }

    /**
     * Tracks an event through the Tealium instance set up in InitializeTealiumPlugin.
     *
     * @param eventName name of the tracked event.
     * @param map data sources sent with the event.
     */
    public static void PluginTrackEvent(String eventName, Map<String,?> map){

        // If no instance exists under the stored key, the event is dropped without notice.
        Tealium tealium = Tealium.getInstance(instanceKey);
        if (null != tealium){
            Log.v("Tealium", "Instance Name:" + tealium.toString());
            tealium.trackEvent(eventName, map);
            Log.v("Tealium", "tracking for:" + eventName);
        }

    }
}
