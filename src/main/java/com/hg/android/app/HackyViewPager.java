/*
 * A ViewPager that catches any exception thrown while it decides whether to intercept a touch,
 * prints it and does not intercept.
 */
package com.hg.android.app;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
    
    public HackyViewPager(Context context) {
        super(context);
    }
    
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // After a failure, returning false leaves the event to the child views.
        return false;
    }
}
