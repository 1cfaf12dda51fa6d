package com.calrivik.house.oldoffice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.BaseMapFragment;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.UserApi;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.model.Office;
import com.hg.android.widget.MultipSelectView;
import com.calrivik.house.utils.HousePrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9's jobs for offices for sale, each from the app's start (home shortcut 写字楼) against
 * the stand-in; the helpers here serve the rent jobs too.
 */
public class OfficeJobsTest extends AppTestBase {

    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static ListView rows(Fragment list) {
        return ((AbstractListFragment<?>) list).getListView().getListView();
    }

    /** The rows of the list, without the "more" footer. */
    public static int count(Fragment list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows(list).getAdapter();
        return adapter == null ? -1 : adapter.getWrappedAdapter().getCount();
    }

    public static Office row(Fragment list, int i) {
        return (Office) rows(list).getAdapter().getItem(i);
    }

    /** Taps the row of that office and returns the screen it opens. */
    public static <T extends Activity> T open(Fragment list, int officeId) throws Exception {
        for (int i = 0; i < count(list); i++) {
            if (row(list, i).id() == officeId) {
                rows(list).performItemClick(null, i, 0);
                return next(list.getActivity());
            }
        }
        throw new AssertionError("no row " + officeId);
    }

    public static ResultsShellActivity openOffices() throws Exception {
        MainActivity main = new OfficeJobsTest().startApp();
        main.findViewById(R.id.tv_office).performClick();
        return next(main);
    }

    public static void search(Activity shell, String keyword) {
        MenuItem item = ((Toolbar) shell.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        MenuItemCompat.expandActionView(item);
        ((SearchView) MenuItemCompat.getActionView(item)).setQuery(keyword, true);
        waitForHttp();
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the tab of the top bar, then the entry of that label in the sort menu it opens. */
    public static void sortBy(Fragment list, String label) {
        list.getView().findViewById(R.id.top_tab_1).performClick();
        ListView menu = findList(latestPopup().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (label.equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) {
                menu.performItemClick(null, i, 0);
                waitForHttp();
                return;
            }
        }
        throw new AssertionError("no sort " + label);
    }

    static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the choice of that label in a MultipSelectView. */
    public static void choose(MultipSelectView view, String label) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (label.equals(((TextView) view.getChildAt(i)).getText().toString())) {
                view.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no choice " + label);
    }

    /** The markers that the map fragment shows. */
    @SuppressWarnings("unchecked")
    public static List<MapHouseInfo> markers(BaseMapFragment map) throws Exception {
        Field houses = BaseMapFragment.class.getDeclaredField("houses");
        houses.setAccessible(true);
        return (List<MapHouseInfo>) houses.get(map);
    }

    /** Registers and logs in a new user of that phone, as LoginActivity keeps it. */
    public static void register(String phone) {
        com.hg.api.CommonApi.getSmsVerifyCode(phone, 1);
        com.hg.api.response.UserRegisterResponse r = UserApi.registerUser(phone, server().smsCode(phone));
        HousePrefs.setUser(r.user());
        HousePrefs.setLoginKey(r.token());
    }

    @Test
    public void listSearchAndSaleRentSwitch() throws Exception {
        ResultsShellActivity shell = openOffices();
        final Fragment sale = shown(shell);
        assertTrue(sale instanceof OldOfficeListFragment);
        waitUntil(() -> count(sale) == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(row(sale, i).isSell());
        }

        search(shell, "绿地");
        waitUntil(() -> count(sale) == 1);
        assertEquals("绿地中心", row(sale, 0).name());

        Spinner spinner = (Spinner) ((ViewGroup) shell.findViewById(R.id.toolbar)).getChildAt(0);
        spinner.setSelection(1);
        waitForHttp();
        final Fragment rent = shown(shell);
        assertTrue(rent instanceof com.calrivik.house.rentoffice.ui.RentOfficeListFragment);
        waitUntil(() -> count(rent) == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(!row(rent, i).isSell());
        }
    }

    @Test
    public void sortAndFilterByDistrict() throws Exception {
        final Fragment list = shown(openOffices());
        waitUntil(() -> count(list) == 3);

        sortBy(list, "总价从高到低");
        waitUntil(() -> row(list, 0).id() == 40001);
        assertEquals("总价从高到低", ((TextView) ((ViewGroup) list.getView().findViewById(R.id.top_tab_1)).getChildAt(0)).getText().toString());

        list.getView().findViewById(R.id.top_tab_2).performClick();
        View popup = latestPopup().getContentView();
        choose((MultipSelectView) popup.findViewById(R.id.msv_district), "金水区");
        assertEquals(View.VISIBLE, popup.findViewById(R.id.msv_street).getVisibility());
        popup.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 1);
        assertEquals("金成国际广场", row(list, 0).name());
    }

    @Test
    public void mapCommunityMarkerOpensItsOfficesAndTheirDetail() throws Exception {
        ResultsShellActivity shell = openOffices();
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        OldOfficeMapFragment map = (OldOfficeMapFragment) shown(shell);

        map.onViewportChanged(3, "(34.600000,113.500000,34.900000,113.900000)");
        waitForHttp();
        assertEquals(3, markers(map).size());

        search(shell, "绿地");
        assertEquals(1, markers(map).size());
        MapHouseInfo community = markers(map).get(0);
        assertEquals("绿地中心", community.name());

        map.moveToHouse(community);
        OldOfficeListByCommunityActivity byCommunity = next(shell);
        final Fragment list = shown(byCommunity);
        waitUntil(() -> count(list) == 1);
        assertEquals(40001, row(list, 0).id());

        OldOfficeDetailActivity detail = open(list, 40001);
        assertEquals(40001, detail.officeId);
        assertEquals(40001, detail.office.id());
    }

    @Test
    public void detailShowsTheOfficeAndTwoSimilarOnes() throws Exception {
        final Fragment list = shown(openOffices());
        waitUntil(() -> count(list) == 3);
        OldOfficeDetailActivity detail = open(list, 40001);

        assertEquals("2600万元", ((TextView) detail.findViewById(R.id.tv_totalPrice)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.broker_bar).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.seller_bar).getVisibility());
        assertTrue(((ViewGroup) detail.findViewById(R.id.ll_house_info_container)).getChildCount() >= 7);
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());
        assertEquals(View.VISIBLE, detail.similarView2.itemView.getVisibility());

        detail.findViewById(R.id.tv_similar_title).performClick();
        OldOfficeSimilarListActivity similar = next(detail);
        final Fragment similarList = shown(similar);
        waitUntil(() -> count(similarList) == 2);
    }

    @Test
    public void shareFavoriteAfterLoginAndSurroundings() throws Exception {
        final Fragment list = shown(openOffices());
        waitUntil(() -> count(list) == 3);
        OldOfficeDetailActivity detail = open(list, 40002);

        shadowOf(detail).clickMenuItem(R.id.action_share);
        assertTrue(shadowOf(detail).getNextStartedActivity() != null);

        HousePrefs.setUser(null);
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals("com.calrivik.house.personal.ui.LoginActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        register("13900000401");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        assertEquals(40002, com.hg.api.FavoritesApi.listFavorites(4, 0, 10).houses().get(0).houseId());

        detail.findViewById(R.id.tv_mapTitle).performClick();
        Intent facilities = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.calrivik.house.ui.FacilitiesActivity", facilities.getComponent().getClassName());
    }
}
