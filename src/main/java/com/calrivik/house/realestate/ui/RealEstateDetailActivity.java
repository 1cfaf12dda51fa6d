/*
 * Shows one new real estate project. onCreate reads the project id from the launching intent,
 * binds views, sets up a static map and requests the detail with DetailDataCallback; showDetail
 * renders a RealEstate into every row, moves the map camera, shows up to two house models and
 * drops a marker. loadNews and loadSimilar run separate requests whose callbacks hold this
 * activity, and showNews and showSimilar render their results. Helper listener classes also
 * receive this activity and read its package-private fields, such as estate and realEstateId, at
 * click time. The MapView is forwarded the activity's lifecycle callbacks.
 */
package com.calrivik.house.realestate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.hg.api.RealEstateApi;
import com.hg.api.model.RealEstate;
import com.hg.api.model.RealEstateNews;
import com.hg.api.response.RealEstateNewsListResponse;
import com.hg.api.response.RealEstateSimilarListResponse;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.QCloudApi;
import com.calrivik.house.widget.DetailInfoRowWithSuffix;
import com.calrivik.house.widget.HouseModelViewHolder;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.InfoRow;
import com.calrivik.house.widget.PriceTrendView;
import com.calrivik.house.widget.TraitsView;

/**
 * <p/>
 * 新楼盘详情 页面
 */

public class RealEstateDetailActivity extends CalrivikBaseActivity {
    /**
     * Intent extra key for the project id; launch writes it and onCreate reads it.
     */
    public static final String EXTRA_REAL_ESTATE_ID = "IntentKey_RealEstateId";

    //data
    int realEstateId = -1;
    /**
     * Null until assigned. The share action checks it before use, while showModels and the helper
     * listeners read it directly.
     */
    RealEstate estate;
    /**
     * Taken from mapView in initMap. showDetail and addMarker assume it is set, which holds
     * because onCreate calls initMap before loadDetail.
     */
    AMap map;//地图对象

    //view
    TextView sellPhoneView;
    TextView callPhoneView;//拨打销售热线电话
    AutoImagePager imagePager;
    TextView overagePriceView;


    /**
     * Wrappers over included row layouts, created once in bindViews; showDetail writes each label
     * and value through them.
     */
    InfoRow addressRow;
    InfoRow activityRow;
    InfoRow sellTimeRow;
    InfoRow checkInTimeRow;
    TraitsView traitsView;
    /**
     * Rows that show two label and value pairs side by side, for example household count next to
     * parking spaces.
     */
    DetailInfoRowWithSuffix householdCountRow;
    DetailInfoRowWithSuffix propertyRightRow;
    DetailInfoRowWithSuffix greenRatioRow;


    InfoRow floorageRow;
    InfoRow planAreaRow;
    InfoRow permitRow;
    InfoRow developerRow;
    InfoRow pmsCompanyRow;
    InfoRow pmsPriceRow;
    InfoRow pmsLevelRow;

    /**
     * Holds up to two model rows and opens the full model list when clicked; showModels hides it
     * when there are no models.
     */
    View modelContainer;
    MapView mapView;
    PriceTrendView priceTrendView;

    /**
     * Both containers are made visible only when their request returns a non-empty list.
     */
    View newsContainer;
    View similarContainer;

