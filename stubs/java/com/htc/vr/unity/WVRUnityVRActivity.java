package com.htc.vr.unity;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Stand-in for Wave VR's Unity activity (a VR vendor's SDK, not part of this project): a plain
 * Unity activity.
 */
public class WVRUnityVRActivity extends UnityPlayerActivity {
}
