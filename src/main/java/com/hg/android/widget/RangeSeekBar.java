/*
 * Draws a two-thumb range selector over a stepped numeric scale, with each thumb's value or an
 * "unlimited" label printed above it. The selection is stored as a pair of step indices.
 * positionOf and indexAt convert between indices and x pixels along a track inset by cursorSize at
 * both ends. Touch events go to a gesture detector whose down and scroll callbacks move whichever
 * thumb is nearer the finger and then redraw. getSelectedRange turns the indices back into values.
 */
package com.hg.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.common.R;

public class RangeSeekBar extends View {
	Drawable cursorDrawable;
	Drawable barDrawable;
	/**
	 * Index i stands for the value minValue + i * step.
	 */
	float step;
	int stepCount;
	float minValue;
	int cursorSize;
	int barWidth;
	/**
	 * 0 for the left thumb and 1 for the right; -1 until the first touch. It decides which cursor
	 * is drawn pressed.
	 */
	int pressedThumb = -1;
	int textColor;
	TextPaint textPaint;
	String unlimitedLabel= "";
	/**
	 * Indices into 0..stepCount-1; selectNearestThumb keeps first strictly below second.
	 */
	Pair<Integer, Integer> selection;

	public RangeSeekBar(Context context) {
		super(context);
		initAttributes(null, 0);
	}

