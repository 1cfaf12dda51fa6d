/*
 * Runs a broker search when a non-empty query is submitted. Text changes alone do nothing.
 */
package com.calrivik.house.broker.ui;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import com.hg.android.utils.CollectionUtils;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final BrokerListFragment fragment;

	SearchQueryListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		//当点击搜索按钮时触发该方法
		if (!TextUtils.isEmpty(query)){
			// Setting `searchActive` is what allows `SearchExpandListener` to reset the keyword
			// when the box later collapses.
			fragment.searchActive = true;
			fragment.search(query);
			CollectionUtils.hideKeyboard(fragment.getActivity());
		}
		// Returning true marks the submit as handled, so the search view does not run its own
		// default action, even for empty text.
		return true;
	}

	/**
	 * Returning false leaves text changes to the search view's default handling.
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		//当搜索内容改变时触发该方法
		return false;
	}
}
