package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class TaxOptionOneSelectListener implements DialogInterface.OnClickListener {
	final TaxOptionOneClickListener parent;

	TaxOptionOneSelectListener(TaxOptionOneClickListener taxoptiononeclicklistener) {
		parent = taxoptiononeclicklistener;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// Only the first item sets true. Any other index stores false.
		parent.taxcalculatoractivity.setSellerUnique(i == 0);
		dialoginterface.dismiss();
	}
}
