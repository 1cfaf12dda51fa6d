/*
 * Opens a yes/no list dialog when a first-purchase row is tapped, and hands the picked item to a
 * dialog listener that writes it back to the tax activity.
 */
package com.calrivik.house.service.ui;

import android.app.AlertDialog;
import android.view.View;

class BuyerFirstBuyClickListener implements View.OnClickListener{

	final TaxCalculatorActivity activity;
	
	BuyerFirstBuyClickListener(TaxCalculatorActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity.self()).setItems(activity.yesNoLabels,
                new BuyerFirstBuyDialogListener(this)).show();
	}

}
