/*
 * Gallery adapter over activity.operatorImages.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Shows each operator icon as a 100 by 100 pixel image. The count follows
 * activity.operatorImages, so items line up with the operator arrays.
 */
public class ImageAdapter extends BaseAdapter {
    final AddNewMissCallUserActivity activity;
    private Context context;

    public ImageAdapter(AddNewMissCallUserActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    public int getCount() {
        // The count comes from the image array alone, so operatorNames and operatorIds must be at
        // least this long for clicks to index them.
        return activity.operatorImages.length;
    }

    public Object getItem(int position) {
        // Items are plain positions, not drawables, so listeners receive an index into the
        // operator arrays.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call creates a fresh ImageView and convertView is ignored.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(activity.operatorImages[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These are raw pixels, not dp, so the icons look smaller on denser screens. CENTER_CROP
        // fills the square by cropping the longer side.
        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
        return imageView;
    }
}
