/*
 * Opens the full comment list for the house shown on the detail screen, passing its houseId under
 * the same "IntentKey_HouseId" extra the other detail launchers use.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Intent;
import android.view.View;

class CommentListClickListener implements View.OnClickListener {

    final OldHouseDetailActivity activity;

    CommentListClickListener(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, OldHouseCommentListActivity.class);
        intent.putExtra("IntentKey_HouseId", this.activity.houseId);
        this.activity.startActivity(intent);
    }

}
