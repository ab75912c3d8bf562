package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Moves to the next page and fills it from the tapped operator. imageResIds, operatorNames and
 * operatorCodes must be indexed in the same order as the list.
 */
class DCRechargeItemClickListener implements AdapterView.OnItemClickListener
{

	final DCRechargeActivity activity;
	
	DCRechargeItemClickListener(DCRechargeActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
		activity.viewFlipper.showNext();
		activity.operatorIconView.setImageResource(activity.imageResIds[position]);
		activity.operatorNameInput.setText(activity.operatorNames[position]);
		activity.selectedOperatorCode = activity.operatorCodes[position];
	}

}
