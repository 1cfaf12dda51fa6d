package com.calrivik.house.favorite.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.oldhouse.ui.OldHouseDetailActivity;
import com.calrivik.house.personal.ui.PersonalTestSupport;
import com.calrivik.house.ui.MainActivity;
import com.hg.api.FavoritesApi;
import com.hg.api.model.GeneralHouse;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 12's favorites job from the personal tab: one list per kind, a row opens its detail,
 * several rows removed at once.
 */
public class FavoriteJobsTest extends AppTestBase {

    @Before
    public void loggedOut() {
        PersonalTestSupport.logout();
    }

    static int count(FavoriteHouseFragment list) {
        ListAdapter adapter = list.getListView().getListView().getAdapter();
        return adapter == null ? -1 : adapter.getCount() - list.getListView().getListView().getFooterViewsCount();
    }

    static FavoriteHouseFragment shown(FavoriteListActivity activity) {
        return (FavoriteHouseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void favoritesPerKindOpenAndRemoveSeveral() throws Exception {
        PersonalTestSupport.login(PersonalTestSupport.newPhone());
        FavoritesApi.addFavorite(1, 10002);
        FavoritesApi.addFavorite(1, 10003);
        FavoritesApi.addFavorite(6, 50001);

        MainActivity main = startApp();
        FavoriteListActivity favorites = start(PersonalTestSupport.clickPersonalRow(main, R.id.tv_favorite_house));
        waitUntil(() -> count(shown(favorites)) == 2);

        // a row opens its detail
        shadowOf(shown(favorites).getListView().getListView()).performItemClick(0);
        Intent detail = shadowOf(favorites).getNextStartedActivity();
        assertEquals(OldHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        int houseId = detail.getIntExtra("IntentKey_HouseId", 0);
        assertTrue(houseId == 10002 || houseId == 10003);

        // the shops of the spinner's second kind
        Toolbar toolbar = (Toolbar) favorites.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof Spinner) {
                ((Spinner) toolbar.getChildAt(i)).setSelection(1);
            }
        }
        waitForHttp();
        waitUntil(() -> count(shown(favorites)) == 1
                && ((GeneralHouse) shown(favorites).getListView().getListView().getAdapter().getItem(0)).houseId() == 50001);

        // back to the houses: both removed at once
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof Spinner) {
                ((Spinner) toolbar.getChildAt(i)).setSelection(0);
            }
        }
        waitForHttp();
        waitUntil(() -> count(shown(favorites)) == 2);
        SparseBooleanArray checked = new SparseBooleanArray();
        checked.put(0, true);
        checked.put(1, true);
        shown(favorites).deleteSelected(checked);
        waitUntil(() -> count(shown(favorites)) == 0);
        assertEquals(0, FavoritesApi.listFavorites(11, 0, 10).houses().size());
        assertEquals(1, FavoritesApi.listFavorites(13, 0, 10).houses().size());
    }
}
