/*
 * Selects subcategory "1": foodIcon gets the hover background, the other five icons get the normal
 * one, and then applyFilter is called on the same FilterOptions.
 */
package com.lanlenix;

import android.view.View;

class SelectSubcat1Listener implements View.OnClickListener {
    final FilterOptions options;

    SelectSubcat1Listener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {

        options.foodIcon.setBackgroundResource(R.drawable.gradient_bg_hover);
        options.allIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.travelIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.giftIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.shoppingIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.healthIcon.setBackgroundResource(R.drawable.gradient_bg);

        // The apply listener compares this value with each coupon's getValue58. It is set before
        // applyFilter so that the call sees the new choice.
        options.subCategory = "1";
        options.applyFilter();
    }
}