	public RangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs, 0);
	}

	public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	private void initAttributes(AttributeSet attrs, int defStyle) {

		// Load attributes
		Context context = getContext();
		unlimitedLabel = context.getString(R.string.hg_unlimited);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
		cursorDrawable = a.getDrawable(R.styleable.RangeSeekBar_cursor);
		// Read as a float attribute and truncated to whole pixels.
		barWidth = (int) a.getFloat(R.styleable.RangeSeekBar_barWidth, CollectionUtils.dpToPx(context, 2));
		step = a.getFloat(R.styleable.RangeSeekBar_step, 1.0f);
		barDrawable = a.getDrawable(R.styleable.RangeSeekBar_barBackground);
		textColor = a.getColor(R.styleable.RangeSeekBar_textColor, Color.DKGRAY);
		if (cursorDrawable == null) {
			cursorDrawable = context.getResources().getDrawable(R.drawable.hg_rangeseekbar_cursor);
		}
		if (barDrawable == null) {
			barDrawable = context.getResources().getDrawable(R.drawable.hg_rangeseekbar_bar);
		}

		float min = a.getFloat(R.styleable.RangeSeekBar_min, 0);
		float max = a.getFloat(R.styleable.RangeSeekBar_max, 100);
		// Counts both ends: min 0, max 100 and step 1 give (100 - 0 + 1) / 1 = 101 steps, indices
		// 0 to 100.
		stepCount = (int) ((max - min + step) / step);
		minValue = min;
		// Thumbs are at least twice the bar thickness and at least 20dp.
		cursorSize = (int) Math.max(barWidth * 2.0f, CollectionUtils.dpToPx(context, 20));
		a.recycle();

		// Starts fully open, with both thumbs at the extremes, which onDraw labels as unlimited.
		selection = new Pair<Integer, Integer>(0, stepCount - 1);

		final GestureDetector gestureDetector = new GestureDetector(context, new SeekGestureListener());
		gestureDetector.setIsLongpressEnabled(true);
		setOnTouchListener(new SeekBarTouchListener(this, gestureDetector));
		setLongClickable(true);

		textPaint = new TextPaint();
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setTextSize(CollectionUtils.dpToPx(context, 16.0f));
		textPaint.setColor(textColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.TRANSPARENT);

		int selectionMinCursor = (int) positionOf(selection.first);
		int selectionMaxCursor = (int) positionOf(selection.second);
		int barY = (int) (getHeight() - cursorSize - barWidth / 2.0f);
		barDrawable.setState(null);
		barDrawable.setBounds(cursorSize, barY, getWidth() - cursorSize, barY + barWidth);
		barDrawable.draw(canvas);
		// The same drawable is drawn again over the selected segment in its pressed state to
		// highlight it.
		barDrawable.setState(new int[] { android.R.attr.state_pressed });
		barDrawable.setBounds(selectionMinCursor, barY, selectionMaxCursor, barY + barWidth);
		barDrawable.draw(canvas);

		cursorDrawable.setState(pressedThumb == 0 ? new int[] { android.R.attr.state_pressed } : null);
		// Each cursor is a 2*cursorSize square centred on its thumb x and resting on the bottom
		// edge.
		cursorDrawable.setBounds(selectionMinCursor - cursorSize,
				getHeight() - cursorSize * 2, selectionMinCursor + cursorSize, getHeight());
		cursorDrawable.draw(canvas);

		cursorDrawable.setState(pressedThumb == 1 ? new int[] { android.R.attr.state_pressed } : null);
		cursorDrawable.setBounds(selectionMaxCursor - cursorSize,
				getHeight() - cursorSize * 2, selectionMaxCursor + cursorSize, getHeight());
		cursorDrawable.draw(canvas);

		float msgY = getHeight() - cursorSize * 2.2f;
		String label;

		// Index 0 on the left thumb means no lower bound, shown in light gray.
		if (selection.first == 0){
			textPaint.setColor(Color.LTGRAY);
			label = unlimitedLabel;
		} else {
			textPaint.setColor(textColor);
			label = CollectionUtils.formatFloat(minValue + selection.first * step);
		}
		float x = selectionMinCursor - textPaint.measureText(label) / 2;
		// Clamped so a label near the left edge is not cut off.
		canvas.drawText(label, Math.max(0, x), msgY, textPaint);

		if (selection.second == stepCount - 1){
			textPaint.setColor(Color.LTGRAY);
			label = unlimitedLabel;
		} else {
			textPaint.setColor(textColor);
			label = CollectionUtils.formatFloat(minValue + selection.second * step);
		}

		float maxLimitLabelLength = textPaint.measureText(label);
		float minLimitLabelLength = maxLimitLabelLength;
		// Keeps the right label from running past the right edge.
		x = Math.min(getWidth() - maxLimitLabelLength, selectionMaxCursor - minLimitLabelLength / 2);
		canvas.drawText(label, x, msgY, textPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
			// Text height plus room for the cursors, matching onDraw's baseline at height - 2.2 *
			// cursorSize.
			heightSpec = (int) (textPaint.descent() - textPaint.ascent() + cursorSize * 2.2f);
		}
		setMeasuredDimension(getMeasuredWidth(), heightSpec);
	}

	/**
	 * Example: width 540, cursorSize 20 and 101 steps give a 500px track, so index 50 sits at 20 +
	 * 500 * 50 / 100 = 270.
	 */
	public float positionOf(int thumbIndex) {
		return cursorSize + (float) (getWidth() - cursorSize * 2) * thumbIndex /(stepCount - 1);
	}

	public int indexAt(float xPosition) {
		// Clamps x to the track, then rounds to the nearest step: x = 270 with the numbers above
		// gives 250 / 500 * 100 + 0.5 = 50.5, which is index 50.
		xPosition = Math.max(cursorSize, Math.min(xPosition, cursorSize + getWidth() - cursorSize * 2));
		int index = (int) ((xPosition - cursorSize) / (getWidth() - cursorSize * 2) * (stepCount - 1) + 0.5f);
		return index;
	}

	public int selectNearestThumb(float xPosition) {
		float cellX = cursorSize;
		float cellWidth = getWidth() - cursorSize * 2;
		float distFromFirst = Math.abs(positionOf(selection.first) - xPosition);
		float distFromSecond = Math.abs(positionOf(selection.second) - xPosition);
		int thumb;
		int first = selection.first;
		int second = selection.second;
		// On a tie, the left thumb moves.
		if (distFromSecond >= distFromFirst) {
			first = indexAt(xPosition);
			thumb = 0; // Left;
		} else {
			second = indexAt(xPosition);
			thumb = 1; // Right;
		}

		// Keeps at least one step between the thumbs and both inside 0..stepCount-1; dragging the
		// left thumb past the right one leaves it one step below it.
		first = Math.max(0, Math.min(second - 1, first));
		second = Math.min(stepCount - 1, Math.max(first + 1, second));

		selection = new Pair<Integer, Integer>(first, second);
		return thumb;
	}

	public Pair<Float, Float> getSelectedRange() {
		Float maxLimit = minValue + (selection.second * step);
		// An unlimited upper end is reported as 0 rather than as the max value.
		if (selection.second == stepCount - 1) {
			maxLimit = 0f;
		}
		return new Pair<Float, Float>(selection.first * step + minValue, maxLimit);
	}

	public void resetRange() {
		selection = new Pair<Integer, Integer>(0, stepCount - 1);
		invalidate();
	}

	private class SeekGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			// Records which thumb moved so onDraw shows it pressed; scrolling moves the nearest
			// thumb again without updating pressedThumb.
			pressedThumb = selectNearestThumb(e.getX());
			invalidate();
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			selectNearestThumb(e2.getX());
			invalidate();
			return true;
		}
	}
}
