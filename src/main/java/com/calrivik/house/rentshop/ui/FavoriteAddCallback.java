/*
 * Handles the reply to adding a shop to favorites by showing a success toast.
 */
package com.calrivik.house.rentshop.ui;

import com.hg.android.utils.ToastUtil;
import com.hg.api.response.FavoriteAddResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class FavoriteAddCallback implements ApiInvoker.MainThreadCallback<FavoriteAddResponse> {
    final RentShopDetailActivity activity;

    FavoriteAddCallback(RentShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(FavoriteAddResponse response) {
        // Only a response that passes checkResponse produces the toast; otherwise nothing happens
        // here.
        if (HouseFormatUtils.checkResponse(response)) {
            // The toast uses the application context, so it does not rely on the detail activity
            // still being open.
            ToastUtil.showResource(HouseApp.getInstance(), R.string.favorite_success);
        }
    }
}
