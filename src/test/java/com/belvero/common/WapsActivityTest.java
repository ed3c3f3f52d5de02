package com.belvero.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.valroto.game.base.DragonPearlActivity;
import com.waps.AppConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WapsActivityTest {

	@Test
	public void pointsOf50OrMoreRemoveAdAndOpenGame() {
		AppConnect.getInstance(RuntimeEnvironment.getApplication()).setPointsForTest(60);
		WapsActivity activity = Robolectric.buildActivity(WapsActivity.class).setup().get();

		assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("times", 0));
		CodeActivityTest.assertStarted(activity, DragonPearlActivity.class);
		assertEquals("积分: 10", Screen.find(activity, TextView.class).getText().toString());
	}

	@Test
	public void shortPointsAreShownAndSpendNothing() {
		AppConnect.getInstance(RuntimeEnvironment.getApplication()).setPointsForTest(20);
		WapsActivity activity = Robolectric.buildActivity(WapsActivity.class).setup().get();

		assertEquals("积分: 20", Screen.find(activity, TextView.class).getText().toString());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("times"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		Screen.find(activity, Button.class).performClick();
		assertEquals("谢谢支持!", ShadowToast.getTextOfLatestToast());
	}
}
