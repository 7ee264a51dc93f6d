/*
 * Contract for spatial audio processors: per-frame updates, lifecycle, and orientation source.
 */
package com.im360.audio;

public interface ISpatialAudioProcessor {
	void onFrame(float fGameTime);

	void destroy();

	void pause();

	void resume();

	void setSpatialAudioListener(SpatialAudioListener listener);
}
