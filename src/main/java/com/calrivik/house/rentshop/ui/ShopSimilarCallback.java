/*
 * Fills the similar-shops section of the detail screen from the reply, using at most two shops.
 */
package com.calrivik.house.rentshop.ui;

import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.ShopSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopSimilarCallback implements ApiInvoker.MainThreadCallback<ShopSimilarListResponse> {
    final RentShopDetailActivity activity;

    ShopSimilarCallback(RentShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ShopSimilarListResponse response) {
        // A failed or empty reply leaves the section unchanged. Only the first two entries are
        // used, so a list of five fills both cards and drops the rest.
        if (HouseFormatUtils.checkResponse(response) && !CollectionUtils.isEmpty(response.shops())) {
            activity.similarContainer.setVisibility(View.VISIBLE);
            activity.similarCard1.bindShop(response.shops().get(0));
            // The second card is shown only when there is a second shop; a one-shop reply hides
            // it, so it does not keep an earlier binding.
            if (response.shops().size() > 1) {
                activity.similarCard2.itemView.setVisibility(View.VISIBLE);
                activity.similarCard2.bindShop(response.shops().get(1));
            } else {
                activity.similarCard2.itemView.setVisibility(View.GONE);
            }
        }
    }
}
