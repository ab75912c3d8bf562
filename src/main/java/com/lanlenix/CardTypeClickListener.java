/*
 * Handles a tap on the VISA card image. Three values stored in the fragment's preferences decide
 * whether debit cards may be used. Depending on them, it either shows a "Debit card not allowed"
 * dialog or moves the card flipper forward and prepares the form for a VISA card. All the form
 * changes go through the shared CardPaymentFragment fields.
 */
package com.lanlenix;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

//Listener for selecting debit card types
class CardTypeClickListener implements View.OnClickListener
{   
	/**
	 * The fragment whose prefs are read and whose views and cardType are changed.
	 */
	final CardPaymentFragment fragment;

	CardTypeClickListener(CardPaymentFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// When block_status is "0", is_debit decides: "0" blocks the card and "1" opens the form.
		// Any other value, including a missing key read as "", does nothing. When block_status is
		// not "0", a circle_id of "3" blocks the card and any other value opens the form. For
		// example, block_status "1" with circle_id "2" reaches the final else.
		if(fragment.prefs.getString("block_status", "").equals("0"))
		{
			if(fragment.prefs.getString("is_debit", "").equals("0"))	
			{
				//show some dialog for debit card not being allowed for this user
				Dialog notConnectedDialog = new Dialog(fragment.getActivity());
				notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				notConnectedDialog.setContentView(R.layout.customdialogbox);
				TextView title_View = (TextView)notConnectedDialog.findViewById(R.id.err_title);
				TextView messageView = (TextView)notConnectedDialog.findViewById(R.id.err_text);
				Button ok_Button = (Button)notConnectedDialog.findViewById(R.id.ok_button);
				Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
				title_View.setTypeface(myTypeface);
				messageView.setTypeface(myTypeface);
				title_View.setText("Payment Options");
				messageView.setText("Debit card not allowed.");

				// This dismiss listener only closes the dialog.
				ok_Button.setOnClickListener(new BlockedDebitDismissListener(this, notConnectedDialog));		
				notConnectedDialog.show();
			}	
			else if(fragment.prefs.getString("is_debit", "").equals("1"))
			{
				// Moves the flipper to its next child, sets cardType to "VISA", clears the number
				// and makes every expiry and CVV view visible. The setText("") call also fires the
				// CardNumberWatcher attached in onCreateView.
				fragment.cardFlipper.showNext();
				fragment.cardType = "VISA";
				fragment.rightImage.setImageResource(R.drawable.visa_x36);
				fragment.cardNumberInput.setText("");
				fragment.cvvInput.setVisibility(View.VISIBLE);
				fragment.yearPicker.setVisibility(View.VISIBLE);
				fragment.monthPicker.setVisibility(View.VISIBLE);
				fragment.expMonthLabel.setVisibility(View.VISIBLE);
				fragment.expYearLabel.setVisibility(View.VISIBLE);
				fragment.divider.setVisibility(View.VISIBLE);
				fragment.cvvImage.setVisibility(View.VISIBLE);
				fragment.cvvMessage.setVisibility(View.VISIBLE);
			}	
		}
		else if(fragment.prefs.getString("circle_id", "").equals("3"))
		{
			//show some dialog for debit card not being allowed for this user
			Dialog notConnectedDialog = new Dialog(fragment.getActivity());
			notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			notConnectedDialog.setContentView(R.layout.customdialogbox);
			TextView title_View = (TextView)notConnectedDialog.findViewById(R.id.err_title);
			TextView messageView = (TextView)notConnectedDialog.findViewById(R.id.err_text);
			Button ok_Button = (Button)notConnectedDialog.findViewById(R.id.ok_button);
			Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),
					"DroidSans.ttf");
			title_View.setTypeface(myTypeface);
			messageView.setTypeface(myTypeface);
			title_View.setText("Payment Options");
			messageView.setText("Debit card not allowed.");

			// This dismiss listener only closes the dialog.
			ok_Button.setOnClickListener(new CircleBlockDismissListener(this, notConnectedDialog));
			notConnectedDialog.show();
		}

		else
		{
			// These are the same steps as the is_debit "1" branch, used when the user is not under
			// the block_status "0" rule and circle_id is not "3".
			fragment.cardFlipper.showNext();
			fragment.cardType = "VISA";
			fragment.rightImage.setImageResource(R.drawable.visa_x36);
			fragment.cardNumberInput.setText("");
			fragment.cvvInput.setVisibility(View.VISIBLE);
			fragment.yearPicker.setVisibility(View.VISIBLE);
			fragment.monthPicker.setVisibility(View.VISIBLE);
			fragment.expMonthLabel.setVisibility(View.VISIBLE);
			fragment.expYearLabel.setVisibility(View.VISIBLE);
			fragment.divider.setVisibility(View.VISIBLE);
			fragment.cvvImage.setVisibility(View.VISIBLE);
			fragment.cvvMessage.setVisibility(View.VISIBLE);

		}

	}
}
