package com.zaldetix.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dip to pixel conversion, from the display metrics of the context.
 */
public class ScreenUtils {

	public static int convertDIPToPixels(Context context, int dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}

	/**
	 * The screen's width (x) and height (y) in dip.
	 */
	public static Point getScreenDimensionsInDIP(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point((int) (metrics.widthPixels / metrics.density),
				(int) (metrics.heightPixels / metrics.density));
	}

	/**
	 * The screen's width (x) and height (y) in pixels.
	 */
	public static Point getScreenWidthPixel(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}
}
