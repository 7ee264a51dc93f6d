// Stand-in for ExoPlayer 2: type only.
package com.google.android.exoplayer2.device;

public class DeviceInfo {
}
