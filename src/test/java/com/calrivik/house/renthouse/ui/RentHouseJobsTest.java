package com.calrivik.house.renthouse.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.personal.ui.LoginActivity;
import com.calrivik.house.publish.ui.ModifyHouseActivity;
import com.calrivik.house.ui.FacilitiesActivity;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.FavoritesApi;
import com.hg.api.MyHouseApi;
import com.hg.api.RentHouseApi;
import com.hg.api.model.GeneralHouse;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.model.RentHouse;
import com.hg.api.param.RentHousesListParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 7's jobs for rent houses, each from the app's start (home shortcut 租房) against the house
 * server's stand-in.
 */
public class RentHouseJobsTest extends AppTestBase {

    static Fragment shown(ResultsShellActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static ListView rows(Fragment list) {
        return ((AbstractListFragment<?>) list).getListView().getListView();
    }

    /** The rows of data, without the list's load-more footer. */
    static int count(Fragment list) {
        ListAdapter adapter = rows(list).getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? -1 : adapter.getCount();
    }

    static RentHouse row(Fragment list, int i) {
        return (RentHouse) rows(list).getAdapter().getItem(i);
    }

    static Object field(Object owner, Class<?> declaring, String name) throws Exception {
        Field f = declaring.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Taps the option of a filter row whose text is the given one. */
    static void tapOption(View popup, int selectViewId, String text) {
        ViewGroup options = (ViewGroup) popup.findViewById(selectViewId);
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i);
            if (option instanceof TextView && text.equals(((TextView) option).getText().toString())) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    static com.calrivik.house.ui.view.CodeInputRow code(RentHouseEditFragment form) throws Exception {
        return (com.calrivik.house.ui.view.CodeInputRow) field(form, com.calrivik.house.publish.ui.PublishFormFragment.class, "codeHolder");
    }

    ResultsShellActivity openRent() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_rent).performClick();
        return next(main);
    }

    /** The rentals that the stand-in lists for 郑州 now (other tests publish and shelve some). */
    static int listed() {
        return RentHouseApi.listRentHouses(new RentHousesListParam().cityCode("410100")).houses().size();
    }

    RentHouseListFragment openList() throws Exception {
        final RentHouseListFragment list = (RentHouseListFragment) shown(openRent());
        final int listed = listed();
        waitUntil(() -> count(list) == listed);
        return list;
    }

    /** Opens the detail of the listed rental with that id. */
    RentHouseDetailActivity openDetail(RentHouseListFragment list, int id) throws Exception {
        for (int i = 0; i < count(list); i++) {
            if (row(list, i).id() == id) {
                rows(list).performItemClick(null, i, 0);
                final RentHouseDetailActivity detail = next(list.getActivity());
                waitUntil(() -> detail.house != null);
                return detail;
            }
        }
        throw new AssertionError("no rental " + id);
    }

    /** Types the keyword into the shell's search box and submits it. */
    public static void searchFromShell(android.app.Activity shell, String keyword) {
        android.view.MenuItem item = ((android.support.v7.widget.Toolbar) shell.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.action_search);
        android.support.v4.view.MenuItemCompat.expandActionView(item);
        ((android.support.v7.widget.SearchView) android.support.v4.view.MenuItemCompat.getActionView(item))
                .setQuery(keyword, true);
        waitForHttp();
    }

    @Test
    public void listAndSearch() throws Exception {
        final RentHouseListFragment list = openList();
        searchFromShell(list.getActivity(), "碧沙岗");
        waitUntil(() -> count(list) == 1);
        assertEquals("碧沙岗小区", row(list, 0).communityName());
    }

    @Test
    public void sortByRent() throws Exception {
        final RentHouseListFragment list = openList();
        list.tabBar.findViewById(R.id.top_tab_1).performClick();
        OptionMenu menu = new OptionMenu(list);
        // the second option, 租金从低到高
        menu.choose(2);
        waitForHttp();
        waitUntil(() -> row(list, 0).price() == 900f);
        for (int i = 1; i < count(list); i++) {
            assertTrue(row(list, i - 1).price() <= row(list, i).price());
        }
        assertEquals("租金从低到高", ((TextView) list.tabBar.getTabView(R.id.top_tab_1).getChildAt(0)).getText());
    }

    static class OptionMenu {
        final com.calrivik.house.widget.OptionPopupMenu popup;

        OptionMenu(RentHouseListFragment list) throws Exception {
            popup = (com.calrivik.house.widget.OptionPopupMenu) field(list, RentHouseListFragment.class, "orderPopup");
        }

        void choose(int itemId) {
            popup.getMenu().performIdentifierAction(itemId, 0);
        }
    }

