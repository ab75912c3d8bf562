package com.lanlenix.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Removes spaces from the login name (an email address or a mobile number) as they are typed.
 */
class LoginNameTextWatcher implements TextWatcher {
    final LoginSignupActivity activity;

    LoginNameTextWatcher(LoginSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            if (Character.isWhitespace(s.charAt(i))) {
                s.delete(i, i + 1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
