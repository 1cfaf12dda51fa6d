/*
 * Opens the rate dialog that matches the checked loan-type tab on the activity.
 */
package com.calrivik.house.service.ui;

import android.view.View;

import com.calrivik.house.general.R;

class LoanSubmitClickListener implements android.view.View.OnClickListener {
	final LoanCalculatorActivity activity;

	LoanSubmitClickListener(LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Only btn_cpf opens the CPF dialog; any other checked tab, combined included, opens the
		// business rate dialog.
		if (activity.tabGroup.getCheckedRadioButtonId() == R.id.btn_cpf)
			activity.showCpfRateDialog();
		else
			activity.showBusinessRateDialog();
	}
}
