/*
 * Draws a row of dots over the flipper, one per child, with the displayed child's dot blue and the
 * rest gray, centred horizontally 15 pixels above the bottom edge.
 */
package com.hg.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class IndicatorViewFlipper extends ViewFlipper {

	Paint indicatorPaint = new Paint();

	public IndicatorViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		// Sizes are raw pixels, not scaled by screen density.
		float radius = 5f;

		int paddingBottom = 15;

		float spaceBetweenIndicators = 4;
		// Half the row width: each dot takes 10 + 4 = 14 pixels, so three children give 21. In a
		// 200-pixel-wide view startLeft is 100 - 21 + 5 + 2 = 86, and the centres fall at 86, 100
		// and 114.
		float totalIndicatorsWidth = (radius * 2 + spaceBetweenIndicators)
				* getChildCount() / 2;

		float startLeft = (getWidth() / 2) - totalIndicatorsWidth + radius + spaceBetweenIndicators / 2;

		float top = (getHeight()) - paddingBottom;

		canvas.save();
		for (int i = 0; i < getChildCount(); i++) {
			if (i == getDisplayedChild()) {
				indicatorPaint.setColor(0xff0000ff);
				canvas.drawCircle(startLeft, top, radius, indicatorPaint);
			} else {
				indicatorPaint.setColor(0xff888888);
				canvas.drawCircle(startLeft, top, radius, indicatorPaint);
			}
			startLeft += radius * 2 + spaceBetweenIndicators;

		}
		canvas.restore();

	}
}
