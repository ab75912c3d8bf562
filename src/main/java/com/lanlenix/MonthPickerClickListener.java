/*
 * Opens a "Select Month" list dialog built from the form's months array; the chosen index goes to
 * MonthSelectListener, which writes the month into the form.
 */
package com.lanlenix;

import android.app.AlertDialog;
import android.view.View;

class MonthPickerClickListener implements View.OnClickListener {
    final CreditCardFragment form;

    MonthPickerClickListener(CreditCardFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder monthPickerBuilder = new AlertDialog.Builder(form.getActivity());
        monthPickerBuilder.setTitle("Select Month");
        monthPickerBuilder.setItems(form.months, new MonthSelectListener(this));
        monthPickerBuilder.create().show();
    }
}
