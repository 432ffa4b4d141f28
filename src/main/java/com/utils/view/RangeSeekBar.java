package com.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range between a fixed minimum and maximum. Dragging moves
 * the thumb nearer the touch; the two thumbs never cross. The listener hears every change made
 * by touch.
 */
public class RangeSeekBar<T extends Number> extends View {

	public interface OnRangeSeekBarChangeListener<T> {
		void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
	}

	private static final int NO_THUMB = 0;
	private static final int MIN_THUMB = 1;
	private static final int MAX_THUMB = 2;

	private final T absoluteMinValue;
	private final double absoluteMin;
	private final double absoluteMax;
	/** The selected values as fractions of the bar, 0 at the minimum and 1 at the maximum. */
	private double normalizedMinValue = 0d;
	private double normalizedMaxValue = 1d;
	private int pressedThumb = NO_THUMB;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private final float thumbRadius;
	private final float lineHeight;

	private OnRangeSeekBarChangeListener<T> listener;

	public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
		super(context);
		this.absoluteMinValue = absoluteMinValue;
		this.absoluteMin = absoluteMinValue.doubleValue();
		this.absoluteMax = absoluteMaxValue.doubleValue();
		density = context.getResources().getDisplayMetrics().density;
		thumbRadius = 12 * density;
		lineHeight = 4 * density;
		setFocusable(true);
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
		this.listener = listener;
	}

	/**
	 * Moves the lower thumb to the value, but not past the upper one. The listener is not told.
	 */
	public void setSelectedMinValue(T value) {
		normalizedMinValue = Math.min(normalize(value.doubleValue()), normalizedMaxValue);
		invalidate();
	}

	/**
	 * Moves the upper thumb to the value, but not below the lower one. The listener is not told.
	 */
	public void setSelectedMaxValue(T value) {
		normalizedMaxValue = Math.max(normalize(value.doubleValue()), normalizedMinValue);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (200 * density);
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		int height = (int) (2 * thumbRadius + 8 * density);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		float left = thumbRadius;
		float right = getWidth() - thumbRadius;
		float minX = normalizedToScreen(normalizedMinValue);
		float maxX = normalizedToScreen(normalizedMaxValue);

		// the whole range in grey, the selected part in blue
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.LTGRAY);
		canvas.drawRect(left, centerY - lineHeight / 2, right, centerY + lineHeight / 2, paint);
		paint.setColor(Color.rgb(0x33, 0x99, 0xCC));
		canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);

		drawThumb(canvas, minX, centerY, pressedThumb == MIN_THUMB);
		drawThumb(canvas, maxX, centerY, pressedThumb == MAX_THUMB);
	}

	private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
		// a pressed thumb is dark blue, a resting one white with a blue ring
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(pressed ? Color.rgb(0x1A, 0x4D, 0x80) : Color.WHITE);
		canvas.drawCircle(x, y, thumbRadius - density, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * density);
		paint.setColor(Color.rgb(0x33, 0x99, 0xCC));
		canvas.drawCircle(x, y, thumbRadius - density, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressedThumb = nearerThumb(x);
			setPressed(true);
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			trackTouchEvent(x);
			break;
		case MotionEvent.ACTION_MOVE:
			if (pressedThumb != NO_THUMB) {
				trackTouchEvent(x);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (pressedThumb != NO_THUMB) {
				trackTouchEvent(x);
			}
			pressedThumb = NO_THUMB;
			setPressed(false);
			invalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
			pressedThumb = NO_THUMB;
			setPressed(false);
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * When both thumbs sit on one spot, a touch to the left takes the lower thumb and a touch to
	 * the right the upper one.
	 */
	private int nearerThumb(float x) {
		float minX = normalizedToScreen(normalizedMinValue);
		float maxX = normalizedToScreen(normalizedMaxValue);
		float minDistance = Math.abs(x - minX);
		float maxDistance = Math.abs(x - maxX);
		if (minDistance < maxDistance) {
			return MIN_THUMB;
		}
		if (maxDistance < minDistance) {
			return MAX_THUMB;
		}
		return x < minX ? MIN_THUMB : MAX_THUMB;
	}

	private void trackTouchEvent(float x) {
		double value = screenToNormalized(x);
		if (pressedThumb == MIN_THUMB) {
			normalizedMinValue = Math.min(value, normalizedMaxValue);
		} else if (pressedThumb == MAX_THUMB) {
			normalizedMaxValue = Math.max(value, normalizedMinValue);
		}
		invalidate();
		if (listener != null) {
			listener.onRangeSeekBarValuesChanged(this, valueOf(normalizedMinValue), valueOf(normalizedMaxValue));
		}
	}

	private double normalize(double value) {
		if (absoluteMax == absoluteMin) {
			return 0d;
		}
		return Math.min(1d, Math.max(0d, (value - absoluteMin) / (absoluteMax - absoluteMin)));
	}

	private float normalizedToScreen(double normalized) {
		return (float) (thumbRadius + normalized * (getWidth() - 2 * thumbRadius));
	}

	private double screenToNormalized(float x) {
		float width = getWidth() - 2 * thumbRadius;
		if (width <= 0) {
			return 0d;
		}
		return Math.min(1d, Math.max(0d, (x - thumbRadius) / width));
	}

	/**
	 * Turns a fraction of the bar back into a value of the bar's own number type; whole number
	 * types are rounded.
	 */
	@SuppressWarnings("unchecked")
	private T valueOf(double normalized) {
		double v = absoluteMin + normalized * (absoluteMax - absoluteMin);
		Number result;
		if (absoluteMinValue instanceof Integer) {
			result = Integer.valueOf((int) Math.round(v));
		} else if (absoluteMinValue instanceof Long) {
			result = Long.valueOf(Math.round(v));
		} else if (absoluteMinValue instanceof Short) {
			result = Short.valueOf((short) Math.round(v));
		} else if (absoluteMinValue instanceof Byte) {
			result = Byte.valueOf((byte) Math.round(v));
		} else if (absoluteMinValue instanceof Float) {
			result = Float.valueOf((float) v);
		} else {
			result = Double.valueOf(v);
		}
		return (T) result;
	}
}
