/*
 * Handles the reply to an add-favorite request from OldOfficeDetailActivity by showing a success
 * toast.
 */
package com.calrivik.house.oldoffice.ui;

import com.hg.android.utils.ToastUtil;
import com.hg.api.response.FavoriteAddResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class FavoriteAddCallback implements ApiInvoker.MainThreadCallback<FavoriteAddResponse> {
    final OldOfficeDetailActivity activity;

    FavoriteAddCallback(OldOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(FavoriteAddResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            // The toast uses the application context rather than the activity; this method shows
            // nothing when the check fails.
            ToastUtil.showResource(HouseApp.getInstance(), R.string.favorite_success);
        }
    }
}
