/*
 * Shows a paged list of old houses for the saved city, with a tab bar that opens a sort menu and a
 * filter popup. All query state lives in the shared listParam: onCreate sets the city and the
 * first sort key, search sets the keyword, and loadPage sets the offset and count before each
 * request. The list is bound to the data cache entry named by cacheKey, and search empties that
 * entry and reloads from offset 0. Both popups are built on first use and reused after that.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.OldHouseApi;
import com.hg.api.model.OldHouse;
import com.hg.api.param.OldHousesListParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.OptionPopupMenu;
import com.calrivik.house.widget.TopTabBar2;

public class OldHouseListFragment extends AbstractListFragment<OldHouse>
        implements ResultsShellActivity.SearchListener {
    /**
     * Changed in place by every load, so the city, order and keyword set earlier carry over to
     * each later page request.
     */
    OldHousesListParam listParam = new OldHousesListParam();
    TopTabBar2 tabBar;
    private OptionPopupMenu sortPopup;
    private OldHouseFilterPopupWindow filterPopup;
    private String[] orderKeys;
    private String[] orderNames;
    /**
     * The same key goes to setupList and to JsonDaoTool.clear in search, so the list and the
     * clearing act on one cache entry.
     */
    String cacheKey = "old_house_def";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listParam.cityCode(HousePrefs.getCityCode());
        Resources res = getResources();
        orderNames = res.getStringArray(R.array.old_house_order_names);
        orderKeys = res.getStringArray(R.array.old_house_order_keys);
        // Index 0 of orderKeys is the default sort, and onActivityCreated labels the tab with
        // orderNames[0], so the two resource arrays must line up index by index.
        listParam.order(orderKeys[0]);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_list, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs before setupList, so the cache entry is cleared and the offset-0 request is already
        // sent when the list binds to that entry.
        search(null);

        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, OldHouse.class);

        initViews();

        tabBar.setTabText(R.id.top_tab_1, orderNames[0]);
        tabBar.setTabSelected(R.id.top_tab_1, true);
    }

    private void initViews() {
        tabBar = (TopTabBar2) findView(R.id.topTabBar);
        tabBar.setOnSelectedChangeListener(new TopTabCheckListener(this));

        getListView().getListView().setOnItemClickListener(new OldHouseItemClickListener(this));
    }

    final void showSortPopup() {
        // Created only once, so options and listeners are attached only on the first show, and
        // later calls just show it again.
        if (sortPopup == null) {
            sortPopup = new OptionPopupMenu(getActivity(), tabBar.getTabView(R.id.top_tab_1));
            sortPopup.setOptions(orderNames, orderKeys);
            sortPopup.setOnDismissListener(new FilterDismissListener(this));
            sortPopup.setOnOptionSelectedListener(new FilterSearchListener(this));
        }

        sortPopup.show();
    }

    final void showFilterPopup() {
        // Districts are loaded for the city code current when the popup is first created, and
        // later calls reuse that popup as it is.
        if (filterPopup == null) {
            filterPopup = new OldHouseFilterPopupWindow(getActivity());
            filterPopup.loadDistricts(HousePrefs.getCityCode(), true);
            filterPopup.setOnDismissListener(new PopupDismissListener(this));
            filterPopup.setFilterListener(new CommunityFilterListener(this));
        }

        filterPopup.showBelow(tabBar);
    }

    @Override
    public void loadPage(final int offset) {
        // pages of 10 items
        OldHouseApi.listOldHouses(listParam.offset(offset).count(10),
                new OldHouseListResponseCallback(this, offset));
    }

    @Override
    public View createItemView(Context context, OldHouse item, ViewGroup parent) {
        View view = View.inflate(context, R.layout.card_general_house, null);
        // the holder attaches itself to the view as its tag
        new HouseViewHolder(view);
        return view;
    }

    @Override
    public void bindItemView(View view, Context context, OldHouse item, int position) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindOldHouse(item);
    }

    @Override
    public void search(String keyword) {
        // Clearing the cache before loading page 0 keeps results for the new keyword from being
        // mixed with rows cached for the old one.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);

        listParam.keyword(keyword);
        loadPage(0);
    }
}
