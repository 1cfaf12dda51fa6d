/*
 * Draws a row of star drawables filled up to a fractional rating and, when enabled, lets the user
 * set the rating by touching or dragging. Star size comes from the measured height, spacing is a
 * fifth of that, and the width is derived so all stars fit exactly. A gesture detector feeds down
 * and scroll positions into setRating, which redraws.
 */
package com.hg.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.common.R;

public class RatingBar extends View {
	/** The number of stars to show */
	private int numStars;
	private int starSize;
	private int starSpacing;

	private float rating;
	/**
	 * False by default, so touches leave the rating unchanged until setEnable(true) is called.
	 */
	private boolean interactive;
	private Drawable normalStar;
	private Drawable highlightStar;

	GestureDetector gestureDetector;

	public RatingBar(Context context) {
		this(context, null);
	}

	public RatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
		normalStar = a.getDrawable(R.styleable.RatingBar_normalStar);
		highlightStar = a.getDrawable(R.styleable.RatingBar_highlightStar);
		numStars = a.getInteger(R.styleable.RatingBar_numStars, 5);
		a.recycle();

		gestureDetector = new GestureDetector(context, new RatingGestureListener());
		gestureDetector.setIsLongpressEnabled(true);
		setOnTouchListener(new RatingTouchListener(this));
		setLongClickable(true);
	}

	public float getRating() {
		return rating;
	}

	public void setRating(float rating) {
		this.rating = rating;
		invalidate();
	}

	public boolean isInteractive() {
		return interactive;
	}

	public void setEnable(boolean interactive) {
		this.interactive = interactive;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Stars before index n are drawn full; star n is drawn again below, clipped to the
		// fractional part.
		int n = (int) rating;
		for (int i = 0; i < numStars; ++i) {
			int left = i * (starSize + starSpacing);
			if (i < n) { // The star
				highlightStar.setBounds(left, 0, left + starSize, 0 + starSize);
				highlightStar.draw(canvas);
			} else {
				normalStar.setBounds(left, 0, left + starSize, 0 + starSize);
				normalStar.draw(canvas);
			}
		}

		float partial = rating - n;
		canvas.save();
		int left = n * (starSize + starSpacing);
		// Example: rating 3.5, starSize 40 and spacing 8 give left = 144 and a clip from 144 to
		// 164, which is half a star. For a whole-number rating the clip has zero width and nothing
		// extra shows.
		canvas.clipRect(left, 0, (int) (left + partial * starSize), 0 + starSize);
		highlightStar.setBounds(left, 0, left + starSize, 0 + starSize);
		highlightStar.draw(canvas);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
			heightSpec = CollectionUtils.dpToPx(getContext(), 32.0f);
		}
		// starSize follows the height, so onDraw depends on a measure pass having run first.
		starSize = heightSpec;
		starSpacing = (int) (starSize * 0.2f);
		// For example, 5 stars of 40px with 8px spacing give 5*40 + 8*4 = 232px of width; the
		// requested width is ignored.
		setMeasuredDimension(numStars * starSize + starSpacing * (numStars - 1), starSize);
	}

	private class RatingGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			if (interactive) {
				// Maps x linearly over the whole width, gaps included: with width 232 and x = 116
				// the rating becomes 2.5. The value is not clamped to 0..numStars.
				setRating(e.getX() / getMeasuredWidth() * numStars);
			}
			return interactive;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (interactive) {
				setRating(e2.getX() / getMeasuredWidth() * numStars);
			}
			return interactive;
		}
	}
}
