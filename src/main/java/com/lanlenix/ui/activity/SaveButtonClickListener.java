/*
 * Handles the save button of ContactUsActivity. It first checks connectivity. When connected, it
 * copies the form fields into the activity's string fields, URL-encoding two of them and the
 * sender id, and starts ContactUsSubmitTask when validateForm returns false. With no connection it
 * shows a customdialogbox with the nointernet texts, whose OK button only dismisses it.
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

class SaveButtonClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    SaveButtonClickListener(ContactUsActivity activitySelector){
        activity = activitySelector;
    }

    @Override
    public void onClick(View view) {
        // formValid holds the result of isConnected, and that result alone picks the branch below.
        activity.formValid=activity.connectionDetector.isConnected();
        if (activity.formValid) {
            try {
                activity.userName	= activity.nameField.getText().toString();
                activity.userEmail	= activity.companyField.getText().toString();
                activity.userMobile	= activity.designationField.getText().toString();
                // Only these two values and statusTitle are URL-encoded as UTF-8, and the other
                // fields keep the raw text. Encoding turns a space into "+", so "a b" is stored as
                // "a+b".
                activity.userCompany= URLEncoder.encode(activity.mobileField.getText().toString(), "UTF-8");
                activity.userRemarks= URLEncoder.encode(activity.emailField.getText().toString(), "UTF-8");
                activity.statusMessage	= activity.remarksField.getText().toString();

                // A logged-in user is sent by the stored uid, and anyone else as "0".
                if(activity.prefs.getString("userloggedin", "").equals("1")){
                    activity.statusTitle	= URLEncoder.encode(activity.prefs.getString("uid",""), "UTF-8");
                }
                else{
                    activity.statusTitle	= URLEncoder.encode("0", "UTF-8");
                }

                // The submit task runs only when validateForm returns false. The six strings
                // gathered above are passed in that order.
                if(!activity.validateForm(activity.userName, activity.userEmail, activity.userMobile, activity.userCompany, activity.userRemarks, activity.statusMessage)) {
                    // The activity is passed both as owner and as context, and execute gets an
                    // empty argument array.
                    new ContactUsSubmitTask(activity, activity).execute(new String[0]);
                }
            }
            catch (UnsupportedEncodingException e) {e.printStackTrace();}
        }
        else {
            final Dialog dialog=new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            TextView errTitle=(TextView)dialog.findViewById(R.id.err_title);
            TextView errMessage=(TextView)dialog.findViewById(R.id.err_text);
            Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf");
            errTitle.setTypeface(type);
            errMessage.setTypeface(type);
            errTitle.setText(activity.getResources().getString(R.string.nointernet));
            errMessage.setText(activity.getResources().getString(R.string.nointernettxt));
            Button ok = (Button) dialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new ContactUsNoInternetDismissListener(this, dialog));
            dialog.show();
        }
    }
}
