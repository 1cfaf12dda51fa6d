/*
 * Shows rent houses on a map and queries them for the visible area. mapParam gathers the whole
 * query: onViewportChanged sets the level and screen area, search sets the keyword, and
 * MapFilterChangeListener sets the filters. Each of these changes then calls loadMapHouses. No
 * request is sent until a screen area has been set. At map level 3, a tapped marker opens the
 * community house list with the current filters; at other levels BaseMapFragment handles the tap.
 */
package com.calrivik.house.renthouse.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.widget.ButtonGroup;
import com.hg.api.RentHouseApi;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.param.RentHousesListByCommunityParam;
import com.hg.api.param.RentHousesMapScreenParam;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.BaseMapFragment;
import com.calrivik.house.ui.ResultsShellActivity;

public class RentHouseMapFragment extends BaseMapFragment implements ResultsShellActivity.SearchListener {
    ButtonGroup tabGroup;
    RentHousesMapScreenParam mapParam = new RentHousesMapScreenParam();
    
    /** 过滤条件弹出窗口 */
    private RentHouseFilterPopupWindow filterPopup;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public
    @android.support.annotation.Nullable
    View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout. fragment_old_house_map , null, false);
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // If no screen area has been set yet, loadMapHouses skips the request, and this call only
        // records a null keyword.
        search((String) null);
        super.onActivityCreated(savedInstanceState);
        initMap();
    }

    private void initMap() {
        tabGroup = (ButtonGroup) findView(R.id.topTabBar);
        tabGroup.setOnSelectedChangeListener(new MapTabSelectListener(this));
    }

    final void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new RentHouseFilterPopupWindow(getActivity());
            // Passing null and false leaves the popup without a district seed, unlike the list
            // screen; MapFilterChangeListener does not apply district or street anyway.
            filterPopup.onDistrictChecked(null, false);
            filterPopup.setOnDismissListener(new MapFilterDismissListener(this));
            filterPopup.setListener(new MapFilterChangeListener(this));
        }
        filterPopup.showBelow(tabGroup);
    }

    final void loadMapHouses() {
        // TextUtils.isEmpty treats both null and an empty string as unset, so no request goes out
        // without a screen area.
        if(!TextUtils. isEmpty(mapParam.screenArea())){
            // The level is read now and handed to HouseListCallback, which ties the callback to
            // the level of this request even if a later viewport change overwrites mapParam.level
            // before the response arrives.
            final int level = mapParam. level();
            RentHouseApi. getRentHousesMapScreen(mapParam, new HouseListCallback(this, level));
        }
    }

    @Override
    public void onViewportChanged(int level, String screenArea) {
        mapParam. level (level);
        mapParam.screenArea(screenArea);
        loadMapHouses();//可视区域改变时，加载新的房屋
    }

    @Override
    public void moveToHouse(MapHouseInfo mapHouseInfo) {
        // At level 3 a marker's id is used as the communityId for the community house list.
        if(mapParam.level()==3){
            //点击小区后进入"小区内房屋"列表详情
            RentHousesListByCommunityParam listParam = new RentHousesListByCommunityParam();
            // The map's filters are copied so the community list matches what the map showed; the
            // keyword and screen area are not carried over.
            listParam.facilities(mapParam.facilities());
            listParam.model(mapParam.model());
            listParam.floorage(mapParam.floorage());
            listParam.price(mapParam.price());
            listParam.communityId(mapHouseInfo.id());

            RentHouseListByCommunityActivity.start(listParam, getActivity());
        }else{
            super.moveToHouse(mapHouseInfo);
        }
    }

    @Override
    public void search(String keyword) {
        mapParam.keyword(keyword);
        loadMapHouses();
    }
}
