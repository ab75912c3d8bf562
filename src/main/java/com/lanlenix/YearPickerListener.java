package com.lanlenix;

import android.app.AlertDialog;
import android.view.View;

/**
 * Opens a list dialog of the fragment's yearOptions; the chosen index goes to
 * YearSelectedListener, which fills yearPicker.
 */
class YearPickerListener implements View.OnClickListener {

	final CardPaymentFragment activity;
	YearPickerListener(CardPaymentFragment activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
		builder.setTitle("Select Year");
		builder.setItems(activity.yearOptions,new YearSelectedListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
	}

}
