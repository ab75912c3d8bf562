/*
 * Selects subcategory "5": healthIcon is highlighted and the other five icons are reset to the
 * normal background, and then applyFilter is called.
 */
package com.lanlenix;

import android.view.View;

class SelectSubcat5Listener implements View.OnClickListener {
    final FilterOptions options;

    SelectSubcat5Listener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {

        options.healthIcon.setBackgroundResource(R.drawable.gradient_bg_hover);
        options.allIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.travelIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.giftIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.shoppingIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.foodIcon.setBackgroundResource(R.drawable.gradient_bg);

        // This value is written before applyFilter so the call sees it. The apply step keeps
        // coupons whose getValue58 equals "5".
        options.subCategory = "5";
        options.applyFilter();
    }
}
