/*
 * Frame layout whose height follows its width times a scale factor, taken from the heightScale
 * attribute or set in code. Measurement keeps the width the parent gives, then passes exact width
 * and height specs to the frame layout's own measuring.
 */
package com.hg.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hg.common.R;

public class ScaleFrameLayout extends FrameLayout {
	
	public ScaleFrameLayout(Context context) {
		super(context);
	}
	
	public ScaleFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	
	@SuppressLint("NewApi")
	public ScaleFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}
	
	/**
	 * The field's initial value of 1 stays as the default when the attribute is absent.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleFrameLayout);
		heightScale = a.getFloat(R.styleable.ScaleFrameLayout_heightScale, heightScale);
		a.recycle();
	}

    float heightScale = 1;
	
	/**
	 * Only a changed value triggers a new layout pass and a redraw.
	 */
	public void setHeightScale(float scale) {
		if(heightScale != scale) {
			heightScale = scale;
			requestLayout();
			invalidate();
		}
	}
	
	public float getHeightScale() {
		return heightScale;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

		int childWidthSize = getDefaultSize(0, widthMeasureSpec);

		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		// The height is truncated toward zero, e.g. width 300 and scale 0.75 give 225.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * getHeightScale()), MeasureSpec.EXACTLY);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
