package com.calrivik.house.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.a.z;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.a_2;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.d;
import com.amap.api.maps2d.e;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.hg.android.utils.DisplayUtils;
import com.hg.api.model.MapHouseInfo;
import com.calrivik.house.general.R;

import java.util.List;

/**
 * Base for map result screens. Shows house groups as count markers, reports viewport changes to
 * subclasses, and feeds location fixes to the map until the user moves it.
 */
public abstract class BaseMapFragment extends BaseFragment {

    MapView mapView;
    AMap map;
    AMapLocationClient locationClient;
    a_2 locationListener = new MapLocationListener(this);
    private e locationSource = new MapLocationSource(this);
    /** 地图定位点改变回调 */
    e.a_2 locationChangedListener;
    /** 地图是否被移动过 */
    boolean cameraMoved = false;
    /** 当前层级 */
    int mapLevel = -1;
    /** 显示在地图上的列表 */
    List<MapHouseInfo> houses = null;

    @Override
    public void onCreate(@z Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@z Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initMap needs the inflated layout, hence onActivityCreated rather than onCreate.
        initMap();
    }

    private void initMap() {

        mapView = (MapView) findView(R.id.mapView);
        map = mapView.getMap();
        // 设置地图层级状态变化监听
        map.a(new MapCameraListener(this));
        // 设置覆盖物点击监听
        map.a(new MapMarkerClickListener(this));
        // 定位样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.a(com.amap.api.maps2d.model.a_2.a(R.drawable.location_marker));

        myLocationStyle.b(Color.BLACK);
        // Alpha 100 of 255, about 39% opacity, so the map stays visible beneath.
        myLocationStyle.a(Color.argb(100, 0, 0, 180));
        myLocationStyle.a(1.0f);

        map.a(myLocationStyle);
        map.a(locationSource);// 设置定位监听
        map.k().b(true);
        map.k().d(true);
        map.b(true);
    }

    /**
     * 将数据显示在地图上
     */
    public void showHouses(List<MapHouseInfo> houses, int level) {
        // Earlier markers are not removed here; clearMap does that. The level stored here decides
        // how far moveToHouse zooms.
        this.houses = houses;
        this.mapLevel = level;
        for (MapHouseInfo house: houses) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.a(new LatLng(house.latitude(), house.longitude()));
            markerOptions.a(false);
            markerOptions.a(com.amap.api.maps2d.model.a_2.a(createMarkerView(house)));

            Marker marker = map.a(markerOptions);
            // The house is attached to its marker so the click listener can read it back through
            // marker.d().
            marker.a(house);
        }
    }

    /**
     * 创建覆盖物样式
     */
    private View createMarkerView(MapHouseInfo house) {
        TextView textView = new TextView(getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        // 50dp is used as both minimum width and height, so even a one-digit count gets a square
        // marker.
        int textH = DisplayUtils.dpToPx(getActivity(), 50);
        textView.setMinWidth(textH);
        textView.setMinHeight(textH);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.WHITE);
        textView.setText(house.count() + "");
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    void onCameraChanged(CameraPosition position) {
        int mapLevel = 0;
        // Buckets on position.c: up to 10 is level 1, above 10 up to 13 is level 2, above that is
        // level 3. For example, 12.5 gives level 2.
        if (position.c <= 10F) {
            mapLevel = 1;
        } else if (position.c <= 13F) {
            mapLevel = 2;
        } else {
            mapLevel = 3;
        }
        LatLngBounds bounds = map.l().a().f;
        // Four values with six decimals in parentheses, e.g.
        // "(39.900000,116.300000,39.950000,116.400000)".
        String region = String.format("(%.6f,%.6f,%.6f,%.6f)",
                bounds.b.b, bounds.b.c, bounds.c.b, bounds.c.c
        );
        // Passes the freshly computed level. The mapLevel field changes only when showHouses is
        // called.
        onViewportChanged(mapLevel, region);// 移动地图后的回调
    }

    public abstract void onViewportChanged(int level, String region);

    public void clearMap() {
        map.e();
    }

    /**
     * 将地图定位到指定房屋
     */
    public void moveToHouse(MapHouseInfo house) {
        LatLng latLng = new LatLng(house.latitude(), house.longitude());
        // 13F falls in level 2 and 15F in level 3, so a marker tap goes one level deeper. At level
        // 3, or -1 before any showHouses, the camera does not move.
        if (mapLevel == 1) {
            map.a(d.a(CameraPosition.a().a(latLng).a(13F).a()));
        } else if (mapLevel == 2) {
            map.a(d.a(CameraPosition.a().a(latLng).a(15F).a()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The MapView must receive the host's resume, pause, save and destroy calls.
        mapView.a();
    }

    @Override
    public void onPause() {
        super.onPause();

        mapView.b();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.b(outState);
    }

    @Override
    public void onDestroyView() {
        // The location client is stopped and released together with the view.
        mapView.c();
        if (locationClient != null) {
            locationClient.b();
            locationClient.h();
        }

        super.onDestroyView();
    }

}
