/*
 * Receives Office events on the main thread. When the event's id equals the id of the office shown
 * by the detail activity, it finishes that activity and starts a new one with the same officeId,
 * so the whole screen loads again from the server.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Intent;

import com.hg.api.model.Office;
import com.hg.eventbus.EventBus;

class OfficeUpdateListener extends EventBus.MainThreadSubscriber<Office> {

    final OldOfficeDetailActivity detailActivity;

    OfficeUpdateListener(OldOfficeDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onEvent(Office office) {
        if (office.id() == detailActivity.office.id()) {
            // 刷新界面
            Intent intent = new Intent(detailActivity.self(), OldOfficeDetailActivity.class);
            intent.putExtra(OldOfficeDetailActivity.EXTRA_OFFICE_ID, detailActivity.officeId);
            detailActivity.finish();
            detailActivity.startActivity(intent);
        }
    }
}
