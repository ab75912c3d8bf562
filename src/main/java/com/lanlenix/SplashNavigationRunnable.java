/*
 * Hands the splash screen over to the main activity. It stores a fresh intent and a slide-right
 * animation bundle on the splash activity, then starts the main activity only if the activity's
 * canNavigate flag is set when this runs.
 */
package com.lanlenix;

import android.app.ActivityOptions;
import android.content.Intent;

import com.lanlenix.ui.activity.MainActivity;

class SplashNavigationRunnable implements Runnable {
	final SplashScreenActivity activity;

	SplashNavigationRunnable(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.mainIntent = new Intent(activity, MainActivity.class);

		activity.animationOptions = ActivityOptions.makeCustomAnimation(activity.getApplicationContext(),
				R.anim.slide_right, R.anim.slide_right1).toBundle();

		if (activity.canNavigate) {
			activity.startActivity(activity.mainIntent, activity.animationOptions);
			

		}

	}
}
