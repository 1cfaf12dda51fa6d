/*
 * Dials the phone number of the estate that the detail activity holds, reading activity.estate at
 * click time rather than when the listener is built.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;

import com.hg.android.utils.CollectionUtils;

class DetailCallPhoneListener implements View.OnClickListener{

    final RealEstateDetailActivity activity;
    DetailCallPhoneListener(RealEstateDetailActivity activity) {
    	super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CollectionUtils.callPhone(activity.estate.tel(), activity.self());
    }

}
