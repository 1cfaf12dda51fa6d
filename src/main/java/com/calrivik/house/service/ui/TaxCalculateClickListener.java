package com.calrivik.house.service.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.calrivik.house.general.R;

class TaxCalculateClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity taxcalculatoractivity;
	final RadioGroup radioGroup;

	TaxCalculateClickListener(
			TaxCalculatorActivity taxcalculatoractivity1, RadioGroup radiogroup) {
		taxcalculatoractivity = taxcalculatoractivity1;
		radioGroup = radiogroup;
	}

	public void onClick(View view) {
		// Any id except the new house button, including no checked button, runs the existing house
		// calculation.
		if (radioGroup.getCheckedRadioButtonId() == R.id.btn_new_house) { //新房
			// These single-slot arrays are outputs. The result screen opens only when the
			// calculation returns true.
			String as[] = new String[1];
			String as1[] = new String[1];
			if (taxcalculatoractivity.calcNewHouseTax(as, as1))
				LoanResultActivity.start(taxcalculatoractivity.self(), as, as1); //显示计算结果
		} else {
			// The existing house calculation fills four slots.
			String as2[] = new String[4];
			String as3[] = new String[4];
			if (taxcalculatoractivity.calcOldHouseTax(as2, as3)) //存量房
				LoanResultActivity.start(taxcalculatoractivity.self(), as2, as3);
		}
	}
}
