/*
 * Applies a chosen sort option. It shows the option's title on the first tab, stores its key as
 * the order in listParam, and keeps the keyword and filters for the reload.
 */
package com.calrivik.house.renthouse.ui;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.OptionPopupMenu;

//选中的排序条件发生改变时，执行。FIXME 并不是真正排序，而是重新请求数据
class OrderSelectListener implements OptionPopupMenu.OptionSelectListener {
    final RentHouseListFragment fragment;
    
    OrderSelectListener(RentHouseListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSelected(String title, String key) {
        fragment.tabBar.setTabText(R.id.top_tab_1, title);
        fragment.listParam.order(key);
        fragment.loadPage(0);//排序后重新刷新页面数据
    }
}
