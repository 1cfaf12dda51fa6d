/*
 * Dials the phone of the contact bound to a BrokerContactHolder, reading holder.contact when the
 * click happens.
 */
package com.calrivik.house.widget;

import android.text.TextUtils;
import android.view.View;

class ContactCallClickListener implements View.OnClickListener {
    final BrokerContactHolder holder;

    ContactCallClickListener(BrokerContactHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks before bind, or with a null or empty phone, are ignored.
        if (holder.contact != null && !TextUtils.isEmpty(holder.contact.phone())) {
            com.hg.android.utils.CollectionUtils.callPhone(holder.contact.phone(), holder.getContext());
        }
    }
}
