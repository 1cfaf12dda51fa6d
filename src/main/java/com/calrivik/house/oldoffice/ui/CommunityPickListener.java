/*
 * Opens the community list screen from the name row and waits for its result, which
 * OldOfficeEditFragment.onActivityResult recognizes by REQUEST_CODE_COMMUNITY.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.community.ui.CommunityListActivity;

class CommunityPickListener implements View.OnClickListener {
    final OldOfficeEditFragment fragment;

    CommunityPickListener(OldOfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CommunityListActivity.class);
        intent.putExtra("IntentKey_title", "小区");
        // Started through the fragment rather than the activity, so the result comes back to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, OldOfficeEditFragment.REQUEST_CODE_COMMUNITY);
    }
}
