/*
 * Binds each cart entry to a coupon row by reusing or inflating the row layout and reading the
 * entry at the given position from items rather than through getItem. Each row is filled with a
 * title, a price line, a short description and a category icon.
 */
package com.lanlenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

/**
 * Lists cart coupons; items must be LanleNixWebserviceResponse.
 */
@SuppressLint("NewApi") public class CartListAdapter extends ArrayAdapter {
	Context context;
	int resource;
	ArrayList items;


	public CartListAdapter(Context context, int resourceId,
                           ArrayList items) {
		super(context, resourceId, items);
		this.context = context;
		this.resource = resourceId;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A null convertView means there is no row to reuse, so the layout is inflated without a
		// parent. Otherwise the reused row's child views are overwritten below.
		if (view == null) {
			LayoutInflater vi = LayoutInflater.from(getContext());
			view = vi.inflate(R.layout.cartlistview_adapter, null);
		}

        ImageView catImage = (ImageView) view.findViewById(R.id.cat_image);
		TextView coupon_name_txt = (TextView) view.findViewById(R.id.coupon_name);
		TextView coupon_fornew_txt = (TextView) view.findViewById(R.id.coupon_for);
		TextView coupon_short_description_txt = (TextView) view.findViewById(R.id.coupon_short);
		TextView deletecart=(TextView)view.findViewById(R.id.deletecart);

		LanleNixWebserviceResponse item = (LanleNixWebserviceResponse) items.get(position);
		
		// The typeface is read from the app's assets on every getView call, then applied to the
		// three text views.
		Typeface myFont = Typeface.createFromAsset(this.context.getAssets(),
				"DroidSans.ttf");


		coupon_name_txt.setTypeface(myFont);
		coupon_fornew_txt.setTypeface(myFont);
		coupon_short_description_txt.setTypeface(myFont);


		coupon_name_txt.setText(item.getTitle());

		// Both branches set the same text, so a Value57 of "0" reads "₹ 0". A null Value57 throws
		// NullPointerException at equals.
		if (item.getValue57().equals("0")) {
			coupon_fornew_txt.setText("\u20B9 " + item.getValue57());
		} else {
            coupon_fornew_txt.setText("\u20B9 " +item.getValue57());
		}

        // Value58 picks the icon: "1" food, "2" travels, "3" flowers, "4" shopping, "5" health
        // care. Any other value sets nothing, so a reused row keeps the icon it showed before.
        if (item.getValue58().equals("1")) {
            catImage.setImageResource(R.drawable.food_more48x48);
        } else if (item.getValue58().equals("2")) {
            catImage.setImageResource(R.drawable.travels48x48);
        } else if (item.getValue58().equals("3")) {
            catImage.setImageResource(R.drawable.flowers48x48);
        } else if (item.getValue58().equals("4")) {
            catImage.setImageResource(R.drawable.shopping48x48);
        } else if (item.getValue58().equals("5")) {
            catImage.setImageResource(R.drawable.health_care48x48);
        }
		coupon_short_description_txt.setText(item.getValue55());

		return view;
	} // getView close

}
