/*
 * Opens BrokerDetailActivity with the id of the broker bound to a BrokerItemHolder when its view
 * is clicked.
 */
package com.calrivik.house.widget;

import android.view.View;

import com.calrivik.house.broker.ui.BrokerDetailActivity;

class BrokerDetailAvatarClickListener implements View.OnClickListener {
    final BrokerItemHolder holder;

    BrokerDetailAvatarClickListener(BrokerItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks before any broker is bound are ignored.
        if (null != holder.broker) {
            BrokerDetailActivity.start(holder.getContext(), holder.broker.id());
        }
    }
}
