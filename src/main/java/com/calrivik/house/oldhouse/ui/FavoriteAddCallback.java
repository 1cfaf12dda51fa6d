/*
 * Confirms adding a favorite with a toast shown through the application context, which does not
 * need the detail activity to be alive. A response failing the format check gets no toast from
 * this class.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.api.response.FavoriteAddResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class FavoriteAddCallback implements ApiInvoker.MainThreadCallback<FavoriteAddResponse>{

    final OldHouseDetailActivity activity;
    
    FavoriteAddCallback(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(FavoriteAddResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(HouseApp.getInstance(), R.string.favorite_success);
        }
    }

}
