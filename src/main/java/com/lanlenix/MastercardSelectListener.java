/*
 * Handles choosing Mastercard on the card payment fragment. Stored preferences decide between a
 * "Debit card not allowed" dialog and flipping to card entry with Mastercard as the type and the
 * CVV and expiry fields visible. If block_status is "0" and is_debit holds any value other than
 * "0" or "1", nothing happens.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class MastercardSelectListener implements View.OnClickListener {

	final CardPaymentFragment activity;
	MastercardSelectListener(CardPaymentFragment activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) 
	{	
		// getString falls back to an empty string, so an absent block_status skips this branch and
		// goes on to the circle_id check.
		if(activity.prefs.getString("block_status","").equals("0"))
		{
			if(activity.prefs.getString("is_debit","").equals("0"))
			{
				final Dialog dialog = new Dialog(activity.getActivity());
				// The title bar has to be removed before setContentView; Android refuses window
				// feature requests once content is set.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);

				TextView err_title =(TextView) dialog.findViewById(R.id.err_title);
				TextView err_text =(TextView) dialog.findViewById(R.id.err_text);

				Typeface tf=Typeface.createFromAsset(activity.getActivity().getAssets(), "DroidSans.ttf");
				err_title.setTypeface(tf);
				err_text.setTypeface(tf);

				err_title.setText("Payment Options");
				err_text.setText("Debit card not allowed.");

				Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
				// Dismissing leaves the flipper where it is and keeps the previous cardType, so
				// the user can pick another card option.
				dialogButton.setOnClickListener(new MastercardErrorDismissListener(this,dialog));

				dialog.show();
			}
			else if(activity.prefs.getString("is_debit","").equals("1"))
			{
				activity.cardFlipper.showNext();
				// cardType is assigned before the field is cleared, so a text watcher run by the
				// clear, such as CardNumberWatcher, already applies the 19-character limit for
				// this type.
				activity.cardType="Mastercard";
				activity.rightImage.setImageResource(R.drawable.mastercardlogo);
				activity.cardNumberInput.setText("");
				activity.cvvInput.setVisibility(View.VISIBLE);
				activity.yearPicker.setVisibility(View.VISIBLE);
				activity.monthPicker.setVisibility(View.VISIBLE);
				activity.expMonthLabel.setVisibility(View.VISIBLE);
				activity.expYearLabel.setVisibility(View.VISIBLE);
				activity.divider.setVisibility(View.VISIBLE);
				activity.cvvImage.setVisibility(View.VISIBLE);
				activity.cvvMessage.setVisibility(View.VISIBLE);
			}
		}

		else if(activity.prefs.getString("circle_id","").equals("3"))
		{
			// Circle "3" always gets the error dialog here, closed through
			// MastercardCircleDismissListener, without any is_debit check.
			final Dialog dialog = new Dialog(activity.getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);

			TextView err_title =(TextView) dialog.findViewById(R.id.err_title);
			TextView err_text =(TextView) dialog.findViewById(R.id.err_text);

			Typeface tf=Typeface.createFromAsset(activity.getActivity().getAssets(), "DroidSans.ttf");
			err_title.setTypeface(tf);
			err_text.setTypeface(tf);

			err_title.setText("Payment Options");
			err_text.setText("Debit card not allowed.");

			Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
			dialogButton.setOnClickListener(new MastercardCircleDismissListener(this,dialog));

			dialog.show();
		}
		else
		{
			// Reached when block_status is not "0" and circle_id is not "3"; is_debit is not
			// consulted on this path.
			activity.cardFlipper.showNext();
			activity.cardType="Mastercard";
			activity.rightImage.setImageResource(R.drawable.mastercardlogo);
			activity.cardNumberInput.setText("");
			activity.cvvInput.setVisibility(View.VISIBLE);
			activity.yearPicker.setVisibility(View.VISIBLE);
			activity.monthPicker.setVisibility(View.VISIBLE);
			activity.expMonthLabel.setVisibility(View.VISIBLE);
			activity.expYearLabel.setVisibility(View.VISIBLE);
			activity.divider.setVisibility(View.VISIBLE);
			activity.cvvImage.setVisibility(View.VISIBLE);
			activity.cvvMessage.setVisibility(View.VISIBLE);
		}
	}
}
