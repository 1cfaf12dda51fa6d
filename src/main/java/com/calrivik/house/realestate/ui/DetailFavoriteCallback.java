/*
 * Shows a success toast when the add-to-favorites response passes the shared check. A failed
 * response is ignored without any message.
 */
package com.calrivik.house.realestate.ui;

import com.hg.api.response.FavoriteAddResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

/**
 * 收藏
 */
class DetailFavoriteCallback implements ApiInvoker.MainThreadCallback<FavoriteAddResponse> {

    final RealEstateDetailActivity activity;
    DetailFavoriteCallback(RealEstateDetailActivity activity) {
    	super();
        this.activity = activity;
    }

    @Override
    public void onResult(FavoriteAddResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            // The toast is given the application instance as its context, not the detail activity.
            ToastUtil.showResource(HouseApp.getInstance(), R.string.favorite_success);
        }
    }
}
