package com.belvero.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Finds the views that the screens build in code, which have no ids. */
final class Screen {
	private Screen() {
	}

	/** The first view of the given type on the activity's content, depth first. */
	static <T extends View> T find(Activity activity, Class<T> type) {
		return find(activity.findViewById(android.R.id.content), type);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}
}
