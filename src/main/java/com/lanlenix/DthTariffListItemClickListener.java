/*
 * Reacts to a tap on a row of DthTariffListFragment by saving a "1" under "dthtarifentered" and
 * the row's getValue15() under "dthtarifamt", then closing the activity that hosts the list.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class DthTariffListItemClickListener implements
		AdapterView.OnItemClickListener {

	final DthTariffListFragment dthTariffListFragment;

	DthTariffListItemClickListener(DthTariffListFragment dthTariffListFragment) {
		this.dthTariffListFragment = dthTariffListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The adapter must hold LanleNixWebserviceResponse items, or this cast throws.
		LanleNixWebserviceResponse obj = (LanleNixWebserviceResponse) parent
				.getItemAtPosition(position);
		
		// prefs is set in DthTariffListFragment.onCreateView, the same method that registers this
		// listener.
		dthTariffListFragment.prefsEditor = dthTariffListFragment.prefs.edit();
  	  	dthTariffListFragment.prefsEditor.putString("dthtarifentered","1");
  	  	dthTariffListFragment.prefsEditor.putString("dthtarifamt", obj.getValue15());
  	  	dthTariffListFragment.prefsEditor.commit();
		// Runs after commit(), which writes synchronously, so the chosen tariff is already saved
		// when the activity finishes.
		dthTariffListFragment.getActivity().finish();
		
		
	}
}
