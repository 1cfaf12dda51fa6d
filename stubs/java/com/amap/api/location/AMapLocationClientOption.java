// Stand-in for the AMap location SDK (not served here): the client's options, which change
// nothing here (AMapLocationClient always asks the GPS and network providers). Only the members
// the app calls.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** GPS and network providers both. */
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
