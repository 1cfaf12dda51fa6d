/*
 * Turns a tap anywhere on the AMap 2D map into a call of the wrapped view click listener,
 * discarding the tapped coordinates.
 */
package com.calrivik.house.oldshop.ui;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {
    final OldShopDetailActivity activity;
    final View.OnClickListener listener;

    MapClickListener(OldShopDetailActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Passes null as the view, so the wrapped listener must not read its argument.
        listener.onClick(null);
    }
}
