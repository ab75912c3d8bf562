/*
 * Watches the mobile-number field of MobileNumberFragment and acts after each edit: a
 * ten-character entry starts MobileRechargeActivity with the number as the "MobileNo" extra, and
 * an entry of just "0" shows an error dialog whose OK button clears the field. Only
 * afterTextChanged does any work.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.ui.activity.MobileRechargeActivity;

class MobileNumberTextWatcher implements TextWatcher {
	final MobileNumberFragment mobileNumberFragment;

	MobileNumberTextWatcher(MobileNumberFragment mobileNumberFragment) {
		this.mobileNumberFragment = mobileNumberFragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Fires whenever an edit leaves exactly ten characters, whether typed or set by
		// MobileNumberFragment from a picked contact, so editing the field back to ten characters
		// opens the screen again.
		if (s.length() == 10) {
			Intent i = new Intent(mobileNumberFragment.getActivity(),
					MobileRechargeActivity.class);
			// Reads the number from the EditText rather than from s; both hold the same text after
			// the change.
			i.putExtra("MobileNo", mobileNumberFragment.mobileNumber.getText()
					.toString());
			mobileNumberFragment.startActivity(i);
			// Called right after startActivity so that this launch uses the bottom-in/top-out
			// transition.
			mobileNumberFragment.getActivity().overridePendingTransition(R.anim.bottom_in,
					R.anim.top_out);
		} else if ((s.length() == 1)
				&& ( mobileNumberFragment.mobileNumber.getText().toString())
						.equals("0")) {

			// A first character of "0" gets the dialog at once; MobileErrorDialogOkListener then
			// clears the field, which leaves length 0 and matches neither branch.
			final Dialog dialog = new android.app.Dialog(mobileNumberFragment.getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView tv1 = (TextView) dialog.findViewById(R.id.err_title);
			TextView tv2 = (TextView) dialog.findViewById(R.id.err_text);
			// The same DroidSans.ttf asset font is loaded again for each dialog shown.
			Typeface avenir = Typeface.createFromAsset( mobileNumberFragment.getActivity()
					.getAssets(), "DroidSans.ttf");
			tv1.setTypeface(avenir);
			tv2.setTypeface(avenir);
			tv1.setText("Mobile");
			tv2.setText("Please enter valid mobile number.");
			Button okButton = (Button) dialog.findViewById(R.id.ok_button);

			okButton.setOnClickListener(new MobileErrorDialogOkListener(this, dialog));
			dialog.show();
		}
	}
}
