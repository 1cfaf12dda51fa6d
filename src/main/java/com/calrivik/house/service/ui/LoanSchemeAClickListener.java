/*
 * Forwards a click on its view to LoanCalculatorActivity.showBusinessRateDialog; the activity set
 * at construction is its only state.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class LoanSchemeAClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity activity;

	LoanSchemeAClickListener(LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.showBusinessRateDialog();//商业贷款利率调整
	}
}
