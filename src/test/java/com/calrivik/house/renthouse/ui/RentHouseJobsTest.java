package com.calrivik.house.renthouse.ui;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.model.RentHouse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    static int count(Fragment list) {
        return rows(list).getAdapter() == null ? -1 : rows(list).getAdapter().getCount();
    }

    static RentHouse row(Fragment list, int i) {
        return (RentHouse) rows(list).getAdapter().getItem(i);
    }

    ResultsShellActivity openRent() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_rent).performClick();
        return next(main);
    }

    @Test
    public void listAndSearch() throws Exception {
        ResultsShellActivity shell = openRent();
        final RentHouseListFragment list = (RentHouseListFragment) shown(shell);
        waitUntil(() -> count(list) == 8);

        list.search("碧沙岗");
        waitForHttp();
        waitUntil(() -> count(list) == 1);
        assertEquals("碧沙岗小区", row(list, 0).communityName());
    }
}
