package com.belvero.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Loading hint: shows its text and, while on screen, appends one more dot every interval, up to
 * three, then starts again from the bare text.
 */
public class LoadingLayout extends LinearLayout {
	private final TextView loadingTextView;

	private final String text;

	private final int interval;

	private int dots;

	private final Runnable animate = new Runnable() {
		public void run() {
			// Cycles 0, 1, 2, 3, then 0 again. With an interval of 500 ms the text gains a dot at
			// 500, 1000 and 1500 ms and is bare again at 2000 ms.
			dots = (dots + 1) % 4;
			loadingTextView.setText(text + ".".repeat(dots));
			postDelayed(this, interval);
		}
	};

	public LoadingLayout(Context context, String text, int interval) {
		super(context);
		this.text = text;
		this.interval = interval;
		setGravity(Gravity.CENTER);
		loadingTextView = new TextView(context);
		loadingTextView.setText(text);
		addView(loadingTextView);
	}

	public TextView getLoadingTextView() {
		return loadingTextView;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first dot appears one interval after attach, not at once.
		postDelayed(animate, interval);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Without this the runnable keeps re-posting itself after the view leaves the window.
		removeCallbacks(animate);
		super.onDetachedFromWindow();
	}
}
