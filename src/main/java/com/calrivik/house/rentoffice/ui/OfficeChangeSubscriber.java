/*
 * Listens for Office events on the main thread. When an event carries the same id as the office
 * the detail activity shows, it finishes that activity and starts a fresh one for the same
 * officeId, so the screen loads again.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Intent;

import com.hg.api.model.Office;
import com.hg.eventbus.EventBus;

class OfficeChangeSubscriber extends EventBus.MainThreadSubscriber<Office> {

    final RentOfficeDetailActivity activity;

    OfficeChangeSubscriber(RentOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Office office) {
        if (office.id() == activity.office.id()) {
            Intent intent = new Intent(activity.self(), RentOfficeDetailActivity.class);
            intent.putExtra(RentOfficeDetailActivity.officeIdExtra, activity.officeId);
            activity.finish();
            activity.startActivity(intent);
        }
    }

}
