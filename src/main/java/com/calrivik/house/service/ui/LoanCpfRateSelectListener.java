package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class LoanCpfRateSelectListener implements DialogInterface.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;
	final float rates[];

	LoanCpfRateSelectListener(LoanCalculatorActivity loancalculatoractivity1,
			float af[]) {
		loancalculatoractivity = loancalculatoractivity1;
		rates = af;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// The tapped index picks from rates, so the array must follow the fund dialog's item
		// order.
		loancalculatoractivity.cpfDiscount = rates[i];
		loancalculatoractivity.updateRateLabels();
		dialoginterface.dismiss();
	}
}
