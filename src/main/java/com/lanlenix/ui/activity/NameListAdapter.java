/*
 * Supplies the rows for a spinner from the activity's genderList, inflating a fresh
 * spinner_item_row for both the closed view and the drop-down. The array given to the constructor
 * only sets how many rows there are, while each row's text is taken from the activity.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.R;

public class NameListAdapter extends ArrayAdapter {
	final ProfileSettingActivity activity;

	public NameListAdapter(ProfileSettingActivity profileSettingActivity,
			Context context, int i, String[] s) {
		super(context, i, s);
		activity = profileSettingActivity;
	}

	/**
	 * The recycled view argument is ignored and a new row is inflated every time. Position i runs
	 * over the constructor's array, so genderList must have at least that many entries; for
	 * example, a three-item array with a two-item genderList would throw at position 2.
	 */
	public View createRowView(int i, View view, ViewGroup viewgroup) {
		View view1 = activity.getLayoutInflater().inflate(
				R.layout.spinner_item_row, viewgroup, false);
		TextView textview = (TextView) view1.findViewById(R.id.textViewName);
		textview.setText(activity.genderList[i]);
		ImageView imageview = (ImageView) view1.findViewById(R.id.icon);
		return view1;
	}
	@Override
	public View getDropDownView(int i, View view, ViewGroup viewgroup) {
		return createRowView(i, view, viewgroup);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		return createRowView(i, view, viewgroup);
	}
}
