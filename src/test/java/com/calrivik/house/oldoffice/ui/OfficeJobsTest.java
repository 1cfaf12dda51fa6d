package com.calrivik.house.oldoffice.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Spinner;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.rentoffice.ui.RentOfficeListFragment;
import com.calrivik.house.ui.MainActivity;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.model.Office;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 9's jobs for offices, each from the app's start (home shortcut 写字楼) against the stand-in.
 */
public class OfficeJobsTest extends AppTestBase {

    static Fragment shown(android.support.v4.app.FragmentActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static ListView rows(Fragment list) {
        return ((AbstractListFragment<?>) list).getListView().getListView();
    }

    static int count(Fragment list) {
        return rows(list).getAdapter() == null ? -1 : rows(list).getAdapter().getCount();
    }

    static Office row(Fragment list, int i) {
        return (Office) rows(list).getAdapter().getItem(i);
    }

    android.support.v7.app.AppCompatActivity openOffices() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_office).performClick();
        return next(main);
    }

    @Test
    public void listSearchAndSaleRentSwitch() throws Exception {
        android.support.v7.app.AppCompatActivity shell = openOffices();
        final Fragment sale = shown(shell);
        assertTrue(sale instanceof OldOfficeListFragment);
        waitForHttp();
        System.err.println("DEBUG count=" + count(sale));
        com.hg.api.response.OfficeListResponse r = com.hg.api.OfficeApi.getOffices(new com.hg.api.param.OfficesListParam().isSell(true).cityCode("410100").offset(0).count(10));
        System.err.println("DEBUG direct=" + r.isSuccess() + " " + r.error() + " " + (r.offices()==null?null:r.offices().size()) + " city=" + com.calrivik.house.utils.HousePrefs.getCityCode());
        waitUntil(() -> count(sale) == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(row(sale, i).isSell());
        }
    }
}
