/*
 * Opens the DTH recharge screen for the tapped grid cell, passing that operator's name as the
 * "dthoperator" extra.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.ui.activity.DTHRechargeActivity;

class DthOperatorClickListener implements AdapterView.OnItemClickListener {

	final DthOperatorFragment fragment;

	DthOperatorClickListener(DthOperatorFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

		Intent startRecharge = new Intent(fragment.getActivity(), DTHRechargeActivity.class);
		// The grid position indexes operatorNames directly, so it relies on the grid adapter
		// listing operators in the same order.
		startRecharge.putExtra("dthoperator",fragment.operatorNames[position]);
		fragment.startActivity(startRecharge);
		
	}

}
