/*
 * Forwards a click on its view to LoanCalculatorActivity.showYearsDialog; the activity set at
 * construction is its only state.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class LoanMethodClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity activity;

	LoanMethodClickListener(LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.showYearsDialog();//选择贷款年限
	}
}
