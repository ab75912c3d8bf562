/*
 * Fills the amount field from the activity's third preset value and highlights that preset's
 * button. It also resets the first and second buttons to the normal style. Together with the One
 * and Two listeners, this leaves exactly one preset looking selected after any preset click.
 */
package com.lanlenix.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.lanlenix.R;

class SelectAmountThreeListener implements View.OnClickListener {
  final QuickRechargeDetailActivity activity;

  SelectAmountThreeListener(final QuickRechargeDetailActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // The literal string "null" becomes "0", which is an amount that ProceedRechargeListener
    // rejects.
    if (activity.thirdValue.equals("null")) {
      activity.amountEdit.setText("0");
    } else {
      activity.amountEdit.setText(activity.thirdValue);
    }

    activity.thirdValueText.setTextColor(Color.WHITE);
    activity.thirdValueText.setBackgroundResource(R.drawable.custom_button_clickstyle);
    activity.firstValueText.setTextColor(Color.parseColor("#0076A8"));
    activity.firstValueText.setBackgroundResource(R.drawable.custom_button_style);
    activity.secondValueText.setTextColor(Color.parseColor("#0076A8"));
    activity.secondValueText.setBackgroundResource(R.drawable.custom_button_style);
  }
}
