/*
 * Supplies spinner rows for customer care categories. It draws both the closed view and the
 * drop-down entries with one shared row builder.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.R;

public class CustomerCareSpinnerAdapter extends ArrayAdapter
{

	final CustomerCareActivity activity;
	
	/**
	 * The list array sets how many items the spinner shows, but row labels come from the activity.
	 */
	public CustomerCareSpinnerAdapter(CustomerCareActivity activity, Context context, int resource, String[] list) 
	{
		super(context, resource, list);
		this.activity = activity;
	}
	
	/**
	 * Inflates a new row on every call instead of reusing convertView. It takes the label from
	 * activity.categoryNames by position, not from the constructor's array, so both arrays must
	 * share order and length.
	 */
	public View createRowView(int position, View convertView, ViewGroup parent)
	{
		View row = activity.getLayoutInflater().inflate(R.layout.spinner_item_row, parent, false);
		TextView name = (TextView)row.findViewById(R.id.textViewName);
		name.setText(activity.categoryNames[position]);
		ImageView icon = (ImageView)row.findViewById(R.id.icon);
		return row;
	}
		
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) 
	{
		View row = createRowView(position, convertView, parent);
		return row;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View row = createRowView(position, convertView, parent);
		return row;
	}
}
