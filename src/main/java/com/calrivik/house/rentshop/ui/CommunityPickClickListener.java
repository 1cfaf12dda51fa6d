/*
 * Opens the community list screen when the shop-name row is tapped, so that the edit fragment can
 * fill in the name, address and area from the result.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.community.ui.CommunityListActivity;

class CommunityPickClickListener implements View.OnClickListener {
    final RentShopEditFragment fragment;

    CommunityPickClickListener(RentShopEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CommunityListActivity.class);
        intent.putExtra("IntentKey_title", "小区");
        // The activity is started from the fragment rather than its activity, so the result
        // reaches the fragment's onActivityResult under REQUEST_CODE_COMMUNITY.
        fragment.startActivityForResult(intent, RentShopEditFragment.REQUEST_CODE_COMMUNITY);
    }
}
