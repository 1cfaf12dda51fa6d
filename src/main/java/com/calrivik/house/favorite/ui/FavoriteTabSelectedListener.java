/*
 * Switches FavoriteListActivity to the tab at the selected spinner position; when nothing is
 * selected the current list stays as it is.
 */
package com.calrivik.house.favorite.ui;

import android.view.View;
import android.widget.AdapterView;

class FavoriteTabSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final FavoriteListActivity activity;

	FavoriteTabSelectedListener(FavoriteListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.showTab(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
