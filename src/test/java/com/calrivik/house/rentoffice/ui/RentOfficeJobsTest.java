package com.calrivik.house.rentoffice.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.hg.android.widget.MultipSelectView;
import com.hg.api.model.MapHouseInfo;

import org.junit.Test;

import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.choose;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.count;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.latestPopup;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.markers;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.open;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.openOffices;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.register;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.row;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.search;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.shown;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.sortBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9's jobs for offices for rent, from the app's start (home shortcut 写字楼, then 写字楼出租 in
 * the shell's spinner) against the stand-in.
 */
public class RentOfficeJobsTest extends AppTestBase {

    static ResultsShellActivity openRentOffices() throws Exception {
        ResultsShellActivity shell = openOffices();
        ((Spinner) ((ViewGroup) shell.findViewById(R.id.toolbar)).getChildAt(0)).setSelection(1);
        waitForHttp();
        return shell;
    }

    @Test
    public void listAndSearch() throws Exception {
        ResultsShellActivity shell = openRentOffices();
        final Fragment list = shown(shell);
        assertTrue(list instanceof RentOfficeListFragment);
        waitUntil(() -> count(list) == 3);

        search(shell, "升龙");
        waitUntil(() -> count(list) == 1);
        assertEquals(40005, row(list, 0).id());
    }

    @Test
    public void sortByRentAndFilterByDistrict() throws Exception {
        final Fragment list = shown(openRentOffices());
        waitUntil(() -> count(list) == 3);

        sortBy(list, "租金从低到高");
        waitUntil(() -> row(list, 0).id() == 40005 && row(list, 2).id() == 40006);

        list.getView().findViewById(R.id.top_tab_2).performClick();
        View popup = latestPopup().getContentView();
        choose((MultipSelectView) popup.findViewById(R.id.msv_district), "郑东新区");
        popup.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 1);
        assertEquals(40004, row(list, 0).id());
    }

    @Test
    public void mapCommunityMarkerOpensItsRentalsAndTheirDetail() throws Exception {
        ResultsShellActivity shell = openRentOffices();
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        RentOfficeMapFragment map = (RentOfficeMapFragment) shown(shell);

        map.onViewportChanged(3, "(34.600000,113.500000,34.900000,113.900000)");
        waitForHttp();
        MapHouseInfo greenland = null;
        for (MapHouseInfo m : markers(map)) {
            if (m.name().equals("绿地中心")) {
                greenland = m;
            }
        }
        assertEquals(1, greenland.count());

        map.moveToHouse(greenland);
        RentOfficeListByCommunityActivity byCommunity = next(shell);
        final Fragment list = shown(byCommunity);
        waitUntil(() -> count(list) == 1);
        assertFalse(row(list, 0).isSell());

        RentOfficeDetailActivity detail = open(list, 40004);
        assertEquals(40004, detail.office.id());
    }

    @Test
    public void detailShowsRentSellerAndSimilar() throws Exception {
        final Fragment list = shown(openRentOffices());
        waitUntil(() -> count(list) == 3);
        RentOfficeDetailActivity detail = open(list, 40005);

        assertEquals("4410元/月", ((TextView) detail.findViewById(R.id.tv_unitPrice)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.seller_bar).getVisibility());
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());

        detail.findViewById(R.id.tv_similar_title).performClick();
        RentOfficeSimilarListActivity similar = next(detail);
        final Fragment similarList = shown(similar);
        waitUntil(() -> count(similarList) == 2);
        assertFalse(row(similarList, 0).isSell());
    }

    @Test
    public void favoriteAfterLogin() throws Exception {
        final Fragment list = shown(openRentOffices());
        waitUntil(() -> count(list) == 3);
        RentOfficeDetailActivity detail = open(list, 40006);

        register("13900000402");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        assertEquals(40006, com.hg.api.FavoritesApi.listFavorites(5, 0, 10).houses().get(0).houseId());
        HousePrefs.setUser(null);
    }
}
