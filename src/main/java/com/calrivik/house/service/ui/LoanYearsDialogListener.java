/*
 * Handles a pick in the loan-term dialog: index i becomes loanYears as i + 1, so the first entry
 * means one year, and yearLabels at that index fills tv_years.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.calrivik.house.general.R;

class LoanYearsDialogListener implements DialogInterface.OnClickListener {
	final LoanCalculatorActivity activity;

	LoanYearsDialogListener(
			LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
		activity.loanYears = i + 1;
		((TextView) activity.findViewById(R.id.tv_years))
				.setText(activity.yearLabels[activity.loanYears - 1]);//设置贷款年限
		// Labels refresh after loanYears changes; picking index 19, for example, sets loanYears to
		// 20 and shows yearLabels[19].
		activity.updateRateLabels();
		dialog.dismiss();
	}
}
