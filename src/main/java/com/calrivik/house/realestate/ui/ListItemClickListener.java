/*
 * Opens the detail page for a tapped row of the old-house list. It takes the RealEstate from the
 * adapter at the tapped position and launches with its id and the fragment's host activity.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.RealEstate;

class ListItemClickListener implements AdapterView.OnItemClickListener {

	final OldHouseListFragment fragment;

	ListItemClickListener(OldHouseListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RealEstate estate = (RealEstate) parent.getAdapter().getItem(position);
		RealEstateDetailActivity.launch(fragment.getActivity(), estate.id());
	}

}
