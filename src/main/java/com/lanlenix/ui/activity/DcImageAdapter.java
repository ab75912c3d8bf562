/*
 * Supplies one image per resource id in the activity's imageResIds array to a Gallery, so the
 * array's length sets the item count and its order sets the positions.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class DcImageAdapter extends BaseAdapter {

    final DCRechargeActivity activity;
    private Context context;

    public DcImageAdapter(DCRechargeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public int getCount() {
        return activity.imageResIds.length;
    }

    public Object getItem(int position) {
        // Returns the position itself as the item, so callers get an Integer rather than the image
        // resource.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call and convertView is ignored; each view is fixed at
        // 100 by 100 pixels and cropped to fill.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(activity.imageResIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
        return imageView;
    }

}
