/*
 * Applies the first-purchase pick: item 0, the first entry of yesNoLabels, sets the flag true, and
 * any other item sets it false, then the dialog closes.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class BuyerFirstBuyDialogListener implements DialogInterface.OnClickListener{

	final BuyerFirstBuyClickListener listener;
	
	BuyerFirstBuyDialogListener(BuyerFirstBuyClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.setBuyerFirstBuy(which == 0);
        dialog.dismiss();
	}

}
