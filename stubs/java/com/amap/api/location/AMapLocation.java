// Stand-in for the AMap location SDK (not served here): a fix is an android.location.Location,
// as in the SDK, taken from Android's LocationManager by AMapLocationClient.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The SDK's error code of a good fix; this stand-in only reports fixes that Android gave. */
    public static final int LOCATION_SUCCESS = 0;

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }
}
