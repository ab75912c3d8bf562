/*
 * Item-click handler for the deals list that copies six fields of the tapped deal into Intent
 * extras and opens DealsDetailsActivity with them.
 */
package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

/**
 * Opens the details screen of the clicked deal.
 */
class DealsItemClickListener implements AdapterView.OnItemClickListener {
    final DealsActivity activity;

    DealsItemClickListener(DealsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The adapter items must be LanleNixWebserviceResponse, or the cast fails.
        LanleNixWebserviceResponse jaldirechargewebserviceresponse = (LanleNixWebserviceResponse)adapterview.getItemAtPosition(i);
        // The getValue26 to getValue31 results are sent under the key names below, and the
        // receiving screen can only retrieve them under those same names.
        Intent intent = new Intent(activity, DealsDetailsActivity.class);
        intent.putExtra("vendor_logo", jaldirechargewebserviceresponse.getValue26());
        intent.putExtra("deal_title", jaldirechargewebserviceresponse.getValue27());
        intent.putExtra("terms", jaldirechargewebserviceresponse.getValue28());
        intent.putExtra("description", jaldirechargewebserviceresponse.getValue29());
        intent.putExtra("get_deal_description", jaldirechargewebserviceresponse.getValue30());
        intent.putExtra("redirect_url", jaldirechargewebserviceresponse.getValue31());
        activity.startActivity(intent);
    }
}
