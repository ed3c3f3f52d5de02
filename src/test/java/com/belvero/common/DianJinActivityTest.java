/*
 * Checks DianJinActivity against the DianJinPlatform balance that each test sets first. A balance
 * of 50 or more is spent, times is stored as -1 and the game opens; a smaller balance is only
 * shown.
 */
package com.belvero.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.nd.dianjin.DianJinPlatform;
import com.valroto.game.base.DragonPearlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DianJinActivityTest {

	@Test
	public void balanceOf50OrMoreRemovesAdAndOpensGame() {
		DianJinPlatform.setBalanceForTest(80);
		DianJinActivity activity = Robolectric.buildActivity(DianJinActivity.class).setup().get();

		// The toast ends with a consumption number that rises with each spend, so only its start
		// is compared.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("消费成功消费动作号为:"));
		assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("times", 0));
		Screen.assertStarted(activity, DragonPearlActivity.class);
		float[] left = new float[1];
		// getBalance answers at once but gives the balance only while the platform is initialized;
		// 80 less the 50 spent leaves 30.
		DianJinPlatform.getBalance(activity, (errorCode, balance) -> left[0] = balance);
		assertEquals(30f, left[0], 0f);
	}

	@Test
	public void shortBalanceIsShownAndSpendsNothing() {
		DianJinPlatform.setBalanceForTest(20);
		DianJinActivity activity = Robolectric.buildActivity(DianJinActivity.class).setup().get();

		Screen.assertNothingSpent(activity, "当前余额：20.0");
	}
}
