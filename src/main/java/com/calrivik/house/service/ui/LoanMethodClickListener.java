package com.calrivik.house.service.ui;

import android.view.View;

class LoanMethodClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;

	LoanMethodClickListener(LoanCalculatorActivity loancalculatoractivity1) {
		loancalculatoractivity = loancalculatoractivity1;
	}

	public void onClick(View view) {
		// This only opens the years chooser. The listener itself stores no value.
		loancalculatoractivity.showYearsDialog();//选择贷款年限
	}
}
