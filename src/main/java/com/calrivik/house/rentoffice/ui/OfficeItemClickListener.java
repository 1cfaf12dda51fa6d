/*
 * Opens the detail screen for the office tapped in the main rental list, passing its id as
 * "IntentKey_OfficeId".
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Office;

class OfficeItemClickListener implements AdapterView.OnItemClickListener {

    final RentOfficeListFragment fragment;

    OfficeItemClickListener(RentOfficeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The position is resolved through the adapter, so the cast assumes every item is an
        // Office.
        Office office = (Office) parent.getAdapter().getItem(pos);
        Intent intent = new Intent(fragment.getActivity(), RentOfficeDetailActivity.class);
        intent.putExtra("IntentKey_OfficeId", office.id());
        fragment.getActivity().startActivity(intent);
    }

}
