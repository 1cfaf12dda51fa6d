/*
 * Shows estates on a map. Viewport changes and keyword searches both update one shared
 * RealEstatesMapScreenParam and then call queryMap, which sends a request only once a screen area
 * is known. The filter popup is built on first use, then reused, and is always shown below the top
 * button group. At zoom level 3 a tapped house opens its detail page; at other levels the base map
 * behaviour applies.
 */
package com.calrivik.house.realestate.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.widget.ButtonGroup;
import com.hg.api.RealEstateApi;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.param.RealEstatesMapScreenParam;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.BaseMapFragment;
import com.calrivik.house.ui.ResultsShellActivity;

public class MapHouseFragment extends BaseMapFragment implements ResultsShellActivity.SearchListener {

	ButtonGroup buttonGroup;
	private RealEstateFilterPopupWindow filterWindow;

	RealEstatesMapScreenParam queryParam = new RealEstatesMapScreenParam();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_old_house_map, null, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// This runs before the super call and map setup. If the screen area is still empty,
		// queryMap skips the request, so the call only stores a null keyword.
		search((String) null);
		super.onActivityCreated(savedInstanceState);
		this.initMap();
	}


	private void initMap() {
		buttonGroup = (ButtonGroup) findView(R.id.topTabBar);
		buttonGroup.setOnSelectedChangeListener(new TopTabSelectListener(this));
	}

	final void showFilterPopup() {
		if (filterWindow == null) {
			filterWindow = new RealEstateFilterPopupWindow(getActivity());
			filterWindow.setCityDistricts(null, false);
			filterWindow.setOnDismissListener(new PopupDismissListener(this));
			filterWindow.setListener(new FilterApplyListener(this));
		}
		filterWindow.showBelow(buttonGroup);
	}

	/**
	 * 地图加载房源
	 */
	final void queryMap() {
		if (!TextUtils.isEmpty(queryParam.screenArea())) {
			// The level is read at request time and handed to the callback, so the response is
			// handled with the level it was requested at, even if the viewport changes first.
			final int level = queryParam.level();
			RealEstateApi.getRealEstateMapScreen(queryParam, new ShopMapScreenCallback(this, level));
		}
	}

	@Override
	public void onViewportChanged(int level, String leftBottomRightTop) {
		queryParam.level(level);
		queryParam.screenArea(leftBottomRightTop);
		queryMap();
	}

	@Override
	public void moveToHouse(MapHouseInfo info) {
		if (queryParam.level() == 3) {
			RealEstateDetailActivity.launch(getActivity(), info.id());
		} else {
			super.moveToHouse(info);
		}
	}

	@Override
	public void search(String keyword) {
		queryParam.keyword(keyword);
		queryMap();
	}
}
