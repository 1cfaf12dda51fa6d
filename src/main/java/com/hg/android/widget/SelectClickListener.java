/*
 * Toggles a clicked item in MultipSelectView by passing the inverse of the view's current selected
 * state, with true as the third argument.
 */
package com.hg.android.widget;

import android.view.View;

/**
 * 点击多选
 */
class SelectClickListener implements View.OnClickListener {
	
	final MultipSelectView selectView;

	SelectClickListener(MultipSelectView selectView) {
		this.selectView = selectView;
	}

	@Override
	public void onClick(View v) {
		selectView.setItemSelected(v, !v.isSelected(), true);
	}
	
}
