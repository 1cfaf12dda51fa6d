/*
 * Maps the yesNoLabels pick to a boolean: index 0 calls setSellerUnique(true), and any other index
 * calls it with false.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class TaxOptionOneSelectListener implements DialogInterface.OnClickListener {
	final TaxOptionOneClickListener parent;

	TaxOptionOneSelectListener(TaxOptionOneClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int i) {
		parent.activity.setSellerUnique(i == 0);
		dialog.dismiss();
	}
}
