/*
 * Walks through the office-for-rent screens: list and keyword search, sorting and the district
 * filter, the map's drill-down to one community, the detail page with similar listings, share,
 * favorite and surroundings, and publishing and then editing one's own rental. Each journey starts
 * from openRentOffices, which reuses openOffices from OfficeJobsTest and picks result set 1 in the
 * shell. Later screens are reached with next(...) on the activity that launched them, and list
 * sizes are polled with waitUntil rather than checked once. The static helpers imported from
 * OfficeJobsTest are shared with the office tests, so changing them affects both. The expected ids
 * and counts depend on the data the API serves in these tests.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.oldoffice.ui.OfficeJobsTest;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.hg.android.widget.RangeSeekBar;
import com.hg.api.MyHouseApi;
import com.hg.api.OfficeApi;
import com.hg.api.model.GeneralHouse;
import com.hg.api.model.MapHouseInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.listed;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.moveMap;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.open;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.openOffices;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.pickCommunity;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.pickFirstInDialog;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.register;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.row;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.sendForm;
import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.tapMarker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs for offices for rent, from the app's start (home shortcut 写字楼, then 写字楼出租 in
 * the shell's spinner) against the stand-in.
 */
public class RentOfficeJobsTest extends AppTestBase {

    /**
     * Package-visible and static so other tests can reuse it. Picking set 1 is what makes
     * RentOfficeListFragment the shown fragment, as listAndSearch asserts.
     */
    static ResultsShellActivity openRentOffices() throws Exception {
        ResultsShellActivity shell = openOffices();
        pickResultSet(shell, 1);
        return shell;
    }

    @Test
    public void listAndSearch() throws Exception {
        ResultsShellActivity shell = openRentOffices();
        final Fragment list = shown(shell);
        assertTrue(list instanceof RentOfficeListFragment);
        // listed(false) is the size the full rental list is expected to reach before any search or
        // filter.
        waitUntil(() -> count(list) == listed(false));

        // The keyword narrows the list to a single row, id 40005.
        search(shell, "升龙");
        waitUntil(() -> count(list) == 1);
        assertEquals(40005, row(list, 0).id());
    }

