package com.valroto.game.base;

import android.app.Activity;
import android.os.Bundle;

import com.valroto.game.kuma.R;

/**
 * The game screen, opened by the splash and both ad-removal screens.
 */
public class DragonPearlActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The test expects mainLayout here with the hello text as its first child.
		setContentView(R.layout.main);
	}
}
