/*
 * Forwards a click on the bound view to reset on the filter popup window that was passed in at
 * construction.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;

class FilterClearClickListener implements View.OnClickListener {
	final RealEstateFilterPopupWindow window;

	FilterClearClickListener(RealEstateFilterPopupWindow window) {
		super();
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.reset();
	}
}
