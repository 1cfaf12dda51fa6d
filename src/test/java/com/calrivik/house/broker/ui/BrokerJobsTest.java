/*
 * Drives the broker screens end to end against the in-process house server. Each test starts the
 * app from its launcher and reaches a broker list through either the main screen's broker tab or
 * the service tab. It then filters, searches, opens a detail or posts a comment. The expected
 * counts (seven brokers, two in one district, one with the picked work years) come from the
 * server's data, and comment counts are read from the server because tests share it.
 */
package com.calrivik.house.broker.ui;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.personal.ui.LoginActivity;
import com.calrivik.house.ui.MainActivity;
import com.hg.api.BrokerApi;
import com.hg.api.model.Broker;
import com.hg.api.model.BrokerComment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Brokers: the broker tab's list with its filters and search, a broker's detail and comments.
 */
public class BrokerJobsTest extends AppTestBase {

    /**
     * Set by openBrokerTab or by a test itself. openDetail reads from it the intent that a list
     * row started.
     */
    MainActivity main;

    BrokerListFragment openBrokerTab() throws Exception {
        main = startApp();
        BrokerListFragment list = openTab(main, R.id.main_tab_broker, BrokerListFragment.class);
        // The tab loads its first page asynchronously and count gives -1 until an adapter exists,
        // so waiting for exactly 7 covers both the load and the data.
        waitUntil(() -> count(list) == 7);
        return list;
    }

    /**
     * Finds the item by its visible title and runs its action by id, as a tap would. It fails when
     * no title matches, for instance after a district is renamed.
     */
    static void pick(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * row is a ListView position, so any header views are counted before the first broker.
     */
    BrokerDetailActivity openDetail(int row) throws Exception {
        rows(openBrokerTab()).performItemClick(null, row, 0);
        BrokerDetailActivity detail = next(main);
        waitForHttp();
        return detail;
    }

    @Test
    public void brokerListFiltersByDistrictAndWorkYears() throws Exception {
        BrokerListFragment list = openBrokerTab();
        final ListView listView = rows(list);

        // Tab 1 opens the district menu and tab 2 the work-years menu. Each pick reloads the list,
        // and the counts 7, then 2, then 1 trace the narrowing.
        list.tabBar.getTabView(R.id.top_tab_1).performClick();
        pick(list.districtPopup.getMenu(), "金水区");
        waitForHttp();
        waitUntil(() -> rows(listView).getCount() == 2);

        list.tabBar.getTabView(R.id.top_tab_2).performClick();
        pick(list.workYearsPopup.getMenu(), "6-10年");
        waitForHttp();
        waitUntil(() -> rows(listView).getCount() == 1);
        assertEquals("王建国", ((Broker) rows(listView).getItem(0)).realName());
    }

    @Test
    public void brokerListFromServiceTab() throws Exception {
        main = startApp();
        ListView cards = (ListView) openTab(main, R.id.main_tab_service,
                com.calrivik.house.service.ui.ServiceFragment.class).getView();
        // The first service card opens BrokerListActivity, and that screen's fragment container
        // holds its own BrokerListFragment.
        cards.performItemClick(null, 0, 0);
        BrokerListActivity brokers = next(main);
        final BrokerListFragment list = (BrokerListFragment) shown(brokers);
        waitUntil(() -> count(list) == 7);
    }

    @Test
    public void searchFromToolbarAndCollapseResets() throws Exception {
        final BrokerListFragment list = openBrokerTab();

        // search expands the toolbar's action view and submits the keyword. Collapsing the view
        // afterwards must bring back the full list of 7.
        search(main, "李娜");
        waitUntil(() -> count(list) == 1);
        assertEquals("李娜", ((Broker) rows(rows(list)).getItem(0)).realName());

        MenuItemCompat.collapseActionView(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        waitForHttp();
        waitUntil(() -> count(list) == 7);
    }

    @Test
    public void detailShowsBrokerAndCallsAndTexts() throws Exception {
        BrokerDetailActivity detail = openDetail(0);
        // Row 0 is the broker with id 1, whose phone number is used in both the dial and SMS URIs.
        Broker first = ((BrokerDetailFragment) shown(detail)).broker;
        assertEquals(1, first.id());
        TextView name = (TextView) detail.findViewById(R.id.tv_realName);
        assertEquals("王建国(JJR0001)", name.getText().toString());
        assertEquals("金水区", ((TextView) detail.findViewById(R.id.tv_serviceDistrict)).getText().toString());

        // Both buttons only start intents, so checking the data URI of the next started activity
        // is enough.
        detail.findViewById(R.id.btn_dial).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:13900000001", dial.getData().toString());
        detail.findViewById(R.id.btn_sms).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals("smsto:13900000001", sms.getData().toString());
    }

    @Test
    public void commentNeedsLoginThenShowsAtTop() throws Exception {
        BrokerDetailActivity detail = openDetail(0);
        final ListView comments = rows(shown(detail));
        // the broker's comments as the stand-in has them now (other tests may have added some)
        final int before = BrokerApi.listBrokerComments(1, 0, 10).comments().size();
        waitUntil(() -> rows(comments).getCount() == before);
        EditText input = (EditText) detail.findViewById(R.id.editText);

        // While logged out, send shows a toast and starts LoginActivity instead of posting the
        // comment.
        input.setText("很专业");
        detail.findViewById(R.id.btn_send).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // login stores the session directly in HousePrefs, so the detail screen stays open and the
        // next send carries the new token.
        login("13800000002");
        // an empty comment is not sent
        input.setText("");
        detail.findViewById(R.id.btn_send).performClick();
        waitForHttp();
        // The count is read after waitForHttp, so a wrongly sent empty comment would have had time
        // to appear.
        assertEquals(before, rows(comments).getCount());

        input.setText("很专业");
        detail.findViewById(R.id.btn_send).performClick();
        waitForHttp();
        // A posted comment appears at position 0 of the list, and the input box is cleared after
        // the send succeeds.
        waitUntil(() -> rows(comments).getCount() == before + 1);
        assertEquals("很专业", ((BrokerComment) rows(comments).getItem(0)).content());
        assertEquals("", input.getText().toString());
    }
}
