/*
 * Turns order records from the web service into order-history rows, showing a split date, a type
 * icon, mobile number, operator circle, order number, status text with icon, and amount in rupees.
 * getView reuses or inflates a row, reads the record at that position and fills each view from its
 * getValue fields.
 */
package com.lanlenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

/**
 * Shows order history; getValue76 needs a timestamp such as "2015-03-07 14:25:00", shown as day
 * "07", "MAR", and "2015 14:25".
 */
public class OrderHistoryAdapter extends ArrayAdapter {
	Context context;
	int resourceId;
	ArrayList orders;

	public OrderHistoryAdapter(Context context, int resourceId, ArrayList orders) {
		super(context, resourceId, orders);
		this.context = context;
		this.resourceId = resourceId;
		this.orders = orders;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Rows are recycled, so any view not set below keeps the content of the order it last
		// showed.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.orderhistory_listviewadapter, null);

		}
		TextView date = (TextView) convertView.findViewById(R.id.date);
		TextView mnth = (TextView) convertView.findViewById(R.id.mnth);
		TextView year = (TextView) convertView.findViewById(R.id.year);
		ImageView rtype_icon = (ImageView) convertView
				.findViewById(R.id.imagephnIcon);
		TextView mobile = (TextView) convertView
				.findViewById(R.id.profilemobile);
		TextView operator_circle = (TextView) convertView
				.findViewById(R.id.operator_circle);
		TextView ordernobeloworderno = (TextView) convertView
				.findViewById(R.id.ordr);
		TextView status = (TextView) convertView.findViewById(R.id.stats);
		TextView amount = (TextView) convertView.findViewById(R.id.amt);
		ImageView status_icon = (ImageView) convertView
				.findViewById(R.id.status_img);

		// The cast expects LanleNixWebserviceResponse items; anything else throws
		// ClassCastException.
		LanleNixWebserviceResponse orderHistory = (LanleNixWebserviceResponse) orders
				.get(position);

		// Characters 8 and 9 of getValue76 are the day and 5 and 6 the month; the string needs at
		// least 16 characters or a later substring call throws StringIndexOutOfBoundsException.
		date.setText(orderHistory.getValue76().substring(8, 10));
		// A month code outside "01" to "12" matches no branch, leaving mnth with its previous
		// text.
		if (orderHistory.getValue76().substring(5, 7).equals("01")) {
			mnth.setText("JAN");

		} else if (orderHistory.getValue76().substring(5, 7).equals("02")) {
			mnth.setText("FEB");

		} else if (orderHistory.getValue76().substring(5, 7).equals("03")) {
			mnth.setText("MAR");
		} else if (orderHistory.getValue76().substring(5, 7).equals("04")) {
			mnth.setText("APR");

		} else if (orderHistory.getValue76().substring(5, 7).equals("05")) {
			mnth.setText("MAY");

		} else if (orderHistory.getValue76().substring(5, 7).equals("06")) {
			mnth.setText("JUN");

		} else if (orderHistory.getValue76().substring(5, 7).equals("07")) {
			mnth.setText("JUL");

		} else if (orderHistory.getValue76().substring(5, 7).equals("08")) {
			mnth.setText("AUG");

		} else if (orderHistory.getValue76().substring(5, 7).equals("09")) {
			mnth.setText("SEP");

		} else if (orderHistory.getValue76().substring(5, 7).equals("10")) {
			mnth.setText("OCT");

		} else if (orderHistory.getValue76().substring(5, 7).equals("11")) {
			mnth.setText("NOV");

		} else if (orderHistory.getValue76().substring(5, 7).equals("12")) {
			mnth.setText("DEC");

		}

		// Joins the four-digit year with characters 10 to 15, which hold the separator and the
		// hours and minutes, so the seconds are dropped.
		year.setText(orderHistory.getValue76().substring(0, 4) + orderHistory.getValue76().substring(10, 16));

		// Only the codes "1", "2" and "3" pick an icon; other values leave the image unchanged,
		// and a null getValue78 throws NullPointerException.
		if (orderHistory.getValue78().equals("1")) {
			rtype_icon.setImageResource(R.drawable.cellphone91);
		} else if (orderHistory.getValue78().equals("2")) {
			rtype_icon.setImageResource(R.drawable.signal19);
		} else if (orderHistory.getValue78().equals("3")) {
			rtype_icon.setImageResource(R.drawable.datacard32x32);

		}
		mobile.setText(orderHistory.getValue70());
		operator_circle.setText(orderHistory.getValue75().toUpperCase());
		// The order number follows the localized orderno label and ": ".
		ordernobeloworderno.setText(context.getResources().getString(
				R.string.orderno)
				+ ": " + orderHistory.getValue71());
		// Matching is exact and case-sensitive: only "success", "failed" and "pending" set the
		// status text and icon.
		if (orderHistory.getValue77().equals("success")) {
			status.setText(context.getResources().getString(
					R.string.rechargesuccess));
			status_icon.setImageResource(R.drawable.success48x48);
		} else if (orderHistory.getValue77().equals("failed")) {
			status.setText(context.getResources().getString(
					R.string.rechargefail));
			status_icon.setImageResource(R.drawable.failed48x48);
		} else if (orderHistory.getValue77().equals("pending")) {
			status.setText(context.getResources().getString(R.string.rpending));
			status_icon.setImageResource(R.drawable.pending48x48);

		}

		// Prefixes the rupee sign (U+20B9) and a space to the raw amount string.
		amount.setText("\u20B9 " + orderHistory.getValue72());

		return convertView;

	}
	
}
