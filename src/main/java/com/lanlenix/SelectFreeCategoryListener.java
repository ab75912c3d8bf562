/*
 * Marks the Free tab as selected by swapping the tab backgrounds. It sets category to "free",
 * which limits the apply step to coupons whose getValue57 is "0".
 */
package com.lanlenix;

import android.view.View;

class SelectFreeCategoryListener implements View.OnClickListener {
    final FilterOptions options;

    SelectFreeCategoryListener(FilterOptions options) {

        this.options = options;
    }

    @Override
    public void onClick(View v) {
        options.allTab.setBackgroundResource(R.drawable.button_whitebg);
        options.paidTab.setBackgroundResource(R.drawable.button_whitebg);
        options.freeTab
                .setBackgroundResource(R.drawable.edittextstyle);

        options.category = "free";
    }
}
