package com.lanlenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

/**
 * Shows the question (getValue11) of each issue row; the row layout is a single TextView.
 */
public class IssueListAdapter extends ArrayAdapter<LanleNixWebserviceResponse> {

	int layoutResId;

	public IssueListAdapter(Context context, int layoutResourceId,
			ArrayList<LanleNixWebserviceResponse> issues) {
		super(context, layoutResourceId, issues);
		this.layoutResId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
		TextView question = (TextView) convertView;
		question.setText(getItem(position).getValue11());
		return convertView;
	}
}
