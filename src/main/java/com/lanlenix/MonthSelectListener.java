/*
 * Writes the first two characters of the chosen months entry into monthView, so every entry must
 * have at least two characters.
 */
package com.lanlenix;

import android.content.DialogInterface;

class MonthSelectListener implements DialogInterface.OnClickListener {
    final MonthPickerClickListener picker;

    MonthSelectListener(MonthPickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.form.monthView.setText(picker.form.months[which].subSequence(0, 2));
    }
}
