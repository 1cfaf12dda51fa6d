/*
 * Opens the detail screen for a row tapped in the similar-office list fragment.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Office;

class SimilarItemClickListener implements AdapterView.OnItemClickListener {
    final OldOfficeSimilarListFragment fragment;

    SimilarItemClickListener(OldOfficeSimilarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The Office comes from the adapter at the tapped position rather than from the row view,
        // and is sent by id under the same extra key the detail card click uses.
        Office office = (Office) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), OldOfficeDetailActivity.class);
        intent.putExtra("IntentKey_OfficeId", office.id());
        fragment.getActivity().startActivity(intent);
    }
}