    @Test
    public void sortByRentAndFilterByDistrict() throws Exception {
        final Fragment list = shown(openRentOffices());
        waitUntil(() -> count(list) == listed(false));

        // This first waits until the cheapest row, 40005, is on top. It then checks that every
        // adjacent pair of rows has a non-decreasing monthPrice.
        sortBy(list, "租金从低到高");
        waitUntil(() -> row(list, 0).id() == 40005);
        for (int i = 1; i < count(list); i++) {
            assertTrue(row(list, i - 1).monthPrice() <= row(list, i).monthPrice());
        }

        // top_tab_2 opens the filter popup. Choosing one district and submitting should leave only
        // office 40004.
        list.getView().findViewById(R.id.top_tab_2).performClick();
        View popup = latestPopup().getContentView();
        choose(popup.findViewById(R.id.msv_district), "郑东新区");
        popup.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 1);
        assertEquals(40004, row(list, 0).id());
    }

    /**
     * Scans the current markers by name. It throws an AssertionError naming the missing marker
     * rather than returning null.
     */
    static MapHouseInfo marker(RentOfficeMapFragment map, String name) throws Exception {
        for (MapHouseInfo m : markers(map)) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        throw new AssertionError("no marker " + name);
    }

    @Test
    public void mapZoomsDownToACommunityWhoseRentalsOpenTheirDetail() throws Exception {
        ResultsShellActivity shell = openRentOffices();
        // action_switch replaces the shell's list with RentOfficeMapFragment.
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        RentOfficeMapFragment map = (RentOfficeMapFragment) shown(shell);

        // At zoom 10 around these coordinates, the map is expected to show three district-level
        // markers.
        moveMap(map, 34.77, 113.70, 10);
        assertEquals(3, markers(map).size());

        // the filter's rent range is in yuan a month: below 10000 leaves the district of 升龙
        map.topTabBar.getTabView(R.id.top_tab_filter).performClick();
        View filter = latestPopup().getContentView();
        // Dragging the rent bar across steps 0 to 10 is expected to set totalPrice to "(0,10000)",
        // which leaves only the 中原区 marker.
        dragRange((RangeSeekBar) filter.findViewById(R.id.rsb_rentPrice), 0, 10);
        filter.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        assertEquals("(0,10000)", map.screenParams.totalPrice());
        assertEquals(1, markers(map).size());
        assertEquals("中原区", markers(map).get(0).name());
        // This reuses the content view captured earlier, which relies on the popup keeping the
        // same view when it is reopened. Reset followed by submit brings back all three markers.
        map.topTabBar.getTabView(R.id.top_tab_filter).performClick();
        filter.findViewById(R.id.btn_reset).performClick();
        filter.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        assertEquals(3, markers(map).size());
        // Tapping a district marker and then the first marker at the next level reaches community
        // markers. 绿地中心 holds one listing.
        tapMarker(map, marker(map, "郑东新区"));
        tapMarker(map, markers(map).get(0));
        MapHouseInfo greenland = marker(map, "绿地中心");
        assertEquals(1, greenland.count());

        // Moving to a community marker opens RentOfficeListByCommunityActivity. Its single row is
        // a rental, so isSell is false.
        map.moveToHouse(greenland);
        RentOfficeListByCommunityActivity byCommunity = next(shell);
        final Fragment list = shown(byCommunity);
        waitUntil(() -> count(list) == 1);
        assertFalse(row(list, 0).isSell());

        // Opening row 40004 yields a detail screen whose office has the same id.
        RentOfficeDetailActivity detail = open(list, 40004);
        assertEquals(40004, detail.office.id());
    }

    @Test
    public void detailShowsRentSellerAndSimilar() throws Exception {
        final Fragment list = shown(openRentOffices());
        waitUntil(() -> count(list) == listed(false));
        RentOfficeDetailActivity detail = open(list, 40005);

        // Rent is shown as the monthly amount with the suffix "元/月".
        assertEquals("4410元/月", ((TextView) detail.findViewById(R.id.tv_unitPrice)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.seller_bar).getVisibility());
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());

        // Tapping the similar-listings title opens a list of two rentals.
        detail.findViewById(R.id.tv_similar_title).performClick();
        RentOfficeSimilarListActivity similar = next(detail);
        final Fragment similarList = shown(similar);
        waitUntil(() -> count(similarList) == 2);
        assertFalse(row(similarList, 0).isSell());
    }

    @Test
    public void shareFavoriteAfterLoginAndSurroundings() throws Exception {
        final Fragment list = shown(openRentOffices());
        waitUntil(() -> count(list) == listed(false));
        RentOfficeDetailActivity detail = open(list, 40006);

        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does. Its text
        // begins with the category and the office name.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("写字楼出租,金成国际广场"));
        // The map title opens FacilitiesActivity, checked by its class name.
        detail.findViewById(R.id.tv_mapTitle).performClick();
        assertEquals("com.calrivik.house.ui.FacilitiesActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Favoriting happens only after register. The saved office is then read back as the first
        // entry of listFavorites.
        register("13900000402");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        assertEquals(40006, com.hg.api.FavoritesApi.listFavorites(5, 0, 10).houses().get(0).houseId());
        // Clears the stored user so that tests run afterwards do not start logged in.
        HousePrefs.setUser(null);
    }

    @Test
    public void publishThenEditOwnRentalReloadsItsDetail() throws Exception {
        // The same phone number is used to register, as the contact phone and in sendForm.
        String phone = "13900000404";
        register(phone);
        MainActivity main = startApp();
        main.findViewById(R.id.tv_publish).performClick();
        final FragmentActivity publish = next(main);
        // Result set 3 on the publish screen shows OfficeEditFragment, as the cast relies on.
        pickResultSet(publish, 3);
        OfficeEditFragment form = (OfficeEditFragment) shown(publish);

        // Tapping the name field opens the community picker, and the picked name fills the field.
        form.nameInput.root.performClick();
        pickCommunity(publish, "升龙国际中心");
        assertEquals("升龙国际中心", form.nameInput.editText.getText().toString());
        form.floorageInput.editText.setText("120");
        form.rentInput.editText.setText("5000");
        form.contactPhoneInput.editText.setText(phone);
        sendForm(form, phone);
        waitUntil(() -> publish.getString(R.string.success_publish_house).equals(ShadowToast.getTextOfLatestToast()));

        // The new listing is read as the first of the user's houses, and its id is used to open
        // its detail directly.
        GeneralHouse mine = MyHouseApi.getMyHouses(5, 0, 10).houses().get(0);
        MyHouseApi.putMyHouseOnShelf(5, mine.houseId(), false);
        RentOfficeDetailActivity detail = start(new Intent(main, RentOfficeDetailActivity.class)
                .putExtra(RentOfficeDetailActivity.officeIdExtra, mine.houseId()));
        assertEquals("5000元/月", ((TextView) detail.findViewById(R.id.tv_unitPrice)).getText().toString());

        // The edit menu opens the modify screen with the same form. There, the type is taken from
        // the first dialog entry and the rent changes to 5200.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        final FragmentActivity modify = next(detail);
        OfficeEditFragment edit = (OfficeEditFragment) shown(modify);
        edit.typeInput.root.performClick();
        pickFirstInDialog();
        edit.rentInput.editText.setText("5200");
        sendForm(edit, phone);
        waitUntil(() -> modify.getString(R.string.success_modify_house).equals(ShadowToast.getTextOfLatestToast()));
        // A successful modify starts a fresh detail activity. That screen shows the new rent and
        // the type chosen in the dialog.
        RentOfficeDetailActivity reloaded = next(detail);
        assertEquals("5200元/月", ((TextView) reloaded.findViewById(R.id.tv_unitPrice)).getText().toString());
        assertEquals("纯写字楼", reloaded.office.type());
        // Deletes the published office so the listing does not stay in the data used by other
        // tests.
        OfficeApi.deleteOffice(false, mine.houseId());
    }
}
