/*
 * Forwards a click to submit on the filter popup window it was built with; that window decides
 * what submitting does.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;

class FilterApplyClickListener implements View.OnClickListener {
	final RealEstateFilterPopupWindow window;

	FilterApplyClickListener(RealEstateFilterPopupWindow window) {
		super();
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.submit();
	}
}
