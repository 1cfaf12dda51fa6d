/*
 * Drives the shop screens end to end under Robolectric, starting from the home screen's shop
 * shortcut or its publish button and checking each step against what the shared server returns.
 * Most tests open the results shell with openShops, wait for HTTP and list rows with the
 * ShopTestSupport helpers, switch between the sale and rent result sets with pickResultSet, and
 * follow each started activity with next. The publishing tests find their new listing with mine,
 * edit it, and delete it at the end. Login state lives in the app's prefs and is cleared after
 * every test by the inherited @After method.
 */
package com.calrivik.house.oldshop.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrivik.house.general.R;
import com.calrivik.house.personal.ui.LoginActivity;
import com.calrivik.house.publish.ui.ModifyHouseActivity;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.calrivik.house.rentshop.ui.RentShopDetailActivity;
import com.calrivik.house.rentshop.ui.RentShopEditFragment;
import com.calrivik.house.rentshop.ui.RentShopListByCommunityActivity;
import com.calrivik.house.rentshop.ui.RentShopListFragment;
import com.calrivik.house.rentshop.ui.RentShopMapFragment;
import com.calrivik.house.ui.BaseMapFragment;
import com.calrivik.house.ui.FacilitiesActivity;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.view.InputLabelEditHolder;
import com.calrivik.house.ui.view.InputLabelEditRow;
import com.calrivik.house.ui.view.InputLabelUnitHolder;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.FavoritesApi;
import com.hg.api.MyHouseApi;
import com.hg.api.ShopApi;
import com.hg.api.model.Community;
import com.hg.api.model.GeneralHouse;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.model.Shop;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of shops for sale and for rent, each from the home shortcut 商铺 against the
 * server's stand-in.
 */
public class ShopJobsTest extends ShopTestSupport {

    /** Job 1: the sale list, its keyword search, and the rent list from the shell's spinner. */
    @Test
    public void listsSaleAndRentShopsAndSearches() throws Exception {
        ResultsShellActivity shell = openShops();
        OldShopListFragment sale = (OldShopListFragment) shown(shell);
        // waitForRows lets pending HTTP finish and then polls until there are exactly three Shop
        // rows, not at least three.
        waitForRows(sale, 3);
        // Every row of the sale result set must be a shop for sale.
        for (Shop shop : shops(sale)) {
            assertTrue(shop.isSell());
        }
        // three shops are one short page: no more to load
        assertFalse(sale.getListView().loadMore());

        // The search reloads the list, and only one sale shop matches the keyword, so three rows
        // drop to one.
        sale.search("正弘");
        waitForRows(sale, 1);
        assertEquals(Arrays.asList("正弘城"), names(sale));

        // Index 1 of the shell's spinner is the rent result set. The shown fragment becomes the
        // rent list, which has four shops.
        pickResultSet(shell, 1);
        RentShopListFragment rent = (RentShopListFragment) shown(shell);
        waitForRows(rent, 4);
        // This mirrors the sale check: no rent row may be marked for sale.
        for (Shop shop : shops(rent)) {
            assertFalse(shop.isSell());
        }
    }

    /** Job 2: sorting and filtering the sale list (by district) and the rent list (by shop type). */
    @Test
    public void sortsAndFilters() throws Exception {
        ResultsShellActivity shell = openShops();
        OldShopListFragment sale = (OldShopListFragment) shown(shell);
        waitForRows(sale, 3);

        // Choosing the sort option makes the list reload in the background, so the new order is
        // polled with waitUntil rather than asserted at once.
        sortBy(sale, "总价从高到低");
        waitUntil(() -> names(sale).equals(Arrays.asList("正弘城", "德化步行街", "惠济万达金街")));
        // The first tab shows the label of the chosen sort as the text of its first child view.
        assertEquals("总价从高到低", ((TextView) sale.tabBar.getTabView(R.id.top_tab_1).getChildAt(0)).getText().toString());

        // The second tab opens the filter popup. latestPopup gives its content view, which holds
        // the district selector and the submit button.
        sale.tabBar.getTabView(R.id.top_tab_2).performClick();
        View filter = latestPopup().getContentView();
        choose(filter.findViewById(R.id.msv_district), "二七区");
        filter.findViewById(R.id.btn_submit).performClick();
        // Only one of the three sale shops lies in the chosen district.
        waitForRows(sale, 1);
        assertEquals(Arrays.asList("德化步行街"), names(sale));

        pickResultSet(shell, 1);
        RentShopListFragment rent = (RentShopListFragment) shown(shell);
        waitForRows(rent, 4);
        // Sorting by ascending rent must give exactly this order of the four rent shops.
        sortBy(rent, "租金从低到高");
        waitUntil(() -> names(rent).equals(Arrays.asList("德化步行街", "建业森林半岛", "惠济万达金街", "正弘城")));
        // The rent list's second tab is found by id in the fragment's view, not through a tabBar
        // field.
        rent.getView().findViewById(R.id.top_tab_2).performClick();
        filter = latestPopup().getContentView();
        choose(filter.findViewById(R.id.msv_shopType), "社区底商");
        filter.findViewById(R.id.btn_submit).performClick();
        // Two rent shops have this type, and every remaining row must carry it.
        waitForRows(rent, 2);
        for (Shop shop : shops(rent)) {
            assertEquals("社区底商", shop.type());
        }
    }

