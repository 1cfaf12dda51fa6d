package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class TaxOptionFourSelectListener implements DialogInterface.OnClickListener {
	final TaxOptionFourClickListener parent;

	TaxOptionFourSelectListener(TaxOptionFourClickListener taxoptionfourclicklistener) {
		parent = taxoptionfourclicklistener;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// This passes the index itself, not a year count. Unlike the loan years dialog, no +1 is
		// added.
		parent.taxcalculatoractivity.setHouseYears(i);//选择房龄监听
		dialoginterface.dismiss();
	}
}
