/*
 * Closes the delete dialog held by the given CartListview whenever the attached view is clicked;
 * it keeps no other state.
 */
package com.lanlenix;

import android.view.View;

//anonymous listener for CartListview's dismiss button
class CartDismissListener implements View.OnClickListener {
    final CartListview listView;

    CartDismissListener(final CartListview listViewRef) {
        this.listView = listViewRef;
    }

    @Override
    public void onClick(final View v) {
        this.listView.deleteDialog.dismiss();
    }
}
