/*
 * Opens a RentHouseDetailActivity for the house in a tapped row of the community house list. The
 * house id goes under the "IntentKey_HouseId" extra, the same key the other listeners here use to
 * open detail screens.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.RentHouse;

class CommunityHouseItemClickListener implements AdapterView.OnItemClickListener {
    final CommunityHouseListFragment fragment;

    CommunityHouseItemClickListener(CommunityHouseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tmp = parent.getAdapter().getItem(position);
        // The fragment's list is declared over RentHouse, so each adapter item is expected to be
        // one; any other item type would throw ClassCastException here.
        RentHouse data = (RentHouse) tmp;

        Intent intent = new Intent(fragment.getActivity(), RentHouseDetailActivity.class);
        intent.putExtra("IntentKey_HouseId", data.id());
        fragment.getActivity().startActivity(intent);
    }
}
