/*
 * Links the order history list to OrderRechargeActivity by copying one row's data into an Intent.
 * The receiver has to read the same extra key names used here.
 */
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
        // The getter numbers do not follow the order of the keys, so check each key and getter
        // pair whenever a field is added or renamed. Date, for example, comes from value76, while
        // number comes from value70.
        myIntent.putExtra("date", json.getValue76());
        myIntent.putExtra("ono", json.getValue71());
        myIntent.putExtra("number", json.getValue70());
        myIntent.putExtra("amt", json.getValue72());
        myIntent.putExtra("serviceid", json.getValue78());
        myIntent.putExtra("oopername", json.getValue75());
        myIntent.putExtra("oopid", json.getValue74());
        myIntent.putExtra("ocircleid", json.getValue73());
        myIntent.putExtra("otranstype", json.getValue79());
        myIntent.putExtra("opayoption", json.getValue80());
        myIntent.putExtra("oplatform", json.getValue81());
        activity.startActivity(myIntent);
    }
}
