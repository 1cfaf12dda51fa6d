/*
 * Applies the seller-only-home pick: item 0 sets the flag true, and any other item sets it false,
 * then the dialog closes.
 */
package com.calrivik.house.service.ui;

import android.content.DialogInterface;

class SellerUniqueDialogListener implements DialogInterface.OnClickListener{

	final SellerUniqueClickListener listener;
	
	SellerUniqueDialogListener(SellerUniqueClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.setSellerUnique(which == 0);
        dialog.dismiss();
	}

}
