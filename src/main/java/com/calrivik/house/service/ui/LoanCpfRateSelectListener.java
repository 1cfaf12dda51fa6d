/*
 * Handles a pick in the CPF rate dialog by storing rates[i] as the activity's cpfDiscount,
 * refreshing the rate labels and closing the dialog.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class LoanCpfRateSelectListener implements DialogInterface.OnClickListener {
	final LoanCalculatorActivity activity;
	/**
	 * Must follow the dialog's item order and length, since the picked index reads it directly.
	 */
	final float rates[];

	LoanCpfRateSelectListener(LoanCalculatorActivity activity,
			float rates[]) {
		this.activity = activity;
		this.rates = rates;
	}

	public void onClick(DialogInterface dialog, int i) {
		activity.cpfDiscount = rates[i];
		activity.updateRateLabels();
		dialog.dismiss();
	}
}
