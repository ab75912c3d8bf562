/*
 * Binds each wallet history entry to a row that shows the date split into day, month and year,
 * plus a description, an order number, the wallet balance and a labelled amount. getView reuses or
 * inflates the row layout and reads the entry at the given position from items.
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

/**
 * Lists cash wallet history rows; every item must be a LanleNixWebserviceResponse or getView
 * throws ClassCastException.
 */
public class CashWalletHistoryAdapter extends ArrayAdapter {
	Context context;
	int resource;
	ArrayList items;

	public CashWalletHistoryAdapter(Context context, int resourceId,
			ArrayList items) {
		super(context, resourceId, items);
		this.context = context;
		this.resource = resourceId;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// With no row to reuse, the fixed history layout is inflated without a parent.
		if (view == null) {
			LayoutInflater vi = LayoutInflater.from(getContext());
			view = vi.inflate(R.layout.cashwallethistory_listview, null);
		}
		TextView txn_date = (TextView) view.findViewById(R.id.date);
		TextView txn_month = (TextView) view.findViewById(R.id.mnth);
		TextView txn_year = (TextView) view.findViewById(R.id.year);
		TextView txn_description = (TextView) view.findViewById(R.id.desc);
		
		TextView txn_orderno = (TextView) view.findViewById(R.id.orde_no);
		TextView txn_walletbalance = (TextView) view.findViewById(R.id.w_amt);
		TextView txn_credit = (TextView) view.findViewById(R.id.crdttxt);

		LanleNixWebserviceResponse item = (LanleNixWebserviceResponse) items.get(position);

		txn_date.setText(item.getValue34());

		// The month here and the label in Value36 below are upper-cased, so a null in either
		// throws NullPointerException.
		txn_month.setText(item.getValue40().toUpperCase());
		txn_year.setText(item.getValue38());
		txn_description.setText(item.getValue35());
		
		// The order line is the orderno string resource, ": " and Value37. The labelled line joins
		// Value36 and Value39, so "credit" and "50" read "CREDIT : ₹ 50".
		txn_orderno.setText(context.getResources().getString(R.string.orderno)+": "+item.getValue37());
		txn_walletbalance.setText("JR WALLET : "+"\u20B9 "+item.getValue33());
		txn_credit.setText(item.getValue36().toUpperCase()+" : "+"\u20B9 "+item.getValue39());
		
		return view;
	} // getView close
	

}
