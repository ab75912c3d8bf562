/*
 * Watches a mobile number field on an AddNewHome screen. Exactly ten characters open
 * AddNewMissCallUserActivity with the number, and a lone leading 0 shows an error dialog.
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

import com.lanlenix.ui.activity.AddNewMissCallUserActivity;

class MobileNumberWatcher implements TextWatcher {
  final AddNewHome home;
  
  MobileNumberWatcher(AddNewHome addnewhome) {
    super();
    home = addnewhome;
  }
  
  public void afterTextChanged(Editable s) {

    // Triggers on a length of exactly 10, so any later edit that leaves ten characters, such as
    // replacing one digit, starts the activity again.
    if (s.length() == 10) {
        Intent intent = new Intent(home, AddNewMissCallUserActivity.class);
        // The extra is read from home.mobileNoField, not from s, the text this watcher was
        // notified about.
        intent.putExtra("MobileNo", home.mobileNoField.getText().toString());
        home.startActivity(intent);
        home.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
    } else if(s.length() == 1 && home.mobileNoField.getText().toString().equals("0")){
        final Dialog progressdialog = new Dialog(home);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.customdialogbox);
        TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
        TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
        Typeface robotlight = Typeface.createFromAsset(home.getAssets(), "DroidSans.ttf");
        title.setTypeface(robotlight);
        text.setTypeface(robotlight);
        title.setText("Mobile");
        text.setText("Please enter valid mobile number.");

        Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
        ok.setOnClickListener(new ClearCardDismissListener(this, progressdialog));
        progressdialog.show();
    }
  }

    /**
     * Only afterTextChanged reacts; this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
