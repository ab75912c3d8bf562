package com.lanlenix.ui.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.animation.AnimationUtils;

import com.lanlenix.R;

/**
 * Clears and shakes the signup mobile field when it starts with zero, and limits it to ten digits.
 */
class MobileTextWatcher2 implements TextWatcher {
    final LoginSignupActivity activity;

    MobileTextWatcher2(LoginSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 1 && s.toString().equals("0")) {
            s.clear();
            activity.mobileField.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
        }
        activity.mobileField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
