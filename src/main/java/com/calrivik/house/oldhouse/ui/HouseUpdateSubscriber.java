/*
 * Receives changed OldHouse objects from the event bus on the main thread and restarts the detail
 * screen when the event's id matches the house shown.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Intent;

import com.hg.api.model.OldHouse;
import com.hg.eventbus.EventBus;

class HouseUpdateSubscriber extends EventBus.MainThreadSubscriber<OldHouse> {

    final OldHouseDetailActivity activity;
    
    HouseUpdateSubscriber(OldHouseDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onEvent(OldHouse data) {
        // reopen the detail screen when the shown house has changed
        if (data.id() == this.activity.house.id()) {
            Intent intent = new Intent(this.activity.self(), OldHouseDetailActivity.class);
            intent.putExtra("IntentKey_HouseId", this.activity.houseId);
            // The screen is finished and relaunched by houseId, so the new instance fetches the
            // house again.
            this.activity.finish();
            this.activity.startActivity(intent);
        }
    }

}
