/*
 * Offers removal of the splash video ad through the DianJin offer wall. The button opens the wall.
 * Each time the activity resumes, it asks for the balance, shows it and, at 50 or more, tries to
 * spend 50. On a successful spend, spendPoints's listener stores -1 under "times" in the default
 * preferences, which CodeActivity reads to skip its ad, then starts DragonPearlActivity and
 * closes. A failure from either request only shows a toast for its error code.
 */
package com.belvero.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valroto.game.base.DragonPearlActivity;
import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.webservice.WebServiceListener;

public class DianJinActivity extends Activity {

	String currencyName = "金币";

	String displayPointsText;

	private LinearLayout layout;

	private TextView pointsTextView;

	final Handler mHandler = new Handler();

	private Button mRewardsBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);

		pointsTextView = new TextView(this);
		pointsTextView.setTextSize(32);
		pointsTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		pointsTextView.setTextColor(Color.YELLOW);
		layout.addView(pointsTextView);

		TextView introduceTextView = new TextView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 5, 0, 5);
		introduceTextView.setLayoutParams(lp);
		introduceTextView.setTextSize(22);
		introduceTextView
				.setText("●感谢支持!永久去除视频广告需要50M币。您贵手一点，将是我们改进游戏的经济食粮!\n● 如何获取M币？\n点击下面【免费获取M币】按钮，在精品应用的列表中获取相应M币。",
						TextView.BufferType.SPANNABLE);
		Spannable span = (Spannable) introduceTextView.getText();
		// Both spans cover character offsets 16 to 19 of the intro text (end exclusive), giving
		// them a blue background and italics; editing the text shifts what they cover.
		span.setSpan(new BackgroundColorSpan(Color.BLUE), 16, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 16, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		layout.addView(introduceTextView);

		mRewardsBtn = new Button(this);
		mRewardsBtn.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams lpww = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mRewardsBtn.setLayoutParams(lpww);
		lpww.setMargins(0, 30, 0, 0);
		mRewardsBtn.setText("获取M币去视频广告");
		mRewardsBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(DianJinActivity.this, "谢谢支持!",
						Toast.LENGTH_SHORT).show();
				DianJinPlatform.showOfferWall(DianJinActivity.this,
						DianJinPlatform.Oriention.SENSOR);
			}
		});
		layout.addView(mRewardsBtn);

		// 初始化
		DianJinPlatform.initialize(this, 0,
				"YOUR_APP_KEY");
	}

	/**
	 * Checks the balance on every return to the foreground, including the return from the offer
	 * wall, so points earned there are picked up without a restart.
	 */
	protected void onResume() {

		// 获取用户积分的方法
		DianJinPlatform.getBalance(this, new WebServiceListener<Float>() {
			@Override
			public void onResponse(int errorCode, Float t) {
				switch (errorCode) {
				case 0:
					// t is unboxed here; with errorCode 0 it is the balance, so 52.0 shows and
					// triggers a spend, while 49.5 only shows.
					float currentPoint = t;
					displayPointsText = "当前余额：" + currentPoint;
					if (pointsTextView != null) {
						pointsTextView.setText(displayPointsText);
					}
					// Spending is tried only at 50 or more, matching the 50 consumed in
					// spendPoints.
					if (currentPoint >= 50)
						spendPoints();
					break;
				// -1 means the balance query failed; the points text keeps whatever it showed
				// before.
				case -1:
					Toast.makeText(DianJinActivity.this, "获取余额失败",
							Toast.LENGTH_SHORT).show();
					break;
				default:
					Toast.makeText(DianJinActivity.this,
							"未知错误，错误码为:" + errorCode, Toast.LENGTH_SHORT)
							.show();

				}
			}
		});
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// DianJin resources are released before the superclass teardown.
		DianJinPlatform.destroy();
		super.onDestroy();
	}

	private void spendPoints() {
		// 花费用户积分
		DianJinPlatform.consume(this, 50f, new WebServiceListener<Integer>() {
			@Override
			public void onResponse(int errorCode, Integer t) {
				switch (errorCode) {
				case 0:
					Toast.makeText(DianJinActivity.this, "消费成功消费动作号为:" + t,
							Toast.LENGTH_SHORT).show();
					SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(DianJinActivity.this);
					// Written only after the spend succeeds; CodeActivity treats -1 as the sign to
					// skip the video ad on later launches.
					prefs.edit().putInt("times", -1)
					.commit();
					startGameActivity();
					break;
				// Every nonzero code shows a toast and leaves the user on this screen; nothing is
				// retried until the next onResume.
				case 6006:
					Toast.makeText(DianJinActivity.this, "不存在该类型的消费动作ID",
							Toast.LENGTH_SHORT).show();
					break;
				case 6001:
					Toast.makeText(DianJinActivity.this, "支付请求失败",
							Toast.LENGTH_SHORT).show();
					break;
				case 6005:
					Toast.makeText(DianJinActivity.this, "一次性交易金额超过最大限定金额",
							Toast.LENGTH_SHORT).show();
					break;
				case 6003:
					Toast.makeText(DianJinActivity.this, "账号不存在",
							Toast.LENGTH_SHORT).show();
					break;
				case 6002:
					Toast.makeText(DianJinActivity.this, "余额不足",
							Toast.LENGTH_SHORT).show();
					break;
				case 6004:
					Toast.makeText(DianJinActivity.this, "订单号重复",
							Toast.LENGTH_SHORT).show();
					break;
				default:
					Toast.makeText(DianJinActivity.this,
							"未知错误，错误码为:" + errorCode, Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
	}

	private void startGameActivity() {
		Intent myIntent = new Intent(DianJinActivity.this,
				DragonPearlActivity.class);
		startActivity(myIntent);
		DianJinActivity.this.finish();
	}

}
