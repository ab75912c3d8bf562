/*
 * Formats the credit card number field as the user types, so that digits appear in groups of four
 * separated by dashes. Each pass first deletes stray dashes and then inserts the missing ones;
 * these edits to s fire afterTextChanged again until the text settles.
 */
package com.lanlenix;

import android.text.Editable;
import android.text.TextWatcher;

class CardNumberFormatWatcher implements TextWatcher {
    final CreditCardFragment form;

    CardNumberFormatWatcher(CreditCardFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String numbers = "0123456789";
        // Drop dashes that are misplaced or trailing
        int i = 0;
        while (i < s.length()) {
            if ('-' == s.charAt(i)) {
                if (((i + 1) % 5 != 0) || ((i + 1) == s.length())) {
                    s.delete(i, i + 1);
                    continue;
                }
            }
            i++;
        }
        // Insert a dash after every group of four digits
        for (i = 4; i < s.length(); i += 5) {
            if (numbers.indexOf(s.charAt(i)) >= 0) {
                s.insert(i, "-");
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
