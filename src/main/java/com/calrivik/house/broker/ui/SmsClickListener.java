/*
 * Opens an SMS to the phone number of the broker shown in `BrokerDetailFragment`, reading the
 * broker at click time. `null` is passed as the third argument of `sendSms`.
 */
package com.calrivik.house.broker.ui;

import android.view.View;

import com.hg.android.utils.CollectionUtils;

class SmsClickListener implements View.OnClickListener {
	final BrokerDetailFragment fragment;

	SmsClickListener(BrokerDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		CollectionUtils.sendSms(fragment.broker.phone(), fragment.getActivity(), null);
	}
}
