package com.calrivik.house.oldshop.ui;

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

public class OldShopListFragment extends AbstractListFragment<Shop> implements ResultsShellActivity.SearchListener {

    /**
     * orderNames and orderKeys are parallel arrays from resources; index 0 is the default sort set
     * in onCreate and shown on the first tab.
     */
    private String[] orderNames;
    private String[] orderKeys;

    /**
     * Shared query mutated by the tab listeners, search and loadPage; its values persist between
     * requests.
     */
    ShopsListParam shopParams =  new ShopsListParam();

    TopTabBar2 tabBar;
    private OptionPopupMenu sortPopup;
    private OldShopFilterPopupWindow filterPopup;
    String cacheKey = "old_shop_def";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopParams.cityCode(HousePrefs.getCityCode());
        orderNames = getResources().getStringArray(R.array.old_shop_order_names);
        orderKeys = getResources().getStringArray(R.array.old_shop_order_keys);
        shopParams.order(orderKeys[0]);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_list, null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // search(null) clears the cache slot, resets the keyword and requests page 0 before the
        // list is bound to that slot.
        search(null);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Shop.class
        );

        initViews();
        tabBar.setTabText(R.id.top_tab_1, orderNames[0]);
        tabBar.setTabSelected(R.id.top_tab_1, true);
    }

    private void initViews() {
        tabBar = (TopTabBar2) findView(R.id.topTabBar);
        tabBar.setOnSelectedChangeListener(new TabSelectListener(this));
        getListView().getListView().setOnItemClickListener(new OldShopItemClickListener(this));
    }


    final void showSortMenu() {
        // Built lazily on first open and reused, so its anchor and listeners are set once.
        if (sortPopup == null) {
            sortPopup = new OptionPopupMenu(getActivity(), tabBar.getTabView(R.id.top_tab_1));
            sortPopup.setOptions(orderNames, orderKeys);
            sortPopup.setOnDismissListener(new TabDismissListener(this));
            sortPopup.setOnOptionSelectedListener(new SortSelectListener(this));
        }
        sortPopup.show();
    }

    final void showFilterMenu() {
        if (filterPopup == null) {
            filterPopup = new OldShopFilterPopupWindow(getActivity());
            // Districts come from the city saved at the time the popup is first built.
            filterPopup.showDistricts(HousePrefs.getCityCode(), true);
            filterPopup.setOnDismissListener(new PopupDismissListener(this));
            filterPopup.setFilterListener(new FilterResultListener(this));
        }
        filterPopup.showBelow(tabBar);
    }

    @Override
    public void loadPage(int page) {
        // isSell(true) is set on every request; 10 per page matches ShopListCallback's end-of-list
        // test.
        ShopApi.listShops(shopParams.isSell(true).offset(page).count(10), new ShopListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, Shop data, ViewGroup parent) {
        return new HouseViewHolder(View.inflate(context, R.layout.card_general_house, null)).itemView;
    }

    @Override
    public void bindItemView(View view, Context context, Shop data, int position) {
        ((HouseViewHolder) view.getTag()).bindShop(data);
    }

    @Override
    public void search(String query) {
        // Clearing cached pages first keeps rows from the previous query out of the new results;
        // the query is stored as given, null included.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        shopParams.keyword(query);
        loadPage(0);
    }
}
