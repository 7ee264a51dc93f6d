package com.ssnwt.sdk;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Stand-in for the Skyworth VR SDK's Unity activity (a VR vendor's SDK, not part of this project):
 * a plain Unity activity.
 */
public class MainActivity extends UnityPlayerActivity {
}
