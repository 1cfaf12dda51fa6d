/*
 * Robolectric tests of the second-hand house jobs, each starting from MainActivity's residence
 * shortcut into ResultsShellActivity and working against the house server. They cover list paging,
 * refresh and search; sorting; the filter popup; map marker counts per zoom level, keyword and
 * filter; one community's houses; the detail screen and the screens its actions start; sharing,
 * favoriting and editing one's own listing; comments; similar houses; trade records; and
 * publishing a house and then editing it. Static helpers read and tap adapter rows, walk the list
 * pages to a house, drive the map camera and its markers, and pick items from the dialog shown
 * last. Expected counts come from the API at run time, and tests that change shelves, favorites or
 * houses put them back or delete what they add.
 */
package com.calrivik.house.oldhouse.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.widget.UltraListView;
import com.hg.api.model.Community;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.model.OldHouse;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs for second-hand houses, each from the app's start (home shortcut 住宅) against
 * the house server's stand-in.
 */
public class OldHouseJobsTest extends AppTestBase {

    /**
     * The cast is unchecked: callers name T with a type witness or an assignment, and a wrong T
     * fails only where the row is used.
     */
    @SuppressWarnings("unchecked")
    static <T> T row(Fragment list, int i) {
        // Reads the adapter as the list view holds it, so position i here is the same position
        // tapRow clicks.
        return (T) rows(list).getAdapter().getItem(i);
    }

    /** Taps a row as a user does, so the list's own item click listener runs. */
    static void tapRow(Fragment list, int i) {
        ListView rows = rows(list);
        // The row view comes from the adapter, and position and id are both i, as the list's own
        // click handling receives them.
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
    }

    ResultsShellActivity openResidence() throws Exception {
        MainActivity main = startApp();
        // Tapping the residence shortcut starts the shell; next returns the activity that main
        // started.
        main.findViewById(R.id.tv_residence).performClick();
        return next(main);
    }

    /** The house list of the residence shortcut, with its first page shown. */
    OldHouseListFragment openList() throws Exception {
        ResultsShellActivity shell = openResidence();
        final OldHouseListFragment list = (OldHouseListFragment) shown(shell);
        // The first page holds ten houses, and the list counts as open only once all ten are
        // shown.
        waitUntil(() -> count(list) == 10);
        return list;
    }

    /** From the start, the detail of the listed house with that id. */
    OldHouseDetailActivity openDetail(int houseId) throws Exception {
        final OldHouseListFragment list = openList();
        // count(list) is read again on each pass, so rows added by loadMore below are walked by
        // the same loop.
        for (int i = 0; i < count(list); i++) {
            if (OldHouseJobsTest.<OldHouse>row(list, i).id() == houseId) {
                tapRow(list, i);
                final OldHouseDetailActivity detail = next(list.getActivity());
                // The detail loads its house asynchronously; after it arrives the remaining
                // requests are drained as well.
                waitUntil(() -> detail.house != null);
                waitForHttp();
                return detail;
            }
            // At the last row shown, asks for the next page; for example with the house at index
            // 14, the loop loads page two at i = 9 and goes on to 14. If loadMore returns false
            // the loop ends and the error below is thrown.
            if (i == count(list) - 1 && list.getListView().loadMore()) {
                final int shown = count(list);
                waitForHttp();
                // Waits for the count to grow past what was shown before the next page was asked
                // for.
                waitUntil(() -> count(list) > shown);
            }
        }
        throw new AssertionError("house " + houseId + " not listed");
    }

