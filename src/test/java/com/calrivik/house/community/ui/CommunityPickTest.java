/*
 * Robolectric tests of the community picker that publish forms open for a result. openPicker
 * grants both location permissions, feeds a GPS fix to the shadowed LocationManager, starts the
 * app and then starts CommunityListActivity with a title extra, so the picker begins from that
 * position. One test checks that the nearby list fills from the fix and that tapping a row sends
 * the chosen Community back with RESULT_OK and finishes the picker. The other drives keyword
 * search through the editor's search action: matching rows, the single row offered when nothing
 * matches, and the return to the nearby fragment once the box is cleared.
 */
package com.calrivik.house.community.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;
import com.hg.api.model.Community;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a community for a publish form (CommunityListActivity, started for a result).
 */
public class CommunityPickTest extends AppTestBase {

    CommunityListActivity openPicker(double latitude, double longitude) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application shadow before anything starts, so any permission check made
        // while the picker starts already sees them held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time so the fix is recent and not a location timed at zero.
        location.setTime(System.currentTimeMillis());
        // From here on the shadowed LocationManager reports this fix as the device's position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        // The picker is started from the running MainActivity, so it has the same parent it has in
        // the app.
        MainActivity main = startApp();
        // as the publish forms start it
        Intent intent = new Intent(main, CommunityListActivity.class);
        intent.putExtra("IntentKey_title", "小区");
        // start is an inherited helper; the declared return type fixes what it yields.
        return start(intent);
    }

    @Test
    public void nearbyFromPositionAndChosenGoesBack() throws Exception {
        // The fix is placed near 紫荆山花园, which the next assertions expect first in the nearby list.
        CommunityListActivity picker = openPicker(34.7478, 113.6822);
        final ListView nearby = rows(shown(picker));
        // The nearby rows arrive asynchronously, so the test waits until at least one is there
        // before it reads item 0.
        waitUntil(() -> rows(nearby).getCount() > 0);
        Community first = (Community) rows(nearby).getItem(0);
        assertEquals("紫荆山花园", first.name());

        // the subtitle header is row 0 of the list
        nearby.performItemClick(null, 1, 0);
        // The shadow records the result that setResult stored, so code and data can be read after
        // the click.
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("紫荆山花园", ((Community) shadow.getResultIntent()
                .getSerializableExtra(CommunityListActivity.INTENT_KEY_COMMUNITY)).name());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void keywordSearchOffersKeywordWhenNothingFoundAndClearingReturns() throws Exception {
        CommunityListActivity picker = openPicker(34.7478, 113.6822);
        final ListView nearby = rows(shown(picker));
        EditText search = (EditText) picker.findViewById(R.id.edit_search);

        // Setting the text alone does not search; the editor's search action on the next line
        // starts the query.
        search.setText("万达");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForHttp();
        // A search shows a different fragment, so its list is looked up again and must differ from
        // the nearby list.
        final ListView found = rows(shown(picker));
        assertTrue(found != nearby);
        // At least three communities hold the keyword, and every row shown is checked to contain
        // it.
        waitUntil(() -> rows(found).getCount() >= 3);
        for (int i = 0; i < rows(found).getCount(); i++) {
            assertTrue(((Community) rows(found).getItem(i)).name().contains("万达"));
        }

        // A keyword that matches nothing still leaves one row: a Community named with the typed
        // text and id -1, so the user can pick a name that is not listed.
        search.setText("无此小区");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForHttp();
        final ListView none = rows(shown(picker));
        waitUntil(() -> rows(none).getCount() == 1);
        Community offered = (Community) rows(none).getItem(0);
        assertEquals("无此小区", offered.name());
        assertEquals(-1, offered.id());

        // No search action follows here: clearing the text alone must bring back the nearby list.
        search.setText("");
        waitForHttp();
        // The nearby fragment the activity keeps in its field is shown again, not a new one.
        assertSame(picker.fragment, shown(picker));
        final ListView again = rows(shown(picker));
        waitUntil(() -> rows(again).getCount() > 0);
        // The nearby rows reload from the same fix, so the same first community is expected again.
        assertEquals("紫荆山花园", ((Community) rows(again).getItem(0)).name());
    }
}
