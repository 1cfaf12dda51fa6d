package com.calrivik.house.service.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.calrivik.house.general.R;

class LoanPaymentTypeDialogListener implements DialogInterface.OnClickListener {
	final LoanCalculatorActivity loancalculatoractivity;

	LoanPaymentTypeDialogListener(
			LoanCalculatorActivity loancalculatoractivity1) {
		loancalculatoractivity = loancalculatoractivity1;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// The tapped index is also the paymentTypes position, so the dialog items must keep that
		// array's order. The rate labels are not refreshed here.
		loancalculatoractivity.paymentTypeIndex = i;
		((TextView) loancalculatoractivity.findViewById(R.id.tv_payment_type))
				.setText(loancalculatoractivity.paymentTypes[loancalculatoractivity.paymentTypeIndex]);//设置还款方式
		dialoginterface.dismiss();
	}
}
