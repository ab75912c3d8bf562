/*
 * Runs when deletion of a cart item is confirmed. It drops the selected coupon from
 * CouponActivity's static selection, subtracts its two values from the static totals, and rebuilds
 * the list and labels. Once nothing is left, it closes the cart screen.
 */
package com.lanlenix;

import android.view.View;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.CouponActivity;

class DeleteConfirmClickListener implements View.OnClickListener {

	final CartListview cartListview;

		DeleteConfirmClickListener(CartListview cartListview) {

			this.cartListview = cartListview;

		}

		@Override
		public void onClick(View v){

			// Price and value must be integer strings, or parseInt throws NumberFormatException.
			CouponActivity.selectedBonus -= Integer.parseInt(((LanleNixWebserviceResponse)CouponActivity.selectedCoupons.get(cartListview.selectedPosition)).getValue57());
			// Both subtractions read the item at selectedPosition, so they must run before the
			// removal below; values "20" and "100" take totals of 50 and 300 down to 30 and 200.
			CouponActivity.selectedAmount -= Integer.parseInt(((LanleNixWebserviceResponse)CouponActivity.selectedCoupons.get(cartListview.selectedPosition)).getValue56());
			CouponActivity.selectedCoupons.remove(cartListview.selectedPosition);
			// A new adapter is built over the shortened list and set on the list view, replacing
			// the old one.
			cartListview.cartAdapter = new CartListAdapter(cartListview, R.layout.cartlistview_adapter,
			                                               CouponActivity.selectedCoupons);
			cartListview.cartList.setAdapter(cartListview.cartAdapter);
			cartListview.cartCountText.setText(String.valueOf(CouponActivity.selectedCoupons.size()));

			cartListview.checkoutButton.setText(cartListview.getResources().getString(R.string.contpay) + String
					.valueOf(cartListview.selectedAmount + CouponActivity.selectedBonus));

			if (CouponActivity.selectedCoupons.size() == 0){

				cartListview.finish();

				// finish() does not stop this method, so the preferences are still written, with
				// "cartlist" always stored as "0" here.
				cartListview.prefsEditor = cartListview.prefs.edit();
				cartListview.prefsEditor.putString("cartview", "1");
				cartListview.prefsEditor.putString("cartlist", String.valueOf(CouponActivity.selectedCoupons.size()));
				cartListview.prefsEditor.putString("coupamt", String.valueOf(CouponActivity.selectedBonus));
				cartListview.prefsEditor.commit();
				cartListview.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);

			}

			cartListview.deleteDialog.dismiss();

		}

}