    /** Job 3: the sale and rent maps by level, with keyword and filter; a community opens its shops. */
    @Test
    public void mapSearchOpensACommunitysShops() throws Exception {
        ResultsShellActivity shell = openShops();
        // The action_switch menu item shows the map in place of the list. waitForHttp lets the map
        // fragment's first requests finish before shown(shell) is read.
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        OldShopMapFragment saleMap = (OldShopMapFragment) shown(shell);
        // Level 3 with the ZHENGZHOU bounds makes the map load markers for that area, and all
        // three sale communities come back.
        saleMap.onViewportChanged(3, ZHENGZHOU);
        waitForMarkers(saleMap, "德化步行街", "惠济万达金街", "正弘城");

        saleMap.search("德化");
        waitForMarkers(saleMap, "德化步行街");
        // A null keyword clears the search and brings all three markers back.
        saleMap.search(null);
        waitForMarkers(saleMap, "德化步行街", "惠济万达金街", "正弘城");
        saleMap.tabBar.getTabView(R.id.top_tab_filter).performClick();
        View filter = latestPopup().getContentView();
        choose(filter.findViewById(R.id.msv_shopType), "购物中心");
        filter.findViewById(R.id.btn_submit).performClick();
        // Only one sale community has a shop of this type, so the single marker left is the one
        // markers.get(0) takes below.
        waitForMarkers(saleMap, "正弘城");
        List<MapHouseInfo> markers = markers(saleMap);

        // Moving to a community marker starts that community's shop list, which next(shell) picks
        // up from the shell.
        saleMap.moveToHouse(markers.get(0));
        OldShopListByCommunityActivity community = next(shell);
        AbstractListFragment<?> list = (AbstractListFragment<?>) community.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The number of rows is not fixed here, so the test only waits for a non-empty list before
        // it checks that each row belongs to the community.
        waitUntil(() -> !shops(list).isEmpty());
        for (Shop shop : shops(list)) {
            assertEquals("正弘城", shop.name());
        }

        // After the rent set is picked, the switch item must bring up the rent map, as the cast
        // two lines below requires.
        pickResultSet(shell, 1);
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        RentShopMapFragment rentMap = (RentShopMapFragment) shown(shell);
        rentMap.onViewportChanged(3, ZHENGZHOU);
        // 建业森林半岛 has a shop for rent only
        waitForMarkers(rentMap, "建业森林半岛", "德化步行街", "惠济万达金街", "正弘城");
        // Only the marker named 建业森林半岛 is moved to, which starts the rent list for that community.
        for (MapHouseInfo house : markers(rentMap)) {
            if (house.name().equals("建业森林半岛")) {
                rentMap.moveToHouse(house);
            }
        }
        RentShopListByCommunityActivity rentCommunity = next(shell);
        AbstractListFragment<?> rentList = (AbstractListFragment<?>) rentCommunity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        waitForRows(rentList, 1);
        // Clicking position 0 of the inner ListView opens that row's detail. The id in
        // IntentKey_ShopId must equal the first row's id, and -1 is read if the extra is missing.
        rentList.getListView().getListView().performItemClick(null, 0, 0);
        RentShopDetailActivity detail = next(rentCommunity);
        assertEquals(shops(rentList).get(0).id(), detail.getIntent().getIntExtra("IntentKey_ShopId", -1));
    }

