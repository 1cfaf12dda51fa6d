package com.calrivik.house.service.ui;

import android.view.View;

class TaxOptionOneClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity taxcalculatoractivity;

	TaxOptionOneClickListener(
			TaxCalculatorActivity taxcalculatoractivity1) {
		taxcalculatoractivity = taxcalculatoractivity1;
	}

	/**
	 * The select listener treats index 0 as true, so the yes label must stay first in yesNoLabels.
	 */
	public void onClick(View view) {
		(new android.app.AlertDialog.Builder(taxcalculatoractivity.self()))
				.setItems(taxcalculatoractivity.yesNoLabels,
						new TaxOptionOneSelectListener(TaxOptionOneClickListener.this)).show();//卖方家庭唯一住房：
	}
}
