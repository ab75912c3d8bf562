package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

/**
 * Opens the tapped order in OrderRechargeActivity, passing each order field as a separate extra.
 * The adapter's items must be LanleNixWebserviceResponse, or the cast fails.
 */
class OrderHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final OrderhistoryActivity activity;

    OrderHistoryItemClickListener(OrderhistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LanleNixWebserviceResponse json = (LanleNixWebserviceResponse) parent.getItemAtPosition(position);

        Intent myIntent = new Intent(activity,
                OrderRechargeActivity.class);
        // The extra keys must match the ones OrderRechargeActivity reads, so renaming a key on
        // only one side breaks the data being carried.
        myIntent.putExtra("date", json.getOrderDate());
        myIntent.putExtra("ono", json.getOrderNumber());
        myIntent.putExtra("number", json.getMobileNumber());
        myIntent.putExtra("amt", json.getAmount());
        myIntent.putExtra("serviceid", json.getServiceId());
        myIntent.putExtra("oopername", json.getOperatorName());
        myIntent.putExtra("oopid", json.getOperatorId());
        myIntent.putExtra("ocircleid", json.getCircleId());
        myIntent.putExtra("otranstype", json.getTransactionType());
        myIntent.putExtra("opayoption", json.getPaymentOption());
        myIntent.putExtra("oplatform", json.getPlatform());
        activity.startActivity(myIntent);
    }
}
