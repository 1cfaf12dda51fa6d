/*
 * Walks the service features from the running app. clickCard opens the service tab, has its
 * ListView build rows, clicks one row and returns the intent that was started, without launching
 * it. The calculator tests start the calculator card's intent and then the chosen row's screen
 * through the inherited start and next helpers, covering the navigation that CalculationRulesTest
 * skips. Both calculators show their results in LoanResultActivity, which is checked through its
 * titles and values arrays.
 */
package com.calrivik.house.service.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.broker.ui.BrokerListActivity;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs from the app's start: the service tab's cards, the loan and the tax
 * calculators, and the more screen.
 */
public class ServiceJobsTest extends AppTestBase {

    /** Taps a card of the service tab: the screen it starts. */
    private static Intent clickCard(MainActivity main, int position) {
        // populateItems is needed so that performItemClick has rows to click.
        ListView cards = openTab(main, R.id.main_tab_service, ServiceFragment.class).listView;
        shadowOf(cards).populateItems();
        shadowOf(cards).performItemClick(position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void serviceCardsOpenBrokersDialAndCalculators() throws Exception {
        MainActivity main = startApp();
        assertEquals(BrokerListActivity.class.getName(), clickCard(main, 0).getComponent().getClassName());
        Intent dial = clickCard(main, 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Card 1 opens the dialer with a number instead of a screen.
        assertEquals("tel:4000000000", dial.getDataString());
        assertEquals(CalculatorActivity.class.getName(), clickCard(main, 2).getComponent().getClassName());
    }

    /** Service tab, calculator card, then the calculator of that row. */
    private <T extends android.app.Activity> T openCalculator(int row) throws Exception {
        // Each call starts a fresh app.
        MainActivity main = startApp();
        CalculatorActivity calculator = start(clickCard(main, 2));
        calculator.findViewById(row).performClick();
        // The activity type comes from the caller's T, and the cast is not checked.
        return next(calculator);
    }

    @Test
    public void loanCalculatorShowsTheRepaymentTable() throws Exception {
        LoanCalculatorActivity loan = openCalculator(R.id.tv_loan_calc);

        // An empty amount gives a toast and no result screen.
        loan.findViewById(R.id.btn_calc).performClick();
        assertEquals("请输入有效的贷款总额", ShadowToast.getTextOfLatestToast());

        ((EditText) loan.findViewById(R.id.edit_amount)).setText("12");
        loan.findViewById(R.id.btn_calc).performClick();
        // A 12 loan runs 12 months here. The titles hold 4 totals plus one entry per month, 16 in
        // all, and the list shows every one of them.
        LoanResultActivity result = next(loan);
        assertEquals(4 + 12, result.titles.length);
        assertEquals("12", result.values[0]);
        assertEquals("12", result.values[3]);
        assertEquals("第12月", result.titles[15]);
        ListView rows = (ListView) result.findViewById(R.id.listView);
        assertEquals(16, rows.getAdapter().getCount());
        // business loan, equal payment: the calculator works in float, within a yuan a month
        double monthly = CalculationRulesTest.equalPayment(120000, 0.0435, 12);
        // values[4] is month 1 and values[15] is month 12; with equal payment they match.
        assertEquals(monthly, Double.parseDouble(result.values[4]), 1);
        assertEquals(monthly, Double.parseDouble(result.values[15]), 1);
        // Total interest in ten-thousands: 12 × 10237 − 120000 is about 2844, which gives roughly
        // 0.28.
        assertEquals((monthly * 12 - 120000) / 10000, Double.parseDouble(result.values[2]), 0.01);
    }

    @Test
    public void taxCalculatorShowsTheTaxes() throws Exception {
        TaxCalculatorActivity tax = openCalculator(R.id.tv_tax_calc);

        ((EditText) tax.findViewById(R.id.edit_area)).setText("100");
        ((EditText) tax.findViewById(R.id.edit_unit_price)).setText("10000");
        tax.findViewById(R.id.btn_calc).performClick();
        // The tax result reuses LoanResultActivity, with four titles.
        LoanResultActivity result = next(tax);
        assertEquals(4, result.titles.length);
        // first home of 90 to 144 m²: deed tax 2%; held under two years: business tax 5.6% and
        // income tax 1%; service fee 6 a square metre
        assertEquals("契税", result.titles[0]);
        // The price is 100 × 10000 = 1,000,000: 2% gives 20000, 5.6% gives 56000, 1% gives 10000,
        // and 6 × 100 gives 600.
        assertEquals("20000", result.values[0]);
        assertEquals("56000", result.values[1]);
        assertEquals("10000", result.values[2]);
        assertEquals("600", result.values[3]);
    }

    @Test
    public void moreScreenOpensTheCalculators() throws Exception {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_more);
        // The more screen lists three rows, and row 0 leads to the calculators.
        MoreActivity more = next(main);
        ListView rows = (ListView) more.findViewById(R.id.listView);
        assertEquals(3, rows.getAdapter().getCount());
        shadowOf(rows).populateItems();
        shadowOf(rows).performItemClick(0);
        assertEquals(CalculatorActivity.class.getName(),
                shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
