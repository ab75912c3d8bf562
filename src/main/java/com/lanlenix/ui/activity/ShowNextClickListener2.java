/*
 * Advances activity.viewFlipper to its next child on each click; from the last child it wraps back
 * to the first.
 */
package com.lanlenix.ui.activity;

import android.view.View;

class ShowNextClickListener2 implements View.OnClickListener {
    final AddNewMissCallUserActivity activity;

    ShowNextClickListener2(AddNewMissCallUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.viewFlipper.showNext();
    }
}
