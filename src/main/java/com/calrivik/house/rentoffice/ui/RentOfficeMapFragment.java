/*
 * Shows rental offices on a map. The fragment keeps one OfficesMapScreenParam, set to rentals in
 * onCreate. Viewport changes, keyword search and the filter popup each update it and then call
 * loadOfficesOnMap, which requests markers for the current area. The top bar's filter tab opens a
 * filter popup, created on first use, through TabSelectListener2. The popup's submit listener
 * writes area and price ranges back into the params, and its dismiss listener clears the tab
 * selection. Tapping a marker at level 3 opens that community's office list with the same filters;
 * other levels use the base map behaviour.
 */
package com.calrivik.house.rentoffice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.widget.ButtonGroup;
import com.hg.api.OfficeApi;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.param.OfficesListByCommunityParam;
import com.hg.api.param.OfficesMapScreenParam;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.BaseMapFragment;
import com.calrivik.house.ui.ResultsShellActivity;

/**
 * 出租写字楼
 */
public class RentOfficeMapFragment extends  BaseMapFragment implements ResultsShellActivity.SearchListener {

    private RentOfficeFilterPopupWindow filterPopup;
    /**
     * Package-private so the tab and dismiss listeners can reach the bar.
     */
    ButtonGroup topTabBar;
    OfficesMapScreenParam screenParams= new OfficesMapScreenParam();

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenParams.isSell(false);
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_map, null, false);
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // Runs before the viewport is known, so it only clears the keyword unless a screen area is
        // already set.
        search((String) null);
        super.onActivityCreated(savedInstanceState);
        initMap();
    }

    private void initMap() {
        topTabBar = (ButtonGroup) findView(R.id.topTabBar);
        topTabBar.setOnSelectedChangeListener(new TabSelectListener2(this));
    }

    final void showFilterPopup() {
        if(filterPopup==null){
            filterPopup = new RentOfficeFilterPopupWindow(getActivity());
            // The popup is built once and reused on later opens, keeping earlier selections.
            filterPopup.onCityChanged(null, false);
            filterPopup.setOnDismissListener(new FilterDismissListener(this));
            filterPopup.setListener(new OldOfficeFilterListenerBinder(this));
        }
        filterPopup.showBelow(topTabBar);
    }

    final void loadOfficesOnMap() {
        // With no screen area yet, no request is sent, so nothing loads before the first viewport
        // report.
        if(!TextUtils.isEmpty(screenParams.screenArea())){
            // The level is read now and passed to the callback, so results are drawn for the level
            // they were requested at, even if the map zooms first.
            int level = screenParams.level();
            OfficeApi.getOfficesMapScreen(screenParams, new MapScreenCallback(this,  level));
        }
    }

    @Override
    public void onViewportChanged(int levelValue, String rectBounds) {
        screenParams.level(levelValue);
        screenParams.screenArea(rectBounds);
        loadOfficesOnMap();
    }

    @Override
    public void moveToHouse(MapHouseInfo houseInfo) {
        if(screenParams.level()==3){
            // The community list inherits the map's traits, area and price filters.
            OfficesListByCommunityParam officesParam=new OfficesListByCommunityParam();
            officesParam.traits(screenParams.traits());
            officesParam.floorage(screenParams.floorage());
            officesParam.totalPrice(screenParams.totalPrice());
            officesParam.communityId(houseInfo.id());
            RentOfficeListByCommunityActivity.start(officesParam,getActivity());
        }else{
            super.moveToHouse(houseInfo);
        }
    }

    @Override
    public void search(String keyword) {
        screenParams.keyword(keyword);
        loadOfficesOnMap();
    }
}
