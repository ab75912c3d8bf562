/*
 * Opens the quick recharge screen from the DTH page after recording "dth" as the quick recharge
 * type in the fragment's shared preferences.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.ui.activity.QuickrechargeActivity;

class QuickRechargeClickListener2 implements View.OnClickListener {

	final DthOperatorFragment fragment;
	QuickRechargeClickListener2(DthOperatorFragment fragment) {
		this.fragment=fragment;	
	}

	@Override
	public void onClick(View arg0) {
		
		Intent quickRecharge = new Intent(fragment.getActivity(),QuickrechargeActivity.class);
		
		fragment.prefsEditor=fragment.prefs.edit();
		
		 fragment.prefsEditor.putString("qctype","dth");
		 // commit() writes synchronously, so the stored type is in place before startActivity runs
		 // on the next line.
		 fragment.prefsEditor.commit();
		
                
         fragment.startActivity(quickRecharge);
	
	}

}
