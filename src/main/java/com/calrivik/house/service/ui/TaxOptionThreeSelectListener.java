package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class TaxOptionThreeSelectListener implements DialogInterface.OnClickListener {
	final TaxOptionThreeClickListener parent;

	TaxOptionThreeSelectListener(TaxOptionThreeClickListener taxoptionthreeclicklistener) {
		parent = taxoptionthreeclicklistener;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// The raw dialog index is passed on unchanged, so it must match the order of
		// houseTypeLabels.
		parent.taxcalculatoractivity.setHouseType(i);//房屋类别选择监听
		dialoginterface.dismiss();
	}
}
