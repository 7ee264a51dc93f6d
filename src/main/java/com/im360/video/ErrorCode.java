package com.im360.video;

// ordinals are passed to native code
enum ErrorCode
{
	/**
	 * Both error paths in AndroidNativeVideo send LOAD_FAILED.
	 */
	LOAD_FAILED,
	UNKNOWN
}