    /** Job 4: the detail of a shop for sale and of one for rent, with their similar shops. */
    @Test
    public void detailShowsTheShopAndSimilarShops() throws Exception {
        ResultsShellActivity shell = openShops();
        OldShopListFragment sale = (OldShopListFragment) shown(shell);
        waitForRows(sale, 3);
        // openRow taps the row named 正弘城 and returns the detail activity that the shell starts.
        OldShopDetailActivity detail = openRow(shell, sale, "正弘城");

        // Price, type and floorage are compared as the formatted text with its unit suffix.
        assertEquals("560万元", text(detail, R.id.tv_totalPrice));
        assertEquals("购物中心", text(detail, R.id.tv_type));
        assertEquals("120㎡", text(detail, R.id.tv_floorage));
        // At least seven info rows are required, not an exact count.
        assertTrue(((LinearLayout) detail.findViewById(R.id.ll_house_info_container)).getChildCount() >= 7);
        // no broker: the seller's contact bar
        assertEquals(View.VISIBLE, detail.findViewById(R.id.seller_bar).getVisibility());
        // The seller's name is read through the View overload of text, so tv_broker_name is looked
        // up only inside seller_bar.
        assertEquals("王先生", text(detail.findViewById(R.id.seller_bar), R.id.tv_broker_name));
        assertEquals(View.VISIBLE, detail.similarContainer.getVisibility());
        // The data field of each similar card is cast to Shop, and both cards must hold shops for
        // sale.
        assertTrue(((Shop) detail.similarCard1.data).isSell());
        assertTrue(((Shop) detail.similarCard2.data).isSell());

        // Tapping the similar-shops title opens the full list of similar shops. It must show two
        // shops, all for sale.
        detail.findViewById(R.id.tv_similar_title).performClick();
        OldShopSimilarListActivity similar = next(detail);
        AbstractListFragment<?> list = (AbstractListFragment<?>) similar.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        waitForRows(list, 2);
        for (Shop shop : shops(list)) {
            assertTrue(shop.isSell());
        }

        pickResultSet(shell, 1);
        RentShopListFragment rent = (RentShopListFragment) shown(shell);
        waitForRows(rent, 4);
        RentShopDetailActivity rentDetail = openRow(shell, rent, "正弘城");
        // The rent price is shown in yuan per month.
        assertEquals("36000元/月", text(rentDetail, R.id.tv_rentPrice));
        assertEquals(View.VISIBLE, rentDetail.findViewById(R.id.similar_container).getVisibility());
    }

    /** Job 5: favorite (login first), share and surroundings from a detail. */
    @Test
    public void favoriteShareAndSurroundings() throws Exception {
        // With no user logged in, the first tap on favorite only starts the login screen.
        logout();
        ResultsShellActivity shell = openShops();
        OldShopListFragment sale = (OldShopListFragment) shown(shell);
        waitForRows(sale, 3);
        OldShopDetailActivity detail = openRow(shell, sale, "正弘城");

        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // login writes the user to prefs directly, so the same detail activity sends the favorite
        // on the second tap without being reopened.
        login("13800000002");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        GeneralHouse favorite = null;
        // Only the first ten favorites are searched. The ternary keeps the last house whose id
        // equals the detail's shopId, and favorite stays null if none match.
        for (GeneralHouse house : FavoritesApi.listFavorites(13, 0, 10).houses()) {
            favorite = house.houseId() == detail.shopId ? house : favorite;
        }
        assertNotNull(favorite);
        FavoritesApi.deleteFavorite(favorite.favoriteId()); // the stand-in is shared by the tests

        // Share wraps a send intent in a chooser. The inner intent from EXTRA_INTENT holds the
        // text, which must begin with the kind of listing and the shop name.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).startsWith("商铺出售,正弘城"));

        // The map title starts the surroundings screen, and start launches the captured intent so
        // that its title can be checked.
        detail.findViewById(R.id.tv_mapTitle).performClick();
        FacilitiesActivity facilities = start(shadowOf(detail).getNextStartedActivity());
        assertEquals("正弘城", facilities.getSupportActionBar().getTitle().toString());
    }

