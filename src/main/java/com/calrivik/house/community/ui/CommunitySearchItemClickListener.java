/*
 * Returns the tapped search result, which may be the id -1 keyword placeholder, as an OK result
 * under INTENT_KEY_COMMUNITY and finishes the hosting activity.
 */
package com.calrivik.house.community.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Community;

class CommunitySearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final CommunitySearchFragment fragment;

	CommunitySearchItemClickListener(CommunitySearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions include the subtitle header, so the item is read through the parent's adapter;
		// a null item, as for that header, leaves the screen open.
		Community community = (Community) parent.getAdapter().getItem(position);
		if (community != null) {
			Intent data = new Intent();
			data.putExtra(CommunityListActivity.INTENT_KEY_COMMUNITY, community);
			fragment.getActivity().setResult(Activity.RESULT_OK, data);
			fragment.getActivity().finish();
		}
	}
}
