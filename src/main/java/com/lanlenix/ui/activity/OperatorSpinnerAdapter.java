/*
 * Spinner adapter that draws both the closed spinner and its drop-down rows from one layout,
 * taking each label from the activity's statusOptions.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.R;

public class OperatorSpinnerAdapter extends ArrayAdapter {
    final EditMissedCallUserActivity activity;
    
	public OperatorSpinnerAdapter(EditMissedCallUserActivity activity, Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    /**
     * Inflates a new row on every call without reusing convertView. The label comes from
     * statusOptions[position], so that array must be at least as long as the objects given to the
     * adapter.
     */
    public View getRowView(int position, View convertView, ViewGroup parent) {

        View row = activity.getLayoutInflater().inflate(R.layout.spinner_item_row, parent, false);
        TextView label = (TextView) row.findViewById(R.id.textViewName);
        label.setText(activity.statusOptions[position]);

        ImageView icon = (ImageView) row.findViewById(R.id.icon);

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){

        return getRowView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getRowView(position, convertView, parent);
    }
}
