/*
 * Checks the loan and tax calculators' numbers by building each activity directly, filling its
 * fields, choosing options from the list dialog each row opens, and pressing calculate. The
 * calculate helpers read the string array the activity puts in the IntentKey_Values extra of the
 * intent it starts, so no result screen is ever created. Loan figures are compared with
 * equalPayment or a closed form within a tolerance. Tax figures are compared as exact strings. One
 * activity is reused for several calculate calls, so each pick changes the inputs for the next
 * result.
 */
package com.calrivik.house.service.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calculation rules of the loan and tax calculators: each loan type and repayment method,
 * each tax branch, as a user picks them on the screens.
 */
public class CalculationRulesTest extends AppTestBase {

    // ------------------------------------------------------------------ loan

    private static LoanCalculatorActivity loan(int tab, String amount, String businessAmount, String cpfAmount) {
        // Amounts are typed in units of ten thousand: "24" is checked below as a 240000 loan.
        LoanCalculatorActivity loan = Robolectric.buildActivity(LoanCalculatorActivity.class).setup().get();
        ((RadioGroup) loan.findViewById(R.id.tabBar)).check(tab);
        ((EditText) loan.findViewById(R.id.edit_amount)).setText(amount);
        ((EditText) loan.findViewById(R.id.edit_business_amount)).setText(businessAmount);
        ((EditText) loan.findViewById(R.id.edit_cpf_amount)).setText(cpfAmount);
        return loan;
    }

    /** Taps a row, then the item of the list dialog it opens. */
    private static void pick(android.app.Activity activity, int row, int item) {
        activity.findViewById(row).performClick();
        // The latest dialog is taken, so nothing else may open a dialog between the row click and
        // the item click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
    }

    /** The result rows: index 0 to 3 the totals, 4 on the months. */
    private static String[] calculate(LoanCalculatorActivity loan) {
        loan.findViewById(R.id.btn_calc).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reads the result of
        // its own click.
        Intent result = shadowOf(loan).getNextStartedActivity();
        return result.getStringArrayExtra("IntentKey_Values");
    }

    /**
     * Annuity payment: r = yearRate/12, a = (1+r)^months, payment = amount·r·a/(a−1). For 120000
     * at 4.35% over 12 months, r = 0.003625, a ≈ 1.04438, and the payment is about 10237.
     */
    static double equalPayment(double amount, double yearRate, int months) {
        double r = yearRate / 12, a = Math.pow(1 + r, months);
        return amount * r * a / (a - 1);
    }

    @Test
    public void businessLoanEqualPrincipalOverTwentyYearsAtADiscount() {
        LoanCalculatorActivity loan = loan(R.id.btn_business, "24", "", "");
        // Item 1 is the equal-principal method. Years item 19 gives 240 months, as values[3]
        // shows. Rate item 2 is 0.85 times 4.9%, as the expected rate below assumes.
        pick(loan, R.id.li_payment_type, 1);
        pick(loan, R.id.li_years, 19);
        pick(loan, R.id.li_rate, 2);
        String[] values = calculate(loan);
        double rate = 0.049 * 0.85 / 12;
        assertEquals("240", values[3]);
        // Equal principal repays 240000/240 = 1000 a month plus interest on the balance still
        // owed. Month 1 pays interest on 240000 and the last month on 1000.
        assertEquals(1000 + 240000 * rate, Double.parseDouble(values[4]), 0.05);
        assertEquals(1000 + 1000 * rate, Double.parseDouble(values[values.length - 1]), 0.05);
        // Total interest is 1000·rate·(240+239+…+1) = 240000·rate·241/2, divided by 10000 because
        // totals are shown in ten-thousands.
        assertEquals(240000 * rate * 241 / 2 / 10000, Double.parseDouble(values[2]), 0.01);
    }

    @Test
    public void providentFundLoanUsesTheFundRate() {
        // A 100000 loan on the fund tab; years item 9 gives 120 months.
        LoanCalculatorActivity loan = loan(R.id.btn_cpf, "10", "", "");
        pick(loan, R.id.li_years, 9);
        // The fund tab shows its own 3.25% rate without any rate pick.
        assertEquals("3.25%", ((android.widget.TextView) loan.findViewById(R.id.tv_rate)).getText().toString());
        String[] values = calculate(loan);
        assertEquals(equalPayment(100000, 0.0325, 120), Double.parseDouble(values[4]), 1);
    }

    @Test
    public void combinedLoanAddsBothParts() {
        // Combined tab with only the business part filled in.
        LoanCalculatorActivity loan = loan(R.id.btn_combine, "", "30", "");
        loan.findViewById(R.id.btn_calc).performClick();
        // Validation stops at the empty fund amount with a toast.
        assertEquals("请输入有效的公积金贷款总额", ShadowToast.getTextOfLatestToast());

        ((EditText) loan.findViewById(R.id.edit_cpf_amount)).setText("20");
        // Years item 4 is 60 months.
        pick(loan, R.id.li_years, 4);
        String[] values = calculate(loan);
        // values[0] is the total loan in ten-thousands: 30 + 20 = 50.
        assertEquals("50", values[0]);
        // Each part is paid at its own five-year rate, 4.75% for the business part and 2.75% for
        // the fund part, and the two monthly payments add up.
        assertEquals(equalPayment(300000, 0.0475, 60) + equalPayment(200000, 0.0275, 60),
                Double.parseDouble(values[4]), 1);
    }

