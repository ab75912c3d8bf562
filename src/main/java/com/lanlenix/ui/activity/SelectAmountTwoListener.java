/*
 * Fills the amount field from the activity's second preset value and highlights that preset's
 * button. It also resets the first and third buttons to the normal style. Together with the One
 * and Three listeners, this leaves exactly one preset looking selected after any preset click.
 */
package com.lanlenix.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.lanlenix.R;

class SelectAmountTwoListener implements View.OnClickListener {
  final QuickRechargeDetailActivity activity;

  SelectAmountTwoListener(final QuickRechargeDetailActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // The literal string "null" becomes "0", which is an amount that ProceedRechargeListener
    // rejects.
    if (activity.secondValue.equals("null")) {
      activity.amountEdit.setText("0");
    } else {
      activity.amountEdit.setText(activity.secondValue);
    }

    activity.secondValueText.setTextColor(Color.WHITE);
    activity.secondValueText.setBackgroundResource(R.drawable.custom_button_clickstyle);
    activity.firstValueText.setTextColor(Color.parseColor("#0076A8"));
    activity.firstValueText.setBackgroundResource(R.drawable.custom_button_style);
    activity.thirdValueText.setTextColor(Color.parseColor("#0076A8"));
    activity.thirdValueText.setBackgroundResource(R.drawable.custom_button_style);
  }
}
