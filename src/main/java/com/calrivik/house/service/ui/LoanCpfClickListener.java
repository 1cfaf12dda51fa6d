/*
 * Forwards a click on its view to LoanCalculatorActivity.showCpfRateDialog; the activity set at
 * construction is its only state.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class LoanCpfClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity activity;

	LoanCpfClickListener(LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.showCpfRateDialog(); //公积金利率调整
	}
}
