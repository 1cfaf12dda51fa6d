package com.calrivik.house.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

/**
 * onCameraChange sets cameraMoved, which stops MapLocationListener from forwarding fixes;
 * onCameraChangeFinish triggers the level and region recalculation.
 */
class MapCameraListener implements AMap.OnCameraChangeListener {

    final BaseMapFragment mapFragment;

    MapCameraListener(BaseMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        mapFragment.cameraMoved = true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mapFragment.onCameraChanged(cameraPosition);
    }

}
