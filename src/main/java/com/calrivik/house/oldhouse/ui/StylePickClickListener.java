/*
 * Opens a new decoration style dialog over the fragment's activity on each click and returns the
 * choice through StylePickCallback.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.DecorateStyleDialog;

class StylePickClickListener implements View.OnClickListener {

	final OldHouseEditFragment fragment;

	StylePickClickListener(OldHouseEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		DecorateStyleDialog dialog = new DecorateStyleDialog();
		dialog.show(fragment.getActivity(), new StylePickCallback(this));
	}

}
