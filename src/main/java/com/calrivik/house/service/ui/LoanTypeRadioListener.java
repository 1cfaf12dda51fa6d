/*
 * Switches the loan form layout when the loan-type radio selection changes, then has the activity
 * refresh its rate labels. The business and CPF buttons show the single amount row and single rate
 * row and hide the split ones. The combine button does the reverse, showing separate business and
 * CPF amount and rate rows. An id matching none of the three leaves visibility unchanged but still
 * refreshes the labels.
 */
package com.calrivik.house.service.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.calrivik.house.general.R;

class LoanTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
	final LoanCalculatorActivity activity;

	LoanTypeRadioListener(LoanCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup radioGroup, int i) {
			
		if (i == R.id.btn_business) { //商业贷款
			activity.findViewById(R.id.li_amount)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.li_businuss_amount)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.li_cpf_amount)
					.setVisibility(View.GONE);

			activity.findViewById(R.id.li_rate)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.li_business_rate)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.li_cpf_rate)
					.setVisibility(View.GONE);
		} else if (i == R.id.btn_cpf) { //公积金贷款
			activity.findViewById(R.id.li_amount)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.li_businuss_amount)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.li_cpf_amount)
					.setVisibility(View.GONE);

			activity.findViewById(R.id.li_rate)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.li_business_rate)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.li_cpf_rate)
					.setVisibility(View.GONE);
		} else if (i == R.id.btn_combine) {//组合贷款
			activity.findViewById(R.id.li_amount)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.li_businuss_amount)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.li_cpf_amount)
					.setVisibility(View.VISIBLE);

			activity.findViewById(R.id.li_rate)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.li_business_rate)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.li_cpf_rate)
					.setVisibility(View.VISIBLE);
		}
		// Runs after every branch and for unmatched ids, so the labels always follow the current
		// loan type.
		activity.updateRateLabels();
	}
}
