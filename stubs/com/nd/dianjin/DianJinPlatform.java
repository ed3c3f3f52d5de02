/*
 * Stand-in for the DianJin offer-wall SDK (not served by any registry): no offer wall and no
 * network. It keeps a balance that starts at 0 and that only a test sets, and answers balance
 * queries and spends from it.
 */
package com.nd.dianjin;

import android.content.Context;
import android.util.Log;

import com.nd.dianjin.webservice.WebServiceListener;

public class DianJinPlatform {
	public enum Oriention {
		SENSOR
	}

	private static boolean initialized;

	private static float balance;

	private static int consumptions;

	public static void initialize(Context context, int appId, String appKey) {
		initialized = true;
	}

	public static void showOfferWall(Context context, Oriention oriention) {
		Log.i("DianJinPlatform", "showOfferWall: no offers in the stand-in");
	}

	public static void getBalance(Context context, WebServiceListener<Float> listener) {
		if (initialized)
			listener.onResponse(0, balance);
		else
			listener.onResponse(-1, null);
	}

	public static void consume(Context context, float amount, WebServiceListener<Integer> listener) {
		if (balance < amount) {
			listener.onResponse(6002, null);
			return;
		}
		balance -= amount;
		listener.onResponse(0, ++consumptions);
	}

	public static void destroy() {
		initialized = false;
	}

	/** For tests only: sets the balance that the offer wall would have granted. */
	public static void setBalanceForTest(float value) {
		balance = value;
	}
}
