/*
 * Shows a paged, filterable list of rental shops (isSell false) for the current city. The first
 * tab opens an order menu and the second opens a filter popup. The whole query lives in one
 * mutable params object. The order, filter and search paths change it and then call loadPage(0).
 * ShopListCallback writes each returned page into the data cache under cacheKey, the same cache
 * and key the list is set up over. onCreate loads the order arrays that onActivityCreated later
 * uses for the tab text.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.ShopApi;
import com.hg.api.model.Shop;
import com.hg.api.param.ShopsListParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.OptionPopupMenu;
import com.calrivik.house.widget.TopTabBar2;

public class RentShopListFragment extends AbstractListFragment<Shop> implements ResultsShellActivity.SearchListener {

    /**
     * The listeners in this package change this object directly before they reload.
     */
    ShopsListParam params = new ShopsListParam();
    String cacheKey = "rent_shop_def";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params.isSell(false);
        params.cityCode(HousePrefs.getCityCode());

        orderNames = getResources().getStringArray(R.array.rent_shop_order_names);
        orderKeys = getResources().getStringArray(R.array.rent_shop_order_keys);
        // The first order key is the default, and onActivityCreated shows the matching first name
        // on tab 1. Names and keys are paired by index, so both arrays must have the same order
        // and length.
        params.order(orderKeys[0]);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_list, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // search(null) clears the cache key, sets no keyword and requests page 0, all before the
        // list is set up.
        search(null);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Shop.class);
        initTabs();

        tabBar.setTabText(R.id.top_tab_1, orderNames[0]);
        tabBar.setTabSelected(R.id.top_tab_1, true);
    }

    /**
     * The popup dismiss listeners read this to clear the selection.
     */
    TopTabBar2 tabBar;
    private OptionPopupMenu orderPopup;
    private String[] orderNames;
    private String[] orderKeys;

    private RentShopFilterPopupWindow filterPopup;

    private void initTabs(){
        tabBar = (TopTabBar2) findView(R.id.topTabBar);
        tabBar.setOnSelectedChangeListener(new RentShopTabListener(this));
        getListView().getListView().setOnItemClickListener(new RentShopItemClickListener(this));
    }


    /**
     * The menu and its listeners are built on first use and then reused; later calls only show it
     * again, anchored to tab 1.
     */
    final void showOrderPopup(){
        if(orderPopup == null){
            orderPopup = new OptionPopupMenu(getActivity(), tabBar.getTabView(R.id.top_tab_1));
            orderPopup.setOptions(orderNames, orderKeys);
            orderPopup.setOnDismissListener(new TabBarResetListener(this));
            orderPopup.setOnOptionSelectedListener(new OrderSelectListener(this));
        }
        orderPopup.show();
    }

    /**
     * Built once on first use. Its districts are loaded a single time, for the city code read at
     * that moment.
     */
    final void showFilterPopup() {
        if(filterPopup == null) {
            filterPopup = new RentShopFilterPopupWindow(getActivity());
            filterPopup.loadDistricts(HousePrefs.getCityCode(), true);
            filterPopup.setOnDismissListener(new FilterPopupDismissListener(this));
            filterPopup.setFilterListener(new RentShopListFilterListener(this));
        }
        filterPopup.showBelow(tabBar);
    }



    @Override
    public void loadPage(int page) {
        // isSell(false) is set again on every request, together with the page offset and a page
        // size of 10. ShopListCallback's last-page test depends on that size.
        ShopApi.listShops(params
                .isSell(false)
                .offset(page)
                .count(10), new ShopListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, Shop item, ViewGroup viewGroup) {
        return new HouseViewHolder(View.inflate(context, R.layout.card_general_house, null)).itemView;
    }

    @Override
    public void bindItemView(View view, Context context, Shop item, int i) {
        // Reads back the HouseViewHolder that the view from createItemView must carry as its tag.
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindShop(item);
    }

    @Override
    public void search(String keyword) {
        // A new keyword makes every cached page stale, so the key is cleared before page 0 is
        // requested.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        params.keyword(keyword);
        loadPage(0);
    }
}
