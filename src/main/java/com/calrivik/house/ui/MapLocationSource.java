/*
 * Location source for BaseMapFragment: activate stores the map's callback and starts a
 * high-accuracy location client, and deactivate drops the callback and releases the client.
 */
package com.calrivik.house.ui;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.LocationSource;

class MapLocationSource implements LocationSource {

    final BaseMapFragment fragment;

    MapLocationSource(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // 设置定位监听
        fragment.cameraMoved = false;
        // Resetting cameraMoved above lets fixes flow again; MapLocationListener forwards them to
        // the callback stored here.
        fragment.locationChangedListener = listener;

        // An existing client is reused, so a repeated activate neither starts a second one nor
        // changes its options.
        if (fragment.locationClient == null) {
            fragment.locationClient = new AMapLocationClient(fragment.getActivity());

            // The listener and the options are set before startLocation, so the first fix already
            // goes through MapLocationListener.
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            fragment.locationClient.setLocationListener(fragment.locationListener);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            fragment.locationClient.setLocationOption(locationOption);
            // 启动定位
            fragment.locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        fragment.locationChangedListener = null;
        if (fragment.locationClient != null) {
            fragment.locationClient.stopLocation();
            fragment.locationClient.onDestroy();
        }
        fragment.locationClient = null;
    }

}
