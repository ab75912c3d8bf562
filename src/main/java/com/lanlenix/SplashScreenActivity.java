package com.lanlenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreenActivity extends Activity {

	Intent mainIntent;
	Bundle animationOptions;
	boolean canNavigate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		new Handler().postDelayed(new SplashNavigationRunnable(this), 2000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		canNavigate = true;
		if (mainIntent != null) {
			startActivity(mainIntent, animationOptions);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		canNavigate = false;
	}
}
