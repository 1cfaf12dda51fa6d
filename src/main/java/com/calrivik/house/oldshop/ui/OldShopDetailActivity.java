/*
 * Shows one shop for sale, picked by an int id taken from the launching intent, and closes at once
 * with a toast when the id is missing or negative. onCreate wires the views and the static map,
 * then starts an async ShopApi.getShop call whose ShopDetailCallback drives the display. It also
 * subscribes a ShopChangeListener to Shop events under a key unique to this instance, and
 * onDestroy unsubscribes with that key. showShop fills the bars, images, texts and map, then calls
 * showHouseInfo, which reads the shop field rather than its argument, so that field must already
 * hold the shop. The options menu exists only while shop is non-null, and the MapView is driven
 * through the activity's lifecycle callbacks.
 */
package com.calrivik.house.oldshop.ui;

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
import com.hg.api.ShopApi;
import com.hg.api.model.Shop;
import com.hg.api.param.ShopsSimilarListParam;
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
import com.calrivik.house.widget.KeyValueRowView;
import com.calrivik.house.widget.PriceTrendView;

import java.util.ArrayList;
import java.util.List;

public class OldShopDetailActivity extends CalrivikBaseActivity {

    public static final String EXTRA_SHOP_ID = "IntentKey_ShopId";

    AutoImagePager imagePager;
    BrokerItemHolder brokerBar;
    BrokerContactHolder sellerBar;

    TextView mlsText;
    TextView typeText;

    TextView totalPriceText;
    TextView floorageText;
    TextView publishTimeText;

    PriceTrendView priceTrendView;

    MapView mapView;
    AMap aMap;

    View similarContainer;

    HouseViewHolder similarCard1;
    HouseViewHolder similarCard2;

