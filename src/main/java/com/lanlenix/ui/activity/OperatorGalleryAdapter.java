/*
 * Gallery adapter that shows each entry of activity.operatorImages as a 100 by 100 center-cropped
 * ImageView. The position serves as both the item and the id.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class OperatorGalleryAdapter extends BaseAdapter {
    final MobileRechargeActivity activity;
    // Context for Gallery Adapter
    private Context context;
    // Constructor for Adapter of Gallery
    public OperatorGalleryAdapter(MobileRechargeActivity mobilerechargeactivity, Context context2)
    {
        super();
        activity = mobilerechargeactivity;
        context = context2;
    }
    @Override
    public int getCount() {
        // The count follows the array length, so the gallery shows exactly one tile per image
        // resource.
        return activity.operatorImages.length;
    }
    @Override
    public Object getItem(int position) {
        // The item is the position itself, boxed as an Integer.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh ImageView is built on every call instead of recycling convertView.
        ImageView mImage = new ImageView(context);
        mImage.setImageResource(activity.operatorImages[position]);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Gallery.LayoutParams takes raw pixel sizes, so each tile is 100 by 100 pixels whatever
        // the screen density.
        mImage.setLayoutParams(new Gallery.LayoutParams(100, 100));
        return mImage;
    }
}
