/*
 * Opens CartListview with an explicit intent from the filter screen, without finishing
 * FilterOptions, so back returns to it.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

class OpenCartListener implements View.OnClickListener {
    final FilterOptions options;

    OpenCartListener(FilterOptions options) {

        this.options = options;
    }

    @Override
    public void onClick(View v) {
        Intent openCart = new Intent(options, CartListview.class);
        options.startActivity(openCart);
    }

}