    /**
     * Only starts the screen; a negative id makes onCreate finish at once.
     */
    public static void launch(Context context, int realEstateId) {
        Intent intent = new Intent(context, RealEstateDetailActivity.class);
        intent.putExtra(EXTRA_REAL_ESTATE_ID, realEstateId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_estate_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        showHomeUp();

        // The extra's default is the field's initial -1, so a missing extra behaves like a
        // negative id: the screen finishes with a toast before any view is bound or request is
        // sent.
        if (getIntent() == null || (realEstateId = getIntent().getIntExtra(EXTRA_REAL_ESTATE_ID, realEstateId)) < 0) {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find realEstateId");
            return;
        }
        // bindViews assigns mapView, so it must run before mapView.onCreate and initMap.
        // loadDetail comes last so the map and every view exist before a result can be rendered.
        bindViews();

        mapView.onCreate(savedInstanceState);
        initMap();

        loadDetail();
    }

    /**
     * Turns off gestures and zoom controls so the map acts as a static preview. Clicks on the map
     * title go to the facilities listener, which opens the facilities screen once estate is set.
     * Map taps go to MapLocationListener, which is given that same listener instance.
     */
    private void initMap() {
        map = mapView.getMap();
        //关闭地图 UI 控件
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(false);

        //地图设施 点击事件
        RealEstateFacilitiesClickListener facilitiesClickListener = new RealEstateFacilitiesClickListener(this);
        findViewById(R.id.tv_mapTitle).setOnClickListener(facilitiesClickListener);

        MapLocationListener locationListener = new MapLocationListener(this, facilitiesClickListener);
        map.setOnMapClickListener(locationListener);
    }

    //初始化 view，及 各种事件监听
    private void bindViews() {
        // Must run after setContentView; every lookup below returns a view from
        // activity_real_estate_detail.
        sellPhoneView = (TextView) findViewById(R.id.tv_sell_phone);
        callPhoneView = (TextView) findViewById(R.id.tv_sell_phone_call);
        imagePager = (AutoImagePager) findViewById(R.id.autoImagePager);
        overagePriceView = (TextView) findViewById(R.id.tv_overagerice);

        addressRow = new InfoRow(findViewById(R.id.dt1_address));
        activityRow = new InfoRow(findViewById(R.id.dt1_activity));
        sellTimeRow = new InfoRow(findViewById(R.id.dt1_sellTime));
        checkInTimeRow = new InfoRow(findViewById(R.id.dt1_checkInTime));
        traitsView = (TraitsView) findViewById(R.id.traitsView);

        householdCountRow = new DetailInfoRowWithSuffix(findViewById(R.id.dt2_householdCount));
        propertyRightRow = new DetailInfoRowWithSuffix(findViewById(R.id.dt2_propertyRight));
        greenRatioRow = new DetailInfoRowWithSuffix(findViewById(R.id.dt2_greenRatio));


        floorageRow = new InfoRow(findViewById(R.id.dt1_floorage));
        planAreaRow = new InfoRow(findViewById(R.id.dt1_planArea));
        permitRow = new InfoRow(findViewById(R.id.dt1_permit));
        developerRow = new InfoRow(findViewById(R.id.dt1_developer));
        pmsPriceRow = new InfoRow(findViewById(R.id.dt1_pmsPrice));
        pmsCompanyRow = new InfoRow(findViewById(R.id.dt1_pmsCompany));
        pmsLevelRow = new InfoRow(findViewById(R.id.dt1_pmsLevel));

        modelContainer = findViewById(R.id.model_container);
        mapView = (MapView) findViewById(R.id.mapView);
        priceTrendView = (PriceTrendView) findViewById(R.id.priceTrentView);
        newsContainer = findViewById(R.id.news_container);
        similarContainer = findViewById(R.id.similar_container);

        // Listeners are attached last because they need views found above, such as modelContainer,
        // newsContainer and callPhoneView.
        bindClickListeners();
    }

    /**
     * Each listener is given this activity and reads its state when clicked, not when it is
     * attached, so the listeners can be wired before any data has loaded.
     */
    private void bindClickListeners() {
        findViewById(R.id.btn_calc)//计算
                .setOnClickListener(new DetailCalculatorClickListener(RealEstateDetailActivity.this));

        findViewById(R.id.btn_loan)//贷款
                .setOnClickListener(new DetailLoanClickListener(RealEstateDetailActivity.this));

        //户型的点击
        modelContainer.setOnClickListener(new DetailModelsClickListener(this));

        newsContainer.findViewById(R.id.tv_news_title)//楼盘动态 更多
                .setOnClickListener(new DetailNewsMoreClickListener(this));
        // showNews later stores the displayed RealEstateNews as this row's tag.
        newsContainer.findViewById(R.id.li_real_estate_news_1)//楼盘动态 列表项
                .setOnClickListener(new DetailNewsItemClickListener(this));

        //相似楼盘 列表项
        DetailSimilarItemClickListener simItemClickListener = new DetailSimilarItemClickListener(this);
        // Both similar rows share one listener instance; showSimilar binds a project into each row
        // through HouseViewHolder.
        similarContainer.findViewById(R.id.li_similar_1).setOnClickListener(simItemClickListener);
        similarContainer.findViewById(R.id.li_similar_2).setOnClickListener(simItemClickListener);

        //相似楼盘 更多
        similarContainer.findViewById(R.id.tv_similar_title)
                .setOnClickListener(new DetailSimilarMoreClickListener(this));

        //拨打销售电话
        callPhoneView.setOnClickListener(new DetailCallPhoneListener(this));
    }

    private void loadDetail() {
        // The result arrives through DetailDataCallback, which holds this activity.
        RealEstateApi.getRealEstate(realEstateId, new DetailDataCallback(this));
    }

    //异步
    final void loadNews() {
        // showNews renders at most the first item of whatever this request returns.
        RealEstateApi.listRealEstateNews(realEstateId, 0, 1, new DetailNewsCallback(this));
    }

    /**
     * Returns early on an empty list, so the news container keeps the visibility the layout gives
     * it. Otherwise it shows the container and only the first news item, and sets that item as the
     * row's tag for the click listener.
     */
    void showNews(RealEstateNewsListResponse response) {
        if (CollectionUtils.isEmpty(response.news())) {
            return;
        }

        newsContainer.setVisibility(View.VISIBLE);
        View newsItemView = newsContainer.findViewById(R.id.li_real_estate_news_1);
        if (response.news().size() > 0) {
            RealEstateNews news = response.news().get(0);
            newsItemView.setTag(news);
            newsItemView.setVisibility(View.VISIBLE);
            TextView tvTitleView = (TextView) newsItemView.findViewById(R.id.tv_title);
            TextView tvPreviewView = (TextView) newsItemView.findViewById(R.id.tv_preview);
            TextView tvTimeView = (TextView) newsItemView.findViewById(R.id.tv_time);
            tvTitleView.setText(news.title());
            tvPreviewView.setText(news.preview());
            tvTimeView.setText(news.createTime());
        } else {
            newsItemView.setVisibility(View.GONE);
        }
    }

    //异步
    final void loadSimilar() {
        // showSimilar fills at most two rows, matching the 2 passed here.
        RealEstateApi.listSimilarRealEstates(realEstateId, 0, 2, new DetailSimilarCallback(this));
    }

    /**
     * Fills li_similar_1 and li_similar_2 with the first and second project. With one result only
     * the first row is made visible and the second keeps its layout visibility; with three or
     * more, the rest are ignored. Each call builds new HouseViewHolder wrappers over the same row
     * views.
     */
    void showSimilar(RealEstateSimilarListResponse response) {
        if (CollectionUtils.isEmpty(response.realEstates())) {
            return;
        }
        similarContainer.setVisibility(View.VISIBLE);
        if (response.realEstates().size() > 0) {
            HouseViewHolder holder1 = new HouseViewHolder(similarContainer
                    .findViewById(R.id.li_similar_1));
            holder1.itemView.setVisibility(View.VISIBLE);
            holder1.bindRealEstate(response.realEstates().get(0));
        }

        if (response.realEstates().size() > 1) {
            HouseViewHolder holder2 = new HouseViewHolder(similarContainer
                    .findViewById(R.id.li_similar_2));
            holder2.itemView.setVisibility(View.VISIBLE);
            holder2.bindRealEstate(response.realEstates().get(1));
        }
    }

    /**
     * Reads the estate field, not the parameter passed to showDetail, so that field must already
     * be set when showDetail calls this, or estate.models() throws a NullPointerException. Three
     * models fill both rows; one model fills only the first row and leaves the second with its
     * layout visibility.
     */
    private void showModels() {
        if (CollectionUtils.isEmpty(estate.models())) {
            modelContainer.setVisibility(View.GONE);
        } else {
            modelContainer.setVisibility(View.VISIBLE);
            HouseModelViewHolder holder1 = new HouseModelViewHolder(modelContainer
                    .findViewById(R.id.li_real_estate_model_1));
            holder1.itemView.setVisibility(View.VISIBLE);
            holder1.bind(estate.models().get(0));

            if (estate.models().size() > 1) {
                HouseModelViewHolder holder2 = new HouseModelViewHolder(modelContainer
                        .findViewById(R.id.li_real_estate_model_2));
                holder2.itemView.setVisibility(View.VISIBLE);
                holder2.bind(estate.models().get(1));
            }
        }
    }

    /**
     * Renders a loaded project. The name replaces the title only when it is non-empty. Numbers
     * pass through HouseFormatUtils.formatNumber and then get a unit string from resources.
     */
    void showDetail(RealEstate estate) {
        if (!TextUtils.isEmpty(estate.name())) {
            setTitle(estate.name());
        }

        sellPhoneView.setText(getString(R.string.sell_house_phone) + ": " + estate.tel());
        imagePager.setImageUrls(QCloudApi.getImageUrls(estate.pictures()));
        overagePriceView.setText(HouseFormatUtils.formatNumber(estate.price()) + getString(R.string.u_yuan_sqm));

        //基本信息
        addressRow.setLabel(R.string.address).setValue(estate.address());
        activityRow.setLabel(R.string.promotion).setValue(estate.activity());
        sellTimeRow.setLabel(R.string.real_estate_sell_time).setValue(estate.sellTime());
        checkInTimeRow.setLabel(R.string.check_in_time).setValue(estate.checkInTime());
        traitsView.setTraits(estate.traits());

        // Appending "" converts the counts to strings for setValue.
        householdCountRow.setLabel(R.string.household_count)
                .setValue(estate.householdCount() + "")
                .setSuffixLabel(R.string.parking_space)
                .setSuffixValue(estate.parkCount() + "");
        propertyRightRow.setLabel(R.string.property_right)
                .setValue(estate.years() + getString(R.string.year))
                .setSuffixLabel(R.string.decorate)
                .setSuffixValue(estate.decCase());
        // greenRatio is scaled by 100 before formatting: 0.35 gives about 35, shown with a
        // trailing percent sign. plotRatio is shown as is.
        greenRatioRow.setLabel(R.string.green_ratio)
                .setValue(HouseFormatUtils.formatNumber(estate.greenRatio() * 100) + "%")
                .setSuffixLabel(R.string.plot_ratio)
                .setSuffixValue(HouseFormatUtils.formatNumber(estate.plotRatio()));

        //规划信息
        floorageRow.setLabel(R.string.floorage)
                .setValue(HouseFormatUtils.formatNumber(estate.floorage()) + getString(R.string.u_sqm_symbol));
        planAreaRow.setLabel(R.string.plan_area)
                .setValue(HouseFormatUtils.formatNumber(estate.planArea()) + getString(R.string.u_sqm_symbol));
        // Permits are joined into one line separated by spaces.
        permitRow.setLabel(R.string.pre_sales_permit)
                .setValue(CollectionUtils.join(estate.permits(), " "));
        developerRow.setLabel(R.string.developer).setValue(estate.developer());
        pmsPriceRow.setLabel(R.string.property_fee)
                .setValue(HouseFormatUtils.formatNumber(estate.pmsPrice()) + getString(R.string.u_yuan_sqm_month));
        pmsCompanyRow.setLabel(R.string.property_company).setValue(estate.pmsCompany());
        // pmsLevel is passed as the format argument of the property_level_fmt string.
        pmsLevelRow.setLabel(R.string.property_level)
                .setValue(getString(R.string.property_level_fmt, estate.pmsLevel()));

        //price trend
        priceTrendView.setTrend(estate.priceTrend());

        //地图上标记楼盘的位置
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(
                        new LatLng(estate.latitude(), estate.longitude()),
                        15f, 30f, 0
                ));
        // The CameraPosition above targets the project's coordinates at zoom 15, tilt 30 and
        // bearing 0. The move animates over 1000 ms with no finish callback.
        map.animateCamera(cameraUpdate, 1000, null);

        showModels();

        // The marker is added after the camera move starts, at the same coordinates the camera
        // targets.
        addMarker(estate.name(), estate.latitude(), estate.longitude());
    }

