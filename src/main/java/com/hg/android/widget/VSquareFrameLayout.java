/*
 * Frame layout kept square by fixing the width scale at 1, so its width always equals the height
 * the parent gives; a widthScale attribute or setter call still stores a value but does not change
 * the size.
 */
package com.hg.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

public class VSquareFrameLayout extends VScaleFrameLayout {
	
	public VSquareFrameLayout(Context context) {
		super(context);
	}
	
	public VSquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@SuppressLint("NewApi")
	public VSquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public float getWidthScale() {
		return 1;
	}
}
