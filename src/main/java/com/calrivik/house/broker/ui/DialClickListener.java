/*
 * Places a call to the phone number of the broker shown in `BrokerDetailFragment`, reading the
 * fragment's `broker` field at the moment of the click.
 */
package com.calrivik.house.broker.ui;

import android.view.View;

import com.hg.android.utils.CollectionUtils;

class DialClickListener implements View.OnClickListener {
	final BrokerDetailFragment fragment;

	DialClickListener(BrokerDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		CollectionUtils.callPhone(fragment.broker.phone(), fragment.getActivity());
	}
}
