/*
 * Opens the detail screen for the office tapped in the similar list, passing its id under
 * "IntentKey_OfficeId".
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Office;

class SimilarOfficeItemClickListener implements AdapterView.OnItemClickListener {

    final RentOfficeSimilarFragment fragment;

    SimilarOfficeItemClickListener(RentOfficeSimilarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is cast to Office, so the list must hold only
        // Office items.
        Office office = (Office)parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), RentOfficeDetailActivity.class);
        intent.putExtra("IntentKey_OfficeId", office.id());
        fragment.getActivity().startActivity(intent);
    }
}
