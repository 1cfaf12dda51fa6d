/*
 * Forwards the GeneralHouse at the tapped position of the list's adapter to
 * FavoriteHouseFragment.openDetail, which picks the detail screen.
 */
package com.calrivik.house.favorite.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.GeneralHouse;

class FavoriteHouseItemClickListener implements AdapterView.OnItemClickListener {

	final FavoriteHouseFragment fragment;

	FavoriteHouseItemClickListener(FavoriteHouseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.openDetail((GeneralHouse) parent.getAdapter().getItem(position));
	}
}
