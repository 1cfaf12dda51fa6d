package com.calrivik.house.service.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.calrivik.house.general.R;

class LoanYearsDialogListener implements DialogInterface.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;

	LoanYearsDialogListener(
			LoanCalculatorActivity loancalculatoractivity1) {
		loancalculatoractivity = loancalculatoractivity1;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// Item 0 means one year, so loanYears starts at 1. For example, tapping index 9 stores 10
		// and shows yearLabels[9].
		loancalculatoractivity.loanYears = i + 1;
		((TextView) loancalculatoractivity.findViewById(R.id.tv_years))
				.setText(loancalculatoractivity.yearLabels[loancalculatoractivity.loanYears - 1]);//设置贷款年限
		// The labels refresh after loanYears is set, so they read the new term.
		loancalculatoractivity.updateRateLabels();
		dialoginterface.dismiss();
	}
}