    @Test
    public void filterByDistrictStreetModelAndFacilities() throws Exception {
        final RentHouseListFragment list = openList();
        list.tabBar.findViewById(R.id.top_tab_2).performClick();
        RentHouseFilterPopupWindow popup = (RentHouseFilterPopupWindow) field(list, RentHouseListFragment.class, "filterPopup");
        assertTrue(popup.isShowing());
        View content = popup.getContent();

        tapOption(content, R.id.msv_district, "中原区");
        assertEquals(View.VISIBLE, popup.streetView.getVisibility());
        content.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        final int inDistrict = RentHouseApi.listRentHouses(new RentHousesListParam().districtCode("410102")).houses().size();
        waitUntil(() -> count(list) == inDistrict);
        for (int i = 0; i < inDistrict; i++) {
            assertEquals("410102", row(list, i).districtCode());
        }

        list.tabBar.findViewById(R.id.top_tab_2).performClick();
        tapOption(content, R.id.msv_street, "桐柏路街道");
        content.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 1);
        assertEquals(20001, row(list, 0).id());

        // after a reset, only a model and a facility choice apply
        list.tabBar.findViewById(R.id.top_tab_2).performClick();
        content.findViewById(R.id.btn_reset).performClick();
        waitForHttp();
        tapOption(content, R.id.msv_model, "二室");
        tapOption(content, R.id.msv_facilities, "冰箱");
        content.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 2);
        for (int i = 0; i < 2; i++) {
            assertTrue(row(list, i).model().startsWith("2|") && row(list, i).facilities().contains("冰箱"));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mapByLevelThenCommunityRentals() throws Exception {
        ResultsShellActivity shell = openRent();
        waitForHttp();
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        final RentHouseMapFragment map = (RentHouseMapFragment) shown(shell);
        map.search("森林");
        map.onViewportChanged(3, "(34.500000,113.300000,35.000000,114.000000)");
        waitForHttp();
        List<MapHouseInfo> houses = (List<MapHouseInfo>) field(map, com.calrivik.house.ui.BaseMapFragment.class, "houses");
        assertEquals(1, houses.size());
        assertEquals(1, houses.get(0).count());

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
        assertEquals(View.GONE, detail.findViewById(R.id.progress_container).getVisibility());
        assertTrue(((ViewGroup) detail.findViewById(R.id.ll_house_info_container)).getChildCount() >= 7);
        assertEquals(View.VISIBLE, detail.brokerBar.view.getVisibility());
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());
        RentHouse similar = (RentHouse) detail.similarHouse1.data;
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
        RentHouseDetailActivity detail = openDetail(openList(), 20003);
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        login("13800000002");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        assertEquals(detail.getString(R.string.favorite_success), ShadowToast.getTextOfLatestToast());
        boolean found = false;
        for (GeneralHouse h : FavoritesApi.listFavorites(11, 0, 20).houses()) {
            found |= h.businessType() == 2 && h.houseId() == 20003;
        }
        assertTrue(found);

        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("住宅出租,二七万达广场"));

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
        assertEquals(View.VISIBLE, form.checkInView.root.getVisibility());

        form.priceView.editText.setText("950");
        code(form).button.performClick();
        waitForHttp();
        code(form).editText.setText(server().smsCode("13800000001"));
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
        android.widget.Spinner kinds = null;
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) publish.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.Spinner) {
                kinds = (android.widget.Spinner) toolbar.getChildAt(i);
            }
        }
        kinds.setSelection(1);
        waitForHttp();
        RentHouseEditFragment form = (RentHouseEditFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // the check-in date is asked only when editing
        assertNull(form.checkInView.root.getParent());

        // an empty form shows the first missing field's message
        publish.findViewById(R.id.btn_submit).performClick();
        assertEquals(publish.getString(R.string.error_empty_community), ShadowToast.getTextOfLatestToast());

        Intent picked = new Intent().putExtra("IntentKey_Community", new com.hg.api.model.Community()
                .name("碧沙岗小区").address("建设路12号").districtCode("410102").streetCode("410102002"));
        form.onActivityResult(RentHouseEditFragment.COMMUNITY_REQUEST_CODE, android.app.Activity.RESULT_OK, picked);
        assertEquals("中原区建设路街道", form.districtView.editText.getText().toString());
        form.floorageView.editText.setText("60");
        form.house.model("2|1|1");
        form.priceView.editText.setText("1500");
        new RentTypeDialogListener(new RentTypeClickListener(form), new int[]{0, 1}, new String[]{"整租", "合租"})
                .onClick(null, 1);
        String[] payWays = publish.getResources().getStringArray(R.array.rent_payways);
        new PayWayDialogListener(new PayWayClickListener(form), payWays).onClick(null, 0);
        form.contactNameView.editText.setText("李女士");
        form.contactPhoneView.editText.setText("13800000002");
        code(form).button.performClick();
        waitForHttp();
        code(form).editText.setText(server().smsCode("13800000002"));
        publish.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> publish.isFinishing());
        assertEquals(publish.getString(R.string.success_publish_house), ShadowToast.getTextOfLatestToast());

        boolean found = false;
        for (GeneralHouse h : MyHouseApi.getMyHouses(2, 0, 50).houses()) {
            found |= "碧沙岗小区".equals(h.communityName()) && h.rentType() == 1;
        }
        assertTrue(found);
    }
}
