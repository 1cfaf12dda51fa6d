/*
 * Handles the shop detail reply. If the reply succeeds while the activity is still alive, it
 * stores the shop, hides the loading view, binds the data, requests similar shops and rebuilds the
 * options menu.
 */
package com.calrivik.house.rentshop.ui;

import android.view.View;

import com.hg.api.response.ShopDetailResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopDetailCallback implements ApiInvoker.MainThreadCallback<ShopDetailResponse> {
    final RentShopDetailActivity activity;

    ShopDetailCallback(RentShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ShopDetailResponse response) {
        if (HouseFormatUtils.checkResponse(response) && !activity.isFinishingOrDestroyed()) {
            // The shop is stored first, so the rebuilt menu and listeners such as
            // FacilitiesClickListener see a non-null shop.
            activity.shop = response.shop();
            activity.findViewById(R.id.progress_container).setVisibility(View.GONE);
            activity.bindShop(response.shop());
            activity.loadSimilarShops();
            activity.invalidateOptionsMenu();
        } else {
            // A failed reply, or one that arrives after the activity is finishing, closes the
            // screen.
            activity.finish();
        }
    }
}
