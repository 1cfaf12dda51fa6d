/*
 * Forwards a click on its view to LoanCalculatorActivity.calculate; the activity set at
 * construction is its only state.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class LoanCalculateClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity activity;

	LoanCalculateClickListener(LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.calculate(); //开始计算
	}
}
