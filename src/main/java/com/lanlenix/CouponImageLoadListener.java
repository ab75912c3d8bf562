/*
 * Load callback for coupon images. After a non-null bitmap arrives, it checks the image URI
 * against the shared loadedImageUrls list.
 */
package com.lanlenix;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CouponImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    /**
     * The list is static, so every listener instance shares it, and it is synchronized for
     * callbacks arriving on different threads.
     */
    static final List loadedImageUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            boolean firstDisplay = !loadedImageUrls.contains(imageUri);
            if (firstDisplay) {
            }
        }
    }
}
