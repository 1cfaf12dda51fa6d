/*
 * Opens the detail screen for the office tapped in the community list, passing its id under
 * "IntentKey_OfficeId".
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Office;

class CommunityOfficeItemClickListener implements AdapterView.OnItemClickListener {

    final CommunityOfficeFragment fragment;

    CommunityOfficeItemClickListener(CommunityOfficeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The adapter item at the tapped position is cast to Office, so the list must hold only
        // Office items.
        Office house = (Office) parent.getAdapter().getItem(pos);
        Intent intent = new Intent(fragment.getActivity(), RentOfficeDetailActivity.class);
        intent.putExtra("IntentKey_OfficeId", house.id());
        fragment.getActivity().startActivity(intent);
    }

}
