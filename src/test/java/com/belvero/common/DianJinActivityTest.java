package com.belvero.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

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

		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("消费成功消费动作号为:"));
		assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("times", 0));
		CodeActivityTest.assertStarted(activity, DragonPearlActivity.class);
		float[] left = new float[1];
		DianJinPlatform.getBalance(activity, (errorCode, balance) -> left[0] = balance);
		assertEquals(30f, left[0], 0f);
	}

	@Test
	public void shortBalanceIsShownAndSpendsNothing() {
		DianJinPlatform.setBalanceForTest(20);
		DianJinActivity activity = Robolectric.buildActivity(DianJinActivity.class).setup().get();

		assertEquals("当前余额：20.0", Screen.find(activity, TextView.class).getText().toString());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("times"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		Screen.find(activity, Button.class).performClick();
		assertEquals("谢谢支持!", ShadowToast.getTextOfLatestToast());
	}
}
