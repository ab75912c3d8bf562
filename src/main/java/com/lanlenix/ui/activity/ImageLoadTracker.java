package com.lanlenix.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Image load callback that checks whether a URI has been shown before.
 */
public class ImageLoadTracker extends com.a.a.b.a.j {
	/**
	 * Shared across all instances and threads, hence the synchronized wrapper.
	 */
	static final List loadedUris = Collections.synchronizedList(new LinkedList());

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
			}
		}
	}

}
