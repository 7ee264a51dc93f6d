// Stand-in for ExoPlayer 2: type only.
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
