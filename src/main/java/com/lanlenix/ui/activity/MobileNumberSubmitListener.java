/*
 * Submit handler for the mobile-number field in a LoginTask flow. It first checks connectivity.
 * When online, it URL-encodes the number and, if the result is exactly 10 characters, disables the
 * submit button and starts a new LoginTask with requestType 5. When offline, it shows a titleless
 * no-internet dialog instead, and the NoInternetDismissListener2 on that dialog's OK button only
 * closes it.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlenix.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class MobileNumberSubmitListener implements android.view.View.OnClickListener {
    
    // Owner class reference
    final LoginTask owner;
    // Mobile number field
    final EditText numberField;
    
    MobileNumberSubmitListener(LoginTask task, EditText num) {
        owner = task;
        numberField = num;
    }

    @Override
    public void onClick(View v) {
        // Connectivity is checked again on every click, and the result is cached in the activity's
        // isOnline field.
        owner.activity.isOnline = owner.activity.networkChecker.isInternetAvailable();
        if(owner.activity.isOnline) {
            try
            {
                // Encoding happens before the length check, so the test applies to the encoded
                // text. For example, "9876543210" stays 10 characters, but a leading "+" becomes
                // "%2B" and adds two characters, so "+987654321" is rejected.
                owner.activity.socialMobile=URLEncoder.encode(numberField.getText().toString(),"UTF-8");

                // Any other length returns silently, with no message and the button left
                // unchanged.
                if(owner.activity.socialMobile.length()==10) {
                    // The button shows loading text and is disabled so repeated taps cannot start
                    // more requests. ResetSubmitButtonListener is the shown code that restores the
                    // submit text and re-enables it.
                    owner.activity.forgotOkButton.setText(owner.activity.getResources().getString(R.string.loading));
                    owner.activity.forgotOkButton.setEnabled(false);
                    // Sets requestType to 5 for this request; RetryRequestListener uses 1.
                    owner.activity.requestType = 5;
                    // A fresh LoginTask is built because an AsyncTask instance can execute only
                    // once. The activity serves as both the owner and the context argument.
                    new LoginTask(owner.activity, owner.activity).execute(new String[0]);
                }
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // No internet
            Dialog dialog = new Dialog(owner.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);

            TextView title_text = (TextView) dialog.findViewById(R.id.err_title);
            TextView body_text = (TextView) dialog.findViewById(R.id.err_text);
        
            // The font is loaded from assets each time this dialog is built.
            Typeface tf1 = Typeface.createFromAsset(owner.activity.getAssets(), "DroidSans.ttf");
            title_text.setTypeface(tf1);
            body_text.setTypeface(tf1);

            title_text.setText(owner.activity.getResources().getString(R.string.nointernet));
            body_text.setText(owner.activity.getResources().getString(R.string.nointernettxt));
        
            Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
            
            // Dialog dismiss
            ok_button.setOnClickListener(new NoInternetDismissListener2(this, dialog));

            dialog.show();
        }
    }
}
