/*
 * Handles the office-traits response. If checkResponse passes, it records the refresh time in
 * TraitsSyncHelper, stores the list in HousePrefs, and then posts onComplete to the main looper,
 * so the refresher reads the new list. On failure nothing changes, and the next sync asks again.
 */
package com.calrivik.house.utils;

import android.os.Handler;
import android.os.Looper;

import com.hg.api.response.OfficeListTraitsResponse;
import com.hg.apilib.ApiInvoker;

final class OfficeTraitsCallback implements ApiInvoker.MainThreadCallback<OfficeListTraitsResponse> {
    final Runnable onComplete;

    OfficeTraitsCallback(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onResult(OfficeListTraitsResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            TraitsSyncHelper.officeTimestamp = System.currentTimeMillis();
            HousePrefs.setOfficeTraits(response.traits());
            new Handler(Looper.getMainLooper()).post(onComplete);
        }
    }

}
