/*
 * On click, opens the community trade record list for the detail screen's houseId from its self()
 * context.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

class TradeRecordClickListener implements View.OnClickListener {

    final OldHouseDetailActivity activity;

    TradeRecordClickListener(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommunityTradeRecordListActivity.start(this.activity.houseId, this.activity.self());
    }

}
