/*
 * Shows keyword search results for communities in the current city, ten per page. The keyword and
 * city code sit in params, each loadPage call sends one request, and CommunitySearchCallback
 * writes the rows into the data cache the list is bound to. Tapping a row hands it to
 * CommunitySearchItemClickListener.
 */
package com.calrivik.house.community.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.android.utils.ViewFinder;
import com.hg.api.CommunitiesApi;
import com.hg.api.model.Community;
import com.hg.api.param.CommunitiesListParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HousePrefs;

/**
 * 小区搜索结果列表Fragment
 * 
 *
 */
public class CommunitySearchFragment extends AbstractListFragment<Community> {

	/**
	 * Request parameters shared by every page; loadPage overwrites offset and count each time
	 * while keyword and city code stay as set.
	 */
	CommunitiesListParam params = new CommunitiesListParam();
	TextView subtitleView;
	String cacheKey = "community_search_def";

	public static CommunitySearchFragment newInstance(String kw) {
		CommunitySearchFragment frag = new CommunitySearchFragment();
		frag.params.keyword(kw);
		return frag;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		params.cityCode(HousePrefs.getCityCode());
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Rows left under this fixed cache key from an earlier search are cleared before the list
		// binds to it, so earlier results do not show.
		JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
		super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Community.class);
		// The header must exist before loadPage, which writes the subtitle text.
		setupListView();
		loadPage(0);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	private void setupListView() {
		subtitleView = (TextView) View.inflate(getActivity(), R.layout.textview_community_subtitle, null);
		getListView().getListView().addHeaderView(subtitleView);
		getListView().getListView().setOnItemClickListener(new CommunitySearchItemClickListener(this));
	}

	@Override
	public void loadPage(int offset) {
		subtitleView.setText("正在搜索");
		// The offset is also handed to the callback as the position for saving that page.
		CommunitiesApi.listCommunities(params.offset(offset).count(10), 
				new CommunitySearchCallback(this, offset));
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
}