    /** How many houses the public list holds now (other tests change shelves). */
    static int publicCount() {
        // Asks the API for up to 100 houses of city code 410100; with more than 100 public houses
        // the count stops at 100.
        return com.hg.api.OldHouseApi.listOldHouses(new com.hg.api.param.OldHousesListParam()
                .cityCode("410100").offset(0).count(100)).houses().size();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesRefreshesAndSearches() throws Exception {
        final OldHouseListFragment list = openList();

        UltraListView ultra = list.getListView();
        // loadMore returns true while more pages remain, and after its reply the list must hold
        // every public house.
        assertTrue(ultra.loadMore());
        waitForHttp();
        waitUntil(() -> count(list) == publicCount());
        // a pull to refresh reloads the first page alone (the pull's own animation does not run
        // under Robolectric, so what it ends in is called)
        ((UltraListView.UltraListRefreshListener) field(ultra, "refreshListener")).onRefresh(ultra);
        waitForHttp();
        // A refresh leaves only the first page of ten rows.
        waitUntil(() -> count(list) == 10);
        // the rows shown are the ones kept in the list cache
        assertEquals(count(list), com.calrivik.house.HouseApp.getDataCache()
                .getTable(list.cacheKey, OldHouse.class).loadAll().size());

        // search enters the keyword in the shell's search box; exactly one house in 碧沙岗小区 matches.
        search(list.getActivity(), "碧沙岗");
        waitUntil(() -> count(list) == 1);
        assertEquals("碧沙岗小区", OldHouseJobsTest.<OldHouse>row(list, 0).communityName());
    }

    @Test
    public void sortByTotalPrice() throws Exception {
        final OldHouseListFragment list = openList();
        sortBy(list, "总价从低到高");
        // Choosing the label sets the order sent to the server, and the tab's first child then
        // shows that label.
        assertEquals("total_price asc", list.listParam.order());
        assertEquals("总价从低到高", ((TextView) list.tabBar.getTabView(R.id.top_tab_1).getChildAt(0)).getText().toString());
        // At most one page is shown, so the count expected is the smaller of 10 and the public
        // count; with 7 public houses, 7 rows. ascending is polled too, since the sorted rows
        // arrive after the change.
        waitUntil(() -> count(list) == Math.min(10, publicCount()) && ascending(list));
    }

    static boolean ascending(Fragment list) {
        // Compares each row with the one before; ties pass, and an empty or one row list counts as
        // ascending.
        for (int i = 1; i < count(list); i++) {
            if (OldHouseJobsTest.<OldHouse>row(list, i - 1).totalPrice() > OldHouseJobsTest.<OldHouse>row(list, i).totalPrice()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void filterByDistrictStreetPriceModelAndTraits() throws Exception {
        final OldHouseListFragment list = openList();
        // openFilter is shared with OldHouseRulesTest and returns the popup it opened.
        final OldHouseFilterPopupWindow popup = OldHouseRulesTest.openFilter(list);

        choose(popup.districtView, "金水区");
        // The street choices appear only once a district is chosen, so the street is picked after
        // it.
        assertEquals(View.VISIBLE, popup.streetView.getVisibility());
        choose(popup.streetView, OldHouseRulesTest.streetName("410105003"));
        dragRange(popup.totalPriceSeekBar, 0, 2);   // 0 to 100 万
        dragRange(popup.areaSeekBar, 1, 4);         // 20 to 80 ㎡
        choose(popup.modelView, "二室");
        choose(popup.traitView, "学区房");
        popup.getContent().findViewById(R.id.btn_submit).performClick();
        waitForHttp();

        // On submit the popup's choices land in the list's parameters: 0 to 100 万 becomes
        // (0,1000000), 20 to 80 ㎡ becomes (20,80), and 二室 becomes model 2.
        assertEquals("410105", list.listParam.districtCode());
        assertEquals("410105003", list.listParam.streetCode());
        assertEquals("(0,1000000)", list.listParam.totalPrice());
        assertEquals("(20,80)", list.listParam.floorage());
        assertEquals("2", list.listParam.model());
        assertEquals("学区房", list.listParam.traits());
        // Only house 10008 meets all of these choices at once.
        waitUntil(() -> count(list) == 1);
        assertEquals(10008, OldHouseJobsTest.<OldHouse>row(list, 0).id());
    }

    /** Moves the map as a pan or zoom does; the fragment then asks for that level's counts. */
    static List<MapHouseInfo> moveMap(OldHouseMapFragment map, double lat, double lng, float zoom) throws Exception {
        // The map view is found in the fragment's own view by its id.
        com.amap.api.maps2d.MapView mapView = (com.amap.api.maps2d.MapView) map.getView().findViewById(R.id.mapView);
        mapView.getMap().moveCamera(com.amap.api.maps2d.CameraUpdateFactory.newCameraPosition(
                com.amap.api.maps2d.model.CameraPosition.builder()
                        .target(new com.amap.api.maps2d.model.LatLng(lat, lng)).zoom(zoom).build()));
        // Zoom maps to the level the fragment asks for: up to 10 gives 1, up to 13 gives 2, above
        // that 3; so 9 gives level 1 and 16 gives level 3.
        final int level = zoom <= 10 ? 1 : zoom <= 13 ? 2 : 3;
        waitUntil(() -> {
            // Each poll advances the main looper by 500 ms, so work posted after the camera move
            // runs, then drains the requests it sent.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            waitForHttp();
            // Done once the fragment's parameters carry the level expected and markers are drawn.
            return map.screenParam.level() != null && map.screenParam.level() == level && !markers(map).isEmpty();
        });
        return markers(map);
    }

    /** Taps the map where the marker of that house is drawn (its icon stands above its point). */
    static void tapMarker(OldHouseMapFragment map, MapHouseInfo house) {
        com.amap.api.maps2d.MapView mapView = (com.amap.api.maps2d.MapView) map.getView().findViewById(R.id.mapView);
        // Markers are matched by identity, so house must be an object taken from markers(map).
        for (com.amap.api.maps2d.model.Marker marker : mapView.getMap().getMapScreenMarkers()) {
            if (marker.getObject() == house) {
                // The marker's map position is turned into screen pixels on the current
                // projection.
                android.graphics.Point point = mapView.getMap().getProjection().toScreenLocation(marker.getPosition());
                long time = android.os.SystemClock.uptimeMillis();
                // Down and up at the same point 50 ms apart make one tap, placed 10 px above the
                // point where the icon is drawn.
                mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time,
                        android.view.MotionEvent.ACTION_DOWN, point.x, point.y - 10, 0));
                mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50,
                        android.view.MotionEvent.ACTION_UP, point.x, point.y - 10, 0));
                // a single tap is known once the double-tap time has passed
                shadowOf(android.os.Looper.getMainLooper()).idleFor(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                return;
            }
        }
        // No drawn marker carries that object.
        throw new AssertionError("no marker of " + house.name());
    }

    /**
     * Adds the count each marker carries; an empty list gives 0.
     */
    static int total(List<MapHouseInfo> houses) {
        int total = 0;
        for (MapHouseInfo info : houses) {
            total += info.count();
        }
        return total;
    }

    OldHouseMapFragment openMap(ResultsShellActivity shell) throws Exception {
        // The switch menu item swaps the shell's list for the map; its first request is drained
        // before the map fragment is returned.
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        return (OldHouseMapFragment) shown(shell);
    }

    @Test
    public void mapCountsByLevelWithKeywordAndFilter() throws Exception {
        ResultsShellActivity shell = openResidence();
        final OldHouseMapFragment map = openMap(shell);

        // zoomed out over the city: one marker per district, with its count
        List<MapHouseInfo> shownHouses = moveMap(map, 34.75, 113.65, 9F);
        // At zoom 9 there is more than one district marker, and their counts add up to the public
        // total.
        assertTrue(shownHouses.size() > 1);
        assertEquals(publicCount(), total(shownHouses));

        // the keyword from the shell's search box
        search(shell, "锦艺");
        // The keyword narrows the markers to one carrying a count of one.
        waitUntil(() -> total(markers(map)) == 1);
        assertEquals(1, markers(map).size());
        // Collapsing the search action view drops the keyword before the filter is tried.
        MenuItemCompat.collapseActionView(((Toolbar) shell.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        waitForHttp();

        // the filter tab, without the district section: two-room houses only
        map.topTabBar.getTabView(R.id.top_tab_filter).performClick();
        OldHouseFilterPopupWindow popup = (OldHouseFilterPopupWindow) latestPopup();
        // The map's filter popup hides its district section.
        assertEquals(View.GONE, popup.getContent().findViewById(R.id.district_container).getVisibility());
        choose(popup.modelView, "二室");
        popup.getContent().findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        assertEquals("2", map.screenParam.model());
        // The expected total is asked of the API with model 2, so it holds whatever is on the
        // shelves now.
        final int twoRooms = com.hg.api.OldHouseApi.listOldHouses(new com.hg.api.param.OldHousesListParam()
                .cityCode("410100").model("2").offset(0).count(100)).houses().size();
        waitUntil(() -> total(markers(map)) == twoRooms);

        // zoomed in on a community: its marker opens that community's houses
        shownHouses = moveMap(map, 34.759, 113.6346, 16F);
        assertEquals("碧沙岗小区", shownHouses.get(0).name());
        tapMarker(map, shownHouses.get(0));
        Intent started = shadowOf(shell).getNextStartedActivity();
        // Tapping a community marker starts that community's list, checked by the started intent.
        assertEquals(OldHouseListByCommunityActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void housesOfOneCommunity() throws Exception {
        ResultsShellActivity shell = openResidence();
        OldHouseMapFragment map = openMap(shell);
        // At zoom 16 over this point the first marker drawn is 建业森林半岛.
        List<MapHouseInfo> shownHouses = moveMap(map, 34.7397, 113.6187, 16F);
        assertEquals("建业森林半岛", shownHouses.get(0).name());
        tapMarker(map, shownHouses.get(0));

        OldHouseListByCommunityActivity community = next(shell);
        final Fragment list = shown(community);
        // That community lists exactly one house, 10001, and tapping it opens its detail.
        waitUntil(() -> count(list) == 1);
        assertEquals(10001, OldHouseJobsTest.<OldHouse>row(list, 0).id());
        tapRow(list, 0);
        OldHouseDetailActivity detail = next(community);
        assertEquals(10001, detail.houseId);
    }

    @Test
    public void detailShowsTheHouseAndOpensASimilarOne() throws Exception {
        final OldHouseDetailActivity detail = openDetail(10001);
        // The detail of 10001 shows 165万元 and 12840元/㎡, a broker bar and no seller bar, one trade
        // record and the price trend.
        assertEquals("165万元", text(detail, R.id.tv_total_price));
        assertEquals("12840元/㎡", text(detail, R.id.tv_unitPrice));
        assertTrue(text(detail, R.id.tv_mls).startsWith("房源编号:"));
        assertTrue(detail.imagePager != null);
        assertEquals(View.VISIBLE, detail.brokerBar.view.getVisibility());
        assertEquals(View.GONE, detail.sellerBar.itemView.getVisibility());
        assertEquals(1, detail.tradeHistoryList.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.priceTrendView_container).getVisibility());
        // the ratio row reads 2梯4户
        assertTrue(OldHouseRulesTest.texts(detail.findViewById(R.id.ll_house_info_container)).contains("2梯4户"));

        // the first comment and two similar houses
        waitUntil(() -> detail.commentHolder.view.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());
        // The house behind the first similar item is kept so the detail it opens can be matched to
        // it.
        OldHouse similar = (OldHouse) detail.similarView1.data;
        detail.similarView1.itemView.performClick();
        OldHouseDetailActivity second = next(detail);
        assertEquals(similar.id(), second.houseId);
        // The new detail is keyed by that id and loads that house.
        assertEquals(similar.id(), second.house.id());
    }

    @Test
    public void detailActionsOpenTheirScreens() throws Exception {
        OldHouseDetailActivity detail = openDetail(10002);
        // Each action is checked by the intent it starts, taken off the shadow's queue in order.
        detail.findViewById(R.id.btn_calc).performClick();
        assertEquals(com.calrivik.house.service.ui.CalculatorActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.findViewById(R.id.btn_loan).performClick();
        Intent loan = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.hg.android.app.WebViewActivity.class.getName(), loan.getComponent().getClassName());
        // The loan button opens the web view on a page with money.html in its URI.
        assertTrue(loan.toUri(0).contains("money.html"));

        detail.findViewById(R.id.tv_mapTitle).performClick();
        Intent facilities = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.calrivik.house.ui.FacilitiesActivity.class.getName(), facilities.getComponent().getClassName());

        // 10002 has no broker: the owner's bar calls and texts the contact's phone
        assertEquals(View.VISIBLE, detail.sellerBar.itemView.getVisibility());
        detail.sellerBar.itemView.findViewById(R.id.tv_broker_phone).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        // The call and text intents both carry the contact's phone in their data.
        assertTrue(call.getData().toString().contains(detail.house.contact().phone()));
        detail.sellerBar.itemView.findViewById(R.id.tv_broker_sms).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertTrue(sms.getData().toString().contains(detail.house.contact().phone()));
    }

    @Test
    public void shareFavoriteAfterLoginAndEditOwnListing() throws Exception {
        OldHouseDetailActivity detail = openDetail(10001);
        // The share intent wraps the content intent in EXTRA_INTENT, and its text starts with the
        // house's kind and community.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        Intent content = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(content.getStringExtra(Intent.EXTRA_TEXT).startsWith("住宅出售,建业森林半岛"));

        // Favoriting while logged out starts LoginActivity instead.
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals(com.calrivik.house.personal.ui.LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // After login the same menu item favorites the house and shows 收藏成功.
        login("13800000002");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // another's listing offers no edit
        assertNull(((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit));

        // the owner takes 10004 off the shelf; its detail then offers edit
        login("13800000001");
        // Edit is offered only for the logged in owner's house off the shelf; 10004 belongs to
        // this user, so it is taken off first.
        assertTrue(com.hg.api.MyHouseApi.putMyHouseOnShelf(1, 10004, false).isSuccess());
        OldHouseDetailActivity own = start(new Intent(detail, OldHouseDetailActivity.class)
                .putExtra(OldHouseDetailActivity.INTENT_KEY_HOUSE_ID, 10004));
        assertNotNull(((Toolbar) own.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit));
        shadowOf(own).clickMenuItem(R.id.action_edit);
        com.calrivik.house.publish.ui.ModifyHouseActivity modify = next(own);
        assertTrue(shown(modify) instanceof OldHouseEditFragment);
        // The edit form opens filled in with the house's community name.
        assertEquals("德化街公寓", ((OldHouseEditFragment) shown(modify)).communityField.editText.getText().toString());

        // the shared stand-in is put back as it was
        assertTrue(com.hg.api.MyHouseApi.putMyHouseOnShelf(1, 10004, true).isSuccess());
        login("13800000002");
        for (com.hg.api.model.GeneralHouse h : com.hg.api.FavoritesApi.listFavorites(11, 0, 100).houses()) {
            if (h.houseId() == 10001) {
                assertTrue(com.hg.api.FavoritesApi.deleteFavorite(h.favoriteId()).isSuccess());
            }
        }
    }

    @Test
    public void commentsListAndSubmitAfterLogin() throws Exception {
        OldHouseDetailActivity detail = openDetail(10001);
        detail.findViewById(R.id.comment_container).performClick();
        OldHouseCommentListActivity comments = next(detail);
        final Fragment list = shown(comments);
        // the comments as the stand-in has them now (a run adds one that stays)
        final int before = com.hg.api.OldHouseApi.listOldHouseComments(10001, 0, 10).comments().size();
        waitUntil(() -> count(list) == before);

        ((TextView) comments.findViewById(R.id.editText)).setText("采光怎么样？");
        comments.findViewById(R.id.btn_send).performClick();
        waitForHttp();
        // Sending while logged out sends nothing and shows 请先登录.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login("13800000002");
        ((TextView) comments.findViewById(R.id.editText)).setText("采光怎么样？");
        comments.findViewById(R.id.btn_send).performClick();
        waitForHttp();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After login the send succeeds and the list grows by one.
        waitUntil(() -> count(list) == before + 1);
        boolean found = false;
        for (int i = 0; i < count(list); i++) {
            // The new comment may be at any position, so every row is checked.
            found |= "采光怎么样？".equals(OldHouseJobsTest.<com.hg.api.model.HouseComment>row(list, i).content());
        }
        assertTrue(found);
    }

    @Test
    public void similarHousesList() throws Exception {
        OldHouseDetailActivity detail = openDetail(10001);
        detail.findViewById(R.id.tv_similar_title).performClick();
        OldHouseSimilarListActivity similar = next(detail);
        final Fragment list = shown(similar);
        waitUntil(() -> count(list) > 0);
        for (int i = 0; i < count(list); i++) {
            // The similar list never contains the house it was opened from.
            assertTrue(OldHouseJobsTest.<OldHouse>row(list, i).id() != 10001);
        }
        // a row opens that house's detail
        OldHouse first = row(list, 0);
        tapRow(list, 0);
        OldHouseDetailActivity opened = next(similar);
        assertEquals(first.id(), opened.houseId);
    }

    @Test
    public void communityTradeRecordsList() throws Exception {
        OldHouseDetailActivity detail = openDetail(10001);
        detail.findViewById(R.id.tv_community_trade_history).performClick();
        CommunityTradeRecordListActivity records = next(detail);
        final Fragment list = shown(records);
        waitUntil(() -> count(list) > 0);
        // The row view is built by the adapter so its text can be read as a user sees it.
        View first = rows(list).getAdapter().getView(0, null, rows(list));
        // Each record shows its total price in 万元 and a broker line.
        assertTrue(((TextView) first.findViewById(R.id.tv_totalPrice)).getText().toString().endsWith("万元"));
        assertTrue(OldHouseRulesTest.texts(first).contains("经纪人"));
    }

    @Test
    public void publishAHouseThenEditIt() throws Exception {
        login("13800000002");
        // The form is opened through OldHouseRulesTest, and a logged in user is needed before it.
        final PublishHouseActivity publish = new OldHouseRulesTest().openPublishForm();
        final OldHouseEditFragment form = (OldHouseEditFragment) shown(publish);

        // the community picker gives name, address, district and street
        form.communityField.root.performClick();
        // Tapping the community field starts the picker for a result, checked by its class.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(com.calrivik.house.community.ui.CommunityListActivity.class.getName(),
                pick.intent.getComponent().getClassName());
        com.hg.api.param.CommunitiesListParam query = new com.hg.api.param.CommunitiesListParam();
        query.keyword("碧沙岗");
        // A community fetched from the API is returned as the picker's result, as if a user had
        // chosen it.
        Community community = com.hg.api.CommunitiesApi.listCommunities(query).communities().get(0);
        // receiveResult delivers the result to the form as if the picker had finished.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("IntentKey_Community", community));
        assertEquals("碧沙岗小区", form.communityField.editText.getText().toString());

        // district then street from the area picker
        form.districtField.root.performClick();
        // The area picker offers districts first, then that district's streets in the next dialog.
        pickItem("金水区");
        String street = OldHouseRulesTest.streetName("410105003");
        pickItem(street);
        assertEquals("410105", form.house.districtCode());
        assertEquals("410105003", form.house.streetCode());
        // The field shows district and street joined, and the house holds both codes.
        assertEquals("金水区" + street, form.districtField.editText.getText().toString());

        // the option pickers
        form.modelField.root.performClick();
        // The model picker can be a framework or a support AlertDialog, so both kinds are handled
        // when pressing its positive button.
        android.app.Dialog modelDialog = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) modelDialog.findViewById(R.id.picker_bedroom)).setValue(2);
        (modelDialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) modelDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) modelDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        waitForHttp();
        // With two bedrooms set the model starts with 2|.
        assertTrue(form.house.model().startsWith("2|"));
        form.directionField.root.performClick();
        // The first direction is taken, and the field shows the value the house now holds.
        pickItem(0);
        assertEquals(form.house.direction(), form.directionField.editText.getText().toString());
        choose(form.traitsField.tagsView, "学区房");

        form.floorageField.editText.setText("76");
        // The total price is entered in 万; 86 becomes 860000 on the server.
        form.totalPriceField.editText.setText("86");
        form.contactNameField.editText.setText("李女士");
        form.contactPhoneField.editText.setText("13800000002");
        OldHouseRulesTest.enterSmsCode(form, "13800000002");

        // one picture from the picker, uploaded through QCloudApi
        // the grid's last cell adds pictures
        ViewGroup grid = (ViewGroup) form.getView().findViewById(R.id.images_grid);
        // The last child of the grid is the cell that adds pictures.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult photos = shadowOf(publish).getNextStartedActivityForResult();
        // A real 40 by 30 PNG is written to the cache dir so the returned path points to a file
        // that can be uploaded.
        File picture = new File(publish.getCacheDir(), "house.png");
        FileOutputStream out = new FileOutputStream(picture);
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(picture.getAbsolutePath());
        shadowOf(publish).receiveResult(photos.intent, Activity.RESULT_OK, new Intent().putExtra("IntentKey_Paths", paths));

        form.getView().findViewById(R.id.btn_submit).performClick();
        // The submit runs asynchronously; the form activity finishing marks its end.
        waitUntil(() -> publish.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        OldHouse mine = null;
        for (com.hg.api.model.GeneralHouse h : com.hg.api.MyHouseApi.getMyHouses(1, 0, 20).houses()) {
            // The new house is the one in 碧沙岗小区 owned by user 2 that is not 10002; if several
            // match, the last one is kept.
            if ("碧沙岗小区".equals(h.communityName()) && h.userId() == 2 && h.houseId() != 10002) {
                mine = com.hg.api.OldHouseApi.getOldHouse(h.houseId()).house();
            }
        }
        assertNotNull(mine);
        assertEquals(860000f, mine.totalPrice(), 0.1f);
        // One picture was uploaded and the street from the area picker was saved.
        assertEquals(1, mine.pictures().size());
        assertEquals("410105003", mine.streetCode());

        // the owner edits it once it is off the shelf; the open detail then reloads
        assertTrue(com.hg.api.MyHouseApi.putMyHouseOnShelf(1, mine.id(), false).isSuccess());
        final OldHouseDetailActivity detail = start(new Intent(publish, OldHouseDetailActivity.class)
                .putExtra(OldHouseDetailActivity.INTENT_KEY_HOUSE_ID, mine.id()));
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        final com.calrivik.house.publish.ui.ModifyHouseActivity modify = next(detail);
        OldHouseEditFragment edit = (OldHouseEditFragment) shown(modify);
        // The edit form opens with the saved total price of 86.
        assertEquals("86", edit.totalPriceField.editText.getText().toString());
        edit.totalPriceField.editText.setText("84");
        OldHouseRulesTest.enterSmsCode(edit, "13800000002");
        edit.getView().findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> modify.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After a change the open detail finishes and starts itself again for the same house id.
        assertTrue(detail.isFinishing());
        Intent reopened = shadowOf(detail).getNextStartedActivity();
        assertEquals(mine.id(), reopened.getIntExtra(OldHouseDetailActivity.INTENT_KEY_HOUSE_ID, -1));
        // 84 entered becomes 840000, and the house is then deleted so no other test lists it.
        assertEquals(840000f, com.hg.api.OldHouseApi.getOldHouse(mine.id()).house().totalPrice(), 0.1f);
        assertTrue(com.hg.api.OldHouseApi.deleteOldHouse(mine.id()).isSuccess());
    }

    /** Taps the item with that label in the dialog shown last. */
    static void pickItem(String label) {
        ListView items = dialogItems();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their toString, so labels must equal the adapter items' text
            // exactly.
            if (label.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        // No item of the latest dialog has that label.
        throw new AssertionError(label + " not offered");
    }

    static ListView dialogItems() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can be a framework or a support AlertDialog, and each kind is asked
        // for its list.
        return dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
    }

    static void pickItem(int i) {
        ListView items = dialogItems();
        // Taps by position in the latest dialog's list, as a user tap would.
        items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
    }
}
