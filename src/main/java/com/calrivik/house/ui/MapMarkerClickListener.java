/*
 * Centres the map on a clicked house marker by reading the house stored on the marker and passing
 * it to BaseMapFragment.moveToHouse.
 */
package com.calrivik.house.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.hg.api.model.MapHouseInfo;

class MapMarkerClickListener implements AMap.OnMarkerClickListener {

    final BaseMapFragment mapFragment;

    MapMarkerClickListener(BaseMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof MapHouseInfo) {
            MapHouseInfo selectedHouse = (MapHouseInfo) marker.getObject();
            mapFragment.moveToHouse(selectedHouse);
        }
        // Returning false leaves the click unconsumed, so the map's own marker handling still
        // runs.
        return false;
    }

}
