/*
 * Marks the Paid tab as selected by swapping the tab backgrounds. It sets category to "paid",
 * which limits the apply step to coupons whose getValue57 is anything other than "0".
 */
package com.lanlenix;

import android.view.View;

class SelectPaidCategoryListener implements View.OnClickListener {
    final FilterOptions options;

    SelectPaidCategoryListener(FilterOptions options) {

        this.options = options;
    }

    @Override
    public void onClick(View v) {
        options.freeTab.setBackgroundResource(R.drawable.button_whitebg);
        options.allTab.setBackgroundResource(R.drawable.button_whitebg);
        options.paidTab
                .setBackgroundResource(R.drawable.edittextstyle);

        options.category = "paid";
    }
}
