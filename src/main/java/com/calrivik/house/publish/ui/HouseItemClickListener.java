/*
 * Tap handler for the published-listings list. It reads the tapped row's house from the adapter
 * and asks the fragment to open the matching detail screen.
 */
package com.calrivik.house.publish.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.GeneralHouse;

class HouseItemClickListener implements AdapterView.OnItemClickListener {

    final PublishHouseFragment fragment;

    HouseItemClickListener(PublishHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        GeneralHouse house = (GeneralHouse) adapterView.getAdapter().getItem(index);
        fragment.openDetail(house);
    }
}
