/*
 * Opens another detail page for a clicked similar estate. The clicked view's tag must be a
 * HouseViewHolder whose data is the RealEstate.
 */
package com.calrivik.house.realestate.ui;

import android.content.Intent;
import android.view.View;

import com.hg.api.model.RealEstate;
import com.calrivik.house.widget.HouseViewHolder;

class DetailSimilarItemClickListener implements View.OnClickListener{
	final RealEstateDetailActivity activity;
	DetailSimilarItemClickListener(RealEstateDetailActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		HouseViewHolder viewHolder = (HouseViewHolder) view.getTag();
		RealEstate estate = (RealEstate) viewHolder.data;

		// Starts a new instance of the same detail activity on top of the current one, passing the
		// estate id in the IntentKey_RealEstateId extra.
		Intent intentDetail = new Intent(activity, RealEstateDetailActivity.class);
		intentDetail.putExtra("IntentKey_RealEstateId", estate.id());
		activity.startActivity(intentDetail);
	}
}
