/*
 * Shows a success toast after a favorite-add request, but only when checkResponse accepts the
 * response; on any other result nothing happens here.
 */
package com.calrivik.house.renthouse.ui;

import com.hg.android.utils.ToastUtil;
import com.hg.api.response.FavoriteAddResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

//对"收藏"动作的响应监听器
class FavoriteAddResponseCallback implements ApiInvoker.MainThreadCallback<FavoriteAddResponse> {
    final RentHouseDetailActivity activity;

    FavoriteAddResponseCallback(RentHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(FavoriteAddResponse response) {
        if(HouseFormatUtils.checkResponse(response)){
            // The toast is shown with HouseApp.getInstance() as its context, not with the stored
            // activity, which this method never reads.
            ToastUtil.showResource(HouseApp.getInstance(), R.string.favorite_success);
        }

    }
}
