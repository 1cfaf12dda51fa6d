/*
 * Shows one rental shop. onCreate reads the shop id from the intent, binds views, sets up a
 * non-interactive map and requests the shop through ShopApi. bindShop then fills the contact bar,
 * images, text fields, map marker and info rows from a loaded Shop. The field shop stays null
 * while loading, and the options menu is built only once it is set. An event-bus subscription
 * keyed by this instance passes shop updates to ShopUpdateListener, and onDestroy removes it with
 * the same key. The MapView lifecycle is forwarded from the activity's own callbacks.
 */
package com.calrivik.house.rentshop.ui;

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

public class RentShopDetailActivity extends CalrivikBaseActivity {
    /**
     * Null until a load completes; loadShop resets it, and the menu depends on it.
     */
    Shop shop;
    /**
     * -1 marks "no id"; it is also the default passed to getIntExtra.
     */
    int shopId=-1;
    /**
     * ShopUpdateListener reuses this key when relaunching the activity.
     */
    public static final String SHOP_ID_KEY="IntentKey_ShopId";
    AutoImagePager imagePager;
    TextView mlsText;
    TextView publishTimeText;
    TextView typeText;
    TextView floorageText;
    TextView rentPriceText;
    PriceTrendView priceTrendView;

    View similarContainer;
    HouseViewHolder similarCard1;
    HouseViewHolder similarCard2;

