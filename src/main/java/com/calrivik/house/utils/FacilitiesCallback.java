/*
 * Handles the result of a rent-house facilities request. A response accepted by checkResponse has
 * its time recorded and its facilities stored, and then onLoaded is posted to the main looper.
 */
package com.calrivik.house.utils;

import android.os.Handler;
import android.os.Looper;

import com.hg.api.response.RentHouseListFacilitiesResponse;
import com.hg.apilib.ApiInvoker;

final class FacilitiesCallback implements
        ApiInvoker.MainThreadCallback<RentHouseListFacilitiesResponse> {

    final Runnable onLoaded;

    FacilitiesCallback(Runnable runnable) {
        onLoaded = runnable;
    }

    @Override
    public void onResult(RentHouseListFacilitiesResponse renthouselistfacilitiesresponse) {
        // A rejected response stores nothing and never runs onLoaded.
        if (HouseFormatUtils.checkResponse(renthouselistfacilitiesresponse)) {
            TraitsSyncHelper.rentHouseTimestamp = System.currentTimeMillis();
            HousePrefs.setRentHouseFacilities(renthouselistfacilitiesresponse
                    .facilities());
            (new Handler(Looper.getMainLooper())).post(onLoaded);
        }
    }
}
