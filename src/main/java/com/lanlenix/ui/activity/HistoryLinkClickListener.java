/*
 * Click handler on CashwalletActivity that opens CashwalletHistoryActivity with a plain intent
 * carrying no extras. The current screen is not finished.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;

class HistoryLinkClickListener implements View.OnClickListener {
    final CashwalletActivity activity;

    HistoryLinkClickListener(CashwalletActivity activitySelector){
        activity=activitySelector;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity, CashwalletHistoryActivity.class);
        activity.startActivity(intent);
    }
}
