/*
 * Binds quick-recharge entries into list rows, each showing a number and a short name, and wires
 * each row's icon to open the detail screen. Each row takes its text from one of two sets of
 * response fields: getValue61 and getValue60 when present, otherwise getValue3 and getValue2. The
 * icon click goes to QuickRechargeItemClickListener, which makes the same choice keyed on
 * getValue61.
 */
package com.lanlenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

/**
 * Lists quick-recharge entries. Each item must be a LanleNixWebserviceResponse, or the cast
 * in getView throws.
 */
public class QuickRechargeAdapter extends ArrayAdapter {
	ArrayList items;
	Context context;
	int resourceId;
	SharedPreferences prefs;
	/**
	 * Overwritten on every bind, so it holds the number of the row bound last.
	 */
	String selectedNumber;

	public QuickRechargeAdapter(Context context, int resourceId, ArrayList data) {
		super(context, resourceId, data);
		this.context = context;
		this.resourceId = resourceId;
		this.items = data;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is reused as is; only new rows are inflated, and with a null parent, so
		// no layout params from the list are applied.
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			row = inflater.inflate(R.layout.quickrecharge_listitem, null);
		}
		TextView id = (TextView) row.findViewById(R.id.no);
		TextView name = (TextView) row.findViewById(R.id.sname);
		ImageView img = (ImageView) row.findViewById(R.id.loginiconimg);
		final LanleNixWebserviceResponse webData = (LanleNixWebserviceResponse) this.items
				.get(position);
		prefs = context.getSharedPreferences("LanleNixWebserviceResponse",
				Context.MODE_PRIVATE);
		// getValue61 wins whenever it is non-null; for example, with getValue61 null and getValue3
		// "9876", the row shows 9876.
		if (webData.getValue61() == null) {
			id.setText(webData.getValue3());
			selectedNumber = webData.getValue3();
		} else {
			id.setText(webData.getValue61());
			selectedNumber = webData.getValue61();
		}
		// Null and the literal text "null" both count as missing. With getValue60 missing the name
		// falls back to getValue2, and with both missing it falls back to the shortnam string
		// resource.
		if (webData.getValue60() == null||"null".equals(webData.getValue60())) {
			if (webData.getValue2() == null||"null".equals(webData.getValue2())) {
				name.setText(context.getResources().getText(R.string.shortnam));
			} else {
				name.setText(webData.getValue2());
				Log.d("checking3", webData.getValue2());
			}
		} else {
			name.setText(webData.getValue60());
			Log.d("checking2", "2");
		}
		// A new listener is set on every bind and replaces the one from the row's earlier use, so
		// a recycled row's icon acts on its current item.
		img.setOnClickListener(new QuickRechargeItemClickListener(this,
				webData));
		return row;
	}
}
