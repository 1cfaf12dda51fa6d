// Stand-in for the AMap location SDK (not served here): the listener that AMapLocationClient
// reports each fix to. Only the members the app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
