// Replacement for the swipe-card touch handler com.flingswipe.FlingCardListener: drags the top
// card of a SwipeFlingAdapterView with the finger, flings it off to the side it was dragged when
// released past a quarter of windowwidth (else it springs back), and reports a tap as a click.
package com.flingswipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class FlingCardListener implements View.OnTouchListener {

	/** Screen width in pixels, set by the app; the parent's width is used while it is 0. */
	public static int windowwidth;

	private static final float MAX_ROTATION = 15f;
	private static final long EXIT_DURATION = 300;
	private static final long RESET_DURATION = 200;

	private final SwipeFlingAdapterView mParent;
	private final View mCard;
	private final Object mDataObject;
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;
	private boolean mDragging;
	private boolean mExiting;

	FlingCardListener(SwipeFlingAdapterView parent, View card, Object dataObject) {
		mParent = parent;
		mCard = card;
		mDataObject = dataObject;
		mTouchSlop = ViewConfiguration.get(card.getContext()).getScaledTouchSlop();
	}

	Object getDataObject() {
		return mDataObject;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (mExiting) {
			return true;
		}
		float dx = event.getRawX() - mDownX;
		float dy = event.getRawY() - mDownY;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getRawX();
			mDownY = event.getRawY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
				mDragging = true;
				ViewParent parent = mParent.getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
			}
			if (mDragging) {
				mCard.setTranslationX(dx);
				mCard.setTranslationY(dy);
				mCard.setRotation(MAX_ROTATION * dx / width());
				mParent.onCardMoving(dx < -mTouchSlop ? 2 : dx > mTouchSlop ? 1 : 0);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!mDragging) {
				mParent.onCardClicked(mDataObject);
			} else if (Math.abs(dx) > width() / 4f) {
				exit(dx < 0);
			} else {
				springBack();
			}
			mDragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				springBack();
			}
			mDragging = false;
			break;
		default:
			break;
		}
		return true;
	}

	/** Flings the card off to the left, as a drag released far enough to the left would. */
	public void selectLeft() {
		if (!mExiting) {
			exit(true);
		}
	}

	/** Flings the card off to the right. */
	public void selectRight() {
		if (!mExiting) {
			exit(false);
		}
	}

	private int width() {
		int width = windowwidth > 0 ? windowwidth : mParent.getWidth();
		return Math.max(width, 1);
	}

	private void springBack() {
		mCard.animate().translationX(0).translationY(0).rotation(0).setDuration(RESET_DURATION);
		mParent.onCardMoving(0);
	}

	/** The exit callbacks run when the card has moved off screen (at the animation's end). */
	private void exit(final boolean left) {
		mExiting = true;
		float distance = width() + mCard.getWidth();
		mCard.animate().translationX(left ? -distance : distance)
				.rotation(left ? -MAX_ROTATION : MAX_ROTATION)
				.setDuration(EXIT_DURATION)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						mParent.onCardExited(FlingCardListener.this, left);
					}
				});
	}
}
