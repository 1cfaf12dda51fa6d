/*
 * Forwards a tap on the map to a plain click listener, so the map behaves like the view that
 * listener serves.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {
    final OldOfficeDetailActivity activity;
    final View.OnClickListener listener;

    MapClickListener(OldOfficeDetailActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tapped position is ignored and null is passed as the view, so the listener must not
        // depend on its View argument.
        listener.onClick(null);
    }
}
