/*
 * Opens an SMS to the phone of the broker bound to a BrokerItemHolder, read at click time, passing
 * an empty string as the last argument.
 */
package com.calrivik.house.widget;

import android.text.TextUtils;
import android.view.View;

class BrokerSmsClickListener implements View.OnClickListener {
    final BrokerItemHolder holder;

    BrokerSmsClickListener(BrokerItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks with no bound broker, or with a null or empty phone, are ignored.
        if (holder.broker != null && !TextUtils.isEmpty(holder.broker.phone())) {
            com.hg.android.utils.CollectionUtils.sendSms(holder.broker.phone(), holder.getContext(), "");
        }
    }
}
