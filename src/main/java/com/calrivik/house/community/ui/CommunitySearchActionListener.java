/*
 * Turns the keyboard's search action into a fresh CommunitySearchFragment for the typed text,
 * replacing whatever the list container holds.
 */
package com.calrivik.house.community.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calrivik.house.general.R;

class CommunitySearchActionListener implements TextView.OnEditorActionListener {

	final CommunityListActivity activity;

	CommunitySearchActionListener(CommunityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String searchKeyword = v.getText().toString();
			// Empty text starts no search, yet the action is still reported as handled; other
			// actions return false and keep their default behaviour.
			if (!TextUtils.isEmpty(searchKeyword)) {
				activity.getSupportFragmentManager().beginTransaction()
						.replace(R.id.fragment_container, CommunitySearchFragment.newInstance(searchKeyword))
						.commitAllowingStateLoss();
			}
			handled = true;
		}
		return handled;
	}
}
