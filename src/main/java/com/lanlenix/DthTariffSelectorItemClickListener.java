/*
 * Records the DTH tariff tapped in DthTariffSelectorFragment by writing "1" under
 * "dthtarifentered" and the item's getValue15() under "dthtarifamt" to the fragment's preferences,
 * then finishes the hosting activity.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class DthTariffSelectorItemClickListener implements
		AdapterView.OnItemClickListener {

	final DthTariffSelectorFragment dthTariffSelectorFragment;
	DthTariffSelectorItemClickListener(DthTariffSelectorFragment dthTariffSelectorFragment) {
		this.dthTariffSelectorFragment = dthTariffSelectorFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Each item must be a LanleNixWebserviceResponse, or the cast throws.
		LanleNixWebserviceResponse obj = (LanleNixWebserviceResponse) parent
				.getItemAtPosition(position);
		// Uses prefs as set in DthTariffSelectorFragment.onCreateView, where this listener is also
		// created and attached.
		dthTariffSelectorFragment.prefsEditor = dthTariffSelectorFragment.prefs.edit();
  	  	dthTariffSelectorFragment.prefsEditor.putString("dthtarifentered","1");
  	  	dthTariffSelectorFragment.prefsEditor.putString("dthtarifamt", obj.getValue15());
  	  	// commit() stores the values synchronously, so they are saved before the activity is
  	  	// finished below.
  	  	dthTariffSelectorFragment.prefsEditor.commit();

		dthTariffSelectorFragment.getActivity().finish();
		
	}
}
