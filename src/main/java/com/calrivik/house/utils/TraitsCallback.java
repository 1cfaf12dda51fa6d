package com.calrivik.house.utils;

import android.os.Handler;
import android.os.Looper;

import com.hg.api.response.RealEstateListTraitsResponse;
import com.hg.apilib.ApiInvoker;

/**
 * Responses that fail checkResponse are dropped silently, and onLoaded never runs for them.
 */
final class TraitsCallback implements ApiInvoker.MainThreadCallback<RealEstateListTraitsResponse> {
    final Runnable onLoaded;

    TraitsCallback(Runnable runnable) {
        onLoaded = runnable;
    }

    @Override
    public void onResult(RealEstateListTraitsResponse realestatelisttraitsresponse) {
        // Only a response that passes checkResponse updates realEstateTimestamp and the stored traits.
        // onLoaded is then posted to the main looper instead of running inline.
        if (HouseFormatUtils.checkResponse(realestatelisttraitsresponse)) {
            TraitsSyncHelper.realEstateTimestamp = System.currentTimeMillis();
            HousePrefs.setRealEstateTraits(realestatelisttraitsresponse.traits());
            (new Handler(Looper.getMainLooper())).post(onLoaded);
        }
    }
}
