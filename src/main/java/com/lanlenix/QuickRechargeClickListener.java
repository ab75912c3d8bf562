/*
 * Saves "datacard" under "qctype" in the fragment's preferences, then opens QuickrechargeActivity.
 * commit writes synchronously, so the value is stored before the activity starts.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.QuickrechargeActivity;

class QuickRechargeClickListener implements View.OnClickListener {
    final DatacardFragment fragment;

    QuickRechargeClickListener(DatacardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(fragment.getActivity(), QuickrechargeActivity.class);
        fragment.prefsEditor = fragment.prefs.edit();
        fragment.prefsEditor.putString("qctype", "datacard");
        fragment.prefsEditor.commit();
        fragment.startActivity(i);
    }
}
