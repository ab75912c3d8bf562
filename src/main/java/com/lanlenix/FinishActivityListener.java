/*
 * Closes the FilterOptions activity by calling finish on it and changes no filter state.
 */
package com.lanlenix;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
    final FilterOptions options;

    FinishActivityListener(FilterOptions options) {

        this.options = options;
    }

    @Override
    public void onClick(View v) {
        options.finish();
    }
}
