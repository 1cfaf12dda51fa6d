package com.calrivik.house.realestate.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class TopTabSelectListener implements ButtonGroup.OnSelectedChangeListener {
    final MapHouseFragment controller;

    TopTabSelectListener(MapHouseFragment controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onSelectedChanged(ButtonGroup group, int checkedId, boolean selected) {
        // Only selecting the filter tab does anything, and it opens the filter popup. Other tabs and
        // deselects are ignored.
        //用户点击界面上的按钮
        if (!selected) {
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
