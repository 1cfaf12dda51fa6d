package com.calrivik.house.realestate.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class TopTabSelectListener implements ButtonGroup.OnTabSelectedListener {
    final MapHouseFragment controller;

    TopTabSelectListener(MapHouseFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onTabSelected(ButtonGroup group, int checkedId, boolean fromUser) {
        //用户点击界面上的按钮
        if (!fromUser) {
            return;
        }

        switch (checkedId) {
            // The first tab triggers nothing here.
            case R.id.top_tab_1:
                break;
            case R.id.top_tab_filter:
                //展示筛选的 视图
                controller.showFilterPopup();
                break;
        }
    }
}
