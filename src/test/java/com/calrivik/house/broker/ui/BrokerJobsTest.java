package com.calrivik.house.broker.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Brokers: the broker tab's list with its filters and search, a broker's detail and comments.
 */
public class BrokerJobsTest extends AppTestBase {

    MainActivity main;

    BrokerListFragment openBrokerTab() throws Exception {
        main = startApp();
        main.findViewById(R.id.main_tab_broker).performClick();
        waitForHttp();
        BrokerListFragment list = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrokerListFragment) {
                list = (BrokerListFragment) fragment;
            }
        }
        final ListView listView = list.getListView().getListView();
        waitUntil(() -> rows(listView).getCount() == 7);
        return list;
    }

    static void pick(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    BrokerDetailActivity openDetail(int row) throws Exception {
        BrokerListFragment list = openBrokerTab();
        ListView listView = list.getListView().getListView();
        listView.performItemClick(null, row, 0);
        BrokerDetailActivity detail = next(main);
        waitForHttp();
        return detail;
    }

    @Test
    public void brokerListFiltersByDistrictAndWorkYears() throws Exception {
        BrokerListFragment list = openBrokerTab();
        final ListView listView = list.getListView().getListView();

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
        main.findViewById(R.id.main_tab_service).performClick();
        waitForHttp();
        ListView cards = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.calrivik.house.service.ui.ServiceFragment) {
                cards = (ListView) fragment.getView();
            }
        }
        cards.performItemClick(null, 0, 0);
        BrokerListActivity brokers = next(main);
        BrokerListFragment list = (BrokerListFragment) brokers.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        final ListView listView = list.getListView().getListView();
        waitUntil(() -> rows(listView).getCount() == 7);
    }

    @Test
    public void searchFromToolbarAndCollapseResets() throws Exception {
        BrokerListFragment list = openBrokerTab();
        final ListView listView = list.getListView().getListView();

        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        MenuItemCompat.expandActionView(item);
        ((SearchView) MenuItemCompat.getActionView(item)).setQuery("李娜", true);
        waitForHttp();
        waitUntil(() -> rows(listView).getCount() == 1);
        assertEquals("李娜", ((Broker) rows(listView).getItem(0)).realName());

        MenuItemCompat.collapseActionView(item);
        waitForHttp();
        waitUntil(() -> rows(listView).getCount() == 7);
    }

    @Test
    public void detailShowsBrokerAndCallsAndTexts() throws Exception {
        BrokerDetailActivity detail = openDetail(0);
        Broker first = ((BrokerDetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).broker;
        assertEquals(1, first.id());
        TextView name = (TextView) detail.findViewById(R.id.tv_realName);
        assertEquals("王建国(JJR0001)", name.getText().toString());
        assertEquals("金水区", ((TextView) detail.findViewById(R.id.tv_serviceDistrict)).getText().toString());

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
        final ListView comments = ((BrokerDetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getListView().getListView();
        // the broker's comments as the stand-in has them now (other tests may have added some)
        final int before = BrokerApi.listBrokerComments(1, 0, 10).comments().size();
        waitUntil(() -> rows(comments).getCount() == before);
        EditText input = (EditText) detail.findViewById(R.id.editText);

        input.setText("很专业");
        detail.findViewById(R.id.btn_send).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        login("13800000002");
        // an empty comment is not sent
        input.setText("");
        detail.findViewById(R.id.btn_send).performClick();
        waitForHttp();
        assertEquals(before, rows(comments).getCount());

        input.setText("很专业");
        detail.findViewById(R.id.btn_send).performClick();
        waitForHttp();
        waitUntil(() -> rows(comments).getCount() == before + 1);
        assertEquals("很专业", ((BrokerComment) rows(comments).getItem(0)).content());
        assertEquals("", input.getText().toString());
    }
}
