package com.calrivik.house.rentoffice.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.OldHouse;
import com.calrivik.house.oldhouse.ui.OldHouseDetailActivity;

/**
 * Opens a detail screen for the tapped community item.
 */
class CommunityOfficeItemClickListener implements AdapterView.OnItemClickListener {

    final CommunityOfficeFragment fragment;

    CommunityOfficeItemClickListener(CommunityOfficeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        OldHouse house = (OldHouse) parent.getAdapter().getItem(pos);
        Intent intent = new Intent(fragment.getActivity(), OldHouseDetailActivity.class);
        // The item id goes under the house id key, which the detail screen reads.
        intent.putExtra("IntentKey_HouseId", house.id());
        fragment.getActivity().startActivity(intent);
    }

}
