package com.lanlenix;

import android.view.View;

/**
 * Implementation of a generic click that closes the window
 */
class AddNewHomeCloseListener implements View.OnClickListener{
	/**
	 * The activity this listener closes on click.
	 */
	final AddNewHome activity;
	
	AddNewHomeCloseListener(AddNewHome home){
		activity = home;
	}
	
	/**
	 * Invoked upon clicking of a button
	 * @param v		the clicked view
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
