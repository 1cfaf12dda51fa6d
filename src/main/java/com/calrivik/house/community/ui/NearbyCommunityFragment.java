/*
 * Lists communities near the device in the current city. The view comes up with a locating
 * subtitle, then a high-accuracy location client runs until CommunityLocationListener gets a fix,
 * fills in the coordinates and calls loadPage(0); NearbyCommunityCallback then fills the cached
 * list ten at a time. The client is shared with that listener, and whichever finishes first stops
 * and clears it.
 */
package com.calrivik.house.community.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.android.utils.ViewFinder;
import com.hg.api.CommunitiesApi;
import com.hg.api.model.Community;
import com.hg.api.param.CommunitiesNearbyParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HousePrefs;

public class NearbyCommunityFragment extends AbstractListFragment<Community> {

	/**
	 * Null before onActivityCreated, and again after the first fix or onDestroyView.
	 */
	AMapLocationClient locationClient;
	TextView subtitleView;
	CommunitiesNearbyParam params = new CommunitiesNearbyParam();
	String cacheKey = "community_nearby_def";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		params.cityCode(HousePrefs.getCityCode());
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Clearing this fixed cache key first keeps rows from an earlier visit out of the new
		// list.
		JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
		super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Community.class);
		// The header goes in before location starts, since the listener's loadPage writes to
		// subtitleView.
		setupListView();
		locationClient = new AMapLocationClient(getActivity());
		AMapLocationClientOption locationOption = new AMapLocationClientOption();
		locationClient.setLocationListener(locationListener);
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		locationClient.setLocationOption(locationOption);
		// No page is loaded here; the first request waits for a location fix.
		locationClient.startLocation();
	}

	@Override
	public void onDestroyView() {
		// Stops a client still waiting for a fix, so no fix reaches a view that is gone.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
		super.onDestroyView();
	}

	private void setupListView() {
		subtitleView = (TextView) View.inflate(getActivity(), R.layout.textview_community_subtitle, null);
		subtitleView.setText(R.string.locating);
		getListView().getListView().addHeaderView(subtitleView);
		getListView().getListView().setOnItemClickListener(new CommunityItemClickListener(this));
	}

	@Override
	public void loadPage(int offset) {
		subtitleView.setText("正在搜索附近");
		CommunitiesApi.listNearbyCommunities(params.offset(offset).count(10),
				new NearbyCommunityCallback(this, offset));
	}

	@Override
	public View createItemView(Context context, Community model, ViewGroup parent) {
		return View.inflate(context, R.layout.simple_list_item_1, null);
	}

	@Override
	public void bindItemView(View view, Context context, Community model, int position) {
		TextView textView = (TextView) ViewFinder.findView(view, android.R.id.text1);
		textView.setText(model.name());
	}

	/**
	 * Built by the field initializer, so it exists before onActivityCreated hands it to the
	 * client.
	 */
	com.amap.api.location.AMapLocationListener locationListener = new CommunityLocationListener(this);
}
