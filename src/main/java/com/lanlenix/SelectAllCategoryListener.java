/*
 * Marks the All tab as selected by giving it the highlighted background and the other two tabs the
 * plain one. It sets category to "all", which the apply listener treats as matching free and paid
 * coupons alike.
 */
package com.lanlenix;

import android.view.View;

class SelectAllCategoryListener implements View.OnClickListener {
    final FilterOptions options;

    SelectAllCategoryListener(FilterOptions options) {

        this.options = options;
    }

    @Override
    public void onClick(View v) {

        options.freeTab.setBackgroundResource(R.drawable.button_whitebg);
        options.paidTab.setBackgroundResource(R.drawable.button_whitebg);
        options.allTab
                .setBackgroundResource(R.drawable.edittextstyle);

        options.category = "all";
    }
}
