package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view (the engine is not part of this project): it is built
 * with the activity, and UnitySendMessage, which in Unity hands a message to a script, logs it.
 */
public class UnityPlayer extends FrameLayout {

	private static final String TAG = "Unity";

	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i(TAG, "UnitySendMessage " + gameObject + "." + methodName + "(" + message + ")");
	}
}
