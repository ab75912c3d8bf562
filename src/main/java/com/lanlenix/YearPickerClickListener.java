/*
 * Opens a "Select Year" list dialog built from the form's years array; the chosen index goes to
 * YearSelectListener, which writes the year into the form.
 */
package com.lanlenix;

import android.app.AlertDialog;
import android.view.View;

class YearPickerClickListener implements View.OnClickListener {
    final CreditCardFragment form;

    YearPickerClickListener(CreditCardFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder yearPickerBuilder = new AlertDialog.Builder(form.getActivity());
        yearPickerBuilder.setTitle("Select Year");
        yearPickerBuilder.setItems(form.years, new YearSelectListener(this));
        yearPickerBuilder.create().show();
    }
}
