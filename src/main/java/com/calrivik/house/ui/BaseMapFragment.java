/*
 * Base fragment that hosts an AMap 2D map, shows houses as markers labelled with their counts, and
 * reports each finished camera move to subclasses as a zoom level and a visible-region string.
 * After onActivityCreated, initMap wires helper listeners that share this fragment's package
 * fields. MapLocationSource creates and releases the location client, and MapLocationListener
 * forwards fixes to the map until the camera has moved. MapCameraListener calls onCameraChanged,
 * and MapMarkerClickListener calls moveToHouse. A subclass implements onViewportChanged;
 * showHouses replaces the markers and records the level that moveToHouse later reads.
 */
package com.calrivik.house.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.model.MapHouseInfo;
import com.calrivik.house.general.R;

import java.util.List;

public abstract class BaseMapFragment extends BaseFragment {

    /**
     * Looked up in initMap, so onResume, onPause, onSaveInstanceState and onDestroyView, which
     * forward to it, expect onActivityCreated to have run first.
     */
    MapView mapView;
    AMap map;
    /**
     * Created lazily by MapLocationSource.activate and released and set back to null by either
     * deactivate or onDestroyView, which is why both of them check for null.
     */
    AMapLocationClient locationClient;
    /**
     * Given to the location client when MapLocationSource creates it, so every fix passes through
     * MapLocationListener's cameraMoved check.
     */
    AMapLocationListener locationListener = new MapLocationListener(this);
    private LocationSource locationSource = new MapLocationSource(this);
    /** 地图定位点改变回调 */
    LocationSource.OnLocationChangedListener locationChangedListener;
    /** 地图是否被移动过 */
    boolean cameraMoved = false;
    /** 当前层级 */
    int mapLevel = -1;
    /** 显示在地图上的列表 */
    List<MapHouseInfo> houses = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {

        mapView = (MapView) findView(R.id.mapView);
        // The MapView must get onCreate with the saved state before getMap is used; the lifecycle
        // overrides further down keep it in step with the fragment.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        // 设置地图层级状态变化监听
        map.setOnCameraChangeListener(new MapCameraListener(this));
        // 设置覆盖物点击监听
        map.setOnMarkerClickListener(new MapMarkerClickListener(this));
        // 定位样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));

        // Draws the accuracy circle with a black 1-pixel outline and a blue fill whose alpha is
        // 100 out of 255, so the map stays visible under it.
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);

        map.setMyLocationStyle(myLocationStyle);
        // The map calls activate on this source when my-location is turned on and deactivate when
        // it stops, and that is where the location client is created and released.
        map.setLocationSource(locationSource);// 设置定位监听
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabling my-location only after the source is set means the map activates
        // MapLocationSource, which starts locating.
        map.setMyLocationEnabled(true);
    }

    /**
     * 将数据显示在地图上
     */
    public void showHouses(List<MapHouseInfo> houses, int level) {
        // The markers of the earlier viewport go first. The level stored here decides how far
        // moveToHouse zooms.
        clearMap();
        this.houses = houses;
        this.mapLevel = level;
        // A null list throws here after the old markers are already cleared; an empty list just
        // leaves the map blank.
        for (MapHouseInfo house: houses) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(house.latitude(), house.longitude()));
            markerOptions.draggable(false);
            // fromView turns the TextView into a bitmap icon, so the marker shows the count as it
            // was when the marker was built.
            markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(house)));

            Marker marker = map.addMarker(markerOptions);
            // The house is attached to its marker so the click listener can read it back through
            // marker.getObject().
            marker.setObject(house);
        }
    }

    /**
     * 创建覆盖物样式
     */
    private View createMarkerView(MapHouseInfo house) {
        // The view is built with the activity as context, so this needs the fragment to be
        // attached.
        TextView textView = new TextView(getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        // Minimum width and height are both 50 dp in pixels, so a one-digit count still gets a 50
        // dp square and a longer count widens it on one line.
        int textH = CollectionUtils.dpToPx(getActivity(), 50);
        textView.setMinWidth(textH);
        textView.setMinHeight(textH);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.WHITE);
        // Appending an empty string turns the count into its text, for example 12 becomes "12".
        textView.setText(house.count() + "");
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    /**
     * Called by MapCameraListener when a camera move finishes. It turns the zoom into a coarse
     * level and the visible bounds into a text region, then hands both to the subclass.
     */
    void onCameraChanged(CameraPosition position) {
        // This local hides the mapLevel field; only showHouses changes the field.
        int mapLevel = 0;
        // Buckets on position.zoom: up to 10 is level 1, above 10 up to 13 is level 2, above that is
        // level 3. For example, 12.5 gives level 2.
        if (position.zoom <= 10F) {
            mapLevel = 1;
        } else if (position.zoom <= 13F) {
            mapLevel = 2;
        } else {
            mapLevel = 3;
        }
        // The bounds come from the map's current projection, not from the position argument.
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        // Order is southwest latitude, southwest longitude, northeast latitude, northeast
        // longitude, each with six decimals, for example
        // (30.250000,120.100000,30.300000,120.200000).
        String region = String.format("(%.6f,%.6f,%.6f,%.6f)",
                bounds.southwest.latitude, bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude
        );
        onViewportChanged(mapLevel, region);// 移动地图后的回调
    }

    /**
     * Receives a level from 1 to 3 and the region string after every finished camera move.
     */
    public abstract void onViewportChanged(int level, String region);

    public void clearMap() {
        // Removes the overlays added to the map, and with them the houses attached to the markers;
        // the houses field is not reset here.
        map.clear();
    }

    /**
     * 将地图定位到指定房屋
     */
    public void moveToHouse(MapHouseInfo house) {
        LatLng latLng = new LatLng(house.latitude(), house.longitude());
        // Centres on the house and zooms to 13 from level 1 or to 15 from level 2. At level 3, or
        // before any showHouses when mapLevel is still -1, a click leaves the camera still. For
        // example, a marker shown at level 1 lands at zoom 13, which onCameraChanged then buckets
        // as level 2.
        if (mapLevel == 1) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).zoom(13F).build()));
        } else if (mapLevel == 2) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).zoom(15F).build()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwarded so the map view pauses and resumes along with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed first. The client is then stopped and released, and clearing
        // the field makes a later activate build a new client.
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }

        super.onDestroyView();
    }

}
