/*
 * Handles the rent-house traits response. If checkResponse passes, it sets rentHouseTimestamp,
 * which also gates syncRentHouseFacilities, and stores the traits in HousePrefs. It then posts
 * onComplete to the main looper so the refresher reloads from prefs.
 */
package com.calrivik.house.utils;

import android.os.Handler;
import android.os.Looper;

import com.hg.api.response.RentHouseListTraitsResponse;
import com.hg.apilib.ApiInvoker;

final class RentHouseTraitsCallback implements ApiInvoker.MainThreadCallback<RentHouseListTraitsResponse> {
    final Runnable onComplete;

    RentHouseTraitsCallback(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onResult(RentHouseListTraitsResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            TraitsSyncHelper.rentHouseTimestamp = System.currentTimeMillis();
            HousePrefs.setRentHouseTraits(response.traits());
            new Handler(Looper.getMainLooper()).post(onComplete);
        }
    }

}
