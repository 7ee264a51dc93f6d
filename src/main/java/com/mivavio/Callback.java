/*
 * No-argument completion hook, run once when a permission request returns its result.
 */
package com.mivavio;

public interface Callback{
	void onComplete();
}
