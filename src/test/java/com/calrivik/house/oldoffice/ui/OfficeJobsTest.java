/*
 * Runs the office sale and rent jobs end to end from the home screen's office shortcut: list,
 * search, sale/rent switch, sort, district filter, map drill-down, detail, share, favorite,
 * publish and edit. Static helpers open screens by tapping and return the next activity, read list
 * rows as Office models, and call the API directly. Expected counts and logins therefore follow
 * the server's data rather than fixed numbers. Map helpers advance the main looper in small steps
 * between HTTP waits, so markers load after each camera move.
 */
package com.calrivik.house.oldoffice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.PublishFormFragment;
import com.calrivik.house.ui.BaseMapFragment;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.hg.api.CommunitiesApi;
import com.hg.api.MyHouseApi;
import com.hg.api.OfficeApi;
import com.hg.api.UserApi;
import com.hg.api.model.Community;
import com.hg.api.model.GeneralHouse;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.model.Office;
import com.hg.api.param.CommunitiesListParam;
import com.hg.api.param.OfficesListParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs for offices for sale, each from the app's start (home shortcut 写字楼) against
 * the stand-in; the helpers here serve the rent jobs too.
 */
public class OfficeJobsTest extends AppTestBase {

    /**
     * Reads row i's model from the list's adapter. The cast holds for both the sale and the rent
     * lists, which this class reads alike.
     */
    public static Office row(Fragment list, int i) {
        return (Office) rows(list).getAdapter().getItem(i);
    }

    /** How many offices for sale or rent the stand-in lists in the city. */
    public static int listed(boolean sell) {
        // Fetches the first page (offset 0, count 10) for the current city, so the result is
        // capped at 10 and matches what a freshly opened list shows.
        return OfficeApi.getOffices(new OfficesListParam().isSell(sell).cityCode(HousePrefs.getCityCode())
                .offset(0).count(10)).offices().size();
    }

    /** Taps the row of that office and returns the screen it opens. */
    public static <T extends Activity> T open(Fragment list, int officeId) throws Exception {
        // Only rows already loaded are searched; an id that is not loaded ends in the
        // AssertionError below.
        for (int i = 0; i < count(list); i++) {
            if (row(list, i).id() == officeId) {
                // A null view with id 0 still runs the list's item listener for position i, as a
                // tap would.
                rows(list).performItemClick(null, i, 0);
                return next(list.getActivity());
            }
        }
        throw new AssertionError("no row " + officeId);
    }

    public static ResultsShellActivity openOffices() throws Exception {
        // startApp is an instance method, so a fresh test object is made to call it from static
        // code.
        MainActivity main = new OfficeJobsTest().startApp();
        main.findViewById(R.id.tv_office).performClick();
        return next(main);
    }

    /** Pans and zooms the map there, and waits for its markers. */
    public static void moveMap(BaseMapFragment map, double lat, double lng, float zoom) throws Exception {
        ((MapView) map.getView().findViewById(R.id.mapView)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        // Twenty 50 ms idles with HTTP waits between them give the map one second of main-looper
        // time, so the camera change can request markers and their replies can land.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            waitForHttp();
        }
    }

