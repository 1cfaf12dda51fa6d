/*
 * Long-press handler for a listing row. It checks whether the user may act on the house and, if
 * so, shows a delete confirmation whose positive button starts deletion through
 * DeleteConfirmListener.
 */
package com.calrivik.house.publish.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.hg.android.utils.ToastUtil;
import com.hg.api.model.GeneralHouse;
import com.calrivik.house.utils.HouseFormatUtils;

class HouseItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PublishHouseFragment fragment;

    HouseItemLongClickListener(PublishHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long id) {
        final GeneralHouse house = (GeneralHouse) adapterView.getAdapter().getItem(index);
        // The check combines owner, entrust, shelf and review status; a refused house only gets a
        // toast and no dialog.
        if (!HouseFormatUtils.canAccess(house.userId(), house.entrustStatus(),
                house.shelfStatus(), house.reviewStatus())) {
            ToastUtil.showText(fragment.getActivity(), "房源不能操作");
            return true;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("确认删除 " + house.communityName() + " ?")
                .setPositiveButton("确认", new DeleteConfirmListener(this, house)).setNegativeButton("取消", null).show();
        // Returning true in both branches consumes the long press, so the ordinary item click does
        // not also open the detail screen.
        return true;
    }
}
