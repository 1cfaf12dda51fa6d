/*
 * Opens an SMS to the phone of the contact bound to a BrokerContactHolder, passing an empty string
 * as the last argument.
 */
package com.calrivik.house.widget;

import android.text.TextUtils;
import android.view.View;

class ContactSmsClickListener implements View.OnClickListener {
    final BrokerContactHolder holder;

    ContactSmsClickListener(BrokerContactHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks before bind, or with a null or empty phone, are ignored.
        if (holder.contact != null && !TextUtils.isEmpty(holder.contact.phone())) {
            com.hg.android.utils.CollectionUtils.sendSms(holder.contact.phone(), holder.getContext(), "");
        }
    }
}
