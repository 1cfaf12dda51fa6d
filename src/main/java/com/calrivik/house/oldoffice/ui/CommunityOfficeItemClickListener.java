/*
 * Opens the office detail screen for a tapped row in the community office list, passing the row's
 * office id in the intent.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Office;

/**
 * 写字楼列表项点击事件监听
 */
class CommunityOfficeItemClickListener implements AdapterView.OnItemClickListener {
    final OldOfficeCommunityFragment fragment;

    CommunityOfficeItemClickListener(OldOfficeCommunityFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is cast to Office, so every row must hold an
        // office.
        Office o = (Office) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), OldOfficeDetailActivity.class);
        intent.putExtra("IntentKey_OfficeId", o.id());
        fragment.getActivity().startActivity(intent);
    }
}
