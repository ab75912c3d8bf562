/*
 * Records the chosen spinner category on the activity: its display text in selectedCategory and
 * its id in categoryType. categoryIds must follow the spinner's item order.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CustomerCareSpinnerListener implements AdapterView.OnItemSelectedListener
{

	final CustomerCareActivity activity;
	
	CustomerCareSpinnerListener(CustomerCareActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) 
	{					
		activity.selectedCategory = activity.categorySpinner.getSelectedItem().toString();
		activity.categoryType = activity.categoryIds[parent.getSelectedItemPosition()];
	}

	/**
	 * Left empty, so selectedCategory and categoryType keep their last values.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
