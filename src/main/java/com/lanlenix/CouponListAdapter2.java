/*
 * Binds each coupon entry to a row with a category icon, a price or free label, a savings line, a
 * short description and a remote image. The constructor sets up the ImageLoader singleton, one set
 * of display options and one listener. getView reuses these for every row's image request.
 */
package com.lanlenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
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
public class CouponListAdapter2 extends ArrayAdapter {
    Context context;
    int resource;
    ArrayList items;
    DisplayImageOptions imageOptions = null;
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = null;
    /**
     * Holds the same instance that ImageLoader.getInstance returns to any other caller.
     */
    com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

    public CouponListAdapter2(Context context, int resourceId,
                              ArrayList items) {
        super(context, resourceId, items);
        this.context = context;
        this.resource = resourceId;
        this.items = items;

        this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // init must happen before displayImage is called, and here it uses the library's default
        // configuration for this context.
        imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
        // While loading, the view shows R.drawable.close, and an empty URI shows
        // R.drawable.counter_bg. Images are cached in memory and on disc, and corners are rounded
        // with radius 10.
        this.imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.close).showImageForEmptyUri(R.drawable.counter_bg).cacheInMemory().cacheOnDisc().displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
        imageListener = new CouponImageLoadListener();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            // With no row to reuse, the fixed coupon layout is inflated without a parent.
            view = vi.inflate(R.layout.coupon_list_item, null);
        }
        ImageView catImage = (ImageView) view.findViewById(R.id.cat_image);
        ImageView externalImage = (ImageView) view.findViewById(R.id.cimage);
        TextView coupon_fornew_txt = (TextView) view.findViewById(R.id.coupon_for);
        TextView coupon_short_description_txt = (TextView) view.findViewById(R.id.coupon_short);
        TextView termstxt = (TextView) view.findViewById(R.id.t_c);


        LanleNixWebserviceResponse item = (LanleNixWebserviceResponse) items.get(position);

        Typeface myFont = Typeface.createFromAsset(this.context.getAssets(),
                "DroidSans.ttf");


        coupon_fornew_txt.setTypeface(myFont);
        coupon_short_description_txt.setTypeface(myFont);
        termstxt.setTypeface(myFont);

        String sname = this.context.getResources().getString(R.string.save);
        String sname2;

        // The savings line is built as HTML. Appending the fromHtml result with + keeps only its
        // plain text, so the superscript styling is lost and the asterisk shows inline, followed
        // by a newline and the addtocart string.
        sname2 = " " + sname + "  \u20B9" + item.getValue56() + "<sup>*</sup>";
        termstxt.setText(Html.fromHtml(sname2) + "\n" + this.context.getResources().getString(R.string.addtocart));


        // A Value57 of "0" shows the free string; any other value shows a price, so "150" reads "₹
        // 150".
        if (item.getValue57().equals("0")) {
            coupon_fornew_txt.setText(this.context.getResources().getString(R.string.free));
        } else {
            coupon_fornew_txt.setText("\u20B9 " + item.getValue57());
        }

        // The same Value58 codes pick the icon. Any other value leaves a reused row's previous
        // icon in place.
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


        // Value54 is loaded as the image URI asynchronously, with the loading drawable shown until
        // the bitmap arrives.
        imageLoader.displayImage(item.getValue54(), externalImage, imageOptions, imageListener);


        return view;
    } // getView close

}
