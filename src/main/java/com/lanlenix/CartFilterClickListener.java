/*
 * Opens the filter options screen from the cart list on click, starting it through the cart
 * activity and setting a bottom-in, top-out animation.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

class CartFilterClickListener implements View.OnClickListener {
	final CartListview owner;

	CartFilterClickListener(CartListview cartListview) {
		owner = cartListview;
	}

	@Override
	public void onClick(View v) {

		Intent intent4 = new Intent(owner, FilterOptions.class);
		owner.startActivity(intent4);
		owner.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);

	}
}
