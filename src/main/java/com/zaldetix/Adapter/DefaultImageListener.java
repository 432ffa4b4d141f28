/*
 * Volley image listener that scales each received bitmap to a fixed width, keeping the aspect
 * ratio. It shows the scaled bitmap and then recycles the scaled bitmap it produced before. Errors
 * are ignored.
 */
package com.zaldetix.Adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class DefaultImageListener implements ImageLoader.ImageListener {

	ImageView imageView;

	int widht_device;

	public DefaultImageListener(ImageView imageView, int widht) {
		this.imageView = imageView;
		this.widht_device = widht;

	}

	/**
	 * Errors are ignored, and the view keeps its current image.
	 */
	public void onErrorResponse(VolleyError arg0) {

	}

	/**
	 * Together these keep the last scaled bitmap across responses, so it can be recycled when a
	 * newer one replaces it.
	 */
	Bitmap oldBitmap, resizedBitmap;

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

		if (response.getBitmap() != null) {

			Bitmap myBitmap = response.getBitmap();
			oldBitmap = resizedBitmap;

			int maxSize = widht_device;
			int outWidth;
			int outHeight;
			int inWidth = myBitmap.getWidth();
			int inHeight = myBitmap.getHeight();
			// For example, a 800x600 bitmap with width 400 becomes 400x300. Integer division
			// rounds the height down.
			outWidth = maxSize;
			// scale to the device width, keeping the aspect ratio
			outHeight = (inHeight * maxSize) / inWidth;

			try {
				resizedBitmap = Bitmap.createScaledBitmap(myBitmap, outWidth,
						outHeight, true);

				imageView.setImageBitmap(resizedBitmap);
				// The old bitmap is recycled only after the new one is on the view, so the view
				// never shows a recycled bitmap.
				if (oldBitmap != null && oldBitmap != resizedBitmap)
					oldBitmap.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
