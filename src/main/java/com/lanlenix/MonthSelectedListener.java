/*
 * Copies the first two characters of the chosen month label into the fragment's monthPicker field.
 */
package com.lanlenix;

import android.content.DialogInterface;

class MonthSelectedListener implements DialogInterface.OnClickListener {

	final MonthPickerListener owner;
	MonthSelectedListener(MonthPickerListener owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
		// subSequence(0, 2) throws if a label is shorter than two characters.
		owner.activity.monthPicker.setText(owner.activity.monthLabels[arg1].subSequence(0, 2));
	}

}
