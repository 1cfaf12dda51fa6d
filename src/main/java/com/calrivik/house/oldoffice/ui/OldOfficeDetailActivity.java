/*
 * Detail screen for one office listing, chosen by an int id passed in the intent. onCreate checks
 * the id, finds views, sets up a non-interactive map and requests the office. OfficeDetailCallback
 * then hands the result to bindOffice, which fills the contact bar, images, price text, trend, map
 * marker and info rows. The options menu depends on the loaded office, and loadOffice clears
 * office and rebuilds the menu each time it runs. An EventBus subscription keyed to this instance
 * triggers a full reload when the same office changes, and onDestroy removes it.
 */
package com.calrivik.house.oldoffice.ui;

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

public class OldOfficeDetailActivity extends CalrivikBaseActivity {
    /**
     * Callers must put a non-negative int under this key, or onCreate finishes the screen at once.
     */
    public static final String EXTRA_OFFICE_ID = "IntentKey_OfficeId";

    AutoImagePager imagePager;
    TextView mlsText;
    TextView publishTimeText;
    TextView floorageText;
    TextView totalPriceText;

    MapView mapView;
    PriceTrendView priceTrendView;
    View similarContainer;
    HouseViewHolder similarView1;
    HouseViewHolder similarView2;
    BrokerItemHolder brokerBar;
    BrokerContactHolder sellerBar;

    Office office;

