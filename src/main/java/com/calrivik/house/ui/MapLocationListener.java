/*
 * Receives fixes from the client that MapLocationSource creates and passes them to the map's
 * my-location callback.
 */
package com.calrivik.house.ui;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class MapLocationListener implements AMapLocationListener {

    final BaseMapFragment fragment;

    MapLocationListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes stop reaching the map once the camera has moved, until activate resets
        // cameraMoved.
        if (fragment.locationChangedListener != null && amapLocation != null && !fragment.cameraMoved) {
            fragment.locationChangedListener.onLocationChanged(amapLocation);
        }
    }

}
