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
        Intent intent = new Intent(activity, DealsDetailsActivity.class);
        // Each field goes as its own extra, so DealsDetailsActivity must read them under these
        // same keys.
        intent.putExtra("vendor_logo", jaldirechargewebserviceresponse.getVendorLogo());
        intent.putExtra("deal_title", jaldirechargewebserviceresponse.getDealTitle());
        intent.putExtra("terms", jaldirechargewebserviceresponse.getTerms());
        intent.putExtra("description", jaldirechargewebserviceresponse.getDescription());
        intent.putExtra("get_deal_description", jaldirechargewebserviceresponse.getDealDescription());
        intent.putExtra("redirect_url", jaldirechargewebserviceresponse.getRedirectUrl());
        activity.startActivity(intent);
    }
}
