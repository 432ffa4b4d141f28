package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.zaldetix.utils.ScreenUtils;

/**
 * Decodes images no larger than needed, so a full camera picture does not fill the memory.
 */
public class BitmapMemoryManagement {

	/**
	 * Decodes the bytes with the largest power-of-two inSampleSize that still keeps the bitmap at
	 * least as big as the requested size (in dip, as ScreenUtils.getScreenDimensionsInDIP gives).
	 */
	public static Bitmap decodeByteArray(byte[] data, Context context, Point sizeInDIP) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		int reqWidth = ScreenUtils.convertDIPToPixels(context, sizeInDIP.x);
		int reqHeight = ScreenUtils.convertDIPToPixels(context, sizeInDIP.y);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
}
