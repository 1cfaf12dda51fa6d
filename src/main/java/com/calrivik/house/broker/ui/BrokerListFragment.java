/*
 * Shows a paged broker list for the saved city that can be filtered and searched. All filter state
 * is held in `brokersParam`: the city in `onCreate`, the district from `DistrictSelectListener`,
 * work years from `WorkYearsSelectListener`, and the keyword from `search`. Each change reloads
 * through `loadPage`, and `BrokerListCallback` saves the results under `cacheKey`, the key
 * `setupList` binds the list to. Checking either of the two top tabs opens its popup through
 * `TabSelectListener`, and closing a popup clears the tab selection. The search action view
 * reports to `SearchQueryListener` and `SearchExpandListener`, which share `searchActive`.
 */
package com.calrivik.house.broker.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.BrokerApi;
import com.hg.api.model.Broker;
import com.hg.api.param.BrokersListParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.AreaMenu;
import com.calrivik.house.widget.BrokerCardHolder;
import com.calrivik.house.widget.OptionPopupMenu;
import com.calrivik.house.widget.TopTabBar2;

/**
 * 经纪人列表 Fragment
 */
public class BrokerListFragment extends AbstractListFragment<Broker> implements ResultsShellActivity.SearchListener {
	/**
	 * This object is changed in place by every filter and by search, so district, work years and
	 * keyword combine in each request.
	 */
	BrokersListParam brokersParam = new BrokersListParam();
	TopTabBar2 tabBar;
	/**
	 * `BrokerListCallback` reads this field as the key it saves results under.
	 */
	String cacheKey = "broker_def";
	//区域选择框
	AreaMenu districtPopup;
	OptionPopupMenu workYearsPopup;
	//文字
	private String[] workYearsNames;
	/**
	 * Parallel to `workYearsNames`: the popup reports the name at an index together with the value
	 * at the same index.
	 */
	private String[] workYearsValues;
	//是否查找中
	boolean searchActive = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The city code is read once here. A city changed later takes effect only when the
		// fragment is created again.
		brokersParam.cityCode(HousePrefs.getCityCode());
		workYearsNames = getResources().getStringArray(R.array.broker_work_years_names);
		workYearsValues = getResources().getStringArray(R.array.broker_work_years_values);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_broker_list,null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Runs before `setupList`: it clears the cache and sends the first request with no
		// keyword, so the list starts empty.
		search(null);
		super.setupList(savedInstanceState,HouseApp.getDataCache(),cacheKey,Broker.class);
		initTabs();
		// Needed so that `onCreateOptionsMenu` is called and the search item is added.
		setHasOptionsMenu(true);
	}

	private void initTabs(){
		tabBar = (TopTabBar2)findView(R.id.topTabBar);
		tabBar.setOnSelectedChangeListener(new TabSelectListener(this));
		tabBar.setTabTextRes(R.id.top_tab_1, R.string.district);
		tabBar.setTabTextRes(R.id.top_tab_2,R.string.work_time);

		getListView().getListView().setOnItemClickListener(new BrokerItemClickListener(this));
	}

	//拉取区域
	final void showDistrictPicker() {
		// The popup is built on first use and reused afterwards, anchored to the first tab and
		// tied to the city code at creation time.
		if (districtPopup == null) {
			districtPopup = new AreaMenu(getActivity(), tabBar.getTabView(R.id.top_tab_1), HousePrefs.getCityCode());
			districtPopup.setOnDismissListener(new DistrictDismissListener(this));
			districtPopup.setOnAreaSelectedListener(new DistrictSelectListener(this));
		}
		districtPopup.show();
	}

	final void showWorkYearsPicker() {
		if (workYearsPopup == null) {
			workYearsPopup = new OptionPopupMenu(getActivity(), tabBar.getTabView(R.id.top_tab_2));
			workYearsPopup.setOptions(workYearsNames, workYearsValues);
			workYearsPopup.setOnDismissListener(new WorkYearsDismissListener(this));
			workYearsPopup.setOnOptionSelectedListener(new WorkYearsSelectListener(this));
		}
		workYearsPopup.show();
	}

	@Override
	public void loadPage(int page){
		// The offset counts items: 0 for a refresh, the list's count for load-more. The page size
		// of 10 must match the "< 10" check in BrokerListCallback.
		BrokerApi.listBrokers(brokersParam.offset(page).count(10), new BrokerListCallback(this,page));
	}

	@Override
	public View createItemView(Context context, Broker broker, ViewGroup parent) {
		// The holder is not kept here. `bindItemView` reads it back with `getTag`, so the
		// `BrokerCardHolder` constructor must set itself as the view's tag.
		View view = View.inflate(context,R.layout.card_broker,null);
		new BrokerCardHolder(view);
		return view;
	}

	@Override
	public void bindItemView(View view, Context context, Broker broker, int position) {
		// The cast relies on the tag that the holder set in `createItemView`.
		BrokerCardHolder holder = (BrokerCardHolder)view.getTag();
		holder.bind(broker);
	}

	//搜索
	@Override
	public void search(String keywords) {
		// Clearing first makes a new keyword start from an empty list. A null keyword drops the
		// keyword filter.
		JsonDaoTool.clear(HouseApp.getDataCache(),cacheKey);
		brokersParam.keyword(keywords);
		loadPage(0);
	}

	// 添加menu
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_broke_fragment, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		//显示提示
		searchView.setQueryHint(getString(R.string.prompt_broker_search));
		//监听 设置搜索文字监听
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		// The expand listener goes through `MenuItemCompat` because the search item comes from the
		// support library.
		MenuItemCompat.setOnActionExpandListener(searchItem, new SearchExpandListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The search press is consumed here; the action view expands on its own.
		if (id == R.id.action_search) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
