/*
 * Opens the rent house detail screen for the tapped row of the similar-house list, passing only
 * that house's id so the detail screen can load it.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.RentHouse;

class SimilarHouseItemClickListener implements AdapterView.OnItemClickListener {

    final SimilarHouseFragment fragment;

    SimilarHouseItemClickListener(SimilarHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter, which holds the cached RentHouse objects backing the
        // list.
        RentHouse inst = (RentHouse) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), RentHouseDetailActivity.class);
        intent.putExtra("IntentKey_HouseId", inst.id());
        fragment.getActivity().startActivity(intent);

    }
}
