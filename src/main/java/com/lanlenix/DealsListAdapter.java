/*
 * Binds a list of LanleNixWebserviceResponse objects to deal rows. Each row shows a title from
 * getValue27, a category icon chosen from the code in getValue32, and a remote image from
 * getValue25 loaded through the Universal Image Loader singleton. The constructor builds one
 * DisplayImageOptions and one DisplayedImageListener, and every getView call reuses both for its
 * image request.
 */
package com.lanlenix;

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

/**
 * Adapter class to display deals list items
 * 
 */
public class DealsListAdapter extends ArrayAdapter {

	Context context;
	int layoutResId;
	/**
	 * Same list object given to the superclass; getView reads rows from it by position.
	 */
	ArrayList responses;
	DisplayImageOptions imageLoader = null;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = null;

	public DealsListAdapter(Context context, int layoutResourceId,
			ArrayList responses) {
		super(context, layoutResourceId, responses);
		this.context = context;
		this.layoutResId = layoutResourceId;
		this.responses = responses;
		
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder icl= new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
		icl.build();
		// Display options shared by all rows: a placeholder while loading, a fallback when the URI
		// is empty, memory and disk caching, and corners rounded by 10 pixels.
		imageLoader = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.close).showImageForEmptyUri(R.drawable.counter_bg)
		.cacheInMemory().cacheOnDisc()
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
		imageListener =  new DisplayedImageListener();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, so every view set below must be set again for each
		// position.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.dealslistviewadapter, null);
		ImageView img = (ImageView) convertView.findViewById(R.id.cimage);
		TextView cattitle = (TextView) convertView.findViewById(R.id.ctitle);
		ImageView catimage = (ImageView) convertView
				.findViewById(R.id.img_deal_category);
		// Every item must be a LanleNixWebserviceResponse whose getValue32 is not null, or
		// this cast or the equals calls throw.
		LanleNixWebserviceResponse response = (LanleNixWebserviceResponse) responses
				.get(position);
		cattitle.setText(response.getValue27());

		// Maps the category code to an icon; for example, a response built with category 3 holds
		// "3" and gets mobilestabletscomputers. Any other code, such as "11", leaves catimage
		// unchanged, and on a recycled row that keeps the previous row's icon.
		if (response.getValue32().equals("1")) {
			catimage.setImageResource(R.drawable.clothingfootwear);
		} else if (response.getValue32().equals("2")) {
			catimage.setImageResource(R.drawable.food);
		} else if (response.getValue32().equals("3")) {
			catimage.setImageResource(R.drawable.mobilestabletscomputers);
		} else if (response.getValue32().equals("4")) {
			catimage.setImageResource(R.drawable.travels);
		} else if (response.getValue32().equals("5")) {
			catimage.setImageResource(R.drawable.homekitchen);
		} else if (response.getValue32().equals("6")) {
			catimage.setImageResource(R.drawable.kids_zone);
		} else if (response.getValue32().equals("7")) {
			catimage.setImageResource(R.drawable.healthcare);
		} else if (response.getValue32().equals("8")) {
			catimage.setImageResource(R.drawable.others);
		} else if (response.getValue32().equals("9")) {
			catimage.setImageResource(R.drawable.automotive);
		} else if (response.getValue32().equals("10")) {
			catimage.setImageResource(R.drawable.fashion);
		} else if (response.getValue32().equals("12")) {
			catimage.setImageResource(R.drawable.giftflowers);
		}

		com.nostra13.universalimageloader.core.ImageLoader imgl = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

		 imgl.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
		 // Loads the getValue25 URI into img asynchronously with the shared options, and the
		 // listener is told when the bitmap arrives.
		 imgl.displayImage(response.getValue25(), img,imageLoader, imageListener);

		return convertView;
	}

}
