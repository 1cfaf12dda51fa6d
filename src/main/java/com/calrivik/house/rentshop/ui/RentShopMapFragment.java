/*
 * Shows rental shops on a map and queries ShopApi whenever the viewport, filter or keyword
 * changes. One params object holds the whole query. onViewportChanged fills in level and
 * screenArea, the filter listener and search fill in the rest, and each path ends in loadShops.
 * Results go to a ShopMapScreenCallback, which is built with the level the request was made at.
 * Tapping a house at level 3 opens the community shop list; other levels keep the base map
 * behaviour.
 */
package com.calrivik.house.rentshop.ui;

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

/**
 * 商铺地图
 */
public class RentShopMapFragment extends BaseMapFragment implements ResultsShellActivity.SearchListener{

    ShopsMapScreenParam params = new ShopsMapScreenParam();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params.isSell(false);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_map, null, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // search(null) runs before the map is set up. loadShops only sends a request once a
        // non-empty screen area is present.
        search(null);
        super.onActivityCreated(savedInstanceState);

        initMap();
    }


    ButtonGroup tabBar;

    private RentShopFilterPopupWindow filterPopup;

    private void initMap() {
        tabBar = (ButtonGroup) findView(R.id.topTabBar);
        tabBar.setOnSelectedChangeListener(new RentShopMapTabListener(this));
    }


    final void showFilterPopup() {
        // The popup and its listeners are built on first use and reused; later calls only show it
        // below the tab bar.
        if (filterPopup == null) {
            filterPopup = new RentShopFilterPopupWindow(getActivity());
            filterPopup.loadDistricts(null, false);
            filterPopup.setOnDismissListener(new MapFilterPopupDismissListener(this));
            filterPopup.setFilterListener(new RentShopMapFilterListener(this));
        }
        filterPopup.showBelow(tabBar);
    }


    final void loadShops() {
        // No request is sent while screenArea is null or empty.
        if(!TextUtils.isEmpty(params.screenArea())) {
            // The level is captured here, so the callback gets the level of this request even if
            // params.level changes before the reply arrives.
            int level = params.level();
            ShopApi.getShopMapScreen(params, new ShopMapScreenCallback(this, level));
        }
    }

    /* viewPort变化 */


    @Override
    public void onViewportChanged(int level, String boundsStr) {
        // Both values are stored before loadShops runs, because loadShops needs a non-empty
        // screenArea.
        params.level(level);
        params.screenArea(boundsStr);
        loadShops();
    }

    @Override
    public void moveToHouse(MapHouseInfo house) {
        // At level 3, the tapped house's id becomes the communityId. The map's traits, floorage
        // and totalPrice carry over into the community list query; shop types are not passed.
        if (params.level() == 3) {
            ShopsListByCommunityParam lp = new ShopsListByCommunityParam();
            lp.traits(params.traits());
            lp.floorage(params.floorage());
            lp.totalPrice(params.totalPrice());
            lp.communityId(house.id());
            RentShopListByCommunityActivity.start(lp, getActivity());
        } else {
            super.moveToHouse(house);
        }
    }

    /* Search */

    @Override
    public void search(String keyword) {
        // Only the keyword changes. Level, area and filters keep their current values.
        params.keyword(keyword);
        loadShops();
    }
}
