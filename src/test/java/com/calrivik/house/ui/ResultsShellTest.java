/*
 * Opens the results shell through the home shop shortcut and checks how it swaps fragments.
 * pickResultSet chooses the sale or the rent list, the switch menu item exchanges list and map,
 * and the search box filters the shown list and restores it when collapsed. Row counts are
 * compared with a direct ShopApi query, so the test holds however many shops other tests have
 * added to the server.
 */
package com.calrivik.house.ui;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.oldshop.ui.OldShopListFragment;
import com.calrivik.house.oldshop.ui.OldShopMapFragment;
import com.calrivik.house.rentshop.ui.RentShopListFragment;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.calrivik.house.utils.HousePrefs;
import com.hg.api.ShopApi;
import com.hg.api.model.Shop;
import com.hg.api.param.ShopsListParam;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home shortcuts and the results shell they open.
 */
public class ResultsShellTest extends AppTestBase {

    ResultsShellActivity openShops() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_shop).performClick();
        // next returns the shell that the shortcut started.
        return next(main);
    }

    @Test
    public void shortcutOpensShellWithItsListAndMapFragments() throws Exception {
        ResultsShellActivity shell = openShops();
        assertTrue(shown(shell) instanceof OldShopListFragment);

        // The result-set chooser has two entries, and index 1 is rent.
        assertEquals(2, pickResultSet(shell, 1).getCount());
        assertTrue(shown(shell) instanceof RentShopListFragment);

        pickResultSet(shell, 0);
        // The switch acts on the sale set picked on the line above and shows its map.
        shadowOf(shell).clickMenuItem(R.id.action_switch);
        waitForHttp();
        assertTrue(shown(shell) instanceof OldShopMapFragment);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchReachesTheShownFragment() throws Exception {
        ResultsShellActivity shell = openShops();
        final AbstractListFragment<Shop> list = (AbstractListFragment<Shop>) shown(shell);
        final ListView listView = rows(list);
        // shops for sale as the stand-in lists them now (other tests may have published more)
        final int all = ShopApi.listShops(new ShopsListParam().isSell(true)
                .cityCode(HousePrefs.getCityCode()).offset(0).count(10)).shops().size();
        // The list loads asynchronously, so waitUntil polls until the count matches.
        waitUntil(() -> rows(listView).getCount() == all);

        search(shell, "正弘");
        // A count below all but above zero shows that the search filtered without emptying the
        // list.
        waitUntil(() -> rows(listView).getCount() < all && rows(listView).getCount() > 0);
        for (int i = 0; i < rows(listView).getCount(); i++) {
            assertTrue(((Shop) rows(listView).getItem(i)).name().contains("正弘"));
        }

        // collapsing the box after a search shows all the results again
        MenuItemCompat.collapseActionView(((Toolbar) shell.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        waitForHttp();
        // Collapsing the box drops the keyword, and the full count comes back.
        waitUntil(() -> rows(listView).getCount() == all);
    }
}
