/*
 * Main rental office list, paged ten at a time from the cache-backed list fragment. A tab bar
 * opens a sort menu and a filter popup. Query state lives in listParam: the city comes from
 * preferences, the order from the sort menu and the keyword from search. The filter popup reports
 * through a RentOfficeFilterBinder. Both popups are built on first use and reused, and their
 * dismiss listeners clear the tab selection.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.OfficeApi;
import com.hg.api.model.Office;
import com.hg.api.param.OfficesListParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.OptionPopupMenu;
import com.calrivik.house.widget.TopTabBar2;

public class RentOfficeListFragment extends AbstractListFragment<Office>
        implements ResultsShellActivity.SearchListener {

    TopTabBar2 tabBar;
    private OptionPopupMenu sortPopup;
    private RentOfficeFilterPopupWindow filterPopup;

    /**
     * orderNames and orderKeys are parallel arrays: the name at an index is shown for the key at
     * the same index, so both resources need equal length and order.
     */
    private String[] orderNames;
    private String[] orderKeys;

    /**
     * Kept across page loads and changed in place by listeners such as SortSelectListener.
     */
    OfficesListParam listParam = new OfficesListParam();
    String cacheKey = "rent_office_def";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listParam.cityCode(HousePrefs.getCityCode());
        orderNames = getResources().getStringArray(R.array.rent_office_order_names);
        orderKeys = getResources().getStringArray(R.array.rent_office_order_keys);
        // Defaults to the first key, matching the first name placed on the tab in
        // onActivityCreated.
        listParam.order(orderKeys[0]);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_list, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Issues the first request, with a null keyword, before the list is bound to the cache.
        search(null);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Office.class);
        initViews();

        tabBar.setTabText(R.id.top_tab_1, orderNames[0]);
        tabBar.setTabSelected(R.id.top_tab_1, true);
    }

    private void initViews() {
        tabBar = (TopTabBar2) findView(R.id.topTabBar);
        tabBar.setOnSelectedChangeListener(new TabSelectListener(this));
        getListView().getListView().setOnItemClickListener(new OfficeItemClickListener(this));
    }

    /**
     * Built once with the sort tab as its anchor, then reused on later taps.
     */
    final void showSortMenu() {
        if (sortPopup == null) {
            sortPopup = new OptionPopupMenu(getActivity(), tabBar.getTabView(R.id.top_tab_1));
            sortPopup.setOptions(orderNames, orderKeys);
            sortPopup.setOnDismissListener(new SortMenuDismissListener(this));
            sortPopup.setOnOptionSelectedListener(new SortSelectListener(this));
        }
        sortPopup.show();
    }

    final void showFilterMenu() {
        if (filterPopup == null) {
            filterPopup = new RentOfficeFilterPopupWindow(getActivity());
            // Given the current city before it is first shown.
            filterPopup.onCityChanged(HousePrefs.getCityCode(), true);
            filterPopup.setOnDismissListener(new PopupDismissListener(this));
            filterPopup.setListener(new RentOfficeFilterBinder(this));
        }
        filterPopup.showBelow(tabBar);
    }

    @Override
    public void loadPage(int offset) {
        // Every page is limited to non-sale listings, ten at a time, at the given offset.
        OfficesListParam param = listParam.isSell(false).offset(offset).count(10);
        OfficeApi.getOffices(param, new OfficeListCallback(this, offset));
    }

    @Override
    public View createItemView(Context context, Office data, ViewGroup parent) {
        HouseViewHolder holder = new HouseViewHolder(
                View.inflate(context, R.layout.card_general_house, null));
        return holder.itemView;
    }

    @Override
    public void bindItemView(View view, Context context, Office data, int pos) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindOffice(data);
    }

    @Override
    public void search(String keyword) {
        // Clears cached results first, so a new keyword starts from an empty list at offset 0.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        listParam.keyword(keyword);
        loadPage(0);
    }
}
