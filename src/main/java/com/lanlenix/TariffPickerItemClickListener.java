/*
 * Handles a tap on a row of TariffPickerFragment. It saves a flag and the row's getValue15 amount
 * into preferences, then finishes the activity that holds the fragment.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class TariffPickerItemClickListener implements AdapterView.OnItemClickListener {
    final TariffPickerFragment fragment;

    TariffPickerItemClickListener(TariffPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {

        Object o = a.getItemAtPosition(position);
        // Rows must be LanleNixWebserviceResponse objects, or this cast throws.
        LanleNixWebserviceResponse selectedTarif = (LanleNixWebserviceResponse) o;


        // The fragment's prefs is only set in its onCreateView, so that must have run first.
        fragment.prefsEditor = fragment.prefs.edit();

        fragment.prefsEditor.putString("tarifentered", "1");
        fragment.prefsEditor.putString("tarifamt", selectedTarif.getValue15());
        // A synchronous commit stores both keys before finish is called on the activity.
        fragment.prefsEditor.commit();
        fragment.getActivity().finish();
    }
}
