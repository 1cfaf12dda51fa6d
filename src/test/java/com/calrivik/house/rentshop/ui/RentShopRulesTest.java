/*
 * Drives the rent side of the shop screens through Robolectric with inherited helpers such as
 * openShops, pickResultSet, shown, waitForRows, login and submit. The first test switches the
 * results shell to the rent list and checks the request parameters the filter builds. The second
 * fills the rent form of the publish screen to see which check fails at each step. The third
 * favorites a rent shop and finds it through FavoritesApi. All three read data from one test
 * server that every test shares, so the favorite test deletes what it adds.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.general.R;
import com.hg.android.widget.RangeSeekBar;
import com.calrivik.house.oldshop.ui.ShopTestSupport;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.api.FavoritesApi;
import com.hg.api.model.Community;
import com.hg.api.model.GeneralHouse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the jobs of shops for rent rest on: the rent range sent, the rent form's checks,
 * and the rent favorite kind.
 */
public class RentShopRulesTest extends ShopTestSupport {

    /** The monthly rent range goes out as total_price (the stand-in reads it as month_price for rent). */
    @Test
    public void filterSendsTheMonthlyRentRange() throws Exception {
        ResultsShellActivity shell = openShops();
        // Result set 1 is the rent list; the cast on the next line fails for any other fragment.
        pickResultSet(shell, 1);
        RentShopListFragment rent = (RentShopListFragment) shown(shell);
        // Four rent rows must load before filtering, so the two-row result below is a real
        // narrowing.
        waitForRows(rent, 4);
        rent.getView().findViewById(R.id.top_tab_2).performClick();
        View filter = latestPopup().getContentView();
        // Thumb positions 5 and 10 of the rent seek bar have to come out as the (10000,20000)
        // range asserted below.
        dragRange((RangeSeekBar) filter.findViewById(R.id.rsb_rentPrice), 5, 10);
        filter.findViewById(R.id.btn_submit).performClick();

        // The rent range travels in totalPrice like a sale price range would; the rent query is
        // told apart by isSell being false.
        assertEquals("(10000,20000)", rent.params.totalPrice());
        assertFalse(rent.params.isSell());
        waitForRows(rent, 2);
        // The names are sorted first, because the order in which the server returns rows is not
        // checked.
        assertEquals(Arrays.asList("建业森林半岛", "惠济万达金街"), sortedNames(rent));
    }

    /** A rent listing needs its monthly rent. */
    @Test
    public void rentFormNeedsTheRent() throws Exception {
        login("13800000001");
        PublishHouseActivity publish = Robolectric.buildActivity(PublishHouseActivity.class).setup().get();
        pickResultSet(publish, 5);
        RentShopEditFragment form = (RentShopEditFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Passing the community result straight to onActivityResult skips the picker screen. With
        // a community and a floor area set, the first check left to fail is the rent.
        form.onActivityResult(RentShopEditFragment.REQUEST_CODE_COMMUNITY, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("IntentKey_Community", new Community().name("正弘城").address("花园路").districtCode("410105")));
        form.floorageInput.editText.setText("60");
        assertEquals("请填写正确的租金", submit(form));
        // Once the rent is set, validation moves on to the phone number. By then the rent is
        // already copied into form.shop as the float 8000, with isSell false.
        form.monthPriceInput.editText.setText("8000");
        assertEquals("请填写联系电话", submit(form));
        assertEquals(8000f, form.shop.monthPrice(), 0.1f);
        assertFalse(form.shop.isSell());
    }

    /** A shop for rent is kept among the favorite shops under its own kind, 7. */
    @Test
    public void favoriteKeepsARentShop() throws Exception {
        login("13800000002");
        // The test expects shop 50005 to exist on the test server.
        RentShopDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), RentShopDetailActivity.class)
                .putExtra("IntentKey_ShopId", 50005));
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitForHttp();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        GeneralHouse favorite = null;
        // Scans the listed favorites for one with house ID 50005 and business type 7; a later
        // match overwrites an earlier one.
        for (GeneralHouse house : FavoritesApi.listFavorites(13, 0, 20).houses()) {
            favorite = house.houseId() == 50005 && house.businessType() == 7 ? house : favorite;
        }
        assertTrue(favorite != null);
        FavoritesApi.deleteFavorite(favorite.favoriteId()); // the stand-in is shared by the tests
    }

    /**
     * Collections.sort works in place, so names(list) must return a modifiable list. The sort
     * makes assertions independent of the row order.
     */
    static java.util.List<String> sortedNames(RentShopListFragment list) {
        java.util.List<String> names = names(list);
        java.util.Collections.sort(names);
        return names;
    }
}
