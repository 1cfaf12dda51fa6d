package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.amap.api.maps2d.model.LatLng;

class MapClickListener implements com.amap.api.maps2d.AMap.OnMapClickListener {

    final RentHouseDetailActivity activity;

    final View.OnClickListener clickListener;

    MapClickListener(RentHouseDetailActivity activity, View.OnClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    // A tap on the map acts like a tap on the facilities entry
    @Override
    public void onMapClick(LatLng latLng) {
        // Passes null as the view, so the wrapped listener must not use its View argument.
        clickListener.onClick(null);
    }
}
