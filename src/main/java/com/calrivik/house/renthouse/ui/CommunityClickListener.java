/*
 * Opens the community list screen for a result when the community row is tapped.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.community.ui.CommunityListActivity;

class CommunityClickListener implements View.OnClickListener {

    final RentHouseEditFragment fragment;

    CommunityClickListener(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CommunityListActivity.class);
        intent.putExtra("IntentKey_title", "小区");
        // RentHouseEditFragment.onActivityResult matches this request code to read the chosen
        // community back. Any other code goes to the image picker.
        fragment.startActivityForResult(intent, RentHouseEditFragment.COMMUNITY_REQUEST_CODE);
    }

}
