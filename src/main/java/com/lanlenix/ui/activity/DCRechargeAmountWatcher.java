/*
 * Watches the recharge amount field. After each edit it rejects a lone "0" with an error dialog
 * and caps the field at four characters.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class DCRechargeAmountWatcher implements TextWatcher
{

	final DCRechargeActivity activity;
	
	DCRechargeAmountWatcher(DCRechargeActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
	public void afterTextChanged(Editable arg0) 
    {
    	// The dialog appears only when the whole text is exactly "0". Typing "0" first triggers
    	// it; "10" or "05" do not, since their length is 2.
    	if(arg0.length() == 1 && activity.amountField.getText().toString().equals("0"))
    	{
    		Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			
			TextView errTitle = (TextView) dialog.findViewById(R.id.err_title);
			TextView errText = (TextView) dialog.findViewById(R.id.err_text);
			
			// set the custom font
			Typeface droidSans = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
			errTitle.setTypeface(droidSans);
			errText.setTypeface(droidSans);
			
			// set the custom dialog components - text and button
			errTitle.setText("DC Recharge");
			errText.setText("Please enter valid amount.");
			Button errCancel = (Button) dialog.findViewById(R.id.ok_button);
			
			// Dismissing clears the field. That fires this watcher again with empty text, which
			// the length check skips.
			errCancel.setOnClickListener(new DCRechargeErrorDismissListener(this, dialog)); 
			dialog.show();
    	}
    	// Runs after every edit and replaces any filters already on the field. LengthFilter(4)
    	// allows at most four characters, so the largest amount is 9999.
    	activity.amountField.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(4) });
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
	{
	}
}
