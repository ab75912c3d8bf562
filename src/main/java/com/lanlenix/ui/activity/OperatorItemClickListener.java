/*
 * When an operator is tapped in the gallery, this flips to the next view and fills it with that
 * operator's image, name and id, all taken from parallel arrays at the tapped position. The
 * plan-type radio group is hidden, and it is shown again with planType reset to "1" only for three
 * named operators.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class OperatorItemClickListener implements AdapterView.OnItemClickListener {
    final MobileRechargeActivity activity;

    OperatorItemClickListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        activity.viewFlipper.showNext();
        activity.operatorImage.setImageResource(activity.operatorImages[position]);
        activity.operatorNameView.setText(activity.operatorNames[position]);
        activity.operatorId = activity.operatorIds[position];
        // Hiding first ensures that tapping another operator after one of the three hides the
        // group again.
        activity.rechargeTypeGroup.setVisibility(View.GONE);
        if(activity.operatorNames[position].equals("TATA DOCOMO") || activity.operatorNames[position].equals("MTNL TopUp")
                || activity.operatorNames[position].equals("BSNL"))
        {
            activity.rechargeTypeGroup.setVisibility(View.VISIBLE);
            // Resetting to "1" matches the first radio option in PlanTypeCheckedListener.
            activity.planType = "1";
        }
    }
}
