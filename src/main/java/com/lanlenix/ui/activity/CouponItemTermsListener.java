/*
 * Shows a coupon's terms when a list row is tapped. The row's item fills a scrolling dialog. Its
 * OK button hands the item to CouponApplyClickListener, and its cancel button closes the dialog
 * through CancelTermsClickListener. Both listeners get the same dialog, so either one can close
 * it.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class CouponItemTermsListener implements AdapterView.OnItemClickListener {
	final CouponActivity activity;

	CouponItemTermsListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must hold LanleNixWebserviceResponse items, or this cast throws.
		LanleNixWebserviceResponse item = (LanleNixWebserviceResponse)parent.getItemAtPosition(position);
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.termscartdialog);
		TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
		TextView err_text = (TextView) dialog.findViewById(R.id.err_text);
		// Lets terms longer than the text view be scrolled.
		err_text.setMovementMethod(new ScrollingMovementMethod());
		Typeface font = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
		err_title.setTypeface(font);
		err_text.setTypeface(font);

		err_title.setText("TERMS AND CONDITIONS");
		// Concatenation turns the rendered HTML into a plain String, keeping its text but not its
		// styling; the trailing newline, space and newline add room below.
		String convHtml = Html.fromHtml(item.getValue52().toString()) + "\n" + " " + "\n";
		err_text.setText(convHtml);

		Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);

		dialogButton.setOnClickListener(new CouponApplyClickListener(this,item,dialog));

		Button cancelButton = (Button) dialog.findViewById(R.id.cancalterms_button);

		cancelButton.setOnClickListener(new CancelTermsClickListener(this,dialog));

		dialog.show();
	}
}
