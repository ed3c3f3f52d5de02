/*
 * Stand-in for the Cooguo video ad SDK (not served by any registry): the listener that its ad view
 * tells how a play goes.
 */
package com.cooguo.advideo;

public interface VideoAdsListener {
	void onIgnorePlayback();

	void onPlayedCompleted();

	void onStartPlay(int time);
}
