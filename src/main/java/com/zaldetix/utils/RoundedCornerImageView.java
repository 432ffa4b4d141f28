/*
 * Clips every draw of the image to a rounded rectangle covering the whole view, rebuilding the
 * clip path from the current width and height on each onDraw.
 */
package com.zaldetix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose content is drawn inside a rectangle with rounded corners (10dp radius).
 */
public class RoundedCornerImageView extends ImageView {
	/**
	 * Given in dip and scaled by screen density at draw time: at density 2 the radius is 20
	 * pixels.
	 */
	private static final float CORNER_RADIUS_DIP = 10f;
	/**
	 * Path and rect are fields reset on each draw, so no new object is made per frame.
	 */
	private final Path clipPath = new Path();
	private final RectF rect = new RectF();

	public RoundedCornerImageView(Context context) {
		super(context);
	}

	public RoundedCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = CORNER_RADIUS_DIP * getResources().getDisplayMetrics().density;
		rect.set(0, 0, getWidth(), getHeight());
		clipPath.reset();
		clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// The save and restore around the clip keep it from applying to anything drawn on the
		// canvas after this view.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
