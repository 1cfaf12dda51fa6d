/*
 * Opens a map for one named point. start packs the name and coordinates into the intent, and
 * onCreate reads them back. onCreate titles the screen with the name, centres the map fragment's
 * map on the point and adds a marker titled with the name.
 */
package com.calrivik.house.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.calrivik.house.general.R;

/**
 * 周边配套: the map around a place, centred on it with a marker of its name.
 */
public class FacilitiesActivity extends CalrivikBaseActivity {

    /**
     * start writes these keys and onCreate reads them, so renaming one on only one side makes
     * onCreate fall back to its defaults.
     */
    static final String EXTRA_NAME = "IntentKey_Name";
    static final String EXTRA_LATITUDE = "IntentKey_Latitude";
    static final String EXTRA_LONGITUDE = "IntentKey_Longitude";

    public static void start(String name, double latitude, double longitude, Context context) {
        Intent intent = new Intent(context, FacilitiesActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        // Stored as double extras, which onCreate reads with getDoubleExtra, so both sides must
        // keep the double type.
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        String name = getIntent().getStringExtra(EXTRA_NAME);
        setTitle(name);

        // The map fragment passes this screen's lifecycle on to its map.
        AMap map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // A missing coordinate falls back to 0, so a start without coordinates centres the map at
        // latitude 0, longitude 0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra(EXTRA_LATITUDE, 0),
                getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0));
        // Zoom 15 is fixed, and the marker added next sits at the camera's centre.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15F));
        map.addMarker(new MarkerOptions().position(latLng).title(name));
    }
}
