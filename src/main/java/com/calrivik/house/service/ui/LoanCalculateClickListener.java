package com.calrivik.house.service.ui;

import android.view.View;

class LoanCalculateClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;

	LoanCalculateClickListener(LoanCalculatorActivity loancalculatoractivity1) {
		loancalculatoractivity = loancalculatoractivity1;
	}

	/**
	 * This holds no state, so every tap reruns the activity's full calculation.
	 */
	public void onClick(View view) {
		loancalculatoractivity.calculate(); //开始计算
	}
}
