// Stand-in for the AMap location SDK (not served here): a fix is an android.location.Location,
// as in the SDK, taken from Android's LocationManager by AMapLocationClient.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}
