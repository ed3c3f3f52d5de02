/*
 * Stand-in for the Kuguo ad SDK (not served by any registry): shows no ad sprites, logs each call.
 */
package com.kuguo.ad;

import android.content.Context;
import android.util.Log;

public class KuguoAdsManager {
	private static final String TAG = "KuguoAdsManager";

	private static final KuguoAdsManager instance = new KuguoAdsManager();

	public static KuguoAdsManager getInstance() {
		return instance;
	}

	public void showKuguoSprite(Context context, int type) {
		Log.i(TAG, "showKuguoSprite " + type);
	}

	public void recycle(Context context) {
		Log.i(TAG, "recycle");
	}
}
