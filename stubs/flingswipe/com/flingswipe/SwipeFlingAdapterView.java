// Replacement for the swipe-card view com.flingswipe.SwipeFlingAdapterView: shows the adapter's
// first cards stacked (the first item on top) and lets the top card be dragged and flung away.
// When a card leaves, the listener hears removeFirstObjectInAdapter(), then onLeftCardExit or
// onRightCardExit with that card's item, then onAdapterAboutToEmpty while few items remain.
package com.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class SwipeFlingAdapterView extends AdapterView<Adapter> {

	public interface onFlingListener {
		void removeFirstObjectInAdapter();

		void onLeftCardExit(Object dataObject);

		void onRightCardExit(Object dataObject);

		void onAdapterAboutToEmpty(int itemsInAdapter);

		/** 2 while the top card is dragged left, 1 while dragged right, 0 when it is back. */
		void onCardMoving(int isLikePhoto);
	}

	public interface OnItemClickListener {
		void onItemClicked(int itemPosition, Object dataObject);
	}

	private static final int MAX_VISIBLE = 4;
	private static final int MIN_ADAPTER_STACK = 6;

	private Adapter mAdapter;
	private final DataSetObserver mDataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			mDataChanged = true;
			requestLayout();
		}
	};
	private boolean mDataChanged;
	private onFlingListener mFlingListener;
	private OnItemClickListener mOnItemClickListener;
	private View mActiveCard;
	private FlingCardListener mTopCardListener;
	private final Rect mContainer = new Rect();
	private final Rect mChildRect = new Rect();

	public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		mActiveCard = null;
		mTopCardListener = null;
		mDataChanged = true;
		requestLayout();
	}

	public void setFlingListener(onFlingListener flingListener) {
		mFlingListener = flingListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	/** The top card, or null when there is none. */
	@Override
	public View getSelectedView() {
		return mActiveCard;
	}

	/** The top card's listener (to fling it with selectLeft/selectRight), or null without cards. */
	public FlingCardListener getTopCardListener() {
		return mTopCardListener;
	}

	@Override
	public void setSelection(int position) {
		throw new UnsupportedOperationException("Not supported");
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		if (mDataChanged) {
			mDataChanged = false;
			fillCards();
		}
		for (int i = 0; i < getChildCount(); i++) {
			layoutCard(getChildAt(i));
		}
	}

	/**
	 * Builds the stack from the adapter's first items, the first one added last so it is on top.
	 * A top card still showing the adapter's first item is kept, so a drag or fling survives a
	 * dataset change.
	 */
	private void fillCards() {
		int count = Math.min(mAdapter.getCount(), MAX_VISIBLE);
		boolean keepTop = mActiveCard != null && count > 0
				&& mTopCardListener.getDataObject() == mAdapter.getItem(0);
		if (keepTop) {
			for (int i = getChildCount() - 1; i >= 0; i--) {
				if (getChildAt(i) != mActiveCard) {
					removeViewInLayout(getChildAt(i));
				}
			}
		} else {
			removeAllViewsInLayout();
			mActiveCard = null;
			mTopCardListener = null;
		}
		for (int position = count - 1; position >= 1; position--) {
			addCard(mAdapter.getView(position, null, this), 0);
		}
		if (count > 0 && !keepTop) {
			mActiveCard = mAdapter.getView(0, null, this);
			addCard(mActiveCard, -1);
			mTopCardListener = new FlingCardListener(this, mActiveCard, mAdapter.getItem(0));
			mActiveCard.setOnTouchListener(mTopCardListener);
		}
	}

	private void addCard(View card, int index) {
		LayoutParams lp = card.getLayoutParams();
		if (lp == null) {
			lp = generateDefaultLayoutParams();
		} else if (!checkLayoutParams(lp)) {
			lp = generateLayoutParams(lp);
		}
		addViewInLayout(card, index, lp, true);
	}

	private void layoutCard(View card) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getLayoutParams();
		int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
		int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY),
				getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
		card.measure(widthSpec, heightSpec);
		int gravity = lp.gravity == -1 ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : lp.gravity;
		mContainer.set(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
				getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
		Gravity.apply(gravity, card.getMeasuredWidth(), card.getMeasuredHeight(), mContainer, mChildRect,
				getLayoutDirection());
		card.layout(mChildRect.left, mChildRect.top, mChildRect.right, mChildRect.bottom);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof FrameLayout.LayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new FrameLayout.LayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new FrameLayout.LayoutParams(p);
	}

	void onCardMoving(int isLikePhoto) {
		if (mFlingListener != null) {
			mFlingListener.onCardMoving(isLikePhoto);
		}
	}

	void onCardClicked(Object dataObject) {
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClicked(0, dataObject);
		}
	}

	/** Called by the top card's listener once the card has left the view. */
	void onCardExited(FlingCardListener cardListener, boolean left) {
		if (cardListener != mTopCardListener) {
			return;
		}
		mActiveCard = null;
		mTopCardListener = null;
		mDataChanged = true;
		if (mFlingListener != null) {
			mFlingListener.removeFirstObjectInAdapter();
			if (left) {
				mFlingListener.onLeftCardExit(cardListener.getDataObject());
			} else {
				mFlingListener.onRightCardExit(cardListener.getDataObject());
			}
			if (mAdapter != null && mAdapter.getCount() <= MIN_ADAPTER_STACK) {
				mFlingListener.onAdapterAboutToEmpty(mAdapter.getCount());
			}
		}
		requestLayout();
	}
}
