package com.calrivik.house.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

/**
 * a() sets cameraMoved, which stops MapLocationListener from forwarding fixes; b() triggers the
 * level and region recalculation.
 */
class MapCameraListener implements AMap.c {

    final BaseMapFragment mapFragment;

    MapCameraListener(BaseMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void a(CameraPosition cameraPosition) {
        mapFragment.cameraMoved = true;
    }

    @Override
    public void b(CameraPosition cameraPosition) {
        mapFragment.onCameraChanged(cameraPosition);
    }

}
