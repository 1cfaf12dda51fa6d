/*
 * Handles the shop-traits response. If checkResponse passes, it records shopTimestamp and stores
 * the list in HousePrefs, then posts onComplete to the main looper to reload the view. Failures
 * leave the cache and timestamp unchanged.
 */
package com.calrivik.house.utils;

import android.os.Handler;
import android.os.Looper;

import com.hg.api.response.ShopListTraitsResponse;
import com.hg.apilib.ApiInvoker;

final class ShopTraitsCallback implements ApiInvoker.MainThreadCallback<ShopListTraitsResponse> {
    final Runnable onComplete;

    ShopTraitsCallback(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onResult(ShopListTraitsResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            TraitsSyncHelper.shopTimestamp = System.currentTimeMillis();
            HousePrefs.setShopTraits(response.traits());
            new Handler(Looper.getMainLooper()).post(onComplete);
        }
    }

}
