/*
 * Runs when the coupon filter's apply button is clicked. If either a category or a subcategory has
 * not been chosen, it shows a one-button dialog and does nothing else. Otherwise it rebuilds the
 * shared static FilterOptions.filteredCoupons list from CouponActivity.coupons, writes preference
 * flags and the cart size, and starts CouponActivity. It reads category and subCategory from the
 * same FilterOptions instance that the tab and icon listeners write to, so those must be clicked
 * first for anything to match.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.CouponActivity;

class ApplyCouponFilterListener implements View.OnClickListener {
    final FilterOptions options;

    ApplyCouponFilterListener(FilterOptions options) {

        this.options = options;
    }

    @Override
    public void onClick(View v) {
        // An empty string in either field means no choice has been made yet. Both fields must be
        // non-null here, because equals is called on them directly.
        if (options.category.equals("") || options.subCategory.equals("")) {
            // The dialog uses the FilterOptions activity as its context. Its OK button only
            // dismisses it, so no list is built on this path.
            final Dialog dialog = new Dialog(options);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);

            TextView err_subjet = (TextView) dialog.findViewById(R.id.err_title);
            TextView err_txt = (TextView) dialog.findViewById(R.id.err_text);
            Typeface tf = Typeface.createFromAsset(options.getAssets(), "DroidSans.ttf");
            err_subjet.setTypeface(tf);
            err_txt.setTypeface(tf);

            err_subjet.setText("Coupon Selection");
            err_txt.setText("Please select coupon category");
            Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

            ok_button.setOnClickListener(new DismissDialogListener(this, dialog));
            dialog.show();
        } else {
            Log.d("cou_cat", options.category);
            Log.d("cou_subcat", options.subCategory);

            // The list is static and shared across instances, so it is emptied before each
            // rebuild; otherwise every apply would append the same coupons again.
            FilterOptions.filteredCoupons.clear();

            for (final LanleNixWebserviceResponse pid : (java.util.ArrayList<LanleNixWebserviceResponse>) CouponActivity.coupons) {

                // The price type is derived per coupon: a getValue57 of "0" gives "free" and any
                // other value gives "paid". The field is overwritten on every pass, so after the
                // loop it holds the last coupon's type.
                if (pid.getValue57().equals("0")) {
                    options.priceType = "free";
                } else {
                    options.priceType = "paid";
                }

                // Example: with category "free" and subCategory "3", a coupon with getValue57 "0"
                // and getValue58 "3" is kept and one with getValue58 "2" is dropped; with
                // subCategory "all" both are kept. Category "paid" against a free coupon matches
                // neither branch, so that coupon is skipped.
                if (options.category.equals(options.priceType)) {

                    if (options.subCategory.equals(pid.getValue58())) {
                        FilterOptions.filteredCoupons.add(pid);
                    } else if (options.subCategory.equals("all")) {
                        FilterOptions.filteredCoupons.add(pid);
                    }

                } else if (options.category.equals("all")) {

                    // With category "all" the price type is ignored and only the subcategory test
                    // decides.
                    Log.d("cou_cat1", options.category);
                    if (pid.getValue58().equals(
                            options.subCategory)) {
                        FilterOptions.filteredCoupons.add(pid);
                    } else if (options.subCategory.equals("all")) {
                        Log.d("cou_subcat1", options.subCategory);
                        FilterOptions.filteredCoupons.add(pid);
                    }
                }
            }

            Log.d("filterlist",
                    String.valueOf(FilterOptions.filteredCoupons.size()));

            Intent intent = new Intent(options,
                    CouponActivity.class);

            // A fresh editor is taken from prefs and stored on options. The flags and the current
            // cart size are committed before the new activity is started.
            options.prefsEditor = options.prefs.edit();

            options.prefsEditor.putString("coufilter", "1");
            options.prefsEditor.putString("filterview", "1");
            options.prefsEditor.putString("cartlist", String.valueOf(CouponActivity.selectedCoupons.size()));
            options.prefsEditor.commit();
            options.prefsEditor.commit();
            options.startActivity(intent);
            options.overridePendingTransition(R.anim.left_in,
                    R.anim.right_out);
        }

    }
}
