package com.lanlenix;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

class CvvTextWatcher implements TextWatcher {
    final CreditCardFragment form;

    CvvTextWatcher(CreditCardFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // VISA and Mastercard credit cards have a 3 digit cvv
        form.cvvField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
