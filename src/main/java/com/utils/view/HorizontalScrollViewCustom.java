/*
 * Passes each scroll position change to one optional listener, after the base class has handled
 * it.
 */
package com.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports its scroll changes to a listener.
 */
public class HorizontalScrollViewCustom extends HorizontalScrollView {
	private HorizontalScrollViewListener scrollViewListener = null;

	public HorizontalScrollViewCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(HorizontalScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// Until setScrollViewListener is called, scrolls go unreported.
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
