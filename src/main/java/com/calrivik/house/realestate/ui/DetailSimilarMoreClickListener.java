/*
 * Opens the full similar-estate list for the estate on the detail page. It passes the activity's
 * realEstateId in the IntentKey_RealEstateId extra.
 */
package com.calrivik.house.realestate.ui;

import android.content.Intent;
import android.view.View;

class DetailSimilarMoreClickListener implements View.OnClickListener{
	final RealEstateDetailActivity activity;
	DetailSimilarMoreClickListener(RealEstateDetailActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intentMore = new Intent(activity, RealEstateSimilarListActivity.class);
		intentMore.putExtra("IntentKey_RealEstateId", activity.realEstateId);
		activity.startActivity(intentMore);
	}
}
