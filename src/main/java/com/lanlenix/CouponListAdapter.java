/*
 * Binds coupon records from the web service into list rows, showing title, subtitle, coupon code,
 * a short day-and-month date and a remote image. The constructor prepares the image display
 * options and a load listener once. Each getView call reuses or inflates a row, reads the record
 * at that position and hands the image URL to the shared image loader with those options.
 */
package com.lanlenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CouponListAdapter extends ArrayAdapter {
	Context context;
	int resourceId;
	ArrayList coupons;
	DisplayImageOptions displayOptions = null;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener = null;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

	public CouponListAdapter(Context context, int resourceId, ArrayList coupons) {
		super(context, resourceId, coupons);
		this.context = context;
		this.resourceId = resourceId;
		this.coupons = coupons;

		new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context).build();

		// Shows a placeholder while loading and a fallback for an empty URI, caches in memory and
		// on disc, and rounds corners with radius 10.
		this.displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.close)
				.showImageForEmptyUri(R.drawable.counter_bg).cacheInMemory().cacheOnDisc()
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();

		loadListener = new ImageLoadCompleteListener();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates only when the list has no recycled row to reuse, so every view below must be
		// set on each call or it keeps the previous coupon's content.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.mycouponlistviewa, null);

		}

		ImageView image = (ImageView) convertView.findViewById(R.id.cimage);
		TextView title = (TextView) convertView.findViewById(R.id.ctitle);
		TextView subtitle = (TextView) convertView.findViewById(R.id.cctitle);
		TextView date = (TextView) convertView.findViewById(R.id.odate);
		TextView coupon_code = (TextView) convertView
				.findViewById(R.id.cou_code);
		
		// The cast assumes the list holds LanleNixWebserviceResponse items; any other type throws
		// ClassCastException.
		LanleNixWebserviceResponse couponDetails = (LanleNixWebserviceResponse) coupons
				.get(position);
		title.setText(couponDetails.getValue19());
		subtitle.setText(couponDetails.getValue20());
		coupon_code.setText(couponDetails.getValue24());
		
		// getValue21 needs a two-digit month at characters 5 and 6, and the shown day is
		// everything from character 8 on; a value whose month digits are "03" and whose tail from
		// 8 is "07" shows "07 MAR". A string shorter than seven characters throws
		// StringIndexOutOfBoundsException, and a month outside "01" to "12" leaves the date view
		// unchanged.
		if (couponDetails.getValue21().substring(5, 7).equals("01")) {
			date.setText(couponDetails.getValue21().substring(8) + " JAN");

		} else if (couponDetails.getValue21().substring(5, 7).equals("02")) {
			date.setText(couponDetails.getValue21().substring(8) + " FEB");

		} else if (couponDetails.getValue21().substring(5, 7).equals("03")) {
			date.setText(couponDetails.getValue21().substring(8) + " MAR");

		} else if (couponDetails.getValue21().substring(5, 7).equals("04")) {
			date.setText(couponDetails.getValue21().substring(8) + " APR");

		} else if (couponDetails.getValue21().substring(5, 7).equals("05")) {
			date.setText(couponDetails.getValue21().substring(8) + " MAY");

		} else if (couponDetails.getValue21().substring(5, 7).equals("06")) {
			date.setText(couponDetails.getValue21().substring(8) + " JUN");

		} else if (couponDetails.getValue21().substring(5, 7).equals("07")) {
			date.setText(couponDetails.getValue21().substring(8) + " JUL");

		} else if (couponDetails.getValue21().substring(5, 7).equals("08")) {
			date.setText(couponDetails.getValue21().substring(8) + " AUG");

		} else if (couponDetails.getValue21().substring(5, 7).equals("09")) {
			date.setText(couponDetails.getValue21().substring(8) + " SEP");

		} else if (couponDetails.getValue21().substring(5, 7).equals("10")) {
			date.setText(couponDetails.getValue21().substring(8) + " OCT");

		} else if (couponDetails.getValue21().substring(5, 7).equals("11")) {
			date.setText(couponDetails.getValue21().substring(8) + " NOV");

		} else if (couponDetails.getValue21().substring(5, 7).equals("12")) {
			date.setText(couponDetails.getValue21().substring(8) + " DEC");

		}
		
		// The loader is a process-wide singleton; displayImage loads getValue23 into the row's
		// image using the constructor's options and reports completion to loadListener.
		com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		
		loader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
		loader.displayImage(couponDetails.getValue23(), image,
				displayOptions, loadListener);	
		return convertView;

	}
}
