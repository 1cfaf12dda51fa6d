/*
 * A Robolectric test of the favorites screen opened from the personal tab. A fresh user is logged
 * in and given two favorites of kind 1 and one of kind 6 through FavoritesApi, then
 * FavoriteListActivity is reached by tapping the personal row. The test checks that a row starts
 * OldHouseDetailActivity with one of the two house ids, that the spinner's second result set shows
 * only item 50001, and that deleteSelected with both positions checked empties the first list on
 * the screen and on the server while the other kind keeps its item.
 */
package com.calrivik.house.favorite.ui;

import android.content.Intent;
import android.util.SparseBooleanArray;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.oldhouse.ui.OldHouseDetailActivity;
import com.calrivik.house.personal.ui.PersonalTestSupport;
import com.calrivik.house.ui.MainActivity;
import com.hg.api.FavoritesApi;
import com.hg.api.model.GeneralHouse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favorites job from the personal tab: one list per kind, a row opens its detail,
 * several rows removed at once.
 */
public class FavoriteJobsTest extends AppTestBase {

    @Test
    public void favoritesPerKindOpenAndRemoveSeveral() throws Exception {
        // A fresh number keeps the list down to what this test adds, which the counts of 2 and 1
        // below depend on.
        login(PersonalTestSupport.newPhone());
        FavoritesApi.addFavorite(1, 10002);
        FavoritesApi.addFavorite(1, 10003);
        FavoritesApi.addFavorite(6, 50001);

        MainActivity main = startApp();
        FavoriteListActivity favorites = start(PersonalTestSupport.clickPersonalRow(main, R.id.tv_favorite_house));
        // Rows load asynchronously; the wait ends once both added houses are listed.
        waitUntil(() -> count(shown(favorites)) == 2);

        // a row opens its detail
        shadowOf(rows(shown(favorites))).performItemClick(0);
        // getNextStartedActivity takes the intent the row click started off the shadow's queue.
        Intent detail = shadowOf(favorites).getNextStartedActivity();
        assertEquals(OldHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        int houseId = detail.getIntExtra("IntentKey_HouseId", 0);
        // The order of the two rows is not fixed by the test, so either added id is accepted.
        assertTrue(houseId == 10002 || houseId == 10003);

        // the shops of the spinner's second kind
        pickResultSet(favorites, 1);
        // The single row must be the one added with id 50001, not just any one row.
        waitUntil(() -> count(shown(favorites)) == 1
                && ((GeneralHouse) rows(shown(favorites)).getAdapter().getItem(0)).houseId() == 50001);

        // back to the houses: both removed at once
        pickResultSet(favorites, 0);
        waitUntil(() -> count(shown(favorites)) == 2);
        // Positions 0 and 1 are checked, as a multiple choice list would report both rows
        // selected.
        SparseBooleanArray checked = new SparseBooleanArray();
        checked.put(0, true);
        checked.put(1, true);
        ((FavoriteHouseFragment) shown(favorites)).deleteSelected(checked);
        waitUntil(() -> count(shown(favorites)) == 0);
        // The server is queried with kinds 11 and 13: the houses are gone and the one item of the
        // other kind stays.
        assertEquals(0, FavoritesApi.listFavorites(11, 0, 10).houses().size());
        assertEquals(1, FavoritesApi.listFavorites(13, 0, 10).houses().size());
    }
}
