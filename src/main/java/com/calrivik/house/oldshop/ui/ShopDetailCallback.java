/*
 * Applies a shop detail response to the detail activity. If the response is rejected or the
 * activity is finishing, the activity is closed. Otherwise the shop is stored, the progress
 * overlay hidden, the shop shown, similar shops requested and the options menu rebuilt.
 */
package com.calrivik.house.oldshop.ui;

import android.view.View;

import com.hg.api.response.ShopDetailResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopDetailCallback implements ApiInvoker.MainThreadCallback<ShopDetailResponse>{
    final OldShopDetailActivity activity;

    ShopDetailCallback(OldShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ShopDetailResponse detailResponse) {
        if (!HouseFormatUtils.checkResponse(detailResponse) || activity.isFinishingOrDestroyed()) {
            activity.finish();
            return;
        } else {
            // Stored first, so listeners that read activity.shop, such as the facilities one, work
            // from now on.
            activity.shop = detailResponse.shop();

            activity.findViewById(R.id.progress_container).setVisibility(View.GONE);
            activity.showShop(detailResponse.shop());
            activity.loadSimilarShops();
            activity.invalidateOptionsMenu();
        }
    }
}
