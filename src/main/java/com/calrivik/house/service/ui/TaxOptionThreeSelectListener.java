/*
 * Passes the index picked from houseTypeLabels straight to setHouseType, then closes the dialog,
 * so the label order defines the index meaning.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class TaxOptionThreeSelectListener implements DialogInterface.OnClickListener {
	final TaxOptionThreeClickListener parent;

	TaxOptionThreeSelectListener(TaxOptionThreeClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int i) {
		parent.activity.setHouseType(i);//房屋类别选择监听
		dialog.dismiss();
	}
}