    Shop shop;
    int shopId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_shop_detail);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();

        // getIntExtra falls back to the current shopId (-1), so a missing extra gives -1 and takes
        // the finish branch; the toast uses the application context because this activity is
        // closing.
        if (getIntent() == null
                || (shopId = getIntent().getIntExtra(EXTRA_SHOP_ID, shopId)) < 0) {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find shopId");
            return;
        }

        // initViews assigns mapView, and MapView.onCreate gets the saved state before initMap asks
        // it for its map.
        initViews();
        mapView.onCreate(savedInstanceState);
        initMap();

        loadShop();
        // A key unique to this instance is the subscription key that onDestroy passes to
        // unsubscribe.
        EventBus.getInstance().subscribe(Shop.class, new ShopChangeListener(this),
                getClass().getName() + "@" + System.identityHashCode(this));
    }

    private void initMap() {
        aMap = mapView.getMap();

        // Every gesture and the zoom buttons are off, so the map is a fixed preview; a tap on it
        // or on the map title goes to the same facilities listener.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        OpenFacilitiesClickListener openFacilitiesClickListener = new OpenFacilitiesClickListener(this);
        findViewById(R.id.tv_mapTitle).setOnClickListener(openFacilitiesClickListener);
        aMap.setOnMapClickListener(new MapClickListener(this, openFacilitiesClickListener));
    }

    private void initViews() {
        brokerBar = new BrokerItemHolder(findViewById(R.id.broker_bar));
        sellerBar = new BrokerContactHolder(findViewById(R.id.seller_bar));

        imagePager = (AutoImagePager) findViewById(R.id.autoImagePager);

        mlsText = (TextView) findViewById(R.id.tv_mls);
        publishTimeText = (TextView) findViewById(R.id.tv_publishTime);

        typeText = (TextView) findViewById(R.id.tv_type);

        floorageText = (TextView) findViewById(R.id.tv_floorage);
        totalPriceText = (TextView) findViewById(R.id.tv_totalPrice);

        mapView = (MapView) findViewById(R.id.mapView);

        priceTrendView = (PriceTrendView) findViewById(R.id.priceTrendView);
        similarContainer = findViewById(R.id.similar_container);

        similarCard1 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_1));
        similarCard2 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_2));
        // The similar-shops block starts hidden.
        similarContainer.setVisibility(View.GONE);
        bindListeners();
    }

    private void bindListeners() {
        // One listener instance serves both cards, so it has to work out from the clicked view
        // which shop was tapped.
        OpenShopDetailClickListener clickListener = new OpenShopDetailClickListener(this);
        similarCard1.itemView.setOnClickListener(clickListener);
        similarCard2.itemView.setOnClickListener(clickListener);
        similarContainer.findViewById(R.id.tv_similar_title).setOnClickListener(new OpenSimilarListClickListener(this));
    }


    private void loadShop() {
        // Clearing shop and invalidating the menu makes onCreateOptionsMenu inflate nothing until
        // a shop arrives, so share, favorite and edit can't run against a null shop.
        shop = null;
        invalidateOptionsMenu();
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        ShopApi.getShop(shopId, true, new ShopDetailCallback(this));
    }

    /**
     * Asks for at most two sale shops similar to shopId, starting at offset 0, which matches the
     * two similar cards.
     */
    final void loadSimilarShops() {
        ShopApi.listSimilarShops(new ShopsSimilarListParam()
                        .id(shopId)
                        .offset(0)
                        .count(2)
                        .isSell(true),
                new SimilarShopsCallback(this));
    }

    void showShop(Shop _shop) {
        // Only one contact bar is made visible: the broker bar when the shop has a broker,
        // otherwise the seller bar bound to the shop's contact.
        if (_shop.broker() != null) {
            brokerBar.view.setVisibility(View.VISIBLE);
            brokerBar.bind(_shop.broker());
        } else {
            sellerBar.itemView.setVisibility(View.VISIBLE);
            sellerBar.bind(_shop.contact());
        }
        List<String> urls = QCloudApi.getImageUrls(_shop.pictures());
        // A null or empty picture list is swapped for a one-entry list so the pager always gets at
        // least one item.
        if (CollectionUtils.isEmpty(urls)) {
            urls = new ArrayList<>();
            urls.add("");
        }
        imagePager.setImageUrls(urls);

        // Concatenating a null MLS would print "null", hence nullToEmpty.
        mlsText.setText(getString(R.string.house_mls) + ":" + CollectionUtils.nullToEmpty(_shop.mls()));
        publishTimeText.setText(getString(R.string.publish_time) + ":" + HouseFormatUtils.truncateDate(_shop.publishTime()));

        typeText.setText(_shop.type());
        floorageText.setText(HouseFormatUtils.formatNumber(_shop.floorage()) + getString(R.string.u_sqm_symbol));
        totalPriceText.setText(HouseFormatUtils.formatWan(_shop.totalPrice()) + getString(R.string.u_wan_yuan));
        priceTrendView.setTrend(_shop.priceTrend());

        // 设置商铺位置
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(_shop.latitude(), _shop.longitude()), 15, 30, 0));
        aMap.animateCamera(cu, 1000L, null);
        //商铺 marker
        addMarker(_shop.name(), _shop.latitude(), _shop.longitude());

        showHouseInfo();
    }

    protected void showHouseInfo() {
        LinearLayout houseInfoContainer = (LinearLayout) findViewById(R.id.ll_house_info_container);
        // Clearing the container first means a repeat call replaces the rows instead of adding a
        // second set.
        houseInfoContainer.removeAllViews();

        List<View> lis = new ArrayList<>();

        // The first lookup uses the district code and the second the street code; either may be
        // null, which adds nothing to the address.
        CityDBManager.AreaEntity streetName = CityDBManager.getInstance(self()).findArea(shop.districtCode());
        CityDBManager.AreaEntity streetEntity = CityDBManager.getInstance(self()).findArea(shop.streetCode());
        // Example: district "A", no street entity, address "12 X" gives "A12 X" with no
        // separators.
        String proNameStr = (streetName != null ? streetName.name() : "") + (streetEntity != null ? streetEntity.name() : "") + CollectionUtils.nullToEmpty(shop.address());
        lis.add(InfoRow.create(self(), "ACME评估", HouseFormatUtils.formatWan(shop.valuation()) + "万元"));
        lis.add(KeyValueRowView.create(self(), "特色", shop.traits()));
        lis.add(InfoRow.create(self(), "商铺名称", shop.name()));
        lis.add(InfoRow.create(self(), "地址", proNameStr));
        lis.add(DetailInfoRowWithSuffix.create(self(), "单价", CollectionUtils.formatFloat(shop.price()) + "元/㎡", "建筑面积", CollectionUtils.formatFloat(shop.floorage()) + "平米"));
        // A property fee at or below 0.001 counts as none and leaves the fee cell empty; 2.5 would
        // be shown through formatNumber with the per-square-metre-per-month unit.
        if (shop.pmsPrice() <= 0.001f) {
            lis.add(DetailInfoRowWithSuffix.create(self(), "层数", shop.storey(), "物业费", ""));
        } else {
            lis.add(DetailInfoRowWithSuffix.create(self(), "层数", shop.storey(), "物业费", HouseFormatUtils.formatNumber(shop.pmsPrice()) + getString(R.string.u_yuan_sqm_month)));
        }
        lis.add(InfoRow.create(self(), "经营行业", shop.vocation()));

        CollectionUtils.addViews(((LinearLayout) findViewById(R.id.ll_house_info_container)), lis, true, false, 0);
    }

    private void addMarker(String title, double lat, double lng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.draggable(false);
        markerOptions.title(title);
        aMap.addMarker(markerOptions).showInfoWindow();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Until the shop is loaded the menu stays empty; once loaded, the edit item is removed
        // unless isUserEligible accepts the shop's user, entrust, shelf and review state.
        if (shop != null) {
            getMenuInflater().inflate(R.menu.menu_old_house_detail, menu);

            if (!HouseFormatUtils.isUserEligible(shop.userId(), shop.entrustStatus(), shop.shelfStatus(), shop.reviewStatus())) {
                menu.removeItem(R.id.action_edit);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share and edit branches use the shop field; these items only exist after the menu
        // was inflated with a non-null shop.
        int id = item.getItemId();
        if (id == R.id.action_share) {
            String title = "商铺出售," + shop.name();
            shareContent(shop.pictures(), title);
        } else if (id == R.id.action_favorite) {
            // ensureLoggedIn decides whether to go on; the favorite request uses shopId, not
            // shop.id().
            if (HouseApp.getInstance().ensureLoggedIn(this)) {
                FavoritesApi.addFavorite(6, shopId, new FavoriteAddCallback(this));
            }
        } else if (id == R.id.action_edit) {
            ModifyHouseActivity.startModify(self(), shop);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The key is built the same way as in onCreate, so it names the same subscription.
        EventBus.getInstance().unsubscribe(getClass().getName() + "@" + System.identityHashCode(this));
        super.onDestroy();
        // When onCreate finished early because of a bad id, initViews never ran and mapView is
        // still null.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
