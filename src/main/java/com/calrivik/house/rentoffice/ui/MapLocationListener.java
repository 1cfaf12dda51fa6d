/*
 * Turns a tap on the map into a call to the wrapped click listener; the tapped coordinates are
 * ignored.
 */
package com.calrivik.house.rentoffice.ui;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class MapLocationListener implements AMap.OnMapClickListener {

    final RentOfficeDetailActivity activity;
    final View.OnClickListener listener;

    MapLocationListener(RentOfficeDetailActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The view argument is null, so the wrapped listener must not rely on it.
        listener.onClick(null);
    }
}
