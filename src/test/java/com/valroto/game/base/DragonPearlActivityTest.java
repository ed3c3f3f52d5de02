/*
 * Opens DragonPearlActivity and expects the first child of the mainLayout view in its main layout
 * to be a TextView holding the hello string resource.
 */
package com.valroto.game.base;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.valroto.game.kuma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragonPearlActivityTest {

	@Test
	public void showsMainLayoutWithHelloText() {
		DragonPearlActivity activity = Robolectric.buildActivity(DragonPearlActivity.class).setup().get();
		LinearLayout main = activity.findViewById(R.id.mainLayout);
		// The cast fails if the first child is not a TextView.
		assertEquals(activity.getString(R.string.hello), ((TextView) main.getChildAt(0)).getText().toString());
	}
}
