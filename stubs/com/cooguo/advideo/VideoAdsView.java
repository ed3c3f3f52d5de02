/*
 * Stand-in for the Cooguo video ad SDK (not served by any registry): plays no video; a requested
 * ad is a plain box with a word on it that ends after a few seconds, or at once when tapped.
 */
package com.cooguo.advideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class VideoAdsView extends TextView {
	private static final int PLAY_SECONDS = 5;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private VideoAdsListener listener;

	private boolean playing;

	private final Runnable completed = new Runnable() {
		public void run() {
			playing = false;
			listener.onPlayedCompleted();
		}
	};

	public VideoAdsView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setPadding(0, 60, 0, 60);
		setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (playing) {
					stop();
					listener.onIgnorePlayback();
				}
			}
		});
	}

	public void setVideoWidth(int width) {
		setWidth(width);
	}

	public void setVideoAdsListener(VideoAdsListener listener) {
		this.listener = listener;
	}

	public void requestVideoAd() {
		setText("视频广告");
		playing = true;
		listener.onStartPlay(PLAY_SECONDS);
		handler.postDelayed(completed, PLAY_SECONDS * 1000L);
	}

	@Override
	protected void onDetachedFromWindow() {
		stop();
		super.onDetachedFromWindow();
	}

	private void stop() {
		playing = false;
		handler.removeCallbacks(completed);
	}
}
