/*
 * Turns a map tap into a click on the wrapped listener with a null view, so that listener must not
 * use its view argument.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.amap.api.maps2d.model.LatLng;

class MapClickListener implements com.amap.api.maps2d.AMap.OnMapClickListener {

    final OldHouseDetailActivity activity;
    final View.OnClickListener listener;

    MapClickListener(OldHouseDetailActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onMapClick(LatLng v) {
        this.listener.onClick(null);
    }

}
