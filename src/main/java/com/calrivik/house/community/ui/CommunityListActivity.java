/*
 * Hosts the community picker: a toolbar titled from the caller's extra, a container that starts
 * with the nearby list, and a search box whose search action and text changes go to listeners
 * working on this activity.
 */
package com.calrivik.house.community.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * 附近小区列表Activity
 * 
 *
 */
public class CommunityListActivity extends CalrivikBaseActivity {

	public static final String INTENT_KEY_COMMUNITY = "IntentKey_Community";
	public static final String INTENT_KEY_TITLE = "IntentKey_title";
	NearbyCommunityFragment fragment;
	String searchKeyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_list);
		if (getIntent() != null) {
			setTitle(getIntent().getStringExtra(INTENT_KEY_TITLE) + "列表");
		}
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupToolbar(toolbar);
		showHomeUp();
		showCommunityFragment();
		EditText editSearch = (EditText) findViewById(R.id.edit_search);
		editSearch.setOnEditorActionListener(new CommunitySearchActionListener(this));
		editSearch.addTextChangedListener(new CommunitySearchTextWatcher(this));
	}

	/**
	 * Keeps one nearby fragment per activity, so later calls show the same instance again instead
	 * of building a new one; commitAllowingStateLoss lets the swap run even after state is saved,
	 * and such a swap is not restored.
	 */
	final void showCommunityFragment() {
		if (fragment == null) {
			fragment = new NearbyCommunityFragment();
		}
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
	}
}
