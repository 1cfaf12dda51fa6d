/*
 * Shows one rental office. It reads the id from the launching intent, requests the office, and on
 * the reply fills the broker or seller bar, image pager, summary texts, price trend, map and info
 * rows. The map, map title, similar-office cards and similar list title get click listeners. The
 * options menu offers share, favorite and edit only once an office is loaded. While alive, the
 * activity is subscribed to Office events under a per-instance key and forwards lifecycle calls to
 * its MapView.
 */
package com.calrivik.house.rentoffice.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ToastUtil;
import com.hg.android.widget.AutoImagePager;
import com.hg.api.FavoritesApi;
import com.hg.api.OfficeApi;
import com.hg.api.model.Office;
import com.hg.api.param.OfficesSimilarListParam;
import com.hg.eventbus.EventBus;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.ModifyHouseActivity;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.QCloudApi;
import com.calrivik.house.widget.BrokerContactHolder;
import com.calrivik.house.widget.BrokerItemHolder;
import com.calrivik.house.widget.DetailInfoRowWithSuffix;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.InfoRow;
import com.calrivik.house.widget.PriceTrendView;

import java.util.ArrayList;
import java.util.List;

public class RentOfficeDetailActivity extends CalrivikBaseActivity {
    /**
     * Intent key holding the int office id; without it onCreate finishes at once.
     */
    public static final String officeIdExtra = "IntentKey_OfficeId";
    BrokerItemHolder brokerBar;
    BrokerContactHolder sellerBar;
    /**
     * Null until the detail request answers. loadOffice resets it, so the menu stays empty while
     * loading.
     */
    Office office;
    /**
     * -1 means no id; any id of 0 or more is accepted.
     */
    int officeId = -1;

    AMap aMap;
    MapView mapView;

    AutoImagePager imagePager;

    TextView mlsText;
    TextView publishTimeText;
    TextView floorageText;
    TextView unitPriceText;

