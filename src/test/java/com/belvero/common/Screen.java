package com.belvero.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/** Finds the views that the screens build in code, which have no ids, and checks where they lead. */
final class Screen {
	private Screen() {
	}

	/** The first view of the given type on the activity's content, depth first. */
	static <T extends View> T find(Activity activity, Class<T> type) {
		// Searching from content skips the window decor, so only views the activity set are found.
		return find(activity.findViewById(android.R.id.content), type);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// Subclasses match too, so a search for TextView also matches a Button. Whichever comes
		// first in the tree wins.
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		// Null when nothing matches, and callers then fail with a NullPointerException rather than
		// an assertion.
		return null;
	}

	/** The activity started the expected one and is closing. */
	static void assertStarted(Activity activity, Class<? extends Activity> expected) {
		// getNextStartedActivity takes the intent off the queue, so a later call sees the next one
		// or null.
		assertEquals(expected.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/** An ad-removal screen that shows the balance, stores and starts nothing, and thanks on a tap. */
	static void assertNothingSpent(Activity activity, String shown) {
		assertEquals(shown, find(activity, TextView.class).getText().toString());
		// The times key must be absent, not merely different from -1.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("times"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		find(activity, Button.class).performClick();
		assertEquals("谢谢支持!", ShadowToast.getTextOfLatestToast());
	}
}
