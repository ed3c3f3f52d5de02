/*
 * Stand-in for the Waps offer-wall SDK (not served by any registry): no offers and no network. It
 * keeps points that start at 0 and that only a test sets, and answers queries and spends from them.
 */
package com.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {
	private static final String CURRENCY_NAME = "积分";

	private static AppConnect instance;

	private int points;

	public static AppConnect getInstance(Context context) {
		if (instance == null)
			instance = new AppConnect();
		return instance;
	}

	public void showOffers(Context context) {
		Log.i("AppConnect", "showOffers: no offers in the stand-in");
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (points < amount) {
			notifier.getUpdatePointsFailed(CURRENCY_NAME + "不足");
			return;
		}
		points -= amount;
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	@Override
	public void finalize() {
		Log.i("AppConnect", "finalize");
	}

	/** For tests only: sets the points that the offers would have granted. */
	public void setPointsForTest(int value) {
		points = value;
	}
}
