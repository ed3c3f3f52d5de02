package com.belvero.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: plays the host's part under Robolectric. It builds the launcher activity (or the one
 * that -Dactivity names) as Android would, prints its screen, runs the main looper's clock until
 * the screen starts another activity, and goes on with that one, until none is started.
 * <p>
 * Run: mvn -q test -Dtest=Start [-Dactivity=com.belvero.common.WapsActivity]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private static final int MAX_SECONDS = 30;

	private int toasts;

	@Test
	public void start() throws Exception {
		// The app's package. The activity property picks the first screen and defaults to
		// CodeActivity.
		Intent intent = new Intent().setClassName("com.valroto.game.kuma",
				System.getProperty("activity", CodeActivity.class.getName()));
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// Built with the intent so that its extras reach the activity as they would on a
			// device.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			System.out.println("== " + type.getSimpleName());
			print(activity.getWindow().getDecorView());
			printToast();
			intent = shadowOf(activity).getNextStartedActivity();
			// Waits in 1 s steps, at most 30. It stops early if the activity finishes, and a
			// finish without a new intent ends the run.
			for (int second = 0; intent == null && !activity.isFinishing() && second < MAX_SECONDS; second++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				printToast();
				intent = shadowOf(activity).getNextStartedActivity();
			}
			if (intent != null)
				System.out.println("-> starts " + intent.getComponent().getShortClassName());
		}
	}

	private void print(View view) {
		Drawable background = view.getBackground();
		int id = background == null ? 0 : shadowOf(background).getCreatedFromResId();
		// Only app resources, whose ids have package byte 0x7f. Framework drawables are skipped.
		if (id != 0 && id >> 24 == 0x7f)
			System.out.println("background: " + view.getResources().getResourceEntryName(id));
		if (view instanceof TextView)
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		// Depth first, so the output follows the view tree's order.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}

	private void printToast() {
		// Prints only a toast shown since the last check. The toasts field counts those already
		// printed.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
