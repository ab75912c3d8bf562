/*
 * Builds spinner rows for both the closed and the drop-down views from spinner_item_row. Each
 * label comes from activity.circleNames at the row's position, not from the items array given to
 * the constructor.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.R;

public class CircleSpinnerAdapter extends ArrayAdapter {
    final AddNewMissCallUserActivity activity;

    public CircleSpinnerAdapter(AddNewMissCallUserActivity activity, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.activity = activity;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View row = activity.getLayoutInflater().inflate(R.layout.spinner_item_row, parent, false);
        ((TextView) row.findViewById(R.id.textViewName)).setText(activity.circleNames[position]);
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        return row;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down list and the closed spinner show identical rows because both delegate to
        // getCustomView.
        return getCustomView(position, convertView, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
