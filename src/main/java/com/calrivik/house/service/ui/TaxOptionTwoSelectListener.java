package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class TaxOptionTwoSelectListener implements DialogInterface.OnClickListener {
	final TaxOptionTwoClickListener parent;

	TaxOptionTwoSelectListener(TaxOptionTwoClickListener taxoptiontwoclicklistener) {
		parent = taxoptiontwoclicklistener;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// The raw dialog index is passed on unchanged, so it must match the order of
		// calcTypeLabels.
		parent.taxcalculatoractivity.setCalcType(i);//计算方式
		dialoginterface.dismiss();
	}
}
