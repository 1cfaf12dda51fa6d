/*
 * Handles the old-house traits response. If checkResponse passes, it records oldHouseTimestamp,
 * stores the traits in HousePrefs, and then posts onComplete to the main looper. Because prefs are
 * written before the post, the refresher sees the new list. On failure nothing is stored.
 */
package com.calrivik.house.utils;

import android.os.Handler;
import android.os.Looper;

import com.hg.api.response.OldHouseListTraitsResponse;
import com.hg.apilib.ApiInvoker;

final class OldHouseTraitsCallback implements ApiInvoker.MainThreadCallback<OldHouseListTraitsResponse> {
    final Runnable onComplete;

    OldHouseTraitsCallback(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onResult(OldHouseListTraitsResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            TraitsSyncHelper.oldHouseTimestamp = System.currentTimeMillis();
            HousePrefs.setOldHouseTraits(response.traits());
            new Handler(Looper.getMainLooper()).post(onComplete);
        }
    }

}
