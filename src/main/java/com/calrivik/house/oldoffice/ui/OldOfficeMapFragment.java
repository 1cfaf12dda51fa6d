/*
 * Shows offices for sale on a map and requests marker data whenever the viewport, the keyword or
 * the filter changes. All requests share one parameter object holding the map level, the visible
 * screen area, the keyword and the filter ranges. No request is sent until a screen area is known.
 * Tapping a house at level 3 opens that community's office list with the current filters; other
 * levels use the base map behaviour.
 */
package com.calrivik.house.oldoffice.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * @描述 二手写字楼地图页面
 */
public class OldOfficeMapFragment extends BaseMapFragment implements ResultsShellActivity.SearchListener {
    OfficesMapScreenParam mapParam = new OfficesMapScreenParam();
    ButtonGroup tabBar;//顶部菜单栏
    private OldOfficeFilterPopupWindow filterWindow;//筛选选择弹出窗

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once, since the same mapParam is reused for every request.
        mapParam.isSell(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_old_house_map, null, false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // If no screen area has been set yet, requestMapData returns without sending anything.
        search(null);
        super.onActivityCreated(savedInstanceState);
        initMap();
    }

    private void initMap() {
        tabBar = (ButtonGroup) findView(R.id.topTabBar);
        tabBar.setOnSelectedChangeListener(new MapTabSelectListener(OldOfficeMapFragment.this));
    }

    /**
     * 显示筛选弹出框
     */
    final void showFilterPopup() {
        if (filterWindow == null) {
            filterWindow = new OldOfficeFilterPopupWindow(getActivity());
            // The map's filter popup gets no city code and the false flag.
            filterWindow.setCity(null, false);
            filterWindow.setOnDismissListener(new MapFilterDismissListener(OldOfficeMapFragment.this));
            filterWindow.setOnFilterListener(new MapFilterApplyListener(OldOfficeMapFragment.this));
        }
        filterWindow.showBelow(tabBar);
    }

    final void requestMapData() {
        // Nothing is requested until onViewportChanged supplies a screen area.
        if (TextUtils.isEmpty(mapParam.screenArea())) return;

        // The level is captured now and handed to the callback, because mapParam.level may change
        // before the response arrives.
        final int level = mapParam.level();
        OfficeApi.getOfficesMapScreen(mapParam, new OfficeMapScreenCallback(OldOfficeMapFragment.this,level));
    }

    @Override
    public void onViewportChanged(int level, String screenArea) {
        mapParam.level(level);
        mapParam.screenArea(screenArea);
        requestMapData();
    }

    @Override
    public void moveToHouse(MapHouseInfo house) {
        // At level 3 the house id is parsed as a community id, so a non-numeric id throws
        // NumberFormatException; traits, floor area and price carry over.
        if (mapParam.level()==3) {
            OfficesListByCommunityParam comParams = new OfficesListByCommunityParam();
            comParams.traits(mapParam.traits());
            comParams.floorage(mapParam.floorage());
            comParams.totalPrice(mapParam.totalPrice());
            comParams.communityId(Integer.valueOf(house.id()));
            OldOfficeListByCommunityActivity.start(comParams,getActivity());
        }else {
            super.moveToHouse(house);
        }
    }

    @Override
    public void search(String keyword) {
        // A keyword change keeps the current level and screen area.
        mapParam.keyword(keyword);
        requestMapData();
    }
}
