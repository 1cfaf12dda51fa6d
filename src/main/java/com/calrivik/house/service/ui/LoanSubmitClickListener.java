package com.calrivik.house.service.ui;

import android.view.View;

import com.calrivik.house.general.R;

class LoanSubmitClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;

	LoanSubmitClickListener(LoanCalculatorActivity loancalculatoractivity1) {
		loancalculatoractivity = loancalculatoractivity1;
	}

	public void onClick(View view) {
		// Fund loans open the fund rate dialog. Business, combined, or no checked button (-1)
		// opens the business one.
		if (loancalculatoractivity.tabGroup.getCheckedRadioButtonId() == R.id.btn_cpf)
			loancalculatoractivity.showCpfRateDialog();
		else
			loancalculatoractivity.showBusinessRateDialog();
	}
}
