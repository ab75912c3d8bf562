/*
 * Receives completion callbacks from the image loader and, for each non-null bitmap, checks its
 * URI against a list of loaded URLs.
 */
package com.lanlenix;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoadCompleteListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	/**
	 * Static, so every listener instance shares one list; the synchronized wrapper locks each
	 * single call on it.
	 */
	static final List loadedUrls = Collections
			.synchronizedList(new LinkedList());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			boolean firstDisplay = !ImageLoadCompleteListener.loadedUrls.contains(imageUri);
			if (firstDisplay) {

			}
		}
	}
}
