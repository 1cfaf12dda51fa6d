/*
 * Feeds every touch on the attached view to the rating bar's gesture detector and returns that
 * detector's consumed result.
 */
package com.hg.android.widget;

import android.view.MotionEvent;
import android.view.View;

class RatingTouchListener implements View.OnTouchListener {
	
	final RatingBar ratingBar;
	
	RatingTouchListener(RatingBar ratingBar) {
		this.ratingBar = ratingBar;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return ratingBar.gestureDetector.onTouchEvent(event);
	}
	
}
