/*
 * Shows old houses on a map and refreshes them from the API. screenParam holds the query that
 * every entry point shares: viewport changes set the level and area, search sets the keyword, and
 * MapFilterListener sets area, price, model and traits. Each entry point then calls
 * searchMapHouses. The top tab bar is wired in onActivityCreated, and the filter popup is built on
 * first use.
 */
package com.calrivik.house.oldhouse.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.widget.ButtonGroup;
import com.hg.api.OldHouseApi;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.param.OldHousesListByCommunityParam;
import com.hg.api.param.OldHousesMapScreenParam;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.BaseMapFragment;
import com.calrivik.house.ui.ResultsShellActivity;

public class OldHouseMapFragment extends BaseMapFragment implements ResultsShellActivity.SearchListener {

    ButtonGroup topTabBar;
    OldHousesMapScreenParam screenParam = new OldHousesMapScreenParam();

    private OldHouseFilterPopupWindow filterPopup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_old_house_map, null, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMap();
    }

    private void initMap() {
        topTabBar = (ButtonGroup) findView(R.id.topTabBar);
        topTabBar.setOnSelectedChangeListener(new MapTopTabListener(this));
    }

    final void showFilterPopup() {
        // The popup is created once and then reused, so loading its districts and attaching its
        // listeners happen only the first time.
        if (filterPopup == null) {
            filterPopup = new OldHouseFilterPopupWindow(getActivity());
            filterPopup.loadDistricts(null, false);
            filterPopup.setOnDismissListener(new MapPopupDismissListener(this));
            filterPopup.setFilterListener(new MapFilterListener(this));
        }
        filterPopup.showBelow(topTabBar);

    }

    final void searchMapHouses() {
        // No request is sent until a viewport change has set screenArea. A keyword or filter
        // chosen before that only updates screenParam and waits for the next viewport change.
        if (!TextUtils.isEmpty(screenParam.screenArea())) {
            // The level at request time goes to the callback, which passes it to showHouses as
            // that method's page argument.
            final int level = screenParam.level();
            OldHouseApi.getOldHouseMapScreen(screenParam, new OldHouseMapScreenResponseCallback(this, level));
        }
    }

    @Override
    public void onViewportChanged(int level, String mapArea) {
        screenParam.level(level);
        screenParam.screenArea(mapArea);
        searchMapHouses();
    }

    @Override
    public void moveToHouse(MapHouseInfo house) {
        // At level 3, tapping a marker opens the community's house list with the current filters
        // copied over. At any other level the tap is handed to BaseMapFragment.
        if (screenParam.level() == 3) { //查看小区下的房源
            OldHousesListByCommunityParam param = new OldHousesListByCommunityParam();
            param.traits(screenParam.traits());
            param.model(screenParam.model());
            param.floorage(screenParam.floorage());
            param.totalPrice(screenParam.totalPrice());
            param.communityId(house.id());
            OldHouseListByCommunityActivity.start(param, getActivity());
        } else {
            super.moveToHouse(house);
        }
    }


    @Override
    public void search(String keyword) {
        screenParam.keyword(keyword);
        searchMapHouses();
    }
}
