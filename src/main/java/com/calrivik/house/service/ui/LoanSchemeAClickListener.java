package com.calrivik.house.service.ui;

import android.view.View;

class LoanSchemeAClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;

	LoanSchemeAClickListener(LoanCalculatorActivity loancalculatoractivity1) {
		loancalculatoractivity = loancalculatoractivity1;
	}

	public void onClick(View view) {
		// This always opens the business rate dialog, whatever loan type is checked.
		loancalculatoractivity.showBusinessRateDialog();//商业贷款利率调整
	}
}
