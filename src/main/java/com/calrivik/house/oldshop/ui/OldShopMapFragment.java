package com.calrivik.house.oldshop.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.widget.ButtonGroup;
import com.hg.api.ShopApi;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.param.ShopsListByCommunityParam;
import com.hg.api.param.ShopsMapScreenParam;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.BaseMapFragment;
import com.calrivik.house.ui.ResultsShellActivity;

public class OldShopMapFragment extends BaseMapFragment implements ResultsShellActivity.SearchListener {

    /**
     * Shared by the viewport, search and filter paths; values persist between requests.
     */
    ShopsMapScreenParam mapParams = new ShopsMapScreenParam();

    ButtonGroup tabBar;
    private OldShopFilterPopupWindow filterPopup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapParams.isSell(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_map, null, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMap();
    }

    private void initMap() {
        tabBar = (ButtonGroup) findView(R.id.topTabBar);
        tabBar.setOnSelectedChangeListener(new MapTabSelectListener(this));
    }


    final void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new OldShopFilterPopupWindow(getActivity());
            // Built once and reused; it gets no city code, unlike the list screen's filter popup.
            filterPopup.showDistricts(null, false);
            filterPopup.setOnDismissListener(new MapPopupDismissListener(this));
            filterPopup.setFilterListener(new MapFilterListener(this));
        }
        filterPopup.showBelow(tabBar);
    }

    final void loadMapHouses() {
        // Nothing is sent until onViewportChanged has supplied a screen area, e.g. a search typed
        // before the map reports its viewport requests nothing.
        if (!TextUtils.isEmpty(mapParams.screenArea())) {
            // The level at request time is captured and handed to the callback with the request.
            int level = mapParams.level();
            ShopApi.getShopMapScreen(mapParams, new ShopMapScreenCallback(this, level));
        }
    }

    @Override
    public void onViewportChanged(int level, String screenArea) {
        mapParams.level(level);
        mapParams.screenArea(screenArea);
        loadMapHouses();
    }

    @Override
    public void moveToHouse(MapHouseInfo info) {
        // Level 3 markers are treated as communities: the marker id becomes the community id. Shop
        // types and keyword are not copied into the list query.
        if (mapParams.level() == 3) {
            ShopsListByCommunityParam param = new ShopsListByCommunityParam();
            param.traits(mapParams.traits());
            param.floorage(mapParams.floorage());
            param.totalPrice(mapParams.totalPrice());
            param.communityId(info.id());
            OldShopListByCommunityActivity.start(param, getActivity());
        } else {
            super.moveToHouse(info);
        }
    }

    @Override
    public void search(String query) {
        mapParams.keyword(query);
        loadMapHouses();
    }
}