    /**
     * Adds a marker that cannot be dragged, titled with the project name, and opens its info
     * window right away so the name shows without a tap.
     */
    private void addMarker(String buildName, double latitude, double longitude) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude));
        markerOptions.draggable(false);
        markerOptions.title(buildName);
        map.addMarker(markerOptions)
                .showInfoWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_real_estate_detail, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sharing needs the loaded estate. Before it is set, the click is ignored but still
        // consumed by returning true.
        if (id == R.id.action_share) {
            if (estate != null) {
                shareContent(estate.pictures(), "新楼盘," + estate.name());
            }
            return true;
        }

        if (id == R.id.action_favorite) {
            // If ensureLoggedIn returns false, no favorite request is sent and the item goes to
            // the superclass.
            if (!HouseApp.getInstance().ensureLoggedIn(this)) {
                return super.onOptionsItemSelected(item);
            }
            // The result goes to DetailFavoriteCallback. After sending, control falls through to
            // the superclass rather than returning true.
            FavoritesApi.addFavorite(3, realEstateId, new DetailFavoriteCallback(this));
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The AMap MapView must be forwarded resume, pause, save and destroy from its host
        // activity.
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
        // When onCreate finishes early for a missing id, bindViews never ran. Android then goes
        // straight to onDestroy without onResume or onPause, so mapView can be null only here.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
