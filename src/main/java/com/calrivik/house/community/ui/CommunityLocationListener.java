/*
 * Takes location fixes for NearbyCommunityFragment: the first successful fix sets the search
 * coordinates, loads the first page and shuts the location client down, so one fix leads to one
 * load.
 */
package com.calrivik.house.community.ui;

import com.amap.api.location.AMapLocation;

class CommunityLocationListener implements com.amap.api.location.AMapLocationListener {
	final NearbyCommunityFragment fragment;

	CommunityLocationListener(NearbyCommunityFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onLocationChanged(AMapLocation amapLoc) {
		// Null or failed fixes are dropped and the client keeps running.
		if (amapLoc == null || amapLoc.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
			return;
		}
		fragment.params.latitude(amapLoc.getLatitude());
		fragment.params.longitude(amapLoc.getLongitude());
		fragment.loadPage(0);
		if (fragment.locationClient != null) {
			fragment.locationClient.stopLocation();
			fragment.locationClient.onDestroy();
			fragment.locationClient = null;
		}
	}
}
