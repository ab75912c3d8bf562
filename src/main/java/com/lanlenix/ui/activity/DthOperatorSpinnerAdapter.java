/*
 * Spinner adapter for DTH operators that draws both the closed spinner and its dropdown rows from
 * the same inflated row layout.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.R;

public class DthOperatorSpinnerAdapter extends ArrayAdapter {

    final DTHRechargeActivity activity;

    public DthOperatorSpinnerAdapter(DTHRechargeActivity activity, Context context, int i, String[] names)
    {
        super(context, i, names);
        this.activity = activity;
    }

    /**
     * The count comes from the names array given to the constructor, but the labels come from
     * activity.operatorNames, so that array must be at least as long. A row is inflated on each
     * call and convertView is not reused.
     */
    public View createRowView(int i, View view, ViewGroup viewgroup)
    {
        View rowView = activity.getLayoutInflater().inflate(R.layout.spinner_item_row, viewgroup, false);
        ((TextView)rowView.findViewById(R.id.textViewName)).setText(activity.operatorNames[i]);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
        return rowView;
    }

    public View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        return createRowView(i, view, viewgroup);
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        return createRowView(i, view, viewgroup);
    }
}
