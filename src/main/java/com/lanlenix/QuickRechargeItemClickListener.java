/*
 * Opens the quick-recharge detail screen for one list entry, passing its number, short name, three
 * values and operator details as intent extras. It reads the field set keyed on getValue61 when
 * that is non-null and the getValue3 set otherwise, which matches the choice QuickRechargeAdapter
 * makes for the row text. It starts the activity from the adapter's context.
 */
package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.QuickRechargeDetailActivity;

class QuickRechargeItemClickListener implements View.OnClickListener {
	final QuickRechargeAdapter adapter;
	final LanleNixWebserviceResponse response;

	QuickRechargeItemClickListener(QuickRechargeAdapter adapter,
			LanleNixWebserviceResponse response) {
		this.adapter = adapter;
		this.response = response;
	}

	@Override
	public void onClick(View arg0) {
		// Only this branch sends qccircle_id and qccircle_name. For entries where getValue61 is
		// null, the detail screen gets no circle extras. Unlike the adapter, no check is made here
		// for the text "null".
		if (response.getValue61() != null) {
			Intent i = new Intent(adapter.context,
					QuickRechargeDetailActivity.class);
			i.putExtra("qrcnumber", response.getValue61());
			i.putExtra("qcshortnam", response.getValue60());
			i.putExtra("firstvalue", response.getValue66());
			i.putExtra("secondval", response.getValue67());
			i.putExtra("thirdval", response.getValue68());
			i.putExtra("qcop_id", response.getValue62());
			i.putExtra("qccircle_id", response.getValue65());
			i.putExtra("qcop_name", response.getValue63());
			i.putExtra("qccircle_name", response.getValue64());
			adapter.context.startActivity(i);
		} else {
			Intent i = new Intent(adapter.context,
					QuickRechargeDetailActivity.class);
			i.putExtra("qrcnumber", response.getValue3());
			i.putExtra("qcshortnam", response.getValue2());
			i.putExtra("firstvalue", response.getValue6());
			i.putExtra("secondval", response.getValue7());
			i.putExtra("thirdval", response.getValue8());
			i.putExtra("qcop_id", response.getValue4());
			i.putExtra("qcop_name", response.getValue5());
			adapter.context.startActivity(i);
		}
	}
}
