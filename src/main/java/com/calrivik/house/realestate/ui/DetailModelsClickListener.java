/*
 * Launches the model list screen with the models of the estate that the detail activity holds, so
 * that estate must already be loaded when this is clicked.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;

class DetailModelsClickListener implements View.OnClickListener {
	final RealEstateDetailActivity activity;
	DetailModelsClickListener(RealEstateDetailActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		RealEstateModelListActivity.launch(
                activity.estate.models(), activity.self());
    }
}
