/*
 * Array adapter that shows one StatusCodeMessage per row, using its code as the drawable resource
 * id for the icon and its message as the row text.
 */
package com.lanlenix;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class IconItemAdapter extends ArrayAdapter {

	int layoutResId;
	Context context;
	StatusCodeMessage[] items = null;

	public IconItemAdapter(Context context, int layoutResourceId,StatusCodeMessage[] items) {
		super(context, layoutResourceId, items);
		this.layoutResId=layoutResourceId;
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The context must be an Activity or this cast throws. A new row is inflated from
		// layoutResId on every call without reusing convertView, and parent only supplies layout
		// params.
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		View Item = inflater.inflate(layoutResId,parent,false);

		ImageView icon=(ImageView)Item.findViewById(R.id.imageViewIcon);
		TextView name=(TextView)Item.findViewById(R.id.textViewName);

		StatusCodeMessage item=items[position];

		icon.setImageResource(item.code);
		name.setText(item.message);

		return Item;
	}

}
