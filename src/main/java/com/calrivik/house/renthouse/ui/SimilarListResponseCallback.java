/*
 * Fills the detail screen's similar-houses block with at most two houses from the response. The
 * block is made visible only when checkResponse accepts the response and the list is non-empty;
 * otherwise nothing on the screen changes. The first card always gets houses[0]. The second card
 * shows houses[1] when there are two or more houses and is hidden when there is exactly one.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.hg.api.response.RentHouseSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.utils.HouseFormatUtils;

import java.util.Collection;

class SimilarListResponseCallback implements ApiInvoker.MainThreadCallback<RentHouseSimilarListResponse> {
    final RentHouseDetailActivity activity;

    SimilarListResponseCallback(RentHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(RentHouseSimilarListResponse response) {

        if(HouseFormatUtils.checkResponse(response)&&CollectionUtils.isEmpty((Collection<?>)response.houses())==false){
            activity.similarContainer.setVisibility(View.VISIBLE);
            activity.similarHouse1.bindRentHouse(response.houses().get(0));
            // For example, five results still fill only the two cards; houses beyond index 1 are
            // not shown here.
            if (response.houses().size()>1){
                activity.similarHouse2.itemView.setVisibility(View.VISIBLE);
                activity.similarHouse2.bindRentHouse(response.houses().get(1));
            }else{
                activity.similarHouse2.itemView.setVisibility(View.GONE);
            }
        }

    }
}
