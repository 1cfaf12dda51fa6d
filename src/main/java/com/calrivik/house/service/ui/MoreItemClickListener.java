/*
 * Handles taps in the More screen's list; only the entry titled more_calculator acts, opening
 * CalculatorActivity, and other entries do nothing.
 */
package com.calrivik.house.service.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrivik.house.general.R;

class MoreItemClickListener implements AdapterView.OnItemClickListener {
	final MoreActivity activity;

	MoreItemClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// The cast requires every adapter item to be a MenuItem2; any other type throws
		// ClassCastException here.
		MoreActivity.MenuItem2 menuitem = (MoreActivity.MenuItem2) adapterView.getAdapter().getItem(i);//点击更多界面的列表
		if (menuitem.titleRes == R.string.more_calculator)//计算器,这个是贷款计算器
			activity.startActivity(new Intent(activity.self(),
					CalculatorActivity.class));//启动计算器界面
	}
}
