/*
 * Checks the amount on the quick recharge detail screen and, if one is entered, saves the recharge
 * details to the activity's shared preferences before opening CouponActivity. An empty or "0"
 * amount instead shows a custom error dialog, whose OK button is wired to
 * AmountErrorDismissListener. Otherwise the saved "qctype" preference decides which keys are
 * written. The mobile, dth and datacard types each get their own number and amount keys, plus
 * operator, service and coupon keys that all three share.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

class ProceedRechargeListener implements View.OnClickListener {
  final QuickRechargeDetailActivity activity;

  ProceedRechargeListener(final QuickRechargeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The text is compared exactly, so "" and "0" are rejected while an amount such as "00" passes
    // and is saved as typed.
    if (activity.amountEdit.getText().toString().equals("") || activity.amountEdit.getText().toString().equals("0")) {
      //use a custom Dialog Box
      final Dialog myDialog =
          new Dialog(activity);
      myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      myDialog.setContentView(R.layout.customdialogbox);
      TextView title = (TextView) myDialog.findViewById(R.id.err_title);
      TextView message = (TextView) myDialog.findViewById(R.id.err_text);
      // The DroidSans.ttf asset is loaded into a new Typeface each time this dialog is built.
      Typeface tf = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
      title.setTypeface(tf);
      message.setTypeface(tf);
      title.setText("Quick Recharge");
      message.setText(
          "Please enter amount.");
      Button ok_button = (Button) myDialog.findViewById(R.id.ok_button);
      ok_button.setOnClickListener(new AmountErrorDismissListener(this, myDialog));
      myDialog.show();
    } else {
      if (activity.prefs.getString("qctype", "").equals("mobile")) {
        // Each branch takes a fresh editor, stores it on the activity and commits synchronously,
        // so the values are on disk before the intent below is sent.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("circle_id", activity.circleId);
        activity.prefsEditor.putString("circle_name", activity.circleName);
        activity.prefsEditor.putString("mrc_number", activity.numberText.getText().toString());
        activity.prefsEditor.putString("mrc_amt", activity.amountEdit.getText().toString());
        activity.prefsEditor.putString("operator_id", activity.operatorId);
        activity.prefsEditor.putString("operator_name", activity.operatorName);
        // Each branch writes its own service_id ("1", "2" or "3") and couponfor value. The
        // operator_id, operator_name and coufilter keys are shared, so whichever branch runs
        // overwrites them.
        activity.prefsEditor.putString("service_id", "1");
        activity.prefsEditor.putString("coufilter", "0");
        activity.prefsEditor.putString("couponfor", "mobile");
        activity.prefsEditor.commit();
      } else if (activity.prefs.getString("qctype", "").equals("dth")) {
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("drc_number", activity.numberText.getText().toString());
        activity.prefsEditor.putString("drc_amt", activity.amountEdit.getText().toString());
        activity.prefsEditor.putString("operator_id", activity.operatorId);
        activity.prefsEditor.putString("operator_name", activity.operatorName);
        activity.prefsEditor.putString("service_id", "2");
        activity.prefsEditor.putString("coufilter", "0");
        activity.prefsEditor.putString("couponfor", "dth");
        activity.prefsEditor.commit();
      } else if (activity.prefs.getString("qctype", "").equals("datacard")) {
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("dcrc_number", activity.numberText.getText().toString());
        activity.prefsEditor.putString("dcrc_amt", activity.amountEdit.getText().toString());
        activity.prefsEditor.putString("operator_id", activity.operatorId);
        activity.prefsEditor.putString("operator_name", activity.operatorName);
        activity.prefsEditor.putString("service_id", "3");
        activity.prefsEditor.putString("coufilter", "0");
        activity.prefsEditor.putString("couponfor", "dc");
        activity.prefsEditor.commit();
      }

      // This point is reached for every non-empty amount, even when qctype matches none of the
      // three types and nothing was saved.
      Intent intent = new Intent(activity, CouponActivity.class);
      activity.startActivity(intent);
    }
  }
}
