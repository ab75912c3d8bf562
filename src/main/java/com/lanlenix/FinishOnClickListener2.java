/*
 * Click handler that closes the ChangePassword activity by calling finish on it.
 */
package com.lanlenix;

import android.view.View;

class FinishOnClickListener2 implements View.OnClickListener {
    final ChangePassword activity;

    FinishOnClickListener2(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
