/*
 * Opens the detail page for a tapped similar estate. It reads the RealEstate from the adapter at
 * the tapped position and launches with the fragment's host activity.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.RealEstate;

class SimilarItemClickListener implements AdapterView.OnItemClickListener {

	final SimilarHouseFragment fragment;

	SimilarItemClickListener(SimilarHouseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RealEstate estate = (RealEstate) parent.getAdapter().getItem(position);
		RealEstateDetailActivity.launch(fragment.getActivity(), estate.id());
	}

}
