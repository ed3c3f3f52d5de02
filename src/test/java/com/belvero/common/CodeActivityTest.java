/*
 * Checks the splash screen CodeActivity by what it shows and starts: a belvero background that its
 * timer task swaps, the dotted loading hint, and the game opened when the video ad ends or is
 * tapped. It also checks the offer button that opens WapsActivity, and the game opening at once
 * when times is -1.
 */
package com.belvero.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cooguo.advideo.VideoAdsView;
import com.valroto.game.base.DragonPearlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {

	@Test
	public void showsBelveroBackgroundSwappedByTimerAndAnimatedLoadingHint() {
		CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
		View layout = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		String first = backgroundName(layout);
		// The pattern admits belvero1 to belvero14: belvero7 matches the first branch and
		// belvero12 the second, while belvero0 and belvero15 match neither.
		assertTrue(first, first.matches("belvero([1-9]|1[0-4])"));

		String swapped = first;
		// A tick may leave the same image, so the test runs the activity's task field by hand up
		// to 50 times. After each run, idle carries out whatever is waiting on the main looper
		// before the background is read again.
		for (int tick = 0; tick < 50 && swapped.equals(first); tick++) {
			activity.task.run();
			shadowOf(Looper.getMainLooper()).idle();
			swapped = backgroundName(layout);
		}
		assertNotEquals(first, swapped);
		assertTrue(swapped, swapped.matches("belvero([1-9]|1[0-4])"));

		LoadingLayout loading = Screen.find(activity, LoadingLayout.class);
		assertEquals(" 游戏在加载中", loading.getLoadingTextView().getText().toString());
		// LoadingLayout adds its first dot one interval after it is attached, so one second of
		// looper time is expected to show exactly one dot.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(" 游戏在加载中.", loading.getLoadingTextView().getText().toString());
	}

	@Test
	public void videoAdEndOpensGameAndStopsBackgroundTimer() throws InterruptedException {
		// Threads alive before the activity are noted so that only the Timer threads it starts are
		// checked; java.util.Timer names its threads Timer-0, Timer-1 and so on.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<CodeActivity> controller = Robolectric.buildActivity(CodeActivity.class).setup();
		CodeActivity activity = controller.get();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		Screen.assertStarted(activity, DragonPearlActivity.class);

		controller.pause().stop().destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				thread.join(2000);
				assertFalse(thread.getName(), thread.isAlive());
			}
		}
	}

	@Test
	public void tapOnVideoAdSkipsToGame() {
		CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
		Screen.find(activity, VideoAdsView.class).performClick();
		Screen.assertStarted(activity, DragonPearlActivity.class);
	}

	@Test
	public void offerButtonOpensWapsAdRemoval() {
		CodeActivity activity = offerWallSplash().get();
		Button offers = Screen.find(activity, Button.class);
		assertEquals("积分去视频广告", offers.getText().toString());
		offers.performClick();
		Screen.assertStarted(activity, WapsActivity.class);
	}

	@Test
	public void paidOffSplashOpensGameAtOnce() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("times", -1).commit();
		Screen.assertStarted(offerWallSplash().get(), DragonPearlActivity.class);
	}

	private static ActivityController<CodeActivity> offerWallSplash() {
		ActivityController<CodeActivity> controller = Robolectric.buildActivity(CodeActivity.class);
		// The field is set on the built instance before setup runs onCreate, so the splash is
		// created in its offer-wall form.
		ReflectionHelpers.setField(controller.get(), "isOfferWall", true);
		return controller.setup();
	}

	private static String backgroundName(View view) {
		int id = shadowOf(view.getBackground()).getCreatedFromResId();
		return view.getResources().getResourceEntryName(id);
	}
}
