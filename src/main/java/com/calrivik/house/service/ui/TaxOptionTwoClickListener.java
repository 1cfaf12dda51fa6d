package com.calrivik.house.service.ui;

import android.view.View;

class TaxOptionTwoClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity taxcalculatoractivity;

	TaxOptionTwoClickListener(
			TaxCalculatorActivity taxcalculatoractivity1) {
		taxcalculatoractivity = taxcalculatoractivity1;
	}

	/**
	 * The position of each label in calcTypeLabels is the value given to setCalcType, so
	 * reordering changes what a choice means.
	 */
	public void onClick(View view) {
		(new android.app.AlertDialog.Builder(taxcalculatoractivity.self()))
				.setItems(taxcalculatoractivity.calcTypeLabels,
						new TaxOptionTwoSelectListener(TaxOptionTwoClickListener.this)).show(); //计算方式：
	}
}
