/*
 * Applies a coupon when the user accepts its terms. The coupon's amount is added to the running
 * total shared in CouponActivity and then checked against the activity's maximum. Within the
 * limit, the coupon joins the shared list unless four coupons with its title are already there;
 * afterwards the cart count, payable amount and pay button are refreshed either way. When a check
 * fails, the added amounts are taken back and an explanatory dialog appears. The terms dialog that
 * led here is closed at the end in every case.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

class CouponApplyClickListener implements View.OnClickListener {
	final CouponItemTermsListener parentListener;
	final Dialog dialog;
	final LanleNixWebserviceResponse response;

	CouponApplyClickListener(CouponItemTermsListener parentListener, LanleNixWebserviceResponse response, Dialog dialog) {
		this.parentListener = parentListener;
		this.response = response;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LanleNixWebserviceResponse item = response;
		// The amount is added before the check so the comparison uses the would-be total. For
		// example, a total of 400 plus a 150 coupon gives 550, which fails a maxAmount of 500 and
		// is undone below. A non-numeric value makes parseInt throw.
		CouponActivity.selectedAmount = CouponActivity.selectedAmount + Integer.parseInt(response.getValue56());
		if(CouponActivity.selectedAmount<= parentListener.activity.maxAmount)
		{
			parentListener.activity.selectedCount = parentListener.activity.selectedCount+1;
			CouponActivity.selectedBonus = CouponActivity.selectedBonus + Integer.parseInt(item.getValue57());
			String type = item.getTitle();

			// The counter is reset first so it counts only coupons already in the shared list
			// whose title matches this one.
			parentListener.activity.sameTypeCount = 0;
			for(LanleNixWebserviceResponse jw : (ArrayList<LanleNixWebserviceResponse>) CouponActivity.selectedCoupons)
			{
				if(jw.getTitle().equals(type))
				{
					parentListener.activity.sameTypeCount = parentListener.activity.sameTypeCount +1;
				}
			}
			// With three same-title coupons selected the count is 3 and this one is added; at 4 it
			// is refused.
			if(parentListener.activity.sameTypeCount<4)
			{
				CouponActivity.selectedCoupons.add(item);
			}
			else
			{
				// Both the amount and the bonus are rolled back because the coupon is not added.
				CouponActivity.selectedAmount = CouponActivity.selectedAmount -Integer.parseInt(item.getValue56());
				CouponActivity.selectedBonus = CouponActivity.selectedBonus - Integer.parseInt(item.getValue57());
				final Dialog dialog = new Dialog(parentListener.activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
				TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

				Typeface font = Typeface.createFromAsset(parentListener.activity.getAssets(), "DroidSans.ttf");
				err_title.setTypeface(font);
				err_text.setTypeface(font);

				err_title.setText("Coupon Selection");
				err_text.setText("Your coupon selection count exceeded 4 times");

				Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);

				dialogButton.setOnClickListener(new CouponCountResetListener(this,dialog));

				dialog.show();

			}


			parentListener.activity.cartText.setText(String.valueOf(CouponActivity.selectedCoupons.size()));

			// Payable amount is the activity's balance plus all selected bonuses; for example, a
			// balance of 200 with bonuses of 30 gives 230.
			parentListener.activity.payableAmount = parentListener.activity.balance+CouponActivity.selectedBonus;
			Log.d("bal_amt", String.valueOf(parentListener.activity.payableAmount));
			parentListener.activity.payButton.setText(parentListener.activity.getResources().getString(R.string.contpay)+String.valueOf(parentListener.activity.payableAmount));
			parentListener.activity.cartText.startAnimation(parentListener.activity.shakeAnimation);
		}
		else
		{
			// Only the amount is rolled back here, because the bonus is added only inside the
			// within-limit branch.
			CouponActivity.selectedAmount = CouponActivity.selectedAmount -Integer.parseInt(item.getValue56());
			final Dialog dialog = new Dialog(parentListener.activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
			TextView err_text = (TextView) dialog.findViewById(R.id.err_text);

			Typeface font = Typeface.createFromAsset(parentListener.activity.getAssets(), "DroidSans.ttf");
			err_title.setTypeface(font);
			err_text.setTypeface(font);

			err_title.setText("Coupon Selection");
			err_text.setText("Your coupon amount exceeds, you can select upto \u20b9" + String.valueOf(parentListener.activity.maxAmount)
					+ ".");

			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);

			dialogButton.setOnClickListener(new CouponAmountDismissListener(this,dialog));

			dialog.show();
		}
		// This closes the terms dialog passed in by CouponItemTermsListener, not the local error
		// dialogs created above.
		dialog.dismiss();
	}
}
