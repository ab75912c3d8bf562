/*
 * Receives Universal Image Loader callbacks. When a load completes with a bitmap, it checks
 * whether that URI is already in displayedUris, a synchronized list that all instances share
 * through the static field.
 */
package com.lanlenix;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DisplayedImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    static final List<String> displayedUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            boolean firstDisplay = !displayedUris.contains(imageUri);
            if (firstDisplay) {
            }
        }
    }

}
