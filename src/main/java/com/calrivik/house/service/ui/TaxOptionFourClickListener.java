/*
 * Opens a list dialog of the activity's houseYearLabels. The picked index goes to
 * TaxOptionFourSelectListener, which reaches the activity through this listener's activity field.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class TaxOptionFourClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity activity;

	TaxOptionFourClickListener(
			TaxCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		(new android.app.AlertDialog.Builder(activity.self()))
				.setItems(activity.houseYearLabels,
						new TaxOptionFourSelectListener(TaxOptionFourClickListener.this)).show();//房龄
	}
}
