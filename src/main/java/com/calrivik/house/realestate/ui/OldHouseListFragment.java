/*
 * Lists estates for the saved city code. setupList binds the list to the real_estate_def cache
 * table, and OldHouseListCallback writes each fetched page into that table. Every query goes
 * through listParam: search sets the keyword, the sort popup sets the order, and the filter popup
 * sets district, area, price and traits. Each of these changes reloads page 0. Both popups are
 * built on first use and reused, and dismissing either one clears the tab bar selection.
 */
package com.calrivik.house.realestate.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.RealEstateApi;
import com.hg.api.model.RealEstate;
import com.hg.api.param.RealEstatesListParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.OptionPopupMenu;
import com.calrivik.house.widget.TopTabBar2;

public class OldHouseListFragment extends AbstractListFragment<RealEstate> implements ResultsShellActivity.SearchListener {

	// views
	TopTabBar2 tabBar;
	private OptionPopupMenu sortWindow;
	private RealEstateFilterPopupWindow filterWindow;

	private String[] sortNames;
	private String[] sortKeys;

	RealEstatesListParam listParam = new RealEstatesListParam();
	String tableName = "real_estate_def";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listParam.cityCode(HousePrefs.getCityCode());

		sortNames = getResources().getStringArray(R.array.old_house_order_names);
		sortKeys = getResources().getStringArray(R.array.old_house_order_keys);
		// The first sort key is the default order, matching the tab text set from sortNames[0].
		// The two arrays must be index-aligned and non-empty.
		listParam.order(sortKeys[0]);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_old_house_list, null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// search clears the table and requests page 0 before setupList binds the list to that
		// table.
		search((String)null);
		super.setupList(savedInstanceState, HouseApp.getDataCache(),
				tableName, RealEstate.class);
		initViews();
		tabBar.setTabText(R.id.top_tab_1, sortNames[0]);
		tabBar.setTabSelected(R.id.top_tab_1, true);
	}

	private void initViews() {
		tabBar = (TopTabBar2) findView(R.id.topTabBar);
		tabBar.setOnSelectedChangeListener(new SortTabSelectListener(this));
		getListView().getListView().setOnItemClickListener(new ListItemClickListener(this));
	}

	final void showSortPopup() {
		if (sortWindow == null) {
			sortWindow = new OptionPopupMenu(getActivity(), tabBar.getTabView(R.id.top_tab_1));
			sortWindow.setOptions(sortNames, sortKeys);
			sortWindow.setOnDismissListener(new SortMenuDismissListener(this));
			sortWindow.setOnOptionSelectedListener(new SortSelectCallback(this));
		}
		sortWindow.show();
	}

	final void showFilterPopup() {
		if (filterWindow == null) {
			filterWindow = new RealEstateFilterPopupWindow(getActivity());
			filterWindow.setCityDistricts(HousePrefs.getCityCode(), true);
			filterWindow.setOnDismissListener(new FilterDismissListener(this));
			filterWindow.setListener(new FilterResultCallback(this));
		}
		filterWindow.showBelow(tabBar);
	}

	@Override
	public void loadPage(int page) {
		// The page index goes to offset unchanged, with count 10; for example, page 2 sends
		// offset(2) and count(10). The callback uses the same 10 to detect the last page.
		RealEstateApi.listRealEstates(listParam.offset(page).count(10), new OldHouseListCallback(this, page));
	}

	@Override
	public View createItemView(Context context, RealEstate estate, ViewGroup parent) {
		// The holder is created around the inflated view and returned through its itemView.
		// bindItemView casts the view's tag back to HouseViewHolder, so the holder must end up as
		// that tag.
		return new HouseViewHolder(View.inflate(context, R.layout.card_general_house, null)).itemView;
	}

	@Override
	public void bindItemView(View view, Context context, RealEstate estate, int position) {
		HouseViewHolder viewHolder = (HouseViewHolder) view.getTag();
		viewHolder.bindRealEstate(estate);
	}


	@Override
	public void search(String keyword) {
		// Clearing first drops the previous keyword's rows before page 0 of the new search is
		// saved.
		JsonDaoTool.clear(HouseApp.getDataCache(), tableName);
		listParam.keyword(keyword);
		loadPage(0);
	}



}
