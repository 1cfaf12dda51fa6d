/*
 * Receives selection changes from a MultipSelectView, but onSelectionChanged takes no action on
 * either the status or the sender.
 */
package com.calrivik.house.realestate.ui;

import com.hg.android.widget.MultipSelectView;

class FilterMultiSelectListener implements MultipSelectView.OnSelectListener {
	final RealEstateFilterPopupWindow window;

	FilterMultiSelectListener(RealEstateFilterPopupWindow window) {
		super();
		this.window = window;
	}

	@Override
	public void onSelectionChanged(boolean status, Object sender) {

	}
}
