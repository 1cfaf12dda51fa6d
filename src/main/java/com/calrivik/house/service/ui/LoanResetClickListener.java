/*
 * Forwards a click on its view to LoanCalculatorActivity.showPaymentTypeDialog; the activity set
 * at construction is its only state.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class LoanResetClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity activity;

	LoanResetClickListener(LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.showPaymentTypeDialog();
	}
}
