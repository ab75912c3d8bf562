/*
 * Fills the amount field from the activity's first preset value and highlights that preset's
 * button. It also resets the second and third buttons to the normal style. Together with the Two
 * and Three listeners, this leaves exactly one preset looking selected after any preset click.
 */
package com.lanlenix.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.lanlenix.R;

class SelectAmountOneListener implements View.OnClickListener {
  final QuickRechargeDetailActivity activity;

  SelectAmountOneListener(final QuickRechargeDetailActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // The literal string "null" becomes "0", which is an amount that ProceedRechargeListener
    // rejects.
    if (activity.firstValue.equals("null")) {
      activity.amountEdit.setText("0");
    } else {
      activity.amountEdit.setText(activity.firstValue);
    }

    activity.firstValueText.setTextColor(Color.WHITE);
    activity.firstValueText.setBackgroundResource(R.drawable.custom_button_clickstyle);
    activity.secondValueText.setTextColor(Color.parseColor("#0076A8"));
    activity.secondValueText.setBackgroundResource(R.drawable.custom_button_style);
    activity.thirdValueText.setTextColor(Color.parseColor("#0076A8"));
    activity.thirdValueText.setBackgroundResource(R.drawable.custom_button_style);
  }
}
