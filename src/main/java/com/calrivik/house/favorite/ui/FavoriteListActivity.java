/*
 * Shows the user's favorites under a toolbar spinner of list titles; each selection swaps in a new
 * FavoriteHouseFragment for the matching list type, starting with the first.
 */
package com.calrivik.house.favorite.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class FavoriteListActivity extends CalrivikBaseActivity {

	int[] tabTypes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupToolbar(toolbar);
		showHomeUp();
		// Tabs must be set up before showTab, which reads tabTypes.
		setupTabs(toolbar);
		showTab(0);
	}

	private void setupTabs(Toolbar toolbar) {
		// favorite list type per tab, in the order of favorite_list_titles
		tabTypes = new int[] {11, 13, 12};
		addSpinner(toolbar, getResources().getStringArray(R.array.favorite_list_titles))
				.setOnItemSelectedListener(new FavoriteTabSelectedListener(this));
	}

	/**
	 * The index must lie within tabTypes, 0 to 2; picking the second title gives index 1, type 13,
	 * and a fresh fragment for it.
	 */
	final void showTab(int index) {
		int tabType = tabTypes[index];
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, FavoriteHouseFragment.newInstance(tabType))
				.commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
