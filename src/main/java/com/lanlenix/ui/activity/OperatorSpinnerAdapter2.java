/*
 * ArrayAdapter for the circle spinner. It builds both the closed view and the drop-down rows from
 * spinner_item_row, and labels each row from activity.circleNames by position, not from the
 * objects passed to super.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.R;

public class OperatorSpinnerAdapter2 extends ArrayAdapter {

    final MobileRechargeActivity activity;
    public OperatorSpinnerAdapter2(MobileRechargeActivity mobilerechargeactivity, Context context,
                              int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        activity = mobilerechargeactivity;
    }

    public View createRow(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with attachToRoot false so the parent supplies the layout params without adding
        // the row; a new row is built on every call.
        View row = inflater.inflate(R.layout.spinner_item_row, parent, false);
        TextView label = (TextView) row.findViewById(R.id.textViewName);
        // circleNames needs at least as many entries as the objects array, or this index throws
        // when the spinner asks for a later row.
        label.setText(activity.circleNames[position]);
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRow(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createRow(position, convertView, parent);
    }

}
