package com.calrivik.house.ui;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.a_2;

class MapLocationListener implements a_2 {

    final BaseMapFragment fragment;

    MapLocationListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(AMapLocation amapLocation) {
        // Forwards a fix only while a listener is registered, the fix is non-null, and the user
        // has not moved the camera.
        if (fragment.locationChangedListener != null && amapLocation != null && !fragment.cameraMoved) {
            fragment.locationChangedListener.a(amapLocation);
        }
    }

}
