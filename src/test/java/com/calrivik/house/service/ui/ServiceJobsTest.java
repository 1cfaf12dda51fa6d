package com.calrivik.house.service.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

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
 * Issue 13's jobs from the app's start: the service tab's cards, the loan and the tax
 * calculators, and the more screen.
 */
public class ServiceJobsTest extends AppTestBase {

    private static ServiceFragment serviceFragment(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceFragment) {
                return (ServiceFragment) f;
            }
        }
        throw new AssertionError("no service tab");
    }

    private static Intent clickCard(MainActivity main, int position) {
        ListView cards = serviceFragment(main).listView;
        shadowOf(cards).populateItems();
        shadowOf(cards).performItemClick(position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void serviceCardsOpenBrokersDialAndCalculators() throws Exception {
        MainActivity main = startApp();
        ((RadioGroup) main.findViewById(R.id.tabBar)).check(R.id.main_tab_service);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BrokerListActivity.class.getName(), clickCard(main, 0).getComponent().getClassName());
        Intent dial = clickCard(main, 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertEquals(CalculatorActivity.class.getName(), clickCard(main, 2).getComponent().getClassName());
    }

    /** Service tab, calculator card, then the loan calculator. */
    private LoanCalculatorActivity openLoanCalculator() throws Exception {
        MainActivity main = startApp();
        ((RadioGroup) main.findViewById(R.id.tabBar)).check(R.id.main_tab_service);
        shadowOf(Looper.getMainLooper()).idle();
        CalculatorActivity calculator = start(clickCard(main, 2));
        calculator.findViewById(R.id.tv_loan_calc).performClick();
        return next(calculator);
    }

    @Test
    public void loanCalculatorShowsTheRepaymentTable() throws Exception {
        LoanCalculatorActivity loan = openLoanCalculator();

        loan.findViewById(R.id.btn_calc).performClick();
        assertEquals("请输入有效的贷款总额", ShadowToast.getTextOfLatestToast());

        ((EditText) loan.findViewById(R.id.edit_amount)).setText("12");
        loan.findViewById(R.id.btn_calc).performClick();
        LoanResultActivity result = next(loan);
        assertEquals(4 + 12, result.titles.length);
        assertEquals("12", result.values[0]);
        assertEquals("12", result.values[3]);
        assertEquals("第12月", result.titles[15]);
        ListView rows = (ListView) result.findViewById(R.id.listView);
        assertEquals(16, rows.getAdapter().getCount());
    }

    @Test
    public void taxCalculatorShowsTheTaxes() throws Exception {
        MainActivity main = startApp();
        ((RadioGroup) main.findViewById(R.id.tabBar)).check(R.id.main_tab_service);
        shadowOf(Looper.getMainLooper()).idle();
        CalculatorActivity calculator = start(clickCard(main, 2));
        calculator.findViewById(R.id.tv_tax_calc).performClick();
        TaxCalculatorActivity tax = next(calculator);

        ((EditText) tax.findViewById(R.id.edit_area)).setText("100");
        ((EditText) tax.findViewById(R.id.edit_unit_price)).setText("10000");
        tax.findViewById(R.id.btn_calc).performClick();
        LoanResultActivity result = next(tax);
        assertEquals("契税", result.titles[0]);
        assertEquals("20000", result.values[0]);
        assertEquals(4, result.titles.length);
    }

    @Test
    public void moreScreenOpensTheCalculators() throws Exception {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_more);
        MoreActivity more = next(main);
        ListView rows = (ListView) more.findViewById(R.id.listView);
        assertEquals(3, rows.getAdapter().getCount());
        shadowOf(rows).populateItems();
        shadowOf(rows).performItemClick(0);
        assertEquals(CalculatorActivity.class.getName(),
                shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
