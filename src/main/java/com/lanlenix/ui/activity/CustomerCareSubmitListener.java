/*
 * Handles the customer care submit button. When the network check passes, it copies contact
 * details from preferences and the form onto activity fields, then starts CustomerCareSubmitTask.
 * That task reads these same fields when it posts, so they must be set before execute. When
 * offline, it shows a no-internet dialog and sends nothing.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class CustomerCareSubmitListener implements View.OnClickListener
{
	final CustomerCareActivity activity;
	
	CustomerCareSubmitListener(CustomerCareActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.isOnline = activity.networkChecker.isConnected();
		if(activity.isOnline)
		{
			try 
			{
				// Name, email and message are stored as typed, while mobile, category, order
				// number and user id are URL-encoded as UTF-8. For example, a mobile value "+91
				// 99" becomes "%2B91+99".
				activity.customerName = activity.prefs.getString("name", "");	
				activity.customerEmail = activity.prefs.getString("email", "");
				activity.customerMobile = URLEncoder.encode(activity.prefs.getString("mobile", ""), "UTF-8");
				activity.message = activity.messageField.getText().toString();
				activity.encodedCategory = URLEncoder.encode(activity.selectedCategory, "UTF-8");
				activity.orderNumber = URLEncoder.encode(activity.orderNumberField.getText().toString(), "UTF-8");
				// Only a stored userloggedin of "1" sends the real uid; everyone else submits with
				// user id "0".
				if(activity.prefs.getString("userloggedin", "").equals("1"))
				{ 
					activity.userId = URLEncoder.encode(activity.prefs.getString("uid", ""), "UTF-8");
				}
				else
				{
					activity.userId = URLEncoder.encode("0", "UTF-8");
				}											
				// The task starts only when validateInputs returns false. It is given the encoded
				// category, the encoded order number and the raw message.
				if(!activity.validateInputs(activity.encodedCategory, activity.orderNumber, activity.message))
				{
					CustomerCareSubmitTask customerCareSubmitTask = new CustomerCareSubmitTask(activity, activity);
					// An explicit String[] is passed so the cast to String[] in the task's
					// doInBackground succeeds.
					customerCareSubmitTask.execute(new String[0]);
				}	
			}
			catch (UnsupportedEncodingException e) 
			{
				// UTF-8 is a charset every Java platform must support, so this branch only logs
				// the trace.
				e.printStackTrace();
			}								
		}
		else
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
			errTitle.setText(activity.getResources().getString(R.string.nointernet));
			errText.setText(activity.getResources().getString(R.string.nointernettxt));
			Button errCancel = (Button) dialog.findViewById(R.id.ok_button);
			
			// The button only dismisses the dialog; the form keeps its contents for a later retry.
			errCancel.setOnClickListener(new NoInternetDismissListener(this, dialog)); 
			dialog.show();
		}
	}

}
