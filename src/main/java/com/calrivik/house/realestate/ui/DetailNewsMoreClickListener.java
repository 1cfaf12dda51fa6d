/*
 * Opens the full news list for the estate on the detail page. It uses the activity's realEstateId,
 * so it does not need the loaded estate object.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;

class DetailNewsMoreClickListener implements View.OnClickListener {
	final RealEstateDetailActivity activity;
	DetailNewsMoreClickListener(RealEstateDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RealEstateNewsListActivity.launch(activity.realEstateId, activity.self());
	}
}
