/*
 * Shared by the community and similar list fragments. A tapped row's OldHouse is taken from the
 * list's adapter by position, and its id goes to a new detail screen under "IntentKey_HouseId".
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.hg.api.model.OldHouse;

class HouseItemClickListener implements AdapterView.OnItemClickListener {

    final com.hg.android.jsonorm.ui.AbstractListFragment<OldHouse> fragment;

    HouseItemClickListener(com.hg.android.jsonorm.ui.AbstractListFragment<OldHouse> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // The cast requires every adapter item to be an OldHouse; position indexes the adapter
        // attached to this AdapterView.
        OldHouse curHouse = (OldHouse)adapter.getItem(position);
        Intent intent = new Intent(this.fragment.getActivity(), OldHouseDetailActivity.class);
        intent.putExtra("IntentKey_HouseId", curHouse.id());
        this.fragment.getActivity().startActivity(intent);
    }

}
