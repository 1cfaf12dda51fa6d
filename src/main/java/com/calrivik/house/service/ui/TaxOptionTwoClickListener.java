/*
 * Opens a list dialog of the activity's calcTypeLabels. The pick goes to
 * TaxOptionTwoSelectListener, which reaches the activity through this listener's activity field.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class TaxOptionTwoClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity activity;

	TaxOptionTwoClickListener(
			TaxCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		(new android.app.AlertDialog.Builder(activity.self()))
				.setItems(activity.calcTypeLabels,
						new TaxOptionTwoSelectListener(TaxOptionTwoClickListener.this)).show(); //计算方式：
	}
}
