package com.lanlenix;

import android.content.Intent;
import android.view.View;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.QuickRechargeDetailActivity;

/**
 * Opens the detail screen for one entry, using the same null-recharge-number test as the adapter
 * to choose mobile or DTH fields.
 */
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
		if (response.getRechargeNumber() != null) {
			Intent i = new Intent(adapter.context,
					QuickRechargeDetailActivity.class);
			i.putExtra("qrcnumber", response.getRechargeNumber());
			i.putExtra("qcshortnam", response.getShortName());
			i.putExtra("firstvalue", response.getFirstValue());
			i.putExtra("secondval", response.getSecondValue());
			i.putExtra("thirdval", response.getThirdValue());
			i.putExtra("qcop_id", response.getOperatorId());
			i.putExtra("qccircle_id", response.getCircleId());
			i.putExtra("qcop_name", response.getOperatorName());
			i.putExtra("qccircle_name", response.getCircleName());
			adapter.context.startActivity(i);
		} else {
			Intent i = new Intent(adapter.context,
					QuickRechargeDetailActivity.class);
			i.putExtra("qrcnumber", response.getDthNumber());
			i.putExtra("qcshortnam", response.getDthShortName());
			i.putExtra("firstvalue", response.getDthFirstValue());
			i.putExtra("secondval", response.getDthSecondValue());
			i.putExtra("thirdval", response.getDthThirdValue());
			i.putExtra("qcop_id", response.getDthOperatorId());
			i.putExtra("qcop_name", response.getDthOperatorName());
			adapter.context.startActivity(i);
		}
	}
}
