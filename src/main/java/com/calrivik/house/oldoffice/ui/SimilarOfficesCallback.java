/*
 * Fills the similar-offices section of OldOfficeDetailActivity with up to two offices from the
 * response.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.api.model.Office;
import com.hg.api.response.OfficeSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

import java.util.Collection;

class SimilarOfficesCallback implements ApiInvoker.MainThreadCallback<OfficeSimilarListResponse> {
    final OldOfficeDetailActivity activity;

    SimilarOfficesCallback(OldOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OfficeSimilarListResponse response) {
        // On failure or an empty list nothing changes, so the section keeps whatever visibility it
        // already had.
        if (HouseFormatUtils.checkResponse(response) && !CollectionUtils.isEmpty((Collection) response.offices())) {
            activity.similarContainer.setVisibility(View.VISIBLE);
            activity.similarView1.bindOffice((Office) response.offices().get(0));
            // With one office the second card is hidden; with two or more only the first two are
            // shown and the rest are ignored.
            if (response.offices().size() > 1) {
                activity.similarView2.itemView.setVisibility(View.VISIBLE);
                activity.similarView2.bindOffice((Office) response.offices().get(1));
            } else {
                activity.similarView2.itemView.setVisibility(View.GONE);
            }
        }
    }
}
