/*
 * Selects subcategory "3": giftIcon is highlighted and the other five icons are reset, so only one
 * icon shows the hover background. Then applyFilter is called.
 */
package com.lanlenix;

import android.view.View;

class SelectSubcat3Listener implements View.OnClickListener {
    final FilterOptions options;

    SelectSubcat3Listener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {

        options.giftIcon.setBackgroundResource(R.drawable.gradient_bg_hover);
        options.allIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.travelIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.foodIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.shoppingIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.healthIcon.setBackgroundResource(R.drawable.gradient_bg);

        // This value is stored before applyFilter so the call uses it. During filtering, coupons
        // are kept when their getValue58 equals "3".
        options.subCategory = "3";
        options.applyFilter();
    }
}
