/*
 * Shows a menu screen with two rows, one opening the loan calculator and one opening the tax
 * calculator. Each row gets a listener that holds this activity and starts the matching screen.
 */
package com.calrivik.house.service.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class CalculatorActivity extends CalrivikBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_calculator);
	setupToolbar((Toolbar) findViewById(R.id.toolbar));
	showHomeUp();

	findViewById(R.id.tv_loan_calc).setOnClickListener(
		new OpenLoanCalculatorListener(this));

	findViewById(R.id.tv_tax_calc).setOnClickListener(
		new OpenTaxCalculatorListener(this));
    }
}