    // ------------------------------------------------------------------ tax

    private static TaxCalculatorActivity tax(String area, String unitPrice) {
        // Without a tab change the activity computes the four second-hand values, as
        // ServiceJobsTest shows.
        TaxCalculatorActivity tax = Robolectric.buildActivity(TaxCalculatorActivity.class).setup().get();
        ((EditText) tax.findViewById(R.id.edit_area)).setText(area);
        ((EditText) tax.findViewById(R.id.edit_unit_price)).setText(unitPrice);
        return tax;
    }

    /** The tax values: deed tax, business tax, income tax, service fee (new house: deed tax). */
    private static String[] calculate(TaxCalculatorActivity tax) {
        tax.findViewById(R.id.btn_calc).performClick();
        Intent result = shadowOf(tax).getNextStartedActivity();
        // Null means validation failed: a toast was shown and no activity was started.
        return result == null ? null : result.getStringArrayExtra("IntentKey_Values");
    }

    @Test
    public void deedTaxFollowsFirstHomeAndArea() {
        // 90 to 144 m²: see ServiceJobsTest.taxCalculatorShowsTheTaxes
        assertEquals("8000", calculate(tax("80", "10000"))[0]);
        // 150 m² at 10000 is 1,500,000, and 60000 is 4% of it. The 80 m² case above gives 8000,
        // which is 1% of 800000.
        assertEquals("60000", calculate(tax("150", "10000"))[0]);
        TaxCalculatorActivity notFirst = tax("80", "10000");
        // Item 1 of the first-home row makes the buyer not a first-time buyer, and the 80 m² deed
        // tax rises to 4%: 32000.
        pick(notFirst, R.id.li_buyer_first_buy, 1);
        assertEquals("32000", calculate(notFirst)[0]);
    }

    @Test
    public void byTotalPriceBusinessAndIncomeTaxFollowYearsTypeAndOnlyHome() {
        // under two years: see ServiceJobsTest.taxCalculatorShowsTheTaxes
        TaxCalculatorActivity twoToFive = tax("100", "10000");
        // Years item 1: business tax is 0, and income tax is still 1% of 1,000,000, which is
        // 10000.
        pick(twoToFive, R.id.li_house_years, 1);
        assertEquals("0", calculate(twoToFive)[1]);
        assertEquals("10000", calculate(twoToFive)[2]);
        // House type item 1 brings back the business tax at 5.6%: 56000.
        pick(twoToFive, R.id.li_house_type, 1);
        assertEquals("56000", calculate(twoToFive)[1]);

        TaxCalculatorActivity overFiveOnly = tax("100", "10000");
        // Over five years on the seller's only home, income tax is 0.
        pick(overFiveOnly, R.id.li_house_years, 2);
        assertEquals("0", calculate(overFiveOnly)[2]);
        // Item 1 makes it not the only home, so income tax is back to 1%.
        pick(overFiveOnly, R.id.li_seller_unique, 1);
        assertEquals("10000", calculate(overFiveOnly)[2]);

        TaxCalculatorActivity large = tax("150", "10000");
        pick(large, R.id.li_house_years, 2);
        // At 150 m², business tax remains even after five years: 5.6% of 1,500,000 is 84000.
        assertEquals("84000", calculate(large)[1]);
    }

    @Test
    public void byDifferenceTaxesTheGain() {
        TaxCalculatorActivity tax = tax("100", "10000");
        // Calc type item 1 taxes the difference, which needs the original total price. Without it
        // a toast is shown and nothing starts.
        pick(tax, R.id.li_calc_type, 1);
        assertNull(calculate(tax));
        assertEquals("请填写有效的房屋原价", ShadowToast.getTextOfLatestToast());

        ((EditText) tax.findViewById(R.id.edit_origin_total_price)).setText("80");
        // An original price of 80 means 800000, so the gain is 200000. Business tax is 5.6% of the
        // gain (11200) and income tax is 20% of it (40000).
        String[] values = calculate(tax);
        assertEquals("11200", values[1]);
        assertEquals("40000", values[2]);
    }

    @Test
    public void newHouseHasDeedTaxOnlyAndItsOwnFirstHomeRow() {
        // The second-hand fields stay empty because the new-house tab has its own area and price
        // inputs.
        TaxCalculatorActivity tax = tax("", "");
        ((RadioGroup) tax.findViewById(R.id.tabBar)).check(R.id.btn_new_house);
        ((EditText) tax.findViewById(R.id.edit_area_new)).setText("100");
        ((EditText) tax.findViewById(R.id.edit_unit_price_new)).setText("10000");
        String[] values = calculate(tax);
        // A new house yields a single value, the deed tax: 2% of 1,000,000 is 20000.
        assertEquals(1, values.length);
        assertEquals("20000", values[0]);

        // The new tab's own first-home row, item 1, raises the rate to 4%. sellerUnique stays
        // true, which shows that the second-hand rows are untouched.
        pick(tax, R.id.li_buyer_first_buy_new, 1);
        assertEquals("40000", calculate(tax)[0]);
        assertEquals(true, tax.sellerUnique);
    }

    @Test
    public void emptyAreaShowsItsMessage() {
        // An empty area fails first, even with a price set.
        assertNull(calculate(tax("", "10000")));
        assertEquals("请填写有效面积", ShadowToast.getTextOfLatestToast());
    }
}