    /** What a tap on the marker does (MapMarkerClickListener), then waits for the new markers. */
    public static void tapMarker(BaseMapFragment map, MapHouseInfo marker) throws Exception {
        // For district and street markers, moveToHouse zooms one level deeper; the map test checks
        // level 1, then 2, then 3.
        map.moveToHouse(marker);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            waitForHttp();
        }
    }

    /** Registers and logs in a new user of that phone, as LoginActivity keeps it. */
    public static void register(String phone) {
        // The code is requested first so the server holds one for the phone. The register reply's
        // user and token are then saved as the logged-in state that later screens and API calls
        // read.
        com.hg.api.CommonApi.getSmsVerifyCode(phone, 1);
        com.hg.api.response.UserRegisterResponse r = UserApi.registerUser(phone, server().smsCode(phone));
        HousePrefs.setUser(r.user());
        HousePrefs.setLoginKey(r.token());
    }


    /** Picks the community of that name, as CommunityListActivity returns it to the form. */
    public static void pickCommunity(Activity host, String name) {
        // The form must already have started the community picker. Its intent is answered with the
        // first keyword-search match, under the extra key the form reads.
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals("com.calrivik.house.community.ui.CommunityListActivity", request.getComponent().getClassName());
        Community community = CommunitiesApi.listCommunities(new CommunitiesListParam().keyword(name)).communities().get(0);
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("IntentKey_Community", community));
    }

    /** Taps the first item of the list dialog shown last. */
    public static void pickFirstInDialog() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    /** Asks for the SMS code of the form's phone, types the code that the stand-in sent, and submits. */
    public static void sendForm(PublishFormFragment form, String phone) throws Exception {
        // The submit button is taken to be the last child of the form's first child, so it is
        // tapped by position.
        enterSmsCode(form, phone);
        ViewGroup rows = (ViewGroup) ((ViewGroup) form.getView()).getChildAt(0);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        waitForHttp();
    }

    @Test
    public void listSearchAndSaleRentSwitch() throws Exception {
        ResultsShellActivity shell = openOffices();
        final Fragment sale = shown(shell);
        assertTrue(sale instanceof OldOfficeListFragment);
        // listed(true) queries the API on each poll, so the expectation is the server's current
        // first page.
        waitUntil(() -> count(sale) == listed(true));
        for (int i = 0; i < count(sale); i++) {
            assertTrue(row(sale, i).isSell());
        }

        search(shell, "绿地");
        waitUntil(() -> count(sale) == 1);
        assertEquals("绿地中心", row(sale, 0).name());
        // closing the search box shows all the results again
        MenuItemCompat.collapseActionView(((Toolbar) shell.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        waitForHttp();
        waitUntil(() -> count(sale) == listed(true));

        // Result set 1 is the rent list; the check below shows that none of its rows is for sale.
        pickResultSet(shell, 1);
        final Fragment rent = shown(shell);
        assertTrue(rent instanceof com.calrivik.house.rentoffice.ui.RentOfficeListFragment);
        waitUntil(() -> count(rent) == listed(false));
        for (int i = 0; i < count(rent); i++) {
            assertTrue(!row(rent, i).isSell());
        }
    }

    @Test
    public void sortAndFilterByDistrict() throws Exception {
        final Fragment list = shown(openOffices());
        waitUntil(() -> count(list) == listed(true));

        sortBy(list, "总价从高到低");
        waitUntil(() -> row(list, 0).id() == 40001);
        for (int i = 1; i < count(list); i++) {
            assertTrue(row(list, i - 1).totalPrice() >= row(list, i).totalPrice());
        }
        assertEquals("总价从高到低", ((TextView) ((ViewGroup) list.getView().findViewById(R.id.top_tab_1)).getChildAt(0)).getText().toString());

        list.getView().findViewById(R.id.top_tab_2).performClick();
        View popup = latestPopup().getContentView();
        // Picking a district reveals the street chooser; submitting with no street filters by
        // district alone.
        choose(popup.findViewById(R.id.msv_district), "金水区");
        assertEquals(View.VISIBLE, popup.findViewById(R.id.msv_street).getVisibility());
        popup.findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        waitUntil(() -> count(list) == 1);
        assertEquals("金成国际广场", row(list, 0).name());
    }

    @Test
    public void mapZoomsDownToACommunityWhoseOfficesOpenTheirDetail() throws Exception {
        ResultsShellActivity shell = openOffices();
        // action_switch replaces the list with the map fragment in the same shell.
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        OldOfficeMapFragment map = (OldOfficeMapFragment) shown(shell);

        // At zoom 10 the map asks for level 1, the district markers, and the server returns three.
        moveMap(map, 34.77, 113.70, 10);
        assertEquals(1, map.mapParam.level().intValue());
        assertEquals(3, markers(map).size());

        // The search keyword filters the map too, leaving a single district marker.
        search(shell, "绿地");
        assertEquals(1, markers(map).size());
        // a tap on a district's marker zooms to its streets, then to its communities
        tapMarker(map, markers(map).get(0));
        assertEquals(2, map.mapParam.level().intValue());
        tapMarker(map, markers(map).get(0));
        assertEquals(3, map.mapParam.level().intValue());
        MapHouseInfo community = markers(map).get(0);
        assertEquals("绿地中心", community.name());

        // On a community marker, moveToHouse opens that community's office list instead of
        // zooming.
        map.moveToHouse(community);
        OldOfficeListByCommunityActivity byCommunity = next(shell);
        final Fragment list = shown(byCommunity);
        waitUntil(() -> count(list) == 1);
        assertEquals(40001, row(list, 0).id());

        // The detail keeps the requested id and the loaded office apart, so both are checked.
        OldOfficeDetailActivity detail = open(list, 40001);
        assertEquals(40001, detail.officeId);
        assertEquals(40001, detail.office.id());
    }

    @Test
    public void detailShowsTheOfficeAndTwoSimilarOnes() throws Exception {
        final Fragment list = shown(openOffices());
        waitUntil(() -> count(list) == listed(true));
        OldOfficeDetailActivity detail = open(list, 40001);

        assertEquals("2600万元", ((TextView) detail.findViewById(R.id.tv_totalPrice)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.broker_bar).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.seller_bar).getVisibility());
        assertTrue(((ViewGroup) detail.findViewById(R.id.ll_house_info_container)).getChildCount() >= 7);
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());
        assertEquals(View.VISIBLE, detail.similarView2.itemView.getVisibility());

        // The similar title opens the full similar list, which holds two offices.
        detail.findViewById(R.id.tv_similar_title).performClick();
        OldOfficeSimilarListActivity similar = next(detail);
        final Fragment similarList = shown(similar);
        waitUntil(() -> count(similarList) == 2);
    }

    @Test
    public void shareFavoriteAfterLoginAndSurroundings() throws Exception {
        final Fragment list = shown(openOffices());
        waitUntil(() -> count(list) == listed(true));
        OldOfficeDetailActivity detail = open(list, 40002);

        // Sharing goes through a chooser whose wrapped intent carries the text, which starts with
        // the listing kind and the office name.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("写字楼出售,升龙国际中心"));

        // With no user, the favorite tap opens login. After register, the same tap stores the
        // favorite, which is read back through the favorites API.
        HousePrefs.setUser(null);
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals("com.calrivik.house.personal.ui.LoginActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        register("13900000401");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        assertEquals(40002, com.hg.api.FavoritesApi.listFavorites(4, 0, 10).houses().get(0).houseId());

        // The map title opens the facilities screen, with extras that name the office.
        detail.findViewById(R.id.tv_mapTitle).performClick();
        Intent facilities = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.calrivik.house.ui.FacilitiesActivity", facilities.getComponent().getClassName());
        assertTrue(facilities.getExtras().toString().contains("升龙国际中心"));
    }

    @Test
    public void publishThenEditOwnOfficeReloadsItsDetail() throws Exception {
        String phone = "13900000403";
        register(phone);
        MainActivity main = startApp();
        main.findViewById(R.id.tv_publish).performClick();
        final FragmentActivity publish = next(main);
        // Result set 2 of the publish screen is the office form.
        pickResultSet(publish, 2);
        OldOfficeEditFragment form = (OldOfficeEditFragment) shown(publish);

        // Tapping the name row starts the community picker, which pickCommunity answers; the
        // district row then shows the community's district and street.
        form.nameField.root.performClick();
        pickCommunity(publish, "绿地中心");
        assertEquals("郑东新区如意湖街道", form.districtField.editText.getText().toString());
        form.levelField.root.performClick();
        // The first level in the dialog is later read back as 甲级 on the detail screen.
        pickFirstInDialog();
        form.floorageField.editText.setText("200");
        form.totalPriceField.editText.setText("1800");
        form.contactPhoneField.editText.setText(phone);
        sendForm(form, phone);
        waitUntil(() -> publish.getString(R.string.success_publish_house).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publish.isFinishing());

        GeneralHouse mine = MyHouseApi.getMyHouses(4, 0, 10).houses().get(0);
        // 1800 万 is stored as 18,000,000 yuan.
        assertEquals(18000000f, mine.totalPrice(), 1);
        MyHouseApi.putMyHouseOnShelf(4, mine.houseId(), false);
        OldOfficeDetailActivity detail = start(new Intent(main, OldOfficeDetailActivity.class)
                .putExtra(OldOfficeDetailActivity.EXTRA_OFFICE_ID, mine.houseId()));
        assertEquals("甲级", detail.office.level());

        // A successful edit finishes the open detail and starts a new one, so the new price 1750
        // is read from the next activity.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        final FragmentActivity modify = next(detail);
        OldOfficeEditFragment edit = (OldOfficeEditFragment) shown(modify);
        assertEquals("1800", edit.totalPriceField.editText.getText().toString());
        edit.totalPriceField.editText.setText("1750");
        sendForm(edit, phone);
        waitUntil(() -> modify.getString(R.string.success_modify_house).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        OldOfficeDetailActivity reloaded = next(detail);
        assertEquals("1750万元", ((TextView) reloaded.findViewById(R.id.tv_totalPrice)).getText().toString());
        // Deletes the published office so it does not stay in the server's sale listings.
        OfficeApi.deleteOffice(true, mine.houseId());
    }
}
