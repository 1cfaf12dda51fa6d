package com.calrivik.house.service.ui;

import android.view.View;

class LoanResetClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;

	LoanResetClickListener(LoanCalculatorActivity loancalculatoractivity1) {
		loancalculatoractivity = loancalculatoractivity1;
	}

	/**
	 * This tap only opens the payment type chooser. It clears no field itself.
	 */
	public void onClick(View view) {
		loancalculatoractivity.showPaymentTypeDialog();
	}
}
