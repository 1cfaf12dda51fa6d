package com.calrivik.house.realestate.ui;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class MapLocationListener implements AMap.OnMapClickListener {
	final RealEstateDetailActivity activity;
	final View.OnClickListener listener;
	MapLocationListener(RealEstateDetailActivity activity, View.OnClickListener listener) {
		super();
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// Every map click becomes a click with a null view, so listener must accept null.
		listener.onClick(null);
	}
}
