/*
 * Returns the nearby community the user taps to the screen that started CommunityListActivity, as
 * an OK result under INTENT_KEY_COMMUNITY, then finishes that activity.
 */
package com.calrivik.house.community.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Community;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {
	
	final NearbyCommunityFragment fragment;

	CommunityItemClickListener(NearbyCommunityFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through the parent's adapter so the position lines up with any header
		// rows; a null item, as for a header added without data, leaves the screen open.
		Community community = (Community) parent.getAdapter().getItem(position);
		if (community != null) {
			Intent data = new Intent();
			data.putExtra(CommunityListActivity.INTENT_KEY_COMMUNITY, community);
			fragment.getActivity().setResult(Activity.RESULT_OK, data);
			fragment.getActivity().finish();
		}
	}
}
