package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class LoanRateSelectListener implements DialogInterface.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;
	final float rates[];

	LoanRateSelectListener(LoanCalculatorActivity loancalculatoractivity1,
			float af[]) {
		loancalculatoractivity = loancalculatoractivity1;
		rates = af;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// The tapped index picks from rates, so the array must follow the dialog's item order.
		loancalculatoractivity.businessDiscount = rates[i];
		loancalculatoractivity.updateRateLabels();
		dialoginterface.dismiss();
	}
}
