package com.zaldetix.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

	/**
	 * true hides the view without keeping its space (GONE), false shows it.
	 */
	public static void setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	public static void setBackgroundDrawable(View view, Drawable drawable) {
		view.setBackground(drawable);
	}

	/**
	 * A view without margin layout params (e.g. one just inflated without a parent) is given
	 * wrap_content params with the margins.
	 */
	public static void setMargins(View view, int left, int top, int right, int bottom) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		ViewGroup.MarginLayoutParams marginParams;
		if (params instanceof ViewGroup.MarginLayoutParams) {
			marginParams = (ViewGroup.MarginLayoutParams) params;
		} else if (params != null) {
			marginParams = new ViewGroup.MarginLayoutParams(params);
		} else {
			marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		marginParams.setMargins(left, top, right, bottom);
		view.setLayoutParams(marginParams);
	}
}
