/*
 * After each edit, copies the search box text into the activity's searchKeyword, and shows the
 * community fragment when a non-empty keyword has just been cleared.
 */
package com.calrivik.house.community.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the activity's keyword; clearing the search box returns to the nearby list.
 */
class CommunitySearchTextWatcher implements TextWatcher {

	final CommunityListActivity activity;

	CommunitySearchTextWatcher(CommunityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This check reads the keyword saved before this edit, so an empty box that stays empty
		// does not show the fragment again.
		if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(activity.searchKeyword)) {
			activity.showCommunityFragment();
		}
		activity.searchKeyword = s.toString();
	}
}
