/*
 * Shows the detail page of one second-hand house: photos, prices, price trend, trade records, a
 * static map and a list of attribute rows. onCreate checks the intent id, looks up views and click
 * listeners, creates the map, starts loading the house through OldHouseApi.getOldHouse with a
 * DetailResponseCallback, and subscribes to OldHouse events on the EventBus. The house field is
 * null from loadHouse until a result arrives, and the options menu only gets items while it is
 * set. bindHouse fills the views from a loaded house, and the activity's own lifecycle callbacks
 * are forwarded to the map view.
 */
package com.calrivik.house.oldhouse.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ToastUtil;
import com.hg.android.widget.AutoImagePager;
import com.hg.api.FavoritesApi;
import com.hg.api.OldHouseApi;
import com.hg.api.model.OldHouse;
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
import com.calrivik.house.widget.CommentViewHolder;
import com.calrivik.house.widget.DetailInfoRowWithSuffix;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.InfoRow;
import com.calrivik.house.widget.KeyValueRowView;
import com.calrivik.house.widget.PriceTrendView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OldHouseDetailActivity extends CalrivikBaseActivity {

    public final static String INTENT_KEY_HOUSE_ID = "IntentKey_HouseId";

    /**
     * Stays -1 when the intent has no id, which onCreate treats as an error.
     */
    int houseId = -1;
    /**
     * Null while loading. onCreateOptionsMenu, onOptionsItemSelected and fillInfoList read it, so
     * the share and edit actions depend on it being set.
     */
    OldHouse house;
    AutoImagePager imagePager;
    TextView mlsView, publishTimeView, floorageView, unitPriceView, modelView,
            totalPriceView;
    MapView mapView;
    AMap aMap;
    PriceTrendView priceTrendView;
    View tradeHistoryContainer;
    ListView tradeHistoryList;
    TextView communityTradeHistoryView;
    View commentContainer, commentSeparator;
    CommentViewHolder commentHolder;
    View similarContainer;
    HouseViewHolder similarView1, similarView2;
    BrokerItemHolder brokerBar;
    BrokerContactHolder sellerBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_house_detail);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        if (getIntent() != null
                && (houseId = getIntent().getIntExtra(INTENT_KEY_HOUSE_ID, houseId)) >= 0) {
            // initViews assigns mapView, so it must run before mapView.onCreate. The map view
            // needs onCreate with the saved state before setupMap asks it for the map.
            initViews();
            mapView.onCreate(savedInstanceState);
            setupMap();
            loadHouse();
            // The subscription key is unique to this instance. onDestroy unsubscribes with the same
            // key, so both must change together.
            EventBus.getInstance().subscribe(OldHouse.class,
                    new HouseUpdateSubscriber(this),
                    this.getClass().getName() + "@" + System.identityHashCode(this));
        } else {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
        }
    }

    /**
     * Turns the map into a fixed preview: gestures and zoom buttons are off. The map title and a
     * tap on the map both use the same FacilitiesClickListener instance.
     */
    private void setupMap() {
        aMap = mapView.getMap();
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);

        FacilitiesClickListener facListener = new FacilitiesClickListener(this);
        findViewById(R.id.tv_mapTitle).setOnClickListener(facListener);
        aMap.setOnMapClickListener(new MapClickListener(this, facListener));
    }

    /**
     * The broker bar, the seller bar, the comment row with its separator and the similar-house
     * section all start hidden. In this class only bindHouse makes any of them visible again, and
     * then only one of the two contact bars.
     */
    private void initViews() {
        brokerBar = new BrokerItemHolder(findViewById(R.id.broker_bar));
        sellerBar = new BrokerContactHolder(findViewById(R.id.seller_bar));
        brokerBar.view.setVisibility(View.GONE);
        sellerBar.itemView.setVisibility(View.GONE);
        imagePager = (AutoImagePager) findViewById(R.id.autoImagePager);
        mlsView = (TextView) findViewById(R.id.tv_mls);
        publishTimeView = (TextView) findViewById(R.id.tv_publishTime);
        floorageView = (TextView) findViewById(R.id.tv_floorage);
        unitPriceView = (TextView) findViewById(R.id.tv_unitPrice);
        modelView = (TextView) findViewById(R.id.tv_model);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        mapView = (MapView) findViewById(R.id.mapView);
        priceTrendView = (PriceTrendView) findViewById(R.id.priceTrentView);
        tradeHistoryContainer = findViewById(R.id.tradeHistory_container);
        tradeHistoryList = (ListView) tradeHistoryContainer.findViewById(R.id.lv_tradeHistory);
        communityTradeHistoryView = (TextView) findViewById(R.id.tv_community_trade_history);
        commentContainer = findViewById(R.id.comment_container);
        commentSeparator = commentContainer.findViewById(R.id.li_comment_sep);
        commentHolder = new CommentViewHolder(commentContainer.findViewById(R.id.li_comment));
        commentSeparator.setVisibility(View.GONE);
        commentHolder.view.setVisibility(View.GONE);
        similarContainer = findViewById(R.id.similar_container);
        similarView1 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_1));
        similarView2 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_2));
        similarContainer.setVisibility(View.GONE);
        setupClickListeners();
    }

    private void setupClickListeners() {
        findViewById(R.id.btn_calc).setOnClickListener(new CalculatorClickListener(this));
        findViewById(R.id.btn_loan).setOnClickListener(new MortgageClickListener(this));
        communityTradeHistoryView.setOnClickListener(new TradeRecordClickListener(this));
        commentContainer.setOnClickListener(new CommentListClickListener(this));

        SimilarHouseClickListener similarListener = new SimilarHouseClickListener(this);
        similarView1.itemView.setOnClickListener(similarListener);
        similarView2.itemView.setOnClickListener(similarListener);
        similarContainer.findViewById(R.id.tv_similar_title).setOnClickListener(new SimilarListClickListener(this));
    }

    /**
     * Clears house and invalidates the menu so onCreateOptionsMenu rebuilds it with no items. Then
     * it shows the progress overlay before the request; the result goes to DetailResponseCallback.
     */
    private void loadHouse() {
        house = null;
        invalidateOptionsMenu();
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        OldHouseApi.getOldHouse(houseId, new DetailResponseCallback(this));
    }

    /**
     * Asks OldHouseApi for this house's comments with arguments 0 and 1, and passes the result to
     * DetailCommentCallback.
     */
    final void loadTradeHistory() {
        OldHouseApi.listOldHouseComments(houseId, 0,
                1, new DetailCommentCallback(this));
    }

    /**
     * Asks OldHouseApi for houses similar to this one with arguments 0 and 2, and passes the
     * result to DetailSimilarCallback.
     */
    final void loadComments() {
        OldHouseApi.listSimilarOldHouses(houseId, 0,
                2, new DetailSimilarCallback(this));
    }

    /**
     * Most views come from the parameter, but addMarker uses this.house and fillInfoList reads the
     * field. The field must therefore already hold the house being bound.
     */
    void bindHouse(OldHouse house) {
        // Exactly one contact bar is shown: the broker when present, otherwise the seller contact.
        if (house.broker() != null) {
            brokerBar.view.setVisibility(View.VISIBLE);
            brokerBar.bind(house.broker());
        } else {
            sellerBar.itemView.setVisibility(View.VISIBLE);
            sellerBar.bind(house.contact());
        }
        List<String> imageUrls = QCloudApi.getImageUrls(house.pictures());
        // An empty or missing picture list becomes a one-item list holding an empty string, so the
        // pager always gets at least one entry.
        if (CollectionUtils.isEmpty((Collection<?>) imageUrls)) {
            imageUrls = new ArrayList<>();
            imageUrls.add("");
        }
        imagePager.setImageUrls(imageUrls);
        mlsView.setText(getString(R.string.house_mls) + ":" + CollectionUtils.nullToEmpty(house.mls()));
        publishTimeView.setText(getString(R.string.publish_time) + ":" + HouseFormatUtils.truncateDate(house.publishTime()));
        floorageView.setText(HouseFormatUtils.formatNumber(house.floorage()) + getString(R.string.u_sqm_symbol));
        // Derives a missing unit price from the total and the area, and writes it back into the
        // house object. For example, a price of 0 with totalPrice 2400000 and floorage 80 becomes
        // 30000.
        if (house.price() <= 0 && house.totalPrice() > 0 && house.floorage() > 0) {
            house.price(house.totalPrice() / house.floorage());
        }
        // The cast drops the fraction, so 29999.6 shows as 29999.
        unitPriceView.setText((int) house.price() + getString(R.string.u_yuan_sqm));
        modelView.setText(HouseFormatUtils.formatHouseModel(house.model()));
        totalPriceView.setText(HouseFormatUtils.formatWan(house.totalPrice()) + getString(R.string.u_wan_yuan));
        // The trend section is hidden when there is no trend or the trend has no prices.
        if (house.priceTrend() == null || CollectionUtils.isEmpty((Collection<?>) house.priceTrend().prices())) {
            findViewById(R.id.priceTrendView_container).setVisibility(View.GONE);
        } else {
            priceTrendView.setTrend(house.priceTrend());
        }

        // The adapter receives the house because it divides each record's total by the house's
        // floorage. A null record list gives an empty list view.
        tradeHistoryList.setAdapter(new OldHouseTradeHistoryAdapter(this, house, house.dealRecords()));
        if (CollectionUtils.isEmpty((Collection<?>) house.dealRecords())) {
            TextView titleView = ((TextView) tradeHistoryContainer.findViewById(R.id.lv_tradeHistory_title));
            titleView.setText(titleView.getText() + "(暂无数据)");
        }

        // Centers the camera on the house at zoom 15 with a 30-degree tilt and no bearing. The
        // move is animated over 1000 ms with no completion callback.
        CameraUpdate center = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(house.latitude(), house.longitude()), 15, 30, 0));
        aMap.animateCamera(center, 1000L, null);
        addMarker(this.house.communityName(), this.house.latitude(), this.house.longitude());
        fillInfoList();
    }

    /**
     * Rebuilds the attribute rows from the house field, emptying the container first so repeated
     * calls don't stack rows. Missing or near-zero numbers become empty strings instead of 0, and
     * ratios are scaled by 100 with a percent sign.
     */
    protected void fillInfoList() {
        ((LinearLayout) findViewById(R.id.ll_house_info_container)).removeAllViews();
        List<View> views = new ArrayList<>();

        // District and street names come from the local area database by code. An unknown code
        // yields null and contributes nothing, so the address is district name, street name and
        // house.address() with any absent part left out.
        CityDBManager.AreaEntity district = CityDBManager.getInstance(self()).findArea(house.districtCode());
        CityDBManager.AreaEntity street = CityDBManager.getInstance(self()).findArea(house.streetCode());
        String address = (district != null ? district.name() : "")
                + (street != null ? street.name() : "")
                + CollectionUtils.nullToEmpty(house.address());

        views.add(InfoRow.create(self(), "ACMEHOME评估", HouseFormatUtils.formatWan(house.valuation()) + "万元"));
        views.add(KeyValueRowView.create(self(), "特色", house.traits()));
        views.add(InfoRow.create(self(), "小区", house.communityName()));
        views.add(InfoRow.create(self(), "地址", address));
        views.add(DetailInfoRowWithSuffix.create(self(), "朝向", house.direction(), "面积", CollectionUtils.formatFloat(house.floorage()) + "平米"));
        // The small thresholds treat tiny float values as unset. A gainRate of 0.85 is shown as
        // formatFloat(85) followed by %.
        String gainRate = house.gainRate() > 0.00001f
                ? CollectionUtils.formatFloat(house.gainRate() * 100) + "%"
                : "";
        views.add(DetailInfoRowWithSuffix.create(self(), "得房率", gainRate, "梯户配比", HouseFormatUtils.formatBuildingUnit(house.ratio())));
        String height = house.storeyHeight() > 0.001f
                ? CollectionUtils.formatFloat(house.storeyHeight()) + "米"
                : "";
        views.add(DetailInfoRowWithSuffix.create(self(), "层数", house.storey(), "层高", height));
        views.add(DetailInfoRowWithSuffix.create(self(), "双气", HouseFormatUtils.getHeatingText(house.heating(), house.natgas()), "建筑年代", house.buildYear()));
        views.add(DetailInfoRowWithSuffix.create(self(), "装修时间", house.decYear(), "装修类型", house.decCase()));
        views.add(DetailInfoRowWithSuffix.create(self(), "住宅类别", house.type(), "产权", house.years() > 0 ? house.years() + "年" : ""));
        // A missing parking object, or a count of 0 or less, shows as empty. The parking type is
        // empty only when parking itself is null.
        String parkingCount = (house.parking() == null || house.parking().count() <= 0) ? "" : ("" + house.parking().count());
        views.add(DetailInfoRowWithSuffix.create(self(), "车位数", parkingCount, "车位类型", house.parking() == null ? "" : house.parking().type()));
        String plotRatio = house.plotRatio() > 0.00001f
                ? CollectionUtils.formatFloat(house.plotRatio())
                : "";
        String greenRatio = house.greenRatio() > 0.00001f
                ? CollectionUtils.formatFloat(house.greenRatio() * 100) + "%"
                : "";
        views.add(DetailInfoRowWithSuffix.create(self(), "容积率", plotRatio, "绿化率", greenRatio));

        // When pmsPrice is above the threshold, it is formatted with its unit plus two spaces and
        // placed before pmsName; otherwise only pmsName is shown.
        String pmsPrice = house.pmsPrice() > 0.0001f
                ? (HouseFormatUtils.formatNumber(house.pmsPrice()) + getString(R.string.u_yuan_sqm_month) + "  ")
                : "";
        views.add(InfoRow.create(self(), "物业", pmsPrice + CollectionUtils.nullToEmpty(house.pmsName())));

        CollectionUtils.addViews((LinearLayout) findViewById(R.id.ll_house_info_container),
                views, true, false, 0);
    }

    /**
     * Adds a non-draggable marker titled with the given name and opens its info window at once.
     */
    private void addMarker(String title, double latitude, double longitude) {
        MarkerOptions options = new MarkerOptions();
        LatLng latLng = new LatLng(latitude, longitude);
        options.position(latLng);
        options.draggable(false);
        options.title(title);
        Marker marker = aMap.addMarker(options);
        marker.showInfoWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated while house is null, so no actions exist during loading. The edit
        // item is removed unless HouseFormatUtils.isUserEligible accepts the house's user id and
        // its entrust, shelf and review statuses.
        if (house != null) {
            getMenuInflater().inflate(R.menu.menu_old_house_detail, menu);
            if (!HouseFormatUtils.isUserEligible(
                    house.userId(), house.entrustStatus(), house.shelfStatus(), house.reviewStatus())) {
                menu.removeItem(R.id.action_edit);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share reads house without a null check. It is only reached through a menu item, and the
        // menu has items only once house is set.
        if (id == R.id.action_share) {
            shareContent(house.pictures(), "住宅出售," + house.communityName());
        } else if (id == R.id.action_favorite) {
            // The favorite request is sent only when ensureLoggedIn returns true, and
            // FavoriteAddCallback receives the result.
            if (HouseApp.getInstance().ensureLoggedIn(this)) {
                FavoritesApi.addFavorite(1,
                        houseId, new FavoriteAddCallback(this));
            }
            // the favorite item still goes through the default handling
            return super.onOptionsItemSelected(item);
        } else  if (id == R.id.action_edit) {
            // Edit opens the modify screen with the loaded house and consumes the click.
            ModifyHouseActivity.startModify(self(), house);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The AMap MapView must receive the activity's lifecycle calls. onResume, onPause and
     * onSaveInstanceState forward them without a null check.
     */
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
        EventBus.getInstance().unsubscribe(this.getClass().getName() + "@" + System.identityHashCode(this));
        super.onDestroy();
        // mapView is null when onCreate took the error branch. Finishing inside onCreate goes
        // straight to onDestroy, and initViews never ran.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
