/*
 * Holds a contact row's views. The constructor looks up the name, phone and SMS views and attaches
 * call and SMS listeners that read contact only at click time. bind stores the Contact and shows
 * its name.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hg.api.model.Contact;
import com.calrivik.house.general.R;

public class BrokerContactHolder {
    public View itemView;
    TextView nameView;
    TextView phoneView;
    TextView smsView;
    TextView remarkView;

    /**
     * Null until bind runs; both listeners ignore clicks while it is null.
     */
    Contact contact;

    public BrokerContactHolder(View itemView) {
        this.itemView = itemView;
        nameView = (TextView) findView(R.id.tv_broker_name);
        phoneView = (TextView) findView(R.id.tv_broker_phone);
        smsView = (TextView) findView(R.id.tv_broker_sms);

        phoneView.setOnClickListener(new ContactCallClickListener(this));
        smsView.setOnClickListener(new ContactSmsClickListener(this));
    }

    private View findView(int resId) {
        return itemView.findViewById(resId);
    }

    /**
     * Used by the call and SMS listeners as the context for starting a call or SMS.
     */
    final Context getContext() {
        return itemView.getContext();
    }

    public void bind(Contact contact) {
        this.contact = contact;
        nameView.setText(contact.name());
    }
}
