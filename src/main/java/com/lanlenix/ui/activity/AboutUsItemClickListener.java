/*
 * Forwards a tap on a row of an adapter view to the about-us activity. It passes only the row
 * position to showContent.
 */
package com.lanlenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class AboutUsItemClickListener implements AdapterView.OnItemClickListener
{

	final AboutUsActivity activity;
	
	AboutUsItemClickListener(AboutUsActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		activity.showContent(position);
	}
}
