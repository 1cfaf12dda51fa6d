/*
 * Acts on a tap in the service list. The tapped ServiceItem is fetched by position, and its
 * resource ids pick the action: a phone call, the calculator screen or the broker list.
 */
package com.calrivik.house.service.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.broker.ui.BrokerListActivity;
import com.calrivik.house.general.R;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {

	final ServiceFragment fragment;

	ServiceItemClickListener(ServiceFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		ServiceFragment.ServiceItem serviceItem = (ServiceFragment.ServiceItem) adapterView
				.getItemAtPosition(i); //获取点击的条目
		// Checks run in order, so the dial icon wins over any title match; an item that matches
		// none of the checks does nothing.
		if (serviceItem != null)
			if (serviceItem.actionIconResId == R.drawable.service_dial) {//当为电话的时候直接打电话
				CollectionUtils.callPhone(serviceItem.phoneNumber,
						fragment.getActivity());
			} else if (serviceItem.titleResId == R.string.service_calculator) { //计算器
				fragment.startActivity(new Intent(fragment
						.getActivity(), CalculatorActivity.class));
			} else if (serviceItem.titleResId == R.string.service_broker) { //经纪人
				fragment.startActivity(new Intent(fragment
						.getActivity(), BrokerListActivity.class)); //跳转到经纪人列表
			}
	}
}
