/*
 * Dials the phone of whichever broker the BrokerCardHolder last bound, read at click time, using
 * the clicked view's context.
 */
package com.calrivik.house.widget;

import android.view.View;

import com.hg.android.utils.CollectionUtils;

class BrokerCardCallClickListener implements View.OnClickListener {
    final BrokerCardHolder holder;

    BrokerCardCallClickListener(BrokerCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CollectionUtils.callPhone(holder.broker.phone(), v.getContext());
    }

}
