/*
 * Checks WapsActivity against the points of the shared AppConnect instance, which are set before
 * the activity is built. With 50 or more, the points are spent, times becomes -1 and the game
 * opens; with fewer, the points are shown unchanged.
 */
package com.belvero.common;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.widget.TextView;

import com.valroto.game.base.DragonPearlActivity;
import com.waps.AppConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WapsActivityTest {

	@Test
	public void pointsOf50OrMoreRemoveAdAndOpenGame() {
		AppConnect.getInstance(RuntimeEnvironment.getApplication()).setPointsForTest(60);
		WapsActivity activity = Robolectric.buildActivity(WapsActivity.class).setup().get();

		assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("times", 0));
		Screen.assertStarted(activity, DragonPearlActivity.class);
		// 60 points less the 50 spent leave 10, and the label shows the total left after spending.
		assertEquals("积分: 10", Screen.find(activity, TextView.class).getText().toString());
	}

	@Test
	public void shortPointsAreShownAndSpendNothing() {
		AppConnect.getInstance(RuntimeEnvironment.getApplication()).setPointsForTest(20);
		WapsActivity activity = Robolectric.buildActivity(WapsActivity.class).setup().get();

		// 20 is below 50, so the label is expected to keep the untouched total.
		Screen.assertNothingSpent(activity, "积分: 20");
	}
}
