/*
 * Starts the community list for a result, so the edit fragment can receive the chosen community.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.community.ui.CommunityListActivity;

class OpenCommunityListListener implements View.OnClickListener {

    final OfficeEditFragment fragment;

    OpenCommunityListListener(OfficeEditFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CommunityListActivity.class);
        intent.putExtra("IntentKey_title", "小区");
        // Started from the fragment, so the result for request code 100 comes back to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 100);
    }
}
