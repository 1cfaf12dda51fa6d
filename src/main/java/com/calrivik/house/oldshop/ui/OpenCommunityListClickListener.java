/*
 * Opens the community list with a title extra so the user can pick a community. The result comes
 * back to the publish fragment's onActivityResult under REQUEST_COMMUNITY.
 */
package com.calrivik.house.oldshop.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.community.ui.CommunityListActivity;

class OpenCommunityListClickListener implements View.OnClickListener {
    final OldShopPublishFragment publishFragment;

    OpenCommunityListClickListener(OldShopPublishFragment publishFragment) {
        this.publishFragment = publishFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(publishFragment.getActivity(), CommunityListActivity.class);
        intent.putExtra("IntentKey_title", "小区");
        // Started from the fragment rather than its activity, so the fragment's own
        // onActivityResult receives the result.
        publishFragment.startActivityForResult(intent, OldShopPublishFragment.REQUEST_COMMUNITY);
    }
}
