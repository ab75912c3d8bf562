/*
 * Writes the year at the tapped index of yearOptions into the fragment's yearPicker field,
 * unchanged.
 */
package com.lanlenix;

import android.content.DialogInterface;

class YearSelectedListener implements DialogInterface.OnClickListener {

	final YearPickerListener owner;
	YearSelectedListener(YearPickerListener owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		owner.activity.yearPicker.setText(owner.activity.yearOptions[arg1]);
		
	}

}
