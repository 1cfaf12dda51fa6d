/*
 * Receives an office's details and fills the detail screen. It closes the screen instead if the
 * request failed or the activity is already going away.
 */
package com.calrivik.house.rentoffice.ui;

import android.view.View;

import com.hg.api.response.OfficeDetailResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class OfficeDetailCallback implements ApiInvoker.MainThreadCallback<OfficeDetailResponse> {

    final RentOfficeDetailActivity activity;

    OfficeDetailCallback(RentOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OfficeDetailResponse response) {
        if (!HouseFormatUtils.checkResponse(response) || activity.isFinishingOrDestroyed()) {
            activity.finish();
            return;
        }

        // Stored first, so listeners that read activity.office, such as the facilities button,
        // start working.
        activity.office = response.office();
        activity.findViewById(R.id.progress_container).setVisibility(View.GONE);
        activity.bindView(response.office());
        activity.loadSimilarOffices();
        // Asks for the options menu to be rebuilt now that an office is loaded.
        activity.invalidateOptionsMenu();
    }

}