    /** Job 6: publishing a shop for sale with its SMS code, then editing it; the open detail reloads. */
    @Test
    public void publishesAndEditsAShop() throws Exception {
        login("13800000001");
        MainActivity main = startApp();
        main.findViewById(R.id.tv_publish).performClick();
        PublishHouseActivity publish = next(main);
        pickResultSet(publish, 4); // 商铺出售
        OldShopPublishFragment form = (OldShopPublishFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        // Tapping the name row starts the community picker for a result. Feeding a Community back
        // as that result fills the name field.
        form.nameField.root.performClick();
        Intent pickCommunity = shadowOf(publish).getNextStartedActivity();
        shadowOf(publish).receiveResult(pickCommunity, Activity.RESULT_OK, new Intent().putExtra("IntentKey_Community",
                new Community().name("正弘城").address("花园路").districtCode("410105").streetCode("410105002")));
        assertEquals("正弘城", form.nameField.editText.getText().toString());
        // Total price is typed in 万 and saved in yuan: the 320 typed in the edit below reads back
        // as 3,200,000, and the rules test turns 200 into 2,000,000.
        form.floorageField.editText.setText("88");
        form.totalPriceField.editText.setText("300");
        form.contactNameField.editText.setText("王先生");
        form.contactPhoneField.editText.setText("13800000001");
        // pickPicture writes a 40 by 30 PNG to the cache dir and returns its path as the picker's
        // result.
        pickPicture(publish, form);
        enterSmsCode(form, "13800000001");
        form.getView().findViewById(R.id.btn_submit).performClick();
        // the pictures go up on their own thread first
        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publish.isFinishing());

        // mine finds the new listing by kind 6 and the floorage of 88 typed above, and exactly one
        // picture must be stored with it.
        GeneralHouse mine = mine(6, 88);
        assertEquals(1, ShopApi.getShop(mine.houseId(), true).shop().pictures().size());
        // the owner takes it off the shelf, as 我的发布 does, so it can be edited
        MyHouseApi.putMyHouseOnShelf(6, mine.houseId(), false);
        OldShopDetailActivity detail = start(new Intent(main, OldShopDetailActivity.class)
                .putExtra("IntentKey_ShopId", mine.houseId()));
        // The edit item opens the modify screen with the same sale form, already filled with the
        // saved price of 300.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        ModifyHouseActivity modify = next(detail);
        OldShopPublishFragment edit = (OldShopPublishFragment) modify.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals("300", edit.totalPriceField.editText.getText().toString());
        edit.totalPriceField.editText.setText("320");
        // The edit needs a fresh SMS code, just as publishing did.
        enterSmsCode(edit, "13800000001");
        edit.getView().findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3200000f, ShopApi.getShop(mine.houseId(), true).shop().totalPrice(), 0.1f);
        // the open detail starts again with the edited shop
        assertTrue(detail.isFinishing());
        // A successful edit finishes the open detail and starts a new detail activity, so the
        // edited shop is shown.
        assertEquals(OldShopDetailActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        ShopApi.deleteShop(mine.houseId(), true); // the stand-in is shared by the tests
    }

    /** Job 6 for rent: the rent form publishes a shop with a picture, and edits it. */
    @Test
    public void publishesAndEditsARentShop() throws Exception {
        login("13800000001");
        MainActivity main = startApp();
        main.findViewById(R.id.tv_publish).performClick();
        PublishHouseActivity publish = next(main);
        pickResultSet(publish, 5); // 商铺出租
        RentShopEditFragment form = (RentShopEditFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        RentShopForm rent = new RentShopForm(form);
        rent.name.root.performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("IntentKey_Community", new Community().name("建业森林半岛").address("桐柏路")
                        .districtCode("410102").streetCode("410102004")));
        assertEquals("建业森林半岛", rent.name.editText.getText().toString());
        // The rent form takes the monthly price in plain yuan: 8000 is read back as 8000 and shown
        // as 8000元/月 on the detail.
        rent.floorage.editText.setText("77");
        rent.monthPrice.editText.setText("8000");
        rent.contactPhone.editText.setText("13800000001");
        pickPicture(publish, form);
        enterSmsCode(form, "13800000001");
        form.getView().findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // Kind 7 and floorage 77 find the rent listing, which must not be for sale and must carry
        // the one picture.
        GeneralHouse mine = mine(7, 77);
        Shop published = ShopApi.getShop(mine.houseId(), false).shop();
        assertFalse(published.isSell());
        assertEquals(1, published.pictures().size());
        // The listing is taken off the shelf, as in the sale test, before the edit item is used.
        MyHouseApi.putMyHouseOnShelf(7, mine.houseId(), false);
        RentShopDetailActivity detail = start(new Intent(main, RentShopDetailActivity.class)
                .putExtra("IntentKey_ShopId", mine.houseId()));
        assertEquals("8000元/月", text(detail, R.id.tv_rentPrice));
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        ModifyHouseActivity modify = next(detail);
        RentShopForm edit = new RentShopForm((RentShopEditFragment) modify.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container));
        assertEquals("8000", edit.monthPrice.editText.getText().toString());
        edit.monthPrice.editText.setText("8500");
        enterSmsCode(edit.form, "13800000001");
        edit.form.getView().findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The edited monthly price is compared as a float, with a tolerance of 0.1.
        assertEquals(8500f, ShopApi.getShop(mine.houseId(), false).shop().monthPrice(), 0.1f);
        assertTrue(detail.isFinishing());
        assertEquals(RentShopDetailActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        ShopApi.deleteShop(mine.houseId(), false); // the stand-in is shared by the tests
    }

