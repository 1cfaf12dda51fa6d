/*
 * Holds the views of one broker row and wires click listeners to the name, phone, SMS and comment
 * views. bind stores the broker and shows the name. Each listener gets this holder rather than a
 * broker, so it can reach whatever the latest bind stored.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hg.api.model.Broker;
import com.calrivik.house.general.R;

public class BrokerItemHolder {

    public View view;
    TextView nameView;
    TextView phoneView;
    TextView smsView;
    TextView commentView;
    Broker broker;

    /**
     * view must be assigned first, since findView searches inside it.
     */
    public BrokerItemHolder(View itemView) {
        view = itemView;
        nameView = (TextView) findView(R.id.tv_broker_name);
        phoneView = (TextView) findView(R.id.tv_broker_phone);
        smsView = (TextView) findView(R.id.tv_broker_sms);
        commentView = (TextView) findView(R.id.tv_broker_comment);
        nameView.setOnClickListener(new BrokerDetailClickListener(this));
        commentView.setOnClickListener(new BrokerDetailAvatarClickListener(
                this));
        phoneView.setOnClickListener(new BrokerCallClickListener(this));
        smsView.setOnClickListener(new BrokerSmsClickListener(this));
    }

    private View findView(int i) {
        return view.findViewById(i);
    }

    final Context getContext() {
        return view.getContext();
    }

    public void bind(Broker newBroker) {
        broker = newBroker;
        // Shows realName followed by " > "; the text of the other three views is not set here.
        nameView.setText((new StringBuilder())
                .append(newBroker.realName()).append(" > ").toString());
    }
}
