/*
 * Toggles the tax form between the new-house and existing-house input containers as the house-type
 * radio selection changes.
 */
package com.calrivik.house.service.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.calrivik.house.general.R;

class TaxHouseTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
	final TaxCalculatorActivity activity;

	TaxHouseTypeRadioListener(
			TaxCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		if (i == R.id.btn_new_house) { //新房
			activity.findViewById(R.id.tax_old_house_container)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.tax_new_house_container)
					.setVisibility(View.VISIBLE);
		} else if (i == R.id.btn_old_house) { //存量房
			activity.findViewById(R.id.tax_old_house_container)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.tax_new_house_container)
					.setVisibility(View.GONE);
		}
	}
}
