/*
 * Runs the tax calculation for the selected house type and opens LoanResultActivity with the
 * resulting names and values.
 */
package com.calrivik.house.service.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.calrivik.house.general.R;

class TaxCalculateClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity activity;
	final RadioGroup radioGroup;

	TaxCalculateClickListener(
			TaxCalculatorActivity activity, RadioGroup radioGroup) {
		this.activity = activity;
		this.radioGroup = radioGroup;
	}

	public void onClick(View view) {
		if (radioGroup.getCheckedRadioButtonId() == R.id.btn_new_house) { //新房
			// The activity fills these output arrays; their length sets the result row count, one
			// for a new house and four for an existing one.
			String names[] = new String[1];
			String values[] = new String[1];
			if (activity.calcNewHouseTax(names, values))
				LoanResultActivity.start(activity.self(), names, values); //显示计算结果
		} else {
			String names[] = new String[4];
			String values[] = new String[4];
			if (activity.calcOldHouseTax(names, values)) //存量房
				LoanResultActivity.start(activity.self(), names, values);
		}
	}
}
