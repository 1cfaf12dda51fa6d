/*
 * Forwards every tap on the map to a wrapped view click listener with a null view, so a map tap
 * acts like tapping the control that the listener serves.
 */
package com.calrivik.house.rentshop.ui;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {
    final RentShopDetailActivity activity;
    final View.OnClickListener listener;

    MapClickListener(RentShopDetailActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        listener.onClick(null);
    }
}
