package com.im360.video;

// ordinals are passed to native code
enum PlayState
{
	/**
	 * Inserting or reordering constants changes the numbers native code receives.
	 */
	PLAYING,
	PAUSED,
	ENDED,
	STALLED,
	STALL_RECOVERED,
	LOADED_TIMES_CHANGED,
	PLAYBACK_BUFFER_EMPTY_CHANGED,
	READY_TO_PLAY
}
