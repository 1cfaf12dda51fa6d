/*
 * Forwards each touch on the attached view to the GestureDetector given at construction and
 * returns whether the detector consumed it.
 */
package com.hg.android.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SeekBarTouchListener implements View.OnTouchListener {
	
	final RangeSeekBar seekBar;
	final GestureDetector detector;
	
	SeekBarTouchListener(RangeSeekBar seekBar, GestureDetector detector) {
		this.seekBar = seekBar;
		this.detector = detector;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
	
}
