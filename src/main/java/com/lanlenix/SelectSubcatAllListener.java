/*
 * Selects every subcategory: allIcon gets the hover background, each of the five
 * numbered-subcategory icons is reset, and applyFilter is then called.
 */
package com.lanlenix;

import android.view.View;

class SelectSubcatAllListener implements View.OnClickListener {
    final FilterOptions options;

    SelectSubcatAllListener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {

        options.allIcon.setBackgroundResource(R.drawable.gradient_bg_hover);
        options.foodIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.travelIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.giftIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.shoppingIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.healthIcon.setBackgroundResource(R.drawable.gradient_bg);

        // The value "all" makes the apply step skip the getValue58 comparison, so every coupon
        // that passes the category test is kept.
        options.subCategory = "all";
        options.applyFilter();
    }
}
