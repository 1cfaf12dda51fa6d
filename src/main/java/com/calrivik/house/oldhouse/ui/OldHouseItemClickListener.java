/*
 * Opens the detail screen for a tapped house. The clicked row's item is taken from the list's
 * adapter as an OldHouse, and its id is passed to OldHouseDetailActivity under the
 * IntentKey_HouseId extra.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.OldHouse;

class OldHouseItemClickListener implements AdapterView.OnItemClickListener {

    private final OldHouseListFragment owner;

    OldHouseItemClickListener(OldHouseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects this list's adapter to hold OldHouse items.
        OldHouse ohi = (OldHouse) (parent.getAdapter()).getItem(position);

        Intent intent = new Intent(owner.getActivity(), OldHouseDetailActivity.class);
        intent.putExtra("IntentKey_HouseId", ohi.id());
        owner.getActivity().startActivity(intent);
    }

}
