/*
 * Passes the index picked from calcTypeLabels straight to setCalcType, then closes the dialog, so
 * the label order defines the index meaning.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class TaxOptionTwoSelectListener implements DialogInterface.OnClickListener {
	final TaxOptionTwoClickListener parent;

	TaxOptionTwoSelectListener(TaxOptionTwoClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int i) {
		parent.activity.setCalcType(i);//计算方式
		dialog.dismiss();
	}
}
