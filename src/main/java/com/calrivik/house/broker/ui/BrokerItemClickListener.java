/*
 * Opens `BrokerDetailActivity` for the broker in the tapped row of `BrokerListFragment`, passing
 * that broker's id under `EXTRA_BROKER_ID`.
 */
package com.calrivik.house.broker.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Broker;

class BrokerItemClickListener implements AdapterView.OnItemClickListener {
	final BrokerListFragment fragment;

	BrokerItemClickListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The row object is read from the adapter at the clicked position and cast to `Broker`.
		Broker broker = (Broker)adapterView.getAdapter().getItem(position);
		Intent intent = new Intent(fragment.getActivity(),BrokerDetailActivity.class);
		intent.putExtra(BrokerDetailActivity.EXTRA_BROKER_ID,broker.id());
		fragment.getActivity().startActivity(intent);
	}
}
