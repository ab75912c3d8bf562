/*
 * On a tap in DthTariffPickerFragment's list, marks a DTH tariff as chosen by storing "1" under
 * "dthtarifentered" and the item's getValue15() under "dthtarifamt", then finishes the hosting
 * activity.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class DthTariffPickerItemClickListener implements
		AdapterView.OnItemClickListener {

	final DthTariffPickerFragment dthTariffPickerFragment;
	DthTariffPickerItemClickListener(DthTariffPickerFragment dthTariffPickerFragment) {
		this.dthTariffPickerFragment = dthTariffPickerFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		LanleNixWebserviceResponse obj = (LanleNixWebserviceResponse) parent
				.getItemAtPosition(position);
		// Each item must be a LanleNixWebserviceResponse, or the cast throws.
		dthTariffPickerFragment.prefsEditor = dthTariffPickerFragment.prefs.edit();
  	  	dthTariffPickerFragment.prefsEditor.putString("dthtarifentered","1");
  	  	dthTariffPickerFragment.prefsEditor.putString("dthtarifamt", obj.getValue15());
  	  	// A synchronous commit, so both keys are written before finish() on the next line.
  	  	dthTariffPickerFragment.prefsEditor.commit();
		dthTariffPickerFragment.getActivity().finish();
		
	}
}
