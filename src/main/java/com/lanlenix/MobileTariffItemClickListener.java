package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

/**
 * Handles a tap on a mobile tariff row by writing "1" under "tarifentered" and the item's
 * getValue15() under "tarifamt", then finishing the hosting activity; these keys differ from the
 * "dthtarif" ones the DTH lists use.
 */
class MobileTariffItemClickListener implements
		AdapterView.OnItemClickListener {
	final MobileTariffFragment mobileTariffFragment;

	MobileTariffItemClickListener(MobileTariffFragment mobileTariffFragment) {
		this.mobileTariffFragment = mobileTariffFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Each item must be a LanleNixWebserviceResponse, or the cast throws.
		LanleNixWebserviceResponse obj = (LanleNixWebserviceResponse) parent
				.getItemAtPosition(position);
		
		// prefs comes from MobileTariffFragment.onCreateView, which also registers this listener.
		mobileTariffFragment.prefsEditor = mobileTariffFragment.prefs.edit();
		mobileTariffFragment.prefsEditor.putString("tarifentered","1");
  	  	mobileTariffFragment.prefsEditor.putString("tarifamt", obj.getValue15());
  	  	// A synchronous commit, so both values are stored before finish() runs.
  	  	mobileTariffFragment.prefsEditor.commit();
		mobileTariffFragment.getActivity().finish();
		
	}
}
