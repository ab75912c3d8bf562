/*
 * Records the tapped tariff for TariffListFragment2, setting "tarifentered" to "1" and "tarifamt"
 * to the row's getValue15 in the fragment's preferences, then finishes its activity.
 */
package com.lanlenix;

import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

class TariffItemClickListener2 implements AdapterView.OnItemClickListener {
	final TariffListFragment2 owner;

	TariffItemClickListener2(TariffListFragment2 tariffListFragment2) {
		owner = tariffListFragment2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The cast assumes the adapter holds LanleNixWebserviceResponse items.
		LanleNixWebserviceResponse selectedTariff = (LanleNixWebserviceResponse) parent
				.getItemAtPosition(position);
		
		owner.prefsEditor= owner.prefs.edit();
		owner.prefsEditor.putString("tarifentered", "1");
		owner.prefsEditor.putString("tarifamt", selectedTariff.getValue15());
		// commit blocks until written, so the stored tariff is in place before finish runs.
		owner.prefsEditor.commit();
		owner.getActivity().finish();
			
	}

}
