/*
 * Fills the two similar-shop cards on the detail screen. With an accepted, non-empty list the
 * container is shown and the first shop is bound to card one. A second shop shows card two;
 * otherwise card two is hidden. A rejected or empty response changes nothing, so the container
 * keeps its previous visibility.
 */
package com.calrivik.house.oldshop.ui;

import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.api.model.Shop;
import com.hg.api.response.ShopSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class SimilarShopsCallback implements ApiInvoker.MainThreadCallback<ShopSimilarListResponse>{
    final OldShopDetailActivity activity;

    SimilarShopsCallback(OldShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ShopSimilarListResponse similarListResponse) {
        if (HouseFormatUtils.checkResponse(similarListResponse) && !CollectionUtils.isEmpty(similarListResponse.shops())) {
            activity.similarContainer.setVisibility(View.VISIBLE);
            // Shops after the second are not shown on these cards.
            activity.similarCard1.bindShop((Shop) similarListResponse.shops().get(0));
            if (similarListResponse.shops().size() > 1) {
                activity.similarCard2.itemView.setVisibility(View.VISIBLE);
                activity.similarCard2.bindShop((Shop) similarListResponse.shops().get(1));
            } else {
                activity.similarCard2.itemView.setVisibility(View.GONE);
            }
        }
    }
}
