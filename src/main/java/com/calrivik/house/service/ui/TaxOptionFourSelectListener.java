/*
 * Passes the index picked from houseYearLabels straight to setHouseYears, then closes the dialog,
 * so the label order defines the index meaning.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class TaxOptionFourSelectListener implements DialogInterface.OnClickListener {
	final TaxOptionFourClickListener parent;

	TaxOptionFourSelectListener(TaxOptionFourClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int i) {
		parent.activity.setHouseYears(i);//选择房龄监听
		dialog.dismiss();
	}
}
