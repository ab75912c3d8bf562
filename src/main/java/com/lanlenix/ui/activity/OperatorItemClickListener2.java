/*
 * Handles a tap on an operator icon. It flips to the next view and copies that operator's image,
 * name and id into the activity. The circle-type radio group is shown only for three operator
 * names.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class OperatorItemClickListener2 implements AdapterView.OnItemClickListener {
    final AddNewMissCallUserActivity activity;

    OperatorItemClickListener2(AddNewMissCallUserActivity activity) {
        this.activity = activity;
    }

    /**
     * The position indexes operatorImages, operatorNames and operatorIds together, so all three
     * arrays must share the same order and length.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.viewFlipper.showNext();
        activity.operatorImage.setImageResource(activity.operatorImages[position]);
        activity.operatorText.setText(activity.operatorNames[position]);
        activity.operatorId = activity.operatorIds[position];
        // Hidden first on every tap, so it does not stay visible after switching from one of the
        // three operators to another operator.
        activity.radioGroup.setVisibility(View.GONE);
        // Exact, case-sensitive comparisons against the display name. For example, "BSNL" matches
        // but "Bsnl" does not.
        if (activity.operatorNames[position].equals("TATA DOCOMO") || activity.operatorNames[position].equals("MTNL TopUp") || activity.operatorNames[position].equals("BSNL")) {
            activity.radioGroup.setVisibility(View.VISIBLE);
            // Each of these picks resets circleType to "1". For other operators circleType keeps
            // whatever value it had.
            activity.circleType = "1";
        }



    }
}
