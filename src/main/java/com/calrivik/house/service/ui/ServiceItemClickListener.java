package com.calrivik.house.service.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.broker.ui.BrokerListActivity;
import com.calrivik.house.general.R;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {

	final ServiceFragment servicefragment;

	ServiceItemClickListener(ServiceFragment servicefragment1) {
		servicefragment = servicefragment1;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// Any position without a ServiceItem gives null, and the tap is ignored.
		ServiceFragment.ServiceItem serviceitem = (ServiceFragment.ServiceItem) adapterview
				.getItemAtPosition(i); //获取点击的条目
		if (serviceitem != null)
			if (serviceitem.actionIconResId == R.drawable.service_dial) {//当为电话的时候直接打电话
				CollectionUtils.callPhone(serviceitem.phoneNumber,
						servicefragment.getActivity());
			} else if (serviceitem.titleResId == R.string.service_calculator) { //计算器
				servicefragment.startActivity(new Intent(servicefragment
						.getActivity(), CalculatorActivity.class));
			} else if (serviceitem.titleResId == R.string.service_broker) { //经纪人
				servicefragment.startActivity(new Intent(servicefragment
						.getActivity(), BrokerListActivity.class)); //跳转到经纪人列表
			}
	}
}
