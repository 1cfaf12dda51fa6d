package com.calrivik.house.oldshop.ui;

import android.view.View;

import com.amap.api.maps2d.model.LatLng;

class MapClickListener implements com.amap.api.maps2d.a_2.e {
    final OldShopDetailActivity activity;
    final View.OnClickListener listener;

    MapClickListener(OldShopDetailActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void a(LatLng latLng) {
        // Any map tap calls the listener with a null view, so that listener must not use its View
        // argument.
        listener.onClick(null);
    }
}
