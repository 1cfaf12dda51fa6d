/*
 * Hosts `BrokerListFragment` in a single fragment container, with a toolbar and an up button.
 * Listing, filtering and searching are all handled by the fragment.
 */
package com.calrivik.house.broker.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * 经纪人列表页
 */
public class BrokerListActivity extends CalrivikBaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		setupToolbar((Toolbar)findViewById(R.id.toolbar));
		showHomeUp();

		// This runs on every `onCreate`, including recreation, so a new fragment replaces whatever
		// the container held.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container,new BrokerListFragment())
				.commitAllowingStateLoss();
	}
}
