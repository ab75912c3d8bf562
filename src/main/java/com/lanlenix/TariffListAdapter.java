/*
 * Renders one tariff plan per list row from a LanleNixWebserviceResponse: amount, description,
 * talktime and validity. The amount and talktime are shown with the rupee sign.
 */
package com.lanlenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

public class TariffListAdapter extends ArrayAdapter {
	ArrayList items;
	Context context;
	int resourceId;

	public TariffListAdapter(Context context, int resourceId, ArrayList data) {
		super(context, resourceId, data);
		this.context = context;
		this.resourceId = resourceId;
		this.items = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Recycled rows are reused; new ones are inflated with a null parent, so the list's layout
		// params aren't applied.
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			row = inflater.inflate(R.layout.tarrif_listview_row, null);
		}
		TextView tvamt = (TextView) row.findViewById(R.id.tramt);
		TextView tvdesciption = (TextView) row.findViewById(R.id.desc);
		TextView tvtime = (TextView) row.findViewById(R.id.tttime);
		TextView tvvalidity = (TextView) row.findViewById(R.id.validity);
		// The cast throws ClassCastException if the list holds any other type.
		LanleNixWebserviceResponse webData = (LanleNixWebserviceResponse) this.items
				.get(position);

		// String concatenation turns a null value into the text "null". A talktime of "50" shows
		// as "TALKTIME: ₹50", with no space after the sign, unlike the amount row's "₹ 50".
		tvamt.setText("\u20b9 " + webData.getValue15());
		tvdesciption.setText(webData.getValue18());
		tvtime.setText("TALKTIME: \u20b9" + webData.getValue16());
		tvvalidity.setText("VALIDITY: " + webData.getValue17());
		return row;
	}
}
