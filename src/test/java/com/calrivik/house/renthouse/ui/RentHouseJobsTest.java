/*
 * Walks the rental screens from the home 租房 shortcut against the test server: list, search, sort,
 * filters, map, detail, similar rentals, favorite and share, editing one's own rental, and
 * publishing a new one. Other tests publish and shelve rentals on the same server, so list sizes
 * are asked of the server through listed() and RentHouseApi instead of being fixed.
 * favoriteAfterLoginShareAndSurroundings is public and static so the new-home tests can reuse it
 * with their own business type and share text.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.personal.ui.LoginActivity;
import com.calrivik.house.publish.ui.ModifyHouseActivity;
import com.calrivik.house.ui.FacilitiesActivity;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.api.FavoritesApi;
import com.hg.api.MyHouseApi;
import com.hg.api.RentHouseApi;
import com.hg.api.model.GeneralHouse;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.model.RentHouse;
import com.hg.api.param.RentHousesListParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs for rent houses, each from the app's start (home shortcut 租房) against the house
 * server's stand-in.
 */
public class RentHouseJobsTest extends AppTestBase {

    /**
     * Rows are cast straight to RentHouse, so every list read through this helper must hold
     * rentals only.
     */
    static RentHouse row(Fragment list, int i) {
        return (RentHouse) rows(list).getAdapter().getItem(i);
    }

