/*
 * Builds the main screen. onCreate sets up the toolbar, fills the city label with the saved city
 * name and gives its click listener this activity. It then maps each tab's radio id to a TabInfo
 * and checks the home tab, which hands control to the tab listener that also receives this
 * activity. The tab map, toolbar, titleView and checkedTabId are the state those listeners can
 * reach, and showCityMenu fills a popup of cities for its own listener.
 */
package com.calrivik.house.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrivik.house.broker.ui.BrokerListFragment;
import com.calrivik.house.general.R;
import com.calrivik.house.personal.ui.PersonalFragment;
import com.calrivik.house.service.ui.ServiceFragment;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HousePrefs;

/**
 * The main screen: a toolbar with the city label and four tabs (home, broker, service,
 * personal), each tab's fragment made once and then shown or hidden.
 */
public class MainActivity extends CalrivikBaseActivity {

    /**
     * Pairs a tab's fragment class with its instance; fragment stays null until something creates
     * it.
     */
    static class TabInfo {
        final Class<? extends Fragment> fragmentClass;
        Fragment fragment;

        TabInfo(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }
    }

    Toolbar toolbar;
    /** The city label, shown in the toolbar on the home tab only. */
    View titleView;
    /**
     * Keyed by the RadioButton ids of the tab bar, so the checked id the tab listener receives can
     * look up its TabInfo directly.
     */
    final SparseArray<TabInfo> tabs = new SparseArray<TabInfo>();
    /**
     * Starts at -1, before any tab has been checked.
     */
    int checkedTabId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // Passing the toolbar with attachToRoot false gives the label the toolbar's layout params
        // without adding it yet.
        titleView = getLayoutInflater().inflate(R.layout.toolbar_city, toolbar, false);
        ((TextView) titleView).setText(HousePrefs.getCityName());
        titleView.setOnClickListener(new MainActivityClickListener(this));

        tabs.put(R.id.main_tab_home, new TabInfo(HomeFragment.class));
        tabs.put(R.id.main_tab_broker, new TabInfo(BrokerListFragment.class));
        tabs.put(R.id.main_tab_service, new TabInfo(ServiceFragment.class));
        tabs.put(R.id.main_tab_personal, new TabInfo(PersonalFragment.class));
        RadioGroup tabBar = (RadioGroup) findViewById(R.id.tabBar);
        // The listener is set before check, so checking home below fires it and the first tab goes
        // through the same path as any later switch.
        tabBar.setOnCheckedChangeListener(new TabCheckedListener2(this));
        tabBar.check(R.id.main_tab_home);
    }

    /**
     * A menu of the cities, anchored at the city label.
     */
    void showCityMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        // Lists the areas whose parent code equals the empty string; getAreas skips areas with a
        // null parent, so those never appear here.
        for (CityDBManager.AreaEntity city : CityDBManager.getInstance(this).getAreas("")) {
            // Items carry only the city name as title, so the click listener can identify the city
            // only by that title.
            popupMenu.getMenu().add(city.name());
        }
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popupMenu.show();
    }
}
