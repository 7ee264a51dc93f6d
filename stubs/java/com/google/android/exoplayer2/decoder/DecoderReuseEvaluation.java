// Stand-in for ExoPlayer 2: type only.
package com.google.android.exoplayer2.decoder;

public class DecoderReuseEvaluation {
}
