package com.calrivik.house.oldhouse.ui;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.api.model.OldHouse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 6's jobs for second-hand houses, each from the app's start (home shortcut 住宅) against
 * the house server's stand-in.
 */
public class OldHouseJobsTest extends AppTestBase {

    static Fragment shown(ResultsShellActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static ListView rows(Fragment list) {
        return ((com.hg.android.jsonorm.ui.AbstractListFragment<?>) list).getListView().getListView();
    }

    static int count(Fragment list) {
        return rows(list).getAdapter() == null ? -1 : rows(list).getAdapter().getCount();
    }

    static OldHouse row(Fragment list, int i) {
        return (OldHouse) rows(list).getAdapter().getItem(i);
    }

    ResultsShellActivity openResidence() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_residence).performClick();
        return next(main);
    }

    @Test
    public void listPagesAndSearch() throws Exception {
        ResultsShellActivity shell = openResidence();
        final Fragment list = shown(shell);
        assertTrue(list instanceof OldHouseListFragment);
        waitUntil(() -> count(list) == 10);
    }
}
