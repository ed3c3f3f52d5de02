/*
 * Offers removal of the splash video ad through the Waps offer wall, with this activity acting as
 * the UpdatePointsNotifier. On each resume it asks AppConnect for the points. getUpdatePoints
 * stores the result and posts mUpdateResults to mHandler, which updates the text. At 50 or more,
 * mUpdateResults spends 50, marks "times" as -1 for CodeActivity and starts DragonPearlActivity.
 * Unlike DianJinActivity, the marker and the hand-off follow the spend request at once, without
 * waiting for its reply.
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
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

public class WapsActivity extends Activity implements UpdatePointsNotifier {

	String currencyName = "金币";
	
	/**
	 * Written by getUpdatePoints and read by mUpdateResults; the handler post keeps that order.
	 */
	private int currentPoint;

	String displayPointsText;

	private LinearLayout layout;
	
	private TextView pointsTextView;

	/**
	 * Created along with the activity, so posted work runs on the main thread whichever thread
	 * delivers the points.
	 */
	final Handler mHandler = new Handler();

	// Create runnable for posting
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			if (pointsTextView != null) {
				pointsTextView.setText(displayPointsText);
			}
			// The threshold 50 matches the amount in spendPoints; 60 points, for example, leads to
			// a spend of 50, and the game starts at once.
			if (currentPoint >= 50) {
				spendPoints();
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(WapsActivity.this);
				prefs.edit().putInt("times", -1)
						.commit();
				startGameActivity();
			}
		}
	};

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
		LinearLayout.LayoutParams  lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0,5,0,5);
		introduceTextView.setLayoutParams(lp);
		introduceTextView.setTextSize(22);
		introduceTextView.setText("●感谢支持!永久去除视频广告需要50积分。您贵手一点，将是我们改进游戏的经济食粮!\n● 如何获取积分？\n点击下面【免费获取积分】按钮，在精品应用的列表中获取相应积分。", TextView.BufferType.SPANNABLE);
		Spannable span = (Spannable) introduceTextView.getText();
		// Styles the same offsets, 16 to 19, as DianJinActivity does, but over this text; changing
		// the text moves what they cover.
		span.setSpan(new BackgroundColorSpan(Color.BLUE), 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		layout.addView(introduceTextView);
		
		mRewardsBtn = new Button(this);
		mRewardsBtn.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams lpww = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		mRewardsBtn.setLayoutParams(lpww);
		lpww.setMargins(0,30,0,0);
		mRewardsBtn.setText("积分去视频广告");
		mRewardsBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(WapsActivity.this, "谢谢支持!",
						Toast.LENGTH_SHORT).show();
				AppConnect.getInstance(WapsActivity.this).showOffers(
						WapsActivity.this);
			}
		});
		layout.addView(mRewardsBtn);  

		// 初始化
		AppConnect.getInstance(this);
	}

	protected void onResume() {
		// 使用自定义的Notifier查询自己应用的积分
		AppConnect.getInstance(this).getPoints(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// 回收资源
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
	}

	/**
	 * Saves the label and total for the runnable, then posts it so views are changed only on the
	 * handler's thread.
	 */
	public void getUpdatePoints(String currencyName, int pointTotal) {
		this.currencyName = currencyName;
		currentPoint = pointTotal;
		displayPointsText = currencyName + ": " + pointTotal;
		mHandler.post(mUpdateResults);
	}

	/**
	 * A failed query changes nothing, so the previous text stays.
	 */
	public void getUpdatePointsFailed(String error) {
	}

	private void spendPoints() {
		// This activity is also passed as the notifier for the spend.
		AppConnect.getInstance(this).spendPoints(50, this);
	}
	
	private void startGameActivity() {
    	Intent myIntent = new Intent(WapsActivity.this,DragonPearlActivity.class);
        startActivity(myIntent);
        WapsActivity.this.finish(); 
    }
}
