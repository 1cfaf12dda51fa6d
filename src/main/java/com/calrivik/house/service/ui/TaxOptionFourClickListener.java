package com.calrivik.house.service.ui;

import android.view.View;

class TaxOptionFourClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity taxcalculatoractivity;

	TaxOptionFourClickListener(
			TaxCalculatorActivity taxcalculatoractivity1) {
		taxcalculatoractivity = taxcalculatoractivity1;
	}

	/**
	 * The position of each label in houseYearLabels is the value given to setHouseYears, so
	 * reordering changes what a choice means.
	 */
	public void onClick(View view) {
		(new android.app.AlertDialog.Builder(taxcalculatoractivity.self()))
				.setItems(taxcalculatoractivity.houseYearLabels,
						new TaxOptionFourSelectListener(TaxOptionFourClickListener.this)).show();//房龄
	}
}
