/*
 * Places children left to right and wraps to a new row when the next child would pass the
 * available width, like words in a paragraph. onMeasure measures each child at its own size, runs
 * the wrapping walk to find the widest row and the total height, then fits those to the parent's
 * constraints. onLayout repeats the walk with the final width to position the children. Spacing
 * comes from XML attributes or the setters, and changing either requests a new layout.
 */
package com.hg.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.hg.common.R;

public class LineWrapLayout extends ViewGroup {

	protected int horizontalSpacing = 0;
	protected int verticalSpacing = 0;
	
	public LineWrapLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineWrapLayout);
		// Missing attributes give 0 spacing.
		setHorizontalSpacing(typedArray.getDimensionPixelOffset(R.styleable.LineWrapLayout_horizontalSpacing, 0));
		setVerticalSpacing(typedArray.getDimensionPixelOffset(R.styleable.LineWrapLayout_verticalSpacing, 0));
		typedArray.recycle();
	}
	
	public LineWrapLayout(Context context) {
		this(context , null);
	}
	
	public LineWrapLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * 设置行间距
	 */
	public void setVerticalSpacing(int verticalSpacing) {
		// Only a changed value triggers requestLayout.
		if (verticalSpacing != this.verticalSpacing) {
			this.verticalSpacing = verticalSpacing;
			requestLayout();
		}
	}

	/**
	 * 设置列间距
	 */
	public void setHorizontalSpacing(int horizontalSpacing) {
		if (horizontalSpacing != this.horizontalSpacing) {
			this.horizontalSpacing = horizontalSpacing;
			requestLayout();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
	    int x = 0;
	    int y = 0;
	    int line = 0;
	    int rowMaxHeight = 0;
	    for (int i = 0; i < count; i++) {
	        View child = getChildAt(i);
	        int w = child.getMeasuredWidth();
	        int h = child.getMeasuredHeight();
	        // The x > 0 test keeps a child wider than the row on its own row instead of leaving an
	        // empty row. Example with width 100, spacing 10 and three 40-pixel children: they
	        // start at x 0 and 50, the third would end at 140, so it wraps to x 0.
	        if (x + w > (r-l) && x>0) {
	            //换行
	            line++;
	            x = 0;
	            // The next row starts below the tallest child of the finished row plus the
	            // vertical spacing.
	            y += rowMaxHeight + verticalSpacing;
	            rowMaxHeight = 0;
	        }
	        rowMaxHeight = Math.max(rowMaxHeight, h);

	        child.layout(x, y, x + w, y + h);
	        x += w + horizontalSpacing;
	    }
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		
	    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
	    int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
	    
	    // With no width limit every child fits on one row.
	    if (widthMode == MeasureSpec.UNSPECIFIED) {
	        sizeWidth = Integer.MAX_VALUE;
	    }

	    final int count = getChildCount();
	    int x = 0;
	    int y = 0;
	    int rowMaxHeight = 0;
	    int maxWidth = 0;
	    for (int i = 0; i < count; i++) {
	        View child = getChildAt(i);
	        LayoutParams layoutParams = child.getLayoutParams();
	        
	        if (layoutParams == null) {
	            layoutParams = generateDefaultLayoutParams();
	            child.setLayoutParams(layoutParams);
	        }

	        // Children are measured against an unspecified parent, so an exact size is kept and
	        // wrap or match values are measured unconstrained; the row width never squeezes a
	        // child.
	        int a = MeasureSpec.makeMeasureSpec(0,
	                MeasureSpec.UNSPECIFIED);
	        int childHeightSpec = getChildMeasureSpec(a, 0, layoutParams.height);
	        a = MeasureSpec.makeMeasureSpec(0,
	                MeasureSpec.UNSPECIFIED);
	        int childWidthSpec = getChildMeasureSpec(a, 0, layoutParams.width);
	        child.measure(childWidthSpec, childHeightSpec);

	        int w = child.getMeasuredWidth();
	        int h = child.getMeasuredHeight();
	        if (x + w > sizeWidth && x > 0) {

	            x = 0;
	            y += rowMaxHeight + verticalSpacing;
	            rowMaxHeight = 0;
	        }

	        rowMaxHeight = Math.max(rowMaxHeight, h);
	        x += w + horizontalSpacing;
	        // Subtracting the spacing leaves the gap after a row's last child out of the width.
	        maxWidth = Math.max(maxWidth, x - horizontalSpacing);
	    }

	    // Height is the top of the last row plus its tallest child; no children give 0.
	    int actualHeight = y + rowMaxHeight;
	    
	    // AT_MOST caps the content height, EXACTLY replaces it, and UNSPECIFIED keeps it.
	    if (heightMode != MeasureSpec.UNSPECIFIED) {
	        if (heightMode == MeasureSpec.AT_MOST) {
	            actualHeight = Math.min(sizeHeight, actualHeight);
	        } else {
	            actualHeight = sizeHeight;
	        }
	    }

	    // An unbounded width shrinks to the widest row, AT_MOST takes the smaller of that row and
	    // the limit, and EXACTLY keeps the given size.
	    if (widthMode == MeasureSpec.UNSPECIFIED) {
	        sizeWidth = maxWidth;
	    } else if (widthMode != MeasureSpec.EXACTLY) {
	        sizeWidth = Math.min(maxWidth, sizeWidth);
	    }

	    setMeasuredDimension(sizeWidth, actualHeight);
	}

}
