/*
 * Handles choosing SBI Maestro on the card payment fragment. Stored preferences decide between a
 * "Debit card not allowed" dialog and flipping to card entry with SBI Maestro as the type. Unlike
 * the other card choices, this one hides the CVV and expiry fields. If block_status is "0" and
 * is_debit is neither "0" nor "1", the click has no effect.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class SbiMaestroSelectListener implements View.OnClickListener {

	final CardPaymentFragment activity;
	SbiMaestroSelectListener(CardPaymentFragment activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) 
	{	
		// An absent key reads as an empty string, which sends control on to the circle_id check.
		if(activity.prefs.getString("block_status","").equals("0"))
		{
			if(activity.prefs.getString("is_debit","").equals("0"))
			{
				final Dialog dialog = new Dialog(activity.getActivity());
				// The title bar has to be dropped before setContentView, since Android rejects
				// feature requests once content exists.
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
				// This listener only closes the dialog, so neither the flipper position nor
				// cardType changes.
				dialogButton.setOnClickListener(new SbiMaestroErrorDismissListener(this,dialog));

				dialog.show();
			}
			else if(activity.prefs.getString("is_debit","").equals("1"))
			{
				activity.cardFlipper.showNext();
				// "SBI Maestro" is the value that makes CardNumberWatcher allow 23 characters. It
				// is set before the field is cleared, so the watcher run by the clear already sees
				// it.
				activity.cardType="SBI Maestro";
				activity.rightImage.setImageResource(R.drawable.sbimaestrohover36);
				activity.cardNumberInput.setText("");
				// GONE rather than INVISIBLE means these views take no layout space while this
				// card type is shown.
				activity.cvvInput.setVisibility(View.GONE);
				activity.yearPicker.setVisibility(View.GONE);
				activity.monthPicker.setVisibility(View.GONE);
				activity.expMonthLabel.setVisibility(View.GONE);
				activity.expYearLabel.setVisibility(View.GONE);
				activity.divider.setVisibility(View.GONE);
				activity.cvvImage.setVisibility(View.GONE);
				activity.cvvMessage.setVisibility(View.GONE);
			}
		}
		else if(activity.prefs.getString("circle_id","").equals("3"))
		{			
			// Circle "3" always gets the error dialog, closed through
			// SbiMaestroCircleDismissListener.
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
			dialogButton.setOnClickListener(new SbiMaestroCircleDismissListener(this,dialog));

			dialog.show();
		}
		else
		{	
			// Reached when block_status is not "0" and circle_id is not "3"; is_debit is not read
			// on this path.
			activity.cardFlipper.showNext();
			activity.cardType="SBI Maestro";
			activity.rightImage.setImageResource(R.drawable.sbimaestrohover36);
			activity.cardNumberInput.setText("");
			activity.cvvInput.setVisibility(View.GONE);
			activity.yearPicker.setVisibility(View.GONE);
			activity.monthPicker.setVisibility(View.GONE);
			activity.expMonthLabel.setVisibility(View.GONE);
			activity.expYearLabel.setVisibility(View.GONE);
			activity.divider.setVisibility(View.GONE);
			activity.cvvImage.setVisibility(View.GONE);
			activity.cvvMessage.setVisibility(View.GONE);
		}
	}
}
