package com.zaldetix.utils;

import android.content.Context;
import android.view.View;

import com.zaldetix.main.R;

/**
 * What the screens share: the one background all their root views wear.
 */
public class GenerliseClass {

	public static void setBackground(View view, Context context) {
		view.setBackground(context.getResources().getDrawable(R.drawable.generlise_background));
	}
}
