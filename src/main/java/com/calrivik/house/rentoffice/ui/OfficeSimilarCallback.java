/*
 * Fills the two similar-office cards on the detail screen from a similar-offices response.
 */
package com.calrivik.house.rentoffice.ui;

import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OfficeSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class OfficeSimilarCallback implements ApiInvoker.MainThreadCallback<OfficeSimilarListResponse> {

    final RentOfficeDetailActivity activity;

    OfficeSimilarCallback(RentOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OfficeSimilarListResponse response) {
        // On failure or an empty list, the section keeps its current visibility.
        if (!HouseFormatUtils.checkResponse(response)
                || CollectionUtils.isEmpty(response.offices())) {
            return;
        }

        activity.similarContainer.setVisibility(View.VISIBLE);
        activity.similarView1.bindOffice(response.offices().get(0));

        // Only the first two offices are used: with one result the second card is hidden, and with
        // three or more the extras are ignored.
        if (response.offices().size() > 1) {
            activity.similarView2.itemView.setVisibility(View.VISIBLE);
            activity.similarView2.bindOffice(response.offices().get(1));
        } else {
            activity.similarView2.itemView.setVisibility(View.GONE);
        }

    }

}
