/*
 * Handles the reply to an add-to-favorites request by showing a success toast when the response
 * passes the shared check; this callback shows nothing otherwise.
 */
package com.calrivik.house.rentoffice.ui;

import com.hg.android.utils.ToastUtil;
import com.hg.api.response.FavoriteAddResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class FavoriteAddCallback implements ApiInvoker.MainThreadCallback<FavoriteAddResponse> {

    final RentOfficeDetailActivity activity;

    FavoriteAddCallback(RentOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(FavoriteAddResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            // Uses the application instance as the context rather than the activity.
            ToastUtil.showResource(HouseApp.getInstance(), R.string.favorite_success);
        }
    }
}
