/*
 * Application subclass that adds nothing beyond the platform's default startup.
 */
package com.mivavio;

import android.app.Application;

public class ObsVrApp extends Application {
	@Override
	public void onCreate(){
		super.onCreate();
	}
}
