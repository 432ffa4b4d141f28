package com.utils.view;

/**
 * Told each time a HorizontalScrollViewCustom scrolls.
 */
public interface HorizontalScrollViewListener {
	void onScrollChanged(HorizontalScrollViewCustom scrollView, int x, int y, int oldx, int oldy);
}