    /** The rows of the rent form, which keeps them to its own package. */
    static class RentShopForm {
        final RentShopEditFragment form;
        final InputLabelEditHolder name;
        final InputLabelUnitHolder floorage;
        final InputLabelUnitHolder monthPrice;
        final InputLabelEditRow contactPhone;

        /**
         * Each row is looked up through field by its name once, when the object is built, so the
         * rows stay bound to this fragment instance and the modify screen needs a new
         * RentShopForm.
         */
        RentShopForm(RentShopEditFragment form) throws Exception {
            this.form = form;
            name = field(form, "nameInput");
            floorage = field(form, "floorageInput");
            monthPrice = field(form, "monthPriceInput");
            contactPhone = field(form, "contactPhoneInput");
        }
    }

    /** The user's own listing of that kind and floorage. */
    static GeneralHouse mine(int businessType, float floorage) {
        // Only the first 50 of the user's listings of this kind are searched, and the first whose
        // floorage equals the argument exactly is returned. Exact float equality holds for whole
        // numbers typed into the form, such as 88 or 77.
        for (GeneralHouse house : MyHouseApi.getMyHouses(businessType, 0, 50).houses()) {
            if (house.floorage() == floorage) {
                return house;
            }
        }
        // If nothing matches, the test fails at once instead of getting null.
        throw new AssertionError("not among my listings");
    }

    /**
     * These are the viewport bounds passed with level 3 to onViewportChanged in both map tests.
     * Every sale and rent marker the tests expect comes back for them.
     */
    static final String ZHENGZHOU = "(34.500000,113.300000,35.000000,114.000000)";

    /** Waits until the map shows markers of just these names. */
    static void waitForMarkers(final BaseMapFragment map, String... names) throws Exception {
        // The expected list is compared as given while the actual names are sorted, so callers
        // must pass the names already in String sort order.
        final List<String> expected = Arrays.asList(names);
        waitForHttp();
        waitUntil(() -> sorted(markers(map)).equals(expected));
    }

    static List<String> sorted(List<MapHouseInfo> houses) {
        List<String> names = new ArrayList<>();
        for (MapHouseInfo house : houses) {
            names.add(house.name());
        }
        // Sorting uses the natural String order, which compares UTF-16 code units.
        java.util.Collections.sort(names);
        return names;
    }

    /** Taps the row of that shop and opens the detail it starts. */
    static <T extends android.app.Activity> T openRow(ResultsShellActivity shell, AbstractListFragment<?> list,
            String name) throws Exception {
        // The position clicked on the inner ListView is the row's index in shops(list). The
        // activity returned is the one the shell starts next.
        List<Shop> shops = shops(list);
        for (int i = 0; i < shops.size(); i++) {
            if (shops.get(i).name().equals(name)) {
                list.getListView().getListView().performItemClick(null, i, 0);
                return next(shell);
            }
        }
        // A missing row fails the test rather than returning null.
        throw new AssertionError("no row " + name);
    }

    /**
     * This overload searches the whole activity for the id. The View overload below searches only
     * under the given parent, such as seller_bar.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
