/*
 * Applies the office detail response to OldOfficeDetailActivity: on success it fills the screen
 * and starts the similar-offices request, otherwise it closes the activity.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

import com.hg.api.response.OfficeDetailResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class OfficeDetailCallback implements ApiInvoker.MainThreadCallback<OfficeDetailResponse> {
    private final OldOfficeDetailActivity activity;

    OfficeDetailCallback(OldOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OfficeDetailResponse response) {
        // A response that arrives after the activity is finishing or destroyed takes the else
        // branch, which only calls finish, so no views are touched.
        if (HouseFormatUtils.checkResponse(response) && !activity.isFinishingOrDestroyed()) {
            // Stored first so FacilitiesClickListener and other readers of activity.office see the
            // loaded office.
            activity.office = response.office();
            activity.findViewById(R.id.progress_container).setVisibility(View.GONE);
            activity.bindOffice(response.office());
            activity.loadSimilarOffices();
            activity.invalidateOptionsMenu();
        } else
            activity.finish();
    }
}
