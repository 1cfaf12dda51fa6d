/*
 * Shows a new decoration-type dialog over the edit fragment's activity on each click and routes
 * the chosen value back through DecorationPickCallback.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.DecorateTypeSupportDialog;

class DecorationPickClickListener implements View.OnClickListener {

	final OldHouseEditFragment fragment;

	DecorationPickClickListener(OldHouseEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		DecorateTypeSupportDialog dialog = new DecorateTypeSupportDialog();
		dialog.show(fragment.getActivity(), new DecorationPickCallback(this));
	}

}
