/*
 * Handles a tap on a DTH tariff row by storing a "1" flag under "dthtarifentered" and the row's
 * getValue15() under "dthtarifamt" in the fragment's preferences, then finishing the hosting
 * activity.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class DthTariffItemClickListener implements
		AdapterView.OnItemClickListener {

	final DthTariffFragment dthTariffFragment;

	DthTariffItemClickListener(DthTariffFragment dthTariffFragment) {
		this.dthTariffFragment = dthTariffFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		LanleNixWebserviceResponse obj = (LanleNixWebserviceResponse) parent
				.getItemAtPosition(position);
	
		// Relies on prefs having been set in DthTariffFragment.onCreateView, which is also where
		// this listener is attached.
		dthTariffFragment.prefsEditor = dthTariffFragment.prefs.edit();
  	  	dthTariffFragment.prefsEditor.putString("dthtarifentered","1");
  	  	dthTariffFragment.prefsEditor.putString("dthtarifamt", obj.getValue15());
  	  	// commit() writes synchronously, so both values are stored before finish() runs.
  	  	dthTariffFragment.prefsEditor.commit();

		dthTariffFragment.getActivity().finish();
		
	}
}