    BrokerItemHolder brokerBar;
    BrokerContactHolder sellerBar;
    AMap aMap;
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_shop_detail);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        // A missing extra yields the default -1 and fails the check; 0 and above are accepted.
        if (getIntent()!=null && (shopId = getIntent().getIntExtra(SHOP_ID_KEY, shopId)) >= 0) {
            bindViews();
            // MapView must receive onCreate with the saved state before setupMap calls getMap.
            mapView.onCreate(savedInstanceState);
            setupMap();
            loadShop();
            // The subscription is keyed by this instance, and onDestroy unsubscribes with the same
            // key.
            EventBus.getInstance().subscribe(Shop.class, new ShopUpdateListener(this),
                    getClass().getName() + "@" + System.identityHashCode(this));
        }else{
            // On this path bindViews never runs, so mapView stays null; onDestroy guards for that.
            finish();
            ToastUtil.showText(HouseApp.getInstance(),"error, not find shopId");
        }
    }

    private void setupMap() {
        aMap = mapView.getMap();
        // All gestures are off, so the map is a fixed preview centred by bindShop.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);

        // One listener instance serves both the map title and map taps; MapClickListener receives
        // it.
        FacilitiesClickListener clickListener = new FacilitiesClickListener(this);
        findViewById(R.id.tv_mapTitle).setOnClickListener(clickListener);
        aMap.setOnMapClickListener(new MapClickListener(this, clickListener));
    }

    private void bindViews() {
        brokerBar=new BrokerItemHolder(findViewById(R.id.broker_bar));
        sellerBar=new BrokerContactHolder(findViewById(R.id.seller_bar));
        imagePager  = (AutoImagePager) findViewById(R.id.autoImagePager);
        mlsText      = (TextView) findViewById(R.id.tv_mls);
        publishTimeText= (TextView) findViewById(R.id.tv_publishTime);
        typeText= (TextView) findViewById(R.id.tv_type);
        floorageText= (TextView) findViewById(R.id.tv_floorage);
        rentPriceText= (TextView) findViewById(R.id.tv_rentPrice);
        mapView = (MapView) this.findViewById(R.id.mapView);
        priceTrendView=(PriceTrendView) findViewById(R.id.priceTrendView);
        similarContainer=findViewById(R.id.similar_container);
        similarCard1=new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_1));
        similarCard2=new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_2));
        similarContainer.setVisibility(View.GONE);
        bindSimilarListeners();
    }

    private void bindSimilarListeners() {
        View.OnClickListener similarListener = new SimilarShopDetailClickListener(this);
        similarCard1.itemView.setOnClickListener(similarListener);
        similarCard2.itemView.setOnClickListener(similarListener);
        similarContainer.findViewById(R.id.tv_similar_title).setOnClickListener(new SimilarListClickListener(this));
    }

    private void loadShop() {
        shop = null;
        // With shop now null, rebuilding the menu leaves it empty until the shop loads.
        invalidateOptionsMenu();
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        ShopApi.getShop(shopId, false, new ShopDetailCallback(this));
    }

    final void loadSimilarShops() {
        // Asks for rentals only (isSell false), from offset 0 with count 2, matching the two
        // similar-shop cards.
        ShopApi.listSimilarShops(new ShopsSimilarListParam().id(shopId).offset(0).count(2).isSell(false), new ShopSimilarCallback(this));
    }

    void bindShop(Shop shop) {
        // A shop with a broker shows the broker bar; otherwise the seller bar shows the shop's own
        // contact.
        if(shop.broker()!=null){
            brokerBar.view.setVisibility(View.VISIBLE);
            brokerBar.bind(shop.broker());
        }else{
            sellerBar.itemView.setVisibility(View.VISIBLE);
            sellerBar.bind(shop.contact());
        }

        List<String> urls = QCloudApi.getImageUrls(shop.pictures());
        // A null or empty picture list becomes a one-item list holding an empty URL, so the pager
        // always gets one entry.
        if(CollectionUtils.isEmpty(urls)){
            urls=new ArrayList<>();
            urls.add("");
        }
        imagePager.setImageUrls(urls);
        mlsText.setText(getString(R.string.house_mls)+":"+ CollectionUtils.nullToEmpty(shop.mls()));

        publishTimeText.setText(getString(R.string.publish_time) + ":" + HouseFormatUtils.truncateDate(shop.publishTime()));

        typeText.setText(shop.type());
        floorageText.setText(HouseFormatUtils.formatNumber(shop.floorage()) + getString(R.string.u_sqm_symbol));
        rentPriceText.setText(HouseFormatUtils.formatNumber(shop.monthPrice()) + getString(R.string.u_yuan_month));
        priceTrendView.setTrend(shop.priceTrend());
        // Camera at the shop's coordinates with zoom 15, tilt 30 and bearing 0, animated over 1000
        // ms with no completion callback.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(shop.latitude(), shop.longitude()),
                15, 30, 0));
        aMap.animateCamera(cameraUpdate, 1000, null);
        addMarker(shop.name(),shop.latitude(),shop.longitude());

        bindHouseInfo();

    }

    /**
     * Reads the field shop, not the parameter bindShop received, so the field must hold the same
     * shop before this runs.
     */
    protected void bindHouseInfo() {
        LinearLayout infoContainer = (LinearLayout) findViewById(R.id.ll_house_info_container);
        // Existing rows are removed first, so binding again does not duplicate them.
        infoContainer.removeAllViews();
        List<View> views = new ArrayList<>();

        CityDBManager.AreaEntity district = CityDBManager.getInstance(self()).findArea(shop.districtCode());
        CityDBManager.AreaEntity street = CityDBManager.getInstance(self()).findArea(shop.streetCode());
        // A missing district or street adds nothing. For example, district "A", street "B" and a
        // null address give "AB".
        String address = (district!=null ? district.name() : "")+ (street!=null ? street.name() : "")+ CollectionUtils.nullToEmpty(shop.address());

        views.add(KeyValueRowView.create(self(),"特色", shop.traits()));
        views.add(InfoRow.create(self(), "商铺名称", shop.name()));
        views.add(InfoRow.create(self(), "地址", address));
        // A property fee at or below 0.001 counts as none and shows an empty value instead of "0".
        if(shop.pmsPrice()<=0.001f){
            views.add(DetailInfoRowWithSuffix.create(self(), "层数", shop.storey(), "物业费",""));
        }else {
            views.add(DetailInfoRowWithSuffix.create(self(), "层数", shop.storey(), "物业费", HouseFormatUtils.formatNumber(shop.pmsPrice()) + getString(R.string.u_yuan_sqm_month)));
        }
        views.add(InfoRow.create(self(), "经营行业", shop.vocation()));

        CollectionUtils.addViews((LinearLayout) findViewById(R.id.ll_house_info_container), views, true, false, 0);
    }

    private void addMarker(String name, double latitude,double longitude) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latitude,longitude));
        markerOption.draggable(false);
        markerOption.title(name);
        aMap.addMarker(markerOption).showInfoWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the shop loads, the menu stays empty. The edit item is removed when
        // HouseFormatUtils.isUserEligible rejects the shop's user and status fields.
        if(shop!=null) {
            getMenuInflater().inflate(R.menu.menu_old_house_detail, menu);
            if(!HouseFormatUtils.isUserEligible(shop.userId(), shop.entrustStatus(), shop.shelfStatus(), shop.reviewStatus())){
                menu.removeItem(R.id.action_edit);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_share:
                // shop is non-null here, because menu items exist only after it loads.
                shareContent(shop.pictures(),"商铺出租,"+shop.name());
                break;
            case R.id.action_favorite:
                if (HouseApp.getInstance().ensureLoggedIn(this)) {
                    // Only reached when ensureLoggedIn returns true; the result goes to
                    // FavoriteAddCallback.
                    FavoritesApi.addFavorite(7, shopId, new FavoriteAddCallback(this));
                }
                break;
            case R.id.action_edit:
                ModifyHouseActivity.startModify(self(),shop);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each host lifecycle call forwarded.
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
        // Uses the same key built at subscribe time in onCreate.
        EventBus.getInstance().unsubscribe(getClass().getName() + "@" + System.identityHashCode(this));
        // mapView is null when onCreate finished early over a missing id.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
