/*
 * Process-wide singleton that builds player engines by reflection. The default engine class starts
 * as ExoPlayer2Engine and can be replaced. Every create path goes through createEngineFromClass,
 * which calls a public constructor taking one Context. Failures return null instead of throwing.
 */
package com.im360.video.engine;

import android.content.Context;
import android.util.Log;

import com.im360.core.App;

import java.util.Vector;

public class EngineProvider
{
	private static EngineProvider _instance;
	/**
	 * Synchronized lazy initialisation, so concurrent first calls still share one instance.
	 */
	public static synchronized EngineProvider instance()
	{
		if(_instance == null)
			_instance = new EngineProvider();
		return _instance;
	}

	private Class<?> _defaultEngineClass = ExoPlayer2Engine.class;

	private EngineProvider() {}

	/**
	 * The class is not checked here. A null class makes createDefaultEngineInstance return null. A
	 * class that is not a BasePlayerEngine does the same once it is constructed.
	 */
	public void setDefaultEngineClass(Class<?> engineClass)
	{
		_defaultEngineClass = engineClass;
	}

	public Class<?> getDefaultEngineClass()
	{
		return _defaultEngineClass;
	}

	/**
	 * The list is fixed to ExoPlayer2Engine and does not follow setDefaultEngineClass.
	 */
	public Vector<String> getEngineClassNames()
	{
        Vector<String> candidates = new Vector<>();
        candidates.add(ExoPlayer2Engine.class.getName());
		return candidates;
	}

	public BasePlayerEngine createDefaultEngineInstance(Context context)
	{
		return createEngineFromClass(_defaultEngineClass, context);
	}

	/**
	 * An unknown name makes Class.forName throw, which is caught and logged, giving null.
	 */
	public BasePlayerEngine createEngineFromClassName(String className, Context context)
	{
		try
		{
			return createEngineFromClass(Class.forName(className), context);
		}
		catch(Exception e)
		{
			Log.e("xrsdk", "createEngineFromClassName: " + e.toString());
		}
		return null;
	}

	public BasePlayerEngine createEngineFromClass(Class<?> engineClass, Context context)
	{
		if(engineClass == null)
			return null;

		Log.d("xrsdk", "createEngineFromClass: " + engineClass.getName() + ", context: " + context);

		// A null context falls back to the application context from App.
		if(context == null)
		{
			context = App.instance().getApplicationContext();
			Log.d("xrsdk", "trying app context: " + context);
		}

		try
		{
			// This needs a public constructor taking exactly Context. A missing or throwing
			// constructor is caught below.
			Object videoEngine = engineClass.getConstructor(Context.class).newInstance(context);
			// An object that is not a BasePlayerEngine falls through to null without any log line.
			if (videoEngine instanceof BasePlayerEngine)
			{
				Log.d("xrsdk", "created video engine " + videoEngine.getClass().getName());
				return (BasePlayerEngine) videoEngine;
			}
		}
		catch(Exception e)
		{
			Log.e("xrsdk", "createEngineFromClass: " + e.toString());
		}
		return null;
	}
}
