/*
 * Handles the result of an add-to-favourites request on the main thread and shows a success toast
 * only when HouseFormatUtils.checkResponse accepts the response.
 */
package com.calrivik.house.oldshop.ui;

import com.hg.android.utils.ToastUtil;
import com.hg.api.response.FavoriteAddResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class FavoriteAddCallback implements ApiInvoker.MainThreadCallback<FavoriteAddResponse>{
    final OldShopDetailActivity activity;

    FavoriteAddCallback(OldShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(FavoriteAddResponse addResponse) {
        if (HouseFormatUtils.checkResponse(addResponse)) {
            // The toast uses the application instance as its context; the held activity is not
            // read here.
            ToastUtil.showResource(HouseApp.getInstance(), R.string.favorite_success);
        }
    }
}
