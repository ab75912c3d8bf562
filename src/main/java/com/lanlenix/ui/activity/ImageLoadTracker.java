/*
 * Image loader callback sharing one synchronized URI list across all instances; on each finished
 * load with a non-null bitmap it checks whether that URI is already in the list.
 */
package com.lanlenix.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoadTracker extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	static final List loadedUris = Collections.synchronizedList(new LinkedList());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
			}
		}
	}

}
