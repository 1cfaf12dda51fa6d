/*
 * Opens the community list screen for a result when the community row is tapped. The chosen
 * community comes back to the fragment's onActivityResult under REQUEST_COMMUNITY.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.community.ui.CommunityListActivity;

class CommunityClickListener implements View.OnClickListener {
    final OldHouseEditFragment owner;

    CommunityClickListener(OldHouseEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), CommunityListActivity.class);
        intent.putExtra("IntentKey_title", "小区");
        // The request is started from the fragment, not the activity, so Android delivers the
        // result to OldHouseEditFragment.onActivityResult.
        owner.startActivityForResult(intent, OldHouseEditFragment.REQUEST_COMMUNITY);
    }
}
