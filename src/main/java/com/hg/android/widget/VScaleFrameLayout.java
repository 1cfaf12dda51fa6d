/*
 * Frame layout whose width follows its height times a scale factor, taken from the widthScale
 * attribute or set in code. Measurement keeps the height the parent gives, then passes exact width
 * and height specs to the frame layout's own measuring.
 */
package com.hg.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hg.common.R;

public class VScaleFrameLayout extends FrameLayout {
	
	public VScaleFrameLayout(Context context) {
		super(context);
	}
	
	public VScaleFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	
	@SuppressLint("NewApi")
	public VScaleFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}
	
	/**
	 * The field's initial value of 1 stays as the default when the attribute is absent.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VScaleFrameLayout);
		widthScale = a.getFloat(R.styleable.VScaleFrameLayout_widthScale, widthScale);
		a.recycle();
	}

    float widthScale = 1;
	
	/**
	 * Only a changed value triggers a new layout pass and a redraw.
	 */
	public void setWidthScale(float scale) {
		if(widthScale != scale) {
			widthScale = scale;
			requestLayout();
			invalidate();
		}
	}
	
	public float getWidthScale() {
		return widthScale;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

		int childHeightSize = getDefaultSize(0, heightMeasureSpec);

		// The width goes through getWidthScale, so a subclass can override the factor; it is
		// truncated toward zero, e.g. height 200 and scale 1.5 give 300.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childHeightSize * getWidthScale()), MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
