/*
 * Shows the city-wide paged rent house list with sort and filter controls, and re-runs the query
 * when the hosting results screen sends a search. All query state lives in listParam. onCreate
 * sets the city and the default order, the sort, filter and search handlers change it, and
 * loadPage adds the offset and page size before calling RentHouseApi. Pages come back through
 * RentHouseListResponseCallback, which stores them in the app data cache under cacheName, the slot
 * that setupList binds the list to. The sort and filter popups are built on first use and then
 * reused; each one clears the tab bar selection when it closes.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.RentHouseApi;
import com.hg.api.model.RentHouse;
import com.hg.api.param.RentHousesListParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.OptionPopupMenu;
import com.calrivik.house.widget.TopTabBar2;

public class RentHouseListFragment extends AbstractListFragment<RentHouse> implements ResultsShellActivity.SearchListener {
    /**
     * Mutated in place by the sort, filter and search handlers, so each reload keeps the other
     * conditions; for example, a new order keeps the current keyword and filters.
     */
    RentHousesListParam listParam = new RentHousesListParam();
    /**
     * Cache slot name that RentHouseListResponseCallback also reads when it saves each page.
     */
    String cacheName = "rent_house_def";

    /**
     * Parallel arrays from resources: orderNames[i] is the label shown for sort key orderKeys[i],
     * and index 0 is the default.
     */
    private String[] orderNames;
    private String[] orderKeys;
    private OptionPopupMenu orderPopup;
    private RentHouseFilterPopupWindow filterPopup;
    TopTabBar2 tabBar;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listParam.cityCode(HousePrefs.getCityCode());
        orderNames = getResources().getStringArray(R.array.rent_house_order_names);
        orderKeys = getResources().getStringArray(R.array.rent_house_order_keys);
        // orderKeys must have at least one entry; this default key pairs with orderNames[0], which
        // onActivityCreated shows on the tab.
        listParam.order(orderKeys[0]);//排序规则
    }

    @Override
    public
    @android.support.annotation.Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_list, null);
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // search(null) clears the cache slot, sets a null keyword and requests page 0, all before
        // setupList binds the list to that slot.
        search((String) null);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheName, RentHouse.class);
        // bindViews assigns tabBar, so it must run before the two tab calls below.
        bindViews();
        tabBar.setTabText(R.id.top_tab_1, orderNames[0]);
        tabBar.setTabSelected(R.id.top_tab_1, true);
    }

    private void bindViews() {
        tabBar = (TopTabBar2) findView(R.id.topTabBar);
        tabBar.setOnSelectedChangeListener(new TabSelectListener(this));
        getListView().getListView().setOnItemClickListener(new RentHouseItemClickListener(this));
    }

    //弹出排序菜单
    final void showOrderPopup() {
        if (orderPopup == null) {
            // The menu is anchored to the first tab's view, so it opens from the sort tab.
            orderPopup = new OptionPopupMenu(getActivity() , tabBar. getTabView (R.id.top_tab_1));
            orderPopup . setOptions (orderNames, orderKeys);
            orderPopup. setOnDismissListener(new OrderPopupDismissListener(this));
            orderPopup. setOnOptionSelectedListener(new OrderSelectListener(this));
        }
        orderPopup. show ();
    }

    //弹出过滤菜单
    final void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new RentHouseFilterPopupWindow(getActivity());
            // Seeds the popup with the stored city code as a checked district before its first
            // display; the map screen passes null and false instead.
            filterPopup. onDistrictChecked(HousePrefs.getCityCode(), true);
            filterPopup. setOnDismissListener(new FilterPopupDismissListener(this));
            filterPopup. setListener(new FilterChangeListener(this));
        }
        filterPopup. showBelow(tabBar);
    }

    @Override
    public void loadPage(int offset) {
        // The page size of 10 must match the count < 10 end-of-list test in
        // RentHouseListResponseCallback; the offset is 0 for a fresh query and comes from the list
        // for later pages.
        listParam.offset(offset).count(10);
        RentHouseApi.listRentHouses(listParam, new RentHouseListResponseCallback(this, offset));
    }

    @Override
    public View createItemView(Context context, RentHouse data, ViewGroup parent) {
        return new HouseViewHolder(View.inflate(context, R.layout.card_general_house, null)).itemView;
    }

    @Override
    public void bindItemView(View view, Context context, RentHouse data, int position) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindRentHouse(data);
    }

    @Override
    public void search(String key) {
        // Clearing the slot first drops the results for the old keyword, so the list shows only
        // houses returned for the new one.
        JsonDaoTool. clear (HouseApp.getDataCache(),cacheName);
        listParam.keyword(key);
        loadPage(0);
    }
}
