/*
 * Selects subcategory "2": travelIcon gets the hover background, the other five icons are reset to
 * the normal one, and applyFilter then runs on the shared FilterOptions.
 */
package com.lanlenix;

import android.view.View;

class SelectSubcat2Listener implements View.OnClickListener {
    final FilterOptions options;

    SelectSubcat2Listener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {

        options.travelIcon.setBackgroundResource(R.drawable.gradient_bg_hover);
        options.allIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.foodIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.giftIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.shoppingIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.healthIcon.setBackgroundResource(R.drawable.gradient_bg);

        // This value is matched against getValue58 when coupons are filtered, and it must be in
        // place before the applyFilter call below.
        options.subCategory = "2";
        options.applyFilter();
    }
}
