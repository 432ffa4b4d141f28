package com.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the sliding menu library that Mainmenu holds: a small working replacement. Its
 * first child is the menu, its second the content; the menu lies beside the content on the left
 * and is shown by sliding the content to the right. toggle(), showMenu() and showContent() move
 * it, a horizontal swipe does the same while sliding is enabled.
 */
public class SlidingMenu extends ViewGroup {

	private static final float MENU_WIDTH = 0.8f;
	private static final int SWIPE_SLOP = 48;

	private boolean menuShowing = false;
	private boolean slidingEnabled = true;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getMenu().setVisibility(View.INVISIBLE);
	}

	private View getMenu() {
		return getChildAt(0);
	}

	private View getContent() {
		return getChildAt(1);
	}

	public void toggle() {
		if (menuShowing)
			showContent();
		else
			showMenu();
	}

	public void showMenu() {
		menuShowing = true;
		getMenu().setVisibility(View.VISIBLE);
		requestLayout();
	}

	public void showContent() {
		menuShowing = false;
		getMenu().setVisibility(View.INVISIBLE);
		requestLayout();
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public boolean isSlidingEnabled() {
		return slidingEnabled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		getMenu().measure(MeasureSpec.makeMeasureSpec((int) (width * MENU_WIDTH), MeasureSpec.EXACTLY), heightSpec);
		getContent().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View menu = getMenu();
		menu.layout(0, 0, menu.getMeasuredWidth(), b - t);
		int offset = menuShowing ? menu.getMeasuredWidth() : 0;
		getContent().layout(offset, 0, offset + r - l, b - t);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slidingEnabled)
			return false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
			downX = ev.getX();
		else if (ev.getAction() == MotionEvent.ACTION_MOVE)
			return Math.abs(ev.getX() - downX) > SWIPE_SLOP;
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			if (dx > SWIPE_SLOP)
				showMenu();
			else if (dx < -SWIPE_SLOP)
				showContent();
		}
		return true;
	}
}
