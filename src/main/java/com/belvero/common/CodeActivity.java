/*
 * Shows a full-screen splash with a random background image, a loading indicator and a video ad,
 * then hands off to DragonPearlActivity. A Timer ticks on its own thread and posts to
 * updateBackgroundHandler, so the background swap runs on the thread that built the handler. The
 * ad listener starts the game whether the ad is skipped or finished. When isOfferWall is set, a
 * "times" preference is read and bumped. A stored -1, which DianJinActivity and WapsActivity write
 * after spending points, skips straight to the game.
 */
package com.belvero.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cooguo.advideo.VideoAdsListener;
import com.cooguo.advideo.VideoAdsView;
import com.valroto.game.base.DragonPearlActivity;
import com.kuguo.ad.KuguoAdsManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Timer;
import java.util.TimerTask;

public class CodeActivity extends Activity {
	private LinearLayout layout;

	/**
	 * Gates the offer button and the "times" counter; prefs and times are only assigned when this
	 * is true.
	 */
	private boolean isOfferWall = false;

	private SharedPreferences prefs;

	private int times;

	/**
	 * Created in onCreate and cancelled in onDestroy, so background ticks stop with the activity.
	 */
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		MobclickAgent.onError(this);
		UmengUpdateAgent.update(this);

		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		// Gives 0..14 with 0 folded to 1, so the name is belvero1..belvero14 and 1 is picked
		// twice as often as the others.
		int random = (int) (Math.random() * 15 + 1) % 15;
		if (random == 0)
			random = 1;
		String imgName = "belvero" + random;
		int drawable = getResources().getIdentifier(imgName, "drawable",
				getPackageName());
		layout.setBackgroundResource(drawable);

		layout.setGravity(Gravity.BOTTOM | Gravity.CENTER);

		setContentView(layout);

		
		startKuzi();
		
		// 定时更换背景图
		timer = new Timer();
		// The first tick comes after 1000 ms, then one every 5000 ms.
		timer.schedule(task, 1000, 5000);

		if (isOfferWall) {
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			times = prefs.getInt("times", 0);
			// -1 means points were already spent to remove the ad, so the splash goes straight to
			// the game.
			if (times == -1)
				startGameActivity();

			Button mOffersBtn = new Button(this);
			mOffersBtn.setText("积分去视频广告");
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			mOffersBtn.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					startOfferActivity();
				}
			});
			layout.addView(mOffersBtn, layoutParams);
		}

		// 等待提示
		LoadingLayout loading = new LoadingLayout(this, " 游戏在加载中", 1000);
		loading.getLoadingTextView().setTextSize(20);
		loading.getLoadingTextView().setTextColor(Color.BLACK);
		layout.addView(loading);

		mVideo = new VideoAdsView(this);
		mVideo.setVideoWidth(350);
		mVideo.setVideoAdsListener(adsListener);
		layout.addView(mVideo, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The listener is attached before the request, so its callbacks are in place when the ad
		// answers.
		mVideo.requestVideoAd();
	}

	private void startKuzi(){
		KuguoAdsManager.getInstance().showKuguoSprite(this, 0);
		KuguoAdsManager.getInstance().showKuguoSprite(this, 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
		KuguoAdsManager.getInstance().recycle(this);
	}
	
	private void showToast(String str) {
		Toast.makeText(this, str, 2000).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟
		MobclickAgent.onPause(this);
	}

	private VideoAdsView mVideo;

	VideoAdsListener adsListener = new VideoAdsListener() {
		@Override
		public void onIgnorePlayback() {
			// Skipping the ad still leads into the game.
			startGameActivity();
		}

		@Override
		public void onPlayedCompleted() {
			// prefs is assigned only inside the isOfferWall branch of onCreate, so the same check
			// keeps this from touching a null field; times counts completed plays.
			if (isOfferWall) {
				prefs.edit().putInt("times", ++times).commit();
			}
			startGameActivity();
		}

		@Override
		public void onStartPlay(int time) {
		}
	};

	private void startOfferActivity() {
		// Opens the ad-removal screen and closes the splash.
		Intent myIntent = new Intent(CodeActivity.this, WapsActivity.class);
		startActivity(myIntent);
		CodeActivity.this.finish();
	}

	private void startGameActivity() {
		Intent myIntent = new Intent(CodeActivity.this,
				DragonPearlActivity.class);
		startActivity(myIntent);
		CodeActivity.this.finish();
	}

	/**
	 * Built as a field while the activity is constructed, so it belongs to the main looper; the
	 * timer thread only sends it messages and never touches the layout itself.
	 */
	Handler updateBackgroundHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Same pick as in onCreate: a value from 1 to 14, with 1 weighted double.
			int random = (int) (Math.random() * 15 + 1) % 15;
			if (random == 0)
				random = 1;
			String imgName = "belvero" + random;
			int drawable = getResources().getIdentifier(imgName, "drawable",
					getPackageName());

			layout.setBackgroundResource(drawable);
		}
	};

	TimerTask task = new TimerTask() {
		// Runs on the Timer's own thread, so it only sends a message instead of changing views.
		public void run() {
			Message message = updateBackgroundHandler.obtainMessage();
			message.arg1 = 0;
			updateBackgroundHandler.sendMessage(message);
		}
	};
}
