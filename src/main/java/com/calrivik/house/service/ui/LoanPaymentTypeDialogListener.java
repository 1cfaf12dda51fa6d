/*
 * Handles a pick in the payment-type dialog: the index is stored on the activity and the matching
 * paymentTypes text fills tv_payment_type.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.calrivik.house.general.R;

class LoanPaymentTypeDialogListener implements DialogInterface.OnClickListener {
	final LoanCalculatorActivity activity;

	LoanPaymentTypeDialogListener(
			LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
		// Stored first because the label on the next line is read back through paymentTypeIndex.
		activity.paymentTypeIndex = i;
		((TextView) activity.findViewById(R.id.tv_payment_type))
				.setText(activity.paymentTypes[activity.paymentTypeIndex]);//设置还款方式
		dialog.dismiss();
	}
}
