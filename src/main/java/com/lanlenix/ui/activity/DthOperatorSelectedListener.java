/*
 * Reacts to each operator choice on the DTH screen: it records the operator's code, then either
 * starts DthTariffFetchTask to load that operator's plans or, with no network, shows a dialog with
 * the no-internet strings. dataLoadState is set to 1 before the task runs because the task fetches
 * nothing otherwise.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.R;

/**
 * Loads the tariff plans of the selected operator, or reports a missing connection.
 */
class DthOperatorSelectedListener implements AdapterView.OnItemSelectedListener {
    final DTHRechargeActivity activity;

    DthOperatorSelectedListener(DTHRechargeActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView adapterView, View view, int i, long l)
    {
        // operatorCodes must line up with the spinner's positions; position 2 picks
        // operatorCodes[2], and an array shorter than the spinner throws.
        activity.operatorCode = activity.operatorCodes[adapterView.getSelectedItemPosition()];
        activity.isConnected = activity.networkChecker.isNetworkAvailable();
        if (activity.isConnected) {
            activity.dataLoadState = 1;
            (new DthTariffFetchTask(activity, activity)).execute(new String[0]);
        } else {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            TextView textview1 = (TextView)dialog.findViewById(R.id.err_title);
            TextView textview = (TextView)dialog.findViewById(R.id.err_text);
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
            textview1.setTypeface(typeface);
            textview.setTypeface(typeface);
            textview1.setText(activity.getResources().getString(R.string.nointernet));
            textview.setText(activity.getResources().getString(R.string.nointernettxt));
            ((Button)dialog.findViewById(R.id.ok_button)).setOnClickListener(new DthNoInternetDismissListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Clearing the selection leaves operatorCode and the loaded plans unchanged.
     */
    public void onNothingSelected(AdapterView adapterView)
    {
    }
}