    AMap aMap;
    /**
     * -1 is the fallback getIntExtra returns when the extra is missing, and the < 0 check in
     * onCreate rejects it.
     */
    int officeId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_office_detail);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();

        // The id is read inside the condition. A missing intent or a negative id shows a toast and
        // returns before any views are looked up or the map is created.
        if (getIntent() == null || (officeId = getIntent().getIntExtra(EXTRA_OFFICE_ID, officeId)) < 0) {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find officeId");
            return;
        }

        findViews();
        // MapView needs its lifecycle calls passed on by hand; onResume, onPause,
        // onSaveInstanceState and onDestroy below do the rest.
        mapView.onCreate(savedInstanceState);
        setupMap();

        loadOffice();

        // Subscribed under a key unique to this instance; onDestroy unsubscribes with the same key.
        EventBus.getInstance().subscribe(Office.class, new OfficeUpdateListener(this),
                getClass().getName() + "@" + System.identityHashCode(this));
    }

    private void setupMap() {
        aMap = mapView.getMap();

        // All gestures are off, so the map works as a static preview, and taps go only to
        // MapClickListener.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);

        FacilitiesClickListener facilitiesListener = new FacilitiesClickListener(this);

        findViewById(R.id.tv_mapTitle).setOnClickListener(facilitiesListener);

        aMap.setOnMapClickListener(new MapClickListener(this, facilitiesListener));
    }

    private void findViews() {
        brokerBar = new BrokerItemHolder(findViewById(R.id.broker_bar));
        sellerBar = new BrokerContactHolder(findViewById(R.id.seller_bar));

        imagePager = (AutoImagePager) findViewById(R.id.autoImagePager);

        mlsText = (TextView) findViewById(R.id.tv_mls);
        publishTimeText = (TextView) findViewById(R.id.tv_publishTime);
        floorageText = (TextView) findViewById(R.id.tv_floorage);
        totalPriceText = (TextView) findViewById(R.id.tv_totalPrice);

        mapView = (MapView) findViewById(R.id.mapView);
        priceTrendView = (PriceTrendView) findViewById(R.id.priceTrentView);

        similarContainer = findViewById(R.id.similar_container);
        similarView1 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_1));
        similarView2 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_2));
        // The similar-offices block starts hidden.
        similarContainer.setVisibility(View.GONE);
        setupSimilarListeners();
    }

    private void setupSimilarListeners() {
        SimilarHouseClickListener listener = new SimilarHouseClickListener(this);
        similarView1.itemView.setOnClickListener(listener);
        similarView2.itemView.setOnClickListener(listener);

        View label = similarContainer.findViewById(R.id.tv_similar_title);
        label.setOnClickListener(new ViewSimilarClickListener(this));
    }

    private void loadOffice() {
        // With office null, onCreateOptionsMenu inflates nothing, and invalidateOptionsMenu
        // rebuilds the menu now, so share, favorite and edit are gone while the request is
        // running.
        office = null;

        invalidateOptionsMenu();

        View loadingContainer = findViewById(R.id.progress_container);
        loadingContainer.setVisibility(View.VISIBLE);

        OfficeApi.getOffice(officeId, true, new OfficeDetailCallback(this));
    }

    final void loadSimilarOffices() {
        OfficesSimilarListParam param = new OfficesSimilarListParam();
        // Asks for at most two similar offices from offset 0, matching the two holders
        // similarView1 and similarView2.
        param.id(officeId).offset(0).count(2).isSell(true);
        OfficeApi.getSimilarOffices(param, new SimilarOfficesCallback(this));
    }

    void bindOffice(Office office) {
        // Only one of the two bars is made visible: the broker bar when a broker is present,
        // otherwise the seller contact bar.
        if (office.broker() != null) {
            brokerBar.view.setVisibility(View.VISIBLE);
            brokerBar.bind(office.broker());
        } else {
            sellerBar.itemView.setVisibility(View.VISIBLE);
            sellerBar.bind(office.contact());
        }

        List<String> urls = QCloudApi.getImageUrls(office.pictures());
        // An empty or null picture list becomes a single empty-string URL, so the pager still gets
        // one entry.
        if (CollectionUtils.isEmpty(urls)) {
            urls = new ArrayList<>();
            urls.add("");
        }
        imagePager.setImageUrls(urls);

        mlsText.setText(getString(R.string.house_mls) + ":" + CollectionUtils.nullToEmpty(office.mls()));
        publishTimeText.setText(getString(R.string.publish_time) + ":" + HouseFormatUtils.truncateDate(office.publishTime()));
        floorageText.setText(HouseFormatUtils.formatNumber(office.floorage()) + getString(R.string.u_sqm_symbol));
        totalPriceText.setText(HouseFormatUtils.formatWan(office.totalPrice()) + getString(R.string.u_wan_yuan));

        priceTrendView.setTrend(office.priceTrend());

        // The arguments are the target, zoom 15, tilt 30 and bearing 0, and the camera animates
        // there over 1000 ms.
        CameraPosition target = new CameraPosition(new LatLng(office.latitude(),
                office.longitude()), 15, 30, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(target);
        aMap.animateCamera(cameraUpdate, 1000, null);
        
        addMarker(office.name(), office.latitude(), office.longitude());

        bindInfoList();
    }

    protected void bindInfoList() {
        LinearLayout houseInfoContainer = (LinearLayout) findViewById(R.id.ll_house_info_container);
        // Removing the old rows first keeps the container from piling up duplicate rows when this
        // runs more than once.
        houseInfoContainer.removeAllViews();

        List metas = new ArrayList<>();
        CityDBManager.AreaEntity district = CityDBManager.getInstance(self()).findArea(office.districtCode());
        CityDBManager.AreaEntity street = CityDBManager.getInstance(self()).findArea(office.streetCode());

        // District name, street name and address are joined with no separator, and any missing
        // part adds an empty string.
        String houseAddress = (district != null ? district.name() : "") + (street !=null ? street.name() : "")
                + CollectionUtils.nullToEmpty(office.address());
        metas.add(InfoRow.create(self(), "ACMEHOUSE评估", HouseFormatUtils.formatWan(office.valuation()) + "万元"));
        metas.add(InfoRow.create(self(), "写字楼名称", office.name()));
        metas.add(InfoRow.create(self(), "地址", houseAddress));
        metas.add(DetailInfoRowWithSuffix.create(self(),"单价", CollectionUtils.formatFloat(office.price()) + "元/㎡",
                "建筑面积", CollectionUtils.formatFloat(office.floorage()) + "平米"));
        // A property fee at or below 0.001 counts as absent, so the row shows an empty fee instead
        // of a formatted value.
        if (office.pmsPrice() <= 0.001f) {
            metas.add(DetailInfoRowWithSuffix.create(self(), "层数", office.storey(), "物业费", ""));
        } else {
            metas.add(DetailInfoRowWithSuffix.create(self(), "层数", office.storey(), "物业费",
                    HouseFormatUtils.formatNumber(office.pmsPrice()) + getString(R.string.u_yuan_sqm_month)));
        }
        metas.add(DetailInfoRowWithSuffix.create(self(), "装修类型", office.decCase(), "类型", office.type()));
        metas.add(InfoRow.create(self(), "等级", office.level()));
        CollectionUtils.addViews(houseInfoContainer, metas, true, false, 0);
    }

    private void addMarker(String name, double latitude, double longitude) {
        MarkerOptions options = new MarkerOptions();
        options.position((new LatLng(latitude, longitude)));
        options.draggable(false);
        options.title(name);
        aMap.addMarker(options).showInfoWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items appear only once the office has loaded. The edit action is removed unless
        // isUserEligible accepts the owner and the entrust, shelf and review statuses.
        if (office != null) {
            getMenuInflater().inflate(R.menu.menu_old_house_detail, menu);

            boolean isEligible = HouseFormatUtils.isUserEligible(office.userId(),
                    office.entrustStatus(), office.shelfStatus(), office.reviewStatus());
            if (!isEligible) {
                menu.removeItem(R.id.action_edit);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();
        if (id == R.id.action_share) {
            // The share item only exists when the menu was inflated, which needs a loaded office,
            // so office is set here.
            shareContent(office.pictures(), "写字楼出售," + office.name());
        }else if (id == R.id.action_favorite) {
            // The favorite request is sent only when ensureLoggedIn returns true.
            if (HouseApp.getInstance().ensureLoggedIn(this)) {
                FavoritesApi.addFavorite(4, officeId, new FavoriteAddCallback(this));
            }
        }  else if (id == R.id.action_edit) {
            ModifyHouseActivity.startModify(self(), office);
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Uses the same class-name-plus-identity-hash key that onCreate subscribed with, so only
        // this instance's listener is removed.
        EventBus.getInstance().unsubscribe(getClass().getName() + "@" + System.identityHashCode(this));

        super.onDestroy();
        // mapView is still null when onCreate returned early over a missing id, so the map
        // lifecycle call is skipped in that case.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

}
