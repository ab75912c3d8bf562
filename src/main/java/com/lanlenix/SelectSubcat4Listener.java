/*
 * Selects subcategory "4": shoppingIcon gets the hover background and the other five icons get the
 * normal one, before applyFilter is called on the shared options.
 */
package com.lanlenix;

import android.view.View;

class SelectSubcat4Listener implements View.OnClickListener {
    final FilterOptions options;

    SelectSubcat4Listener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {

        options.shoppingIcon.setBackgroundResource(R.drawable.gradient_bg_hover);
        options.allIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.travelIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.giftIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.foodIcon.setBackgroundResource(R.drawable.gradient_bg);
        options.healthIcon.setBackgroundResource(R.drawable.gradient_bg);

        // This value is assigned before applyFilter runs. Filtering later keeps coupons whose
        // getValue58 is "4", within the chosen category.
        options.subCategory = "4";
        options.applyFilter();
    }
}
