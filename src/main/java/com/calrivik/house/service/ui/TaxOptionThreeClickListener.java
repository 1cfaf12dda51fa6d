/*
 * Opens a list dialog of the activity's houseTypeLabels. The pick goes to
 * TaxOptionThreeSelectListener, which reaches the activity through this listener's activity field.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class TaxOptionThreeClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity activity;

	TaxOptionThreeClickListener(
			TaxCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		(new android.app.AlertDialog.Builder(activity.self()))
				.setItems(activity.houseTypeLabels,
						new TaxOptionThreeSelectListener(TaxOptionThreeClickListener.this)).show();//房屋类别
	}
}
