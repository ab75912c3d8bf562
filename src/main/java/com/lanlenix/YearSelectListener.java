/*
 * Writes the chosen years entry, picked by its dialog index, into the form's yearView.
 */
package com.lanlenix;

import android.content.DialogInterface;

class YearSelectListener implements DialogInterface.OnClickListener {
    final YearPickerClickListener picker;

    YearSelectListener(YearPickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shows the chosen years entry unchanged, unlike the month picker, which keeps only the
        // first two characters.
        picker.form.yearView.setText(picker.form.years[which]);
    }
}
