/*
 * Starts the tax calculator screen when its row on the calculator menu is tapped, using the menu
 * activity as context.
 */
package com.calrivik.house.service.ui;

import android.content.Intent;
import android.view.View;

class OpenTaxCalculatorListener implements View.OnClickListener{

	final CalculatorActivity activity;
	
	OpenTaxCalculatorListener(CalculatorActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.self(), TaxCalculatorActivity.class));
	}

}