    HouseViewHolder similarView1, similarView2;
    View similarContainer;
    PriceTrendView priceTrendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_office_detail);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        // A missing intent or extra leaves -1, which leads to the finish branch below.
        officeId = getIntent() == null ? -1 : getIntent().getIntExtra(officeIdExtra, officeId);
        if (officeId >= 0) {
            bindViews();
            // The MapView needs its onCreate forwarded before setupMap takes its map.
            mapView.onCreate(savedInstanceState);
            setupMap();
            loadOffice();
            // The subscription key is unique to this instance; onDestroy unsubscribes with the same
            // key.
            EventBus.getInstance().subscribe(Office.class, new OfficeChangeSubscriber(this),
                    getClass().getName() + "@" + System.identityHashCode(this));
        } else {
            // finish() inside onCreate goes straight to onDestroy, which is why onDestroy checks
            // mapView for null.
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
        }
    }

    private void setupMap() {
        aMap = mapView.getMap();
        // The map is a static preview with gestures and zoom buttons off. Taps go to
        // MapLocationListener, which wraps the same facilities listener used by the map title.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        FacilitiesClickListener facListener = new FacilitiesClickListener(this);
        findViewById(R.id.tv_mapTitle).setOnClickListener(facListener);
        aMap.setOnMapClickListener(new MapLocationListener(this, facListener));
    }

    /**
     * Must run before setupMap and loadOffice, which use the mapView and holders found here; the
     * similar block starts hidden.
     */
    private void bindViews() {
        brokerBar = new BrokerItemHolder(findViewById(R.id.broker_bar));
        sellerBar = new BrokerContactHolder(findViewById(R.id.seller_bar));
        imagePager = (AutoImagePager) findViewById(R.id.autoImagePager);
        mlsText = (TextView) findViewById(R.id.tv_mls);
        publishTimeText = (TextView) findViewById(R.id.tv_publishTime);
        floorageText = (TextView) findViewById(R.id.tv_floorage);
        unitPriceText = (TextView) findViewById(R.id.tv_unitPrice);
        mapView = (MapView) findViewById(R.id.mapView);
        priceTrendView = (PriceTrendView) findViewById(R.id.priceTrentView);
        similarContainer = findViewById(R.id.similar_container);
        similarView1 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_1));
        similarView2 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_2));
        similarContainer.setVisibility(View.GONE);
        bindSimilarListeners();
    }

    private void bindSimilarListeners() {
        OfficeCardClickListener clickListener = new OfficeCardClickListener(this);
        similarView1.itemView.setOnClickListener(clickListener);
        similarView2.itemView.setOnClickListener(clickListener);
        similarContainer.findViewById(R.id.tv_similar_title).setOnClickListener(new SimilarListClickListener(this));
    }

    private void loadOffice() {
        office = null;
        // Rebuilds the menu so that onCreateOptionsMenu, seeing a null office, shows no items
        // while the request runs. The reply goes to OfficeDetailCallback.
        invalidateOptionsMenu();
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        OfficeApi.getOffice(officeId, false, new OfficeDetailCallback(this));
    }

    final void loadSimilarOffices() {
        // Asks for at most two rental offices from offset 0, matching the two similar card
        // holders; the reply goes to OfficeSimilarCallback.
        OfficeApi.getSimilarOffices(new OfficesSimilarListParam()
                .id(officeId).offset(0).count(2).isSell(false),
                new OfficeSimilarCallback(this)
        );
    }

    /**
     * Fills the screen from a loaded office. fillHouseInfo reads the office field, not this
     * parameter, so that field must already hold the same office.
     */
    void bindView(Office office) {
        // Only one contact bar is made visible here: the broker bar when the office has a broker,
        // otherwise the seller bar with the office contact.
        if (office.broker() != null) {
            brokerBar.view.setVisibility(View.VISIBLE);
            brokerBar.bind(office.broker());
        } else {
            sellerBar.itemView.setVisibility(View.VISIBLE);
            sellerBar.bind(office.contact());
        }
        List<String> images = QCloudApi.getImageUrls(office.pictures());
        // A missing or empty image list is replaced by one empty URL, so the pager never gets an
        // empty list.
        if (CollectionUtils.isEmpty(images)) {
            images = new ArrayList<>();
            images.add("");
        }
        imagePager.setImageUrls(images);
        mlsText.setText(getString(R.string.house_mls) + ":" + CollectionUtils.nullToEmpty(office.mls()));
        publishTimeText.setText(getString(R.string.publish_time) + ":" + HouseFormatUtils.truncateDate(office.publishTime()));
        floorageText.setText(HouseFormatUtils.formatNumber(office.floorage()) + getString(R.string.u_sqm_symbol));
        unitPriceText.setText(HouseFormatUtils.formatNumber(office.monthPrice()) + getString(R.string.u_yuan_month));
        priceTrendView.setTrend(office.priceTrend());
        LatLng target = new LatLng(office.latitude(), office.longitude());
        // Camera centred on the office at zoom 15 with a 30 degree tilt and zero bearing, animated
        // over 1000 ms.
        CameraPosition camera = new CameraPosition(target, 15, 30f, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(camera);
        aMap.animateCamera(cameraUpdate, 1000, null);
        // The marker title is the office name, and its info window opens right away.
        addMarker(office.name(), office.latitude(), office.longitude());
        fillHouseInfo();
    }

    protected void fillHouseInfo() {
        LinearLayout content = (LinearLayout) findViewById(R.id.ll_house_info_container);
        // Rows are cleared first so repeated calls do not stack duplicate rows.
        content.removeAllViews();
        List<View> views = new ArrayList<>();
        CityDBManager.AreaEntity districtEntity = CityDBManager.getInstance(self()).findArea(office.districtCode());
        CityDBManager.AreaEntity streetEntity = CityDBManager.getInstance(self()).findArea(office.streetCode());
        // The address row joins district name, street name and address with no separators, leaving
        // out any part that is missing.
        String addressStr = (districtEntity != null ? districtEntity.name() : "") + (streetEntity != null ? streetEntity.name() : "") + CollectionUtils.nullToEmpty(office.address());
        views.add(InfoRow.create(self(), "写字楼名称", office.name()));
        views.add(InfoRow.create(self() ,"地址", addressStr));
        // A property fee at or below 0.001 shows an empty fee column; otherwise the fee gets its
        // per-square-metre-per-month unit.
        if (office.pmsPrice() <= 0.001f) {
            views.add(DetailInfoRowWithSuffix.create(self(), "层数", office.storey(), "物业费", ""));
        } else {
            views.add(DetailInfoRowWithSuffix.create(self(), "层数", office.storey(), "物业费", HouseFormatUtils.formatNumber(office.pmsPrice()) + getString(R.string.u_yuan_sqm_month)));
        }
        views.add(DetailInfoRowWithSuffix.create(self(), "装修类型", office.decCase(), "类型", office.type()));
        views.add(InfoRow.create(self(), "等级", office.level()));
        int rowHeight = 0;
        CollectionUtils.addViews(content, views, true, false, rowHeight);
    }

    private void addMarker(String fac, double latitude, double longitude) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latitude, longitude));
        markerOption.draggable(false);
        markerOption.title(fac);
        aMap.addMarker(markerOption).showInfoWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items appear only once an office is loaded. The edit item is removed unless
        // HouseFormatUtils.isUserEligible accepts the office's user and status fields.
        if (office != null) {
            getMenuInflater().inflate(R.menu.menu_old_house_detail, menu);
            if (!HouseFormatUtils.isUserEligible(office.userId(), office.entrustStatus(), office.shelfStatus(), office.reviewStatus())) {
                menu.removeItem(R.id.action_edit);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            shareContent(office.pictures(), "写字楼出租," + office.name());
            return true;
        } else if (id == R.id.action_favorite) {
            // Favorite needs a logged-in user, which ensureLoggedIn decides; the item counts as
            // handled either way.
            if (HouseApp.getInstance().ensureLoggedIn(this)) {
                FavoritesApi.addFavorite(5, officeId, new FavoriteAddCallback(this));
            }
            return true;
        } else if (id == R.id.action_edit) {
            ModifyHouseActivity.startModify(self(), office);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each activity lifecycle callback forwards to the matching MapView method, as the map SDK
        // expects.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Uses the same key as the subscribe call in onCreate.
        EventBus.getInstance().unsubscribe(getClass().getName() + "@" + System.identityHashCode(this));
        // mapView is still null when onCreate finished without binding views.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
