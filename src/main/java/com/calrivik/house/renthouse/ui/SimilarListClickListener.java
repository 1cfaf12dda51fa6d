/*
 * Opens the similar-house list for the house shown on the detail screen, passing activity.houseId
 * under the same extra key used to open detail screens.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Intent;
import android.view.View;

/**
 * Description:  "查看更多猜你喜欢"监听器
 */
class SimilarListClickListener implements View.OnClickListener {
    final RentHouseDetailActivity activity;

    SimilarListClickListener(RentHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //进入"房屋详情"到"相似房屋列表"
        Intent intent = new Intent(activity, RentHouseSimilarListActivity.class);
        intent.putExtra("IntentKey_HouseId", activity.houseId);
        activity.startActivity(intent);
    }
}
