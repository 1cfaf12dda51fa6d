/*
 * Shows the paged list of offices for sale in the current city, with a sort tab and a filter tab
 * above it. One search parameter object is changed by sort choices, filter choices and keyword
 * searches, and each change reloads from page 0. Each page request goes through a callback that
 * writes results into the data cache the list reads from. Both popups are built on first use and
 * then reused, and closing either clears the tab selection.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Context;
import android.content.res.Resources;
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
import com.hg.api.response.OfficeListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.ResultsShellActivity;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.OptionPopupMenu;
import com.calrivik.house.widget.TopTabBar2;

/**
 * @描述 二手写字楼列表页面
 */
public class OldOfficeListFragment extends AbstractListFragment<Office> implements ResultsShellActivity.SearchListener {

    TopTabBar2 topTabBar;//顶部菜单栏
    private String[] orderNames;//"排序方式"菜单名称列表
    private String[] orderKeys;//排序字段
    private OptionPopupMenu sortPopup;//排序选择弹出窗
    private OldOfficeFilterPopupWindow filterWindow;//筛选选择弹出窗

    /**
     * 写字楼列表请求接口参数
     */
    OfficesListParam searchParam = new OfficesListParam();
    /**
     * Cache name the list binds to and the page callback writes into; search clears it.
     */
    String cacheName ="old_office_def";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The city code is read once, at creation.
        searchParam.cityCode(HousePrefs.getCityCode());
        Resources res = getResources();
        orderNames = res.getStringArray(R.array.old_shop_order_names);
        orderKeys = res.getStringArray(R.array.old_shop_order_keys);
        // The first sort key is the default, matching the tab text set in onActivityCreated.
        searchParam.order(orderKeys[0]);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_house_list, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // search clears the cache and requests page 0 before setupList binds the list to that
        // cache.
        search(null);

        super.setupList(savedInstanceState, HouseApp.getDataCache(),cacheName, Office.class);
        initViews();
        //选中默认排序
        topTabBar.setTabText(R.id.top_tab_1, orderNames[0]);
        topTabBar.setTabSelected(R.id.top_tab_1, true);
    }

    private void initViews() {
        topTabBar = (TopTabBar2) findView(R.id.topTabBar);
        topTabBar.setOnSelectedChangeListener(new TopTabSelectListener(OldOfficeListFragment.this));
        getListView().getListView().setOnItemClickListener(new OfficeListItemClickListener(OldOfficeListFragment.this));
    }

    /**
     * 展示排序选择弹出窗
     */
    final void showSortPopup() {
        // Built once and anchored under the sort tab, then reused on later taps.
        if (sortPopup ==null) {
            sortPopup = new OptionPopupMenu(getActivity(), topTabBar.getTabView(R.id.top_tab_1));
            sortPopup.setOptions(orderNames, orderKeys);
            sortPopup.setOnDismissListener(new SortTabResetListener(OldOfficeListFragment.this));
            sortPopup.setOnOptionSelectedListener(new SortSelectListener(OldOfficeListFragment.this));
        }
        sortPopup.show();
    }

    /**
     * 展示筛选选择弹出窗
     */
    final void showFilterPopup() {
        // Built once with the saved city code and the true flag; the map screen passes null and
        // false instead.
        if (filterWindow ==null) {
            filterWindow = new OldOfficeFilterPopupWindow(getActivity());
            filterWindow.setCity(HousePrefs.getCityCode(), true);
            // Closing the filter popup clears the tab bar selection.
            filterWindow.setOnDismissListener(new SortPopupDismissListener(OldOfficeListFragment.this));
            filterWindow.setOnFilterListener(new FilterApplyListener(OldOfficeListFragment.this));
        }
        filterWindow.showBelow(topTabBar);
    }

    @Override
    public void loadPage(int page) {
        ApiInvoker.MainThreadCallback<OfficeListResponse> callback = new OfficeListCallback(OldOfficeListFragment.this, page);
        // isSell(true) is set again on every request, with the page index passed to offset and 10
        // items per page.
        OfficeApi.getOffices(searchParam.isSell(true).offset(page).count(10), callback);//过滤出租的写字楼
    }

    @Override
    public View createItemView(Context ctx, Office office, ViewGroup parent) {
        View view = View.inflate(ctx, R.layout.card_general_house, null);
        // bindItemView reads the holder from the view's tag, so the holder's constructor must set
        // it.
        return new HouseViewHolder(view).itemView;
    }

    @Override
    public void bindItemView(View view, Context context, Office office, int pos) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindOffice(office);
    }

    @Override
    public void search(String keyword) {
        // Clearing first removes rows from the previous keyword; a null keyword is passed on as it
        // is.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheName);
        searchParam.keyword(keyword);
        loadPage(0);
    }

}
