/*
 * Collects loan amounts, term, repayment method and rate multipliers, then builds a month-by-month
 * repayment schedule and sends it to the result screen. onCreate wires each row to a listener that
 * receives this activity, and the dialog helpers below offer the choices. The fields hold the
 * chosen term, method and multipliers, which calculate and updateRateLabels read. calculate reads
 * the amount fields and picks rates from the term. It runs one or two schedule routines into a
 * shared monthly array, then flattens the summary and the months into parallel string arrays for
 * LoanResultActivity.
 */
package com.calrivik.house.service.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.utils.HouseFormatUtils;

import java.util.Arrays;

public class LoanCalculatorActivity extends CalrivikBaseActivity {

    /**
     * Index 0 and 1 line up with PAYMENT_TYPE_EQUAL_PAYMENT and PAYMENT_TYPE_EQUAL_PRINCIPAL, so
     * paymentTypeIndex also serves as the label index.
     */
    String[] paymentTypes = { "等额本息", "等额本金" };

    String[] yearLabels;

    RadioGroup tabGroup;

    // 还款方式
    static final int PAYMENT_TYPE_EQUAL_PAYMENT = 0;
    static final int PAYMENT_TYPE_EQUAL_PRINCIPAL = 1;

    /**
     * Term in years. onCreate sets it to 1, and its label is yearLabels[loanYears - 1], so it must
     * stay within 1 to 30.
     */
    int loanYears = 0;
    /**
     * Multiplier on the base business rate; for example, 0.9 turns 0.049 into 0.0441. cpfDiscount
     * does the same for the fund rate.
     */
    float businessDiscount = 1.0f;
    float cpfDiscount = 1.0f;
    int paymentTypeIndex = PAYMENT_TYPE_EQUAL_PAYMENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_loan_calculator);
	setupToolbar((Toolbar) findViewById(R.id.toolbar));
	showHomeUp();

	// Thirty terms: index i means i + 1 years and (i + 1) * 12 payments, so index 4 reads as 5
	// years and 60 periods.
	yearLabels = new String[30];
	for (int i = 0; i < yearLabels.length; i++) {
	    yearLabels[i] = String.format("%d年(%d)期", i + 1,
		    (i + 1) * 12);
	}

	tabGroup = (RadioGroup) findViewById(R.id.tabBar);

	// The listener is set before the check call below, so the initial tab selection also passes
	// through it.
	tabGroup.setOnCheckedChangeListener(new LoanTypeRadioListener(this));

	// 开始计算
	findViewById(R.id.btn_calc).setOnClickListener(
		new LoanCalculateClickListener(this));

	// 选择还款方式
	findViewById(R.id.li_payment_type).setOnClickListener(
		new LoanResetClickListener(this));

	// 利率
	findViewById(R.id.li_rate).setOnClickListener(
		new LoanSubmitClickListener(this));

	// 商贷利率
	findViewById(R.id.li_business_rate).setOnClickListener(
		new LoanSchemeAClickListener(this));

	// 公积金利率
	findViewById(R.id.li_cpf_rate).setOnClickListener(
		new LoanCpfClickListener(this));

	findViewById(R.id.li_years).setOnClickListener(
		new LoanMethodClickListener(this));

	tabGroup.check(R.id.btn_business);
	// Set after the tab check and before updateRateLabels, which reads loanYears and the checked
	// tab to choose the rates shown.
	loanYears = 1;
	((TextView) findViewById(R.id.tv_years))
		.setText(yearLabels[loanYears - 1]);

	updateRateLabels();

	((TextView) findViewById(R.id.tv_payment_type))
		.setText(paymentTypes[paymentTypeIndex]);
    }

    final void calculate() {
	// One slot per month. Both loans of a combined tab add into the same slots, so each month
	// holds their sum.
	float[] monthly = new float[loanYears * 12];
	Arrays.fill(monthly, 0, monthly.length - 1, 0);

	// Inputs are in units of ten thousand. A blank or unparsable field reads as -1, so it fails
	// the checks below.
	float businessAmount = readAmount(R.id.edit_amount) * 10000f;
	float accountAmount = readAmount(R.id.edit_business_amount) * 10000f;
	float combinedAmount = readAmount(R.id.edit_cpf_amount) * 10000f;
	float businessRate = getBusinessRate(loanYears) * businessDiscount;
	float accountRate = getCpfRate(loanYears) * cpfDiscount;
	float interest = 0;
	float amount = 0;
	// Only the combined tab reads the second and third fields; the other tabs use edit_amount
	// alone.
	if (tabGroup.getCheckedRadioButtonId() == R.id.btn_combine) {
	    // 只有组合贷款，才有公积金数据的输入
	    if (combinedAmount <= 0) {
		ToastUtil.showText(this, "请输入有效的公积金贷款总额");
		return;
	    }
	    if (accountAmount <= 0) {
		ToastUtil.showText(this, "请输入有效的商业贷款总额");
		return;
	    }
	    amount = combinedAmount + accountAmount;
	    if (paymentTypeIndex == PAYMENT_TYPE_EQUAL_PRINCIPAL) {
		interest += calcEqualPrincipal(monthly, combinedAmount,
			accountRate);
		interest += calcEqualPrincipal(monthly, accountAmount,
			businessRate);
	    } else {
		interest += calcEqualPayment(monthly, combinedAmount, accountRate);
		interest += calcEqualPayment(monthly, accountAmount, businessRate);
	    }
	} else {
	    amount = businessAmount;
	    if (amount <= 0) {
		ToastUtil.showText(this, "请输入有效的贷款总额");
		return;
	    }
	    // The business tab uses the business rate; any other tab that is not combined uses the
	    // fund rate.
	    float rate = businessRate;
	    if (tabGroup.getCheckedRadioButtonId() != R.id.btn_business) {
		rate = accountRate;
	    }
	    if (paymentTypeIndex == PAYMENT_TYPE_EQUAL_PRINCIPAL) {
		interest += calcEqualPrincipal(monthly, amount, rate);
	    } else {
		interest += calcEqualPayment(monthly, amount, rate);
	    }
	}

	// Four summary rows, then one row per month; for example, a 1-year term gives 16 rows.
	String[] titles = new String[4 + loanYears * 12];
	String[] values = new String[4 + loanYears * 12];
	titles[0] = "贷款总额(万)";
	values[0] = HouseFormatUtils.formatWan(amount);
	titles[1] = "还款总额(万)";
	values[1] = HouseFormatUtils.formatWan(amount + interest);
	titles[2] = "支付利息(万)";
	values[2] = HouseFormatUtils.formatWan(interest);
	titles[3] = "贷款月数";
	values[3] = "" + loanYears * 12;

	for (int i = 0; i < monthly.length; i++) {
	    titles[i + 4] = "第" + (i + 1) + "月";
	    values[i + 4] = HouseFormatUtils.formatNumber(monthly[i]);
	}

	// Passes the parallel arrays to the result screen, which shows row i as titles[i] beside
	// values[i].
	LoanResultActivity.start(this, titles, values);
    }

    /**
     * Returns the field as a float, or -1 when it is empty or not a number, so callers treat
     * anything at or below zero as missing.
     */
    float readAmount(final int itemId) {
	float amount;
	try {
	    String str = ((EditText) findViewById(itemId)).getText().toString();
	    if (null != str && str.length() > 0) {
		amount = Float.parseFloat(str);
	    } else {
		amount = -1.0f;
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    amount = -1.0f;
	}
	return amount;
    }

    /**
     * Shows each rate as a percentage after its multiplier, for example 0.049 * 0.9 * 100 = 4.41.
     * tv_rate carries the business figure unless the fund tab is checked.
     */
    void updateRateLabels() {
	String labelD = HouseFormatUtils.formatNumber(getBusinessRate(loanYears)
		* businessDiscount * 100)
		+ "%";

	((TextView) findViewById(R.id.tv_rate)).setText(labelD);

	((TextView) findViewById(R.id.tv_business_rate)).setText(labelD);
	labelD = HouseFormatUtils
		.formatNumber(getCpfRate(loanYears) * cpfDiscount
			* 100) + "%";
	((TextView) findViewById(R.id.tv_cpf_rate)).setText(labelD);
	if (tabGroup.getCheckedRadioButtonId() == R.id.btn_cpf) {
	    ((TextView) findViewById(R.id.tv_rate)).setText(labelD);
	}
    }

    void showPaymentTypeDialog() {
	new AlertDialog.Builder(self()).setItems(paymentTypes,
		new LoanPaymentTypeDialogListener(this)).show();
    }

    void showYearsDialog() {
	new AlertDialog.Builder(self())
		.setItems(yearLabels, new LoanYearsDialogListener(this)).show();
    }

    void showBusinessRateDialog() {
	String[] methods = { "2015年10月24日基准利率" + "7.5折",
		"2015年10月24日基准利率" + "8折",
		"2015年10月24日基准利率" + "8.5折",
		"2015年10月24日基准利率" + "9折",
		"2015年10月24日基准利率",
		"2015年10月24日基准利率" + "1.05倍",
		"2015年10月24日基准利率" + "1.1倍",
		"2015年10月24日基准利率" + "1.2倍" };
	// The multiplier array is passed in the same order as the labels, so list item i pairs with
	// multiplier i; for example, item 3 pairs with 0.90.
	new AlertDialog.Builder(self())
		.setItems(
			methods,
			new LoanRateSelectListener(this, new float[] { 0.75f,
				0.80f, 0.85f, 0.90f, 1.00f, 1.05f, 1.10f, 1.20f }))
		.show();
    }

    void showCpfRateDialog() {
	String[] methods = { "2015年8月26日基准利率",
		"2015年8月26日基准利率" + "1.1倍" };
	new AlertDialog.Builder(self())
		.setItems(methods,
			new LoanCpfRateSelectListener(this, new float[] { 1.0f,
				1.1f })).show();
    }

    /**
     * Equal principal: each month repays amount / months plus interest on the balance still owed.
     * For 120000 over 12 months at 0.0435, month 1 pays 10000 + 120000 * 0.003625 = 10435 and
     * month 12 pays 10036.25, with 2827.5 interest in total. The payments are added into monthly
     * and the total interest is returned.
     */
    float calcEqualPrincipal(float[] monthly, float amount, float rate) {
	float interest = 0;
	float rateMonthly = rate / 12;
	float stageFixAmount = amount / monthly.length;
	for (int i = 0; i < monthly.length; i++) {
	    float principal = stageFixAmount
		    + (amount - i * stageFixAmount) * rateMonthly;
	    interest += principal - stageFixAmount;
	    monthly[i] += principal;
	}
	return interest;
    }

    /**
     * Equal payment: adds the same payment to every month and returns the sum of each month's
     * interest part.
     */
    float calcEqualPayment(float[] monthly, float amount, float rate) {
	float interest = 0;
	float rateMonthly = rate / 12;
	// This is (1 + r)^n over the whole term. The fixed payment is amount * r * (1 + r)^n / ((1 +
	// r)^n - 1), and month i's principal is (1 + r)^i * amount * r / ((1 + r)^n - 1), so that
	// month's interest is the difference.
	float average = (float) Math.pow(1 + rateMonthly, monthly.length);
	for (int i = 0; i < monthly.length; i++) {
	    float stageFixAmount = amount * rateMonthly * average
		    / (average - 1);
	    float principal = (float) Math.pow(1 + rateMonthly, i) * (amount * rateMonthly)
		    / (average - 1);
	    interest += stageFixAmount - principal;
	    monthly[i] += stageFixAmount;
	}
	return interest;
    }

    /**
     * Base business rate by term: up to 1 year gives 0.0435, 2 to 5 years gives 0.0475, and longer
     * terms give 0.049.
     */
    float getBusinessRate(int nYear) {
	float rate = 0.049f;
	if (nYear <= 0.5f) {
	    rate = 0.0435f;
	} else if (nYear <= 1) {
	    rate = 0.0435f;
	} else if (nYear <= 3) {
	    rate = 0.0475f;
	} else if (nYear <= 5) {
	    rate = 0.0475f;
	} else {
	    rate = 0.049f;
	}
	return rate;
    }

    /**
     * Base fund rate: 0.0275 for terms up to 5 years, and 0.0325 beyond that.
     */
    float getCpfRate(int nYear) {
	float rate = 0.0275f;
	if (nYear <= 5) {
	    rate = 0.0275f;
	} else {
	    rate = 0.0325f;
	}
	return rate;
    }
}
