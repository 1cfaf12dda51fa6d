/*
 * Opens the calculator screen when the bound view is clicked, using the estate detail activity as
 * the launch context; no estate data is passed along.
 */
package com.calrivik.house.realestate.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.service.ui.CalculatorActivity;

class DetailCalculatorClickListener implements View.OnClickListener {
	final RealEstateDetailActivity activity;
	DetailCalculatorClickListener(RealEstateDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity.self(), CalculatorActivity.class));
	}
}
