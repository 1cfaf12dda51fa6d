/*
 * Dials the phone of the broker bound to a BrokerItemHolder, reading holder.broker when the click
 * happens.
 */
package com.calrivik.house.widget;

import android.text.TextUtils;
import android.view.View;

class BrokerCallClickListener implements View.OnClickListener {
    final BrokerItemHolder holder;

    BrokerCallClickListener(BrokerItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks before a broker is bound, or when its phone is null or empty, are ignored.
        if (holder.broker != null && !TextUtils.isEmpty(holder.broker.phone())) {
            com.hg.android.utils.CollectionUtils.callPhone(holder.broker.phone(), holder.getContext());
        }
    }
}
