/*
 * Opens a list dialog of the fragment's monthLabels; the chosen entry is handled by
 * MonthSelectedListener, which writes back into monthPicker.
 */
package com.lanlenix;

import android.app.AlertDialog;
import android.view.View;

class MonthPickerListener implements View.OnClickListener {

	final CardPaymentFragment activity;
	MonthPickerListener(CardPaymentFragment activity) {
		this.activity=activity;
	}
	
	
	
		@Override
		public void onClick(View arg0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
			
			builder.setTitle("Select Month");
			// The item listener gets the tapped index, which is then used to look up monthLabels.
			builder.setItems(activity.monthLabels,new MonthSelectedListener(this));
			
			
			AlertDialog alert = builder.create();
			alert.show();
			
		}
	
}
