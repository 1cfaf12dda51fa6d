package com.calrivik.house.service.ui;

import android.view.View;

class LoanCpfClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;

	LoanCpfClickListener(LoanCalculatorActivity loancalculatoractivity1) {
		loancalculatoractivity = loancalculatoractivity1;
	}

	public void onClick(View view) {
		// This always opens the fund rate dialog, whatever loan type is checked.
		loancalculatoractivity.showCpfRateDialog(); //公积金利率调整
	}
}