    ResultsShellActivity openRent() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_rent).performClick();
        // next returns the results shell that the shortcut started.
        return next(main);
    }

    /** The rentals that the stand-in lists for 郑州 now (other tests publish and shelve some). */
    static int listed() {
        // Counts what the server lists right now for that city code, so a wait can target the real
        // number rather than a fixed one.
        return RentHouseApi.listRentHouses(new RentHousesListParam().cityCode("410100")).houses().size();
    }

    RentHouseListFragment openList() throws Exception {
        final RentHouseListFragment list = (RentHouseListFragment) shown(openRent());
        // The expected size is read from the server before waiting, so the wait ends as soon as
        // the list shows every rental the server holds.
        final int listed = listed();
        waitUntil(() -> count(list) == listed);
        return list;
    }

    /** Opens the detail of the listed rental with that id. */
    RentHouseDetailActivity openDetail(RentHouseListFragment list, int id) throws Exception {
        // Scans the loaded rows for the id, so a rental published by another test cannot shift the
        // target.
        for (int i = 0; i < count(list); i++) {
            if (row(list, i).id() == id) {
                rows(list).performItemClick(null, i, 0);
                final RentHouseDetailActivity detail = next(list.getActivity());
                // The detail's house field is set once its load returns; callers read it
                // afterwards.
                waitUntil(() -> detail.house != null);
                return detail;
            }
        }
        throw new AssertionError("no rental " + id);
    }

    @Test
    public void listAndSearch() throws Exception {
        final RentHouseListFragment list = openList();
        search(list.getActivity(), "碧沙岗");
        // Searching 碧沙岗 leaves exactly one rental.
        waitUntil(() -> count(list) == 1);
        assertEquals("碧沙岗小区", row(list, 0).communityName());
    }

    @Test
    public void sortByRent() throws Exception {
        final RentHouseListFragment list = openList();
        sortBy(list, "租金从低到高");
        // The cheapest rent, 900, comes first; the loop then checks that each neighboring pair is
        // in ascending order.
        waitUntil(() -> row(list, 0).price() == 900f);
        for (int i = 1; i < count(list); i++) {
            assertTrue(row(list, i - 1).price() <= row(list, i).price());
        }
        // The first tab's label changes to the chosen sort name.
        assertEquals("租金从低到高", ((TextView) list.tabBar.getTabView(R.id.top_tab_1).getChildAt(0)).getText());
    }

    @Test
    public void filterByDistrictStreetModelAndFacilities() throws Exception {
        final RentHouseListFragment list = openList();
        list.tabBar.findViewById(R.id.top_tab_2).performClick();
        assertTrue(latestPopup().isShowing());
        View content = latestPopup().getContentView();

        choose(content.findViewById(R.id.msv_district), "中原区");
        // Choosing a district reveals the street selector.
        assertEquals(View.VISIBLE, content.findViewById(R.id.msv_street).getVisibility());
        content.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        // The expected number is asked of the server with the same district code, so rentals added
        // by other tests are counted too.
        final int inDistrict = RentHouseApi.listRentHouses(new RentHousesListParam().districtCode("410102")).houses().size();
        waitUntil(() -> count(list) == inDistrict);
        for (int i = 0; i < inDistrict; i++) {
            assertEquals("410102", row(list, i).districtCode());
        }

        list.tabBar.findViewById(R.id.top_tab_2).performClick();
        // Street 桐柏路街道 narrows the list to the single rental 20001.
        choose(content.findViewById(R.id.msv_street), "桐柏路街道");
        content.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 1);
        assertEquals(20001, row(list, 0).id());

        // after a reset, only a model and a facility choice apply
        list.tabBar.findViewById(R.id.top_tab_2).performClick();
        // Reset clears district and street, and its request is awaited, so only the model and
        // facility choices apply to the next submit.
        content.findViewById(R.id.btn_reset).performClick();
        waitForHttp();
        choose(content.findViewById(R.id.msv_model), "二室");
        choose(content.findViewById(R.id.msv_facilities), "冰箱");
        content.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 2);
        for (int i = 0; i < 2; i++) {
            // Each match must have a model starting with 2| and a facilities string containing 冰箱.
            assertTrue(row(list, i).model().startsWith("2|") && row(list, i).facilities().contains("冰箱"));
        }
    }

    @Test
    public void mapByLevelThenCommunityRentals() throws Exception {
        ResultsShellActivity shell = openRent();
        waitForHttp();
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        final RentHouseMapFragment map = (RentHouseMapFragment) shown(shell);
        // The keyword is set before the viewport change, so the level-3 query already carries 森林
        // and returns a single community marker holding one rental.
        map.search("森林");
        map.onViewportChanged(3, "(34.500000,113.300000,35.000000,114.000000)");
        waitForHttp();
        List<MapHouseInfo> houses = markers(map);
        assertEquals(1, houses.size());
        assertEquals(1, houses.get(0).count());

        // Moving to a community marker opens the list of that community's rentals.
        map.moveToHouse(houses.get(0));
        RentHouseListByCommunityActivity community = next(shell);
        final Fragment list = community.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> count(list) == 1);
        assertEquals("建业森林半岛", row(list, 0).communityName());
    }

    @Test
    public void detailShowsRowsContactAndTwoSimilarRentals() throws Exception {
        RentHouseDetailActivity detail = openDetail(openList(), 20001);
        waitForHttp();
        // A hidden progress container means the detail finished loading; at least seven info rows
        // must then be present.
        assertEquals(View.GONE, detail.findViewById(R.id.progress_container).getVisibility());
        assertTrue(((ViewGroup) detail.findViewById(R.id.ll_house_info_container)).getChildCount() >= 7);
        assertEquals(View.VISIBLE, detail.brokerBar.view.getVisibility());
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());
        RentHouse similar = (RentHouse) detail.similarHouse1.data;
        // Similar rentals have ids above 20000 and exclude the rental shown; the second card must
        // be visible too.
        assertTrue(similar.id() > 20000 && similar.id() != 20001);
        assertEquals(View.VISIBLE, detail.similarHouse2.itemView.getVisibility());

        // a similar card opens that rental's detail
        detail.similarHouse1.itemView.performClick();
        final RentHouseDetailActivity other = next(detail);
        waitUntil(() -> other.house != null);
        assertEquals(similar.id(), other.house.id());
    }

    @Test
    public void similarListHoldsRentals() throws Exception {
        RentHouseDetailActivity detail = openDetail(openList(), 20005);
        detail.findViewById(R.id.tv_similar_title).performClick();
        RentHouseSimilarListActivity similar = next(detail);
        final Fragment list = similar.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The similar list holds every other listed rental: the server's count less the one shown.
        final int others = listed() - 1;
        waitUntil(() -> count(list) == others);
        for (int i = 0; i < others; i++) {
            assertTrue(row(list, i).id() > 20000 && row(list, i).id() != 20005);
        }
        rows(list).performItemClick(null, 0, 0);
        final RentHouseDetailActivity other = next(similar);
        waitUntil(() -> other.house != null);
        assertEquals(row(list, 0).id(), other.house.id());
    }

    @Test
    public void favoriteAfterLoginShareAndSurroundings() throws Exception {
        favoriteAfterLoginShareAndSurroundings(openDetail(openList(), 20003), 2, 20003, "住宅出租,二七万达广场");
    }

    /** Favorite (login first), share and surroundings from a detail screen, as a user taps them. */
    public static void favoriteAfterLoginShareAndSurroundings(android.app.Activity detail, int businessType,
            int houseId, String sharedText) {
        // While logged out, favorite only starts the login screen; after login, the same menu item
        // adds the favorite.
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        login("13800000002");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        assertEquals(detail.getString(R.string.favorite_success), ShadowToast.getTextOfLatestToast());
        boolean found = false;
        // The favorites read with type 11 are searched for an entry of the given business type and
        // id; |= keeps found true once any entry matches.
        for (GeneralHouse h : FavoritesApi.listFavorites(11, 0, 20).houses()) {
            found |= h.businessType() == businessType && h.houseId() == houseId;
        }
        assertTrue(found);

        shadowOf(detail).clickMenuItem(R.id.action_share);
        // The share item starts a chooser; the actual send intent sits in its EXTRA_INTENT, and
        // its text must begin with the given prefix.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(sharedText));

        // The map title opens the surrounding facilities screen.
        detail.findViewById(R.id.tv_mapTitle).performClick();
        assertEquals(FacilitiesActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editOwnRentalReloadsTheOpenDetail() throws Exception {
        login("13800000001");
        // the owner's edit is offered for a listing taken off the shelf
        MyHouseApi.putMyHouseOnShelf(2, 20002, false);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RentHouseDetailActivity.class)
                .putExtra(RentHouseDetailActivity.EXTRA_HOUSE_ID, 20002);
        final RentHouseDetailActivity detail = start(intent);
        waitUntil(() -> detail.house != null);
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        ModifyHouseActivity modify = next(detail);
        RentHouseEditFragment form = (RentHouseEditFragment) modify.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals("碧沙岗小区", form.communityView.editText.getText().toString());
        // Editing shows the check-in row that publishing leaves out.
        assertEquals(View.VISIBLE, form.checkInView.root.getVisibility());

        form.priceView.editText.setText("950");
        enterSmsCode(form, "13800000001");
        // The form's submit button lives in the modify activity's view tree, so it is found there.
        modify.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> modify.isFinishing());
        assertEquals(950f, RentHouseApi.getRentHouseDetail(20002).house().price(), 0.01);
        // the open detail restarts with the same listing
        assertTrue(detail.isFinishing());
        Intent reload = shadowOf(detail).getNextStartedActivity();
        assertEquals(20002, reload.getIntExtra(RentHouseDetailActivity.EXTRA_HOUSE_ID, -1));
        MyHouseApi.putMyHouseOnShelf(2, 20002, true);
    }

    @Test
    public void publishRentalFromHome() throws Exception {
        login("13800000002");
        MainActivity main = startApp();
        main.findViewById(R.id.tv_publish).performClick();
        com.calrivik.house.publish.ui.PublishHouseActivity publish = next(main);
        pickResultSet(publish, 1);
        RentHouseEditFragment form = (RentHouseEditFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // the check-in date is asked only when editing
        assertNull(form.checkInView.root.getParent());

        // an empty form shows the first missing field's message
        publish.findViewById(R.id.btn_submit).performClick();
        // An empty form stops at the community check first.
        assertEquals(publish.getString(R.string.error_empty_community), ShadowToast.getTextOfLatestToast());

        Intent picked = new Intent().putExtra("IntentKey_Community", new com.hg.api.model.Community()
                .name("碧沙岗小区").address("建设路12号").districtCode("410102").streetCode("410102002"));
        // The community result goes straight to the fragment with its request code; the district
        // field is then built from the district and street codes as 中原区建设路街道.
        form.onActivityResult(RentHouseEditFragment.COMMUNITY_REQUEST_CODE, android.app.Activity.RESULT_OK, picked);
        assertEquals("中原区建设路街道", form.districtView.editText.getText().toString());
        form.floorageView.editText.setText("60");
        // The model is set on the house object directly, in the pipe-separated form the list
        // filter checks with startsWith.
        form.house.model("2|1|1");
        form.priceView.editText.setText("1500");
        // The dialog listeners are called directly with a choice: index 1 of the rent types and
        // index 0 of the pay ways, without showing the dialogs.
        new RentTypeDialogListener(new RentTypeClickListener(form), new int[]{0, 1}, new String[]{"整租", "合租"})
                .onClick(null, 1);
        String[] payWays = publish.getResources().getStringArray(R.array.rent_payways);
        new PayWayDialogListener(new PayWayClickListener(form), payWays).onClick(null, 0);
        form.contactNameView.editText.setText("李女士");
        form.contactPhoneView.editText.setText("13800000002");
        enterSmsCode(form, "13800000002");
        publish.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> publish.isFinishing());
        assertEquals(publish.getString(R.string.success_publish_house), ShadowToast.getTextOfLatestToast());

        boolean found = false;
        for (GeneralHouse h : MyHouseApi.getMyHouses(2, 0, 50).houses()) {
            // The published rental has rentType 1, because index 1 chose 合租, whose value in the
            // array passed above is 1.
            found |= "碧沙岗小区".equals(h.communityName()) && h.rentType() == 1;
        }
        assertTrue(found);
    }
}
