/*
 * Shows one rental listing. The house id comes from the launching intent, then the views and a
 * static map preview are set up, and the details are requested asynchronously. The response
 * callbacks and click listeners are separate classes that receive this activity and reach back
 * into its package-private fields and methods. loadHouse clears the house field, so the options
 * menu stays empty until a house is set again. Each instance subscribes to RentHouse change events
 * under its own key and forwards activity lifecycle calls to its MapView.
 */
package com.calrivik.house.renthouse.ui;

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
import com.hg.api.RentHouseApi;
import com.hg.api.model.RentHouse;
import com.hg.eventbus.EventBus;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.ModifyHouseActivity;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.CityDBManager.AreaEntity;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.QCloudApi;
import com.calrivik.house.widget.BrokerContactHolder;
import com.calrivik.house.widget.BrokerItemHolder;
import com.calrivik.house.widget.DetailInfoRowWithSuffix;
import com.calrivik.house.widget.HouseViewHolder;
import com.calrivik.house.widget.InfoRow;

import java.util.ArrayList;
import java.util.List;

public class RentHouseDetailActivity extends CalrivikBaseActivity{

	public static final String EXTRA_HOUSE_ID = "IntentKey_HouseId";
	/**
	 * -1 is the missing marker: onCreate rejects any negative id.
	 */
	int houseId = -1;
	
	AutoImagePager imagePager;
	TextView mlsText, publishTimeText, floorageText;
	TextView unitPriceText, modelText;	
	MapView mapView;
	
	BrokerItemHolder brokerBar;
	BrokerContactHolder sellerBar;
	View similarContainer;
	HouseViewHolder similarHouse1, similarHouse2;
		
	RentHouse house;
	AMap map;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_house_detail);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupToolbar(toolbar);
		showHomeUp();
		
		// The assignment inside the condition stores the extra in houseId, and an absent extra
		// keeps -1. The return is needed because finish() does not stop onCreate, and the views
		// and map must not be set up.
		if(getIntent() == null || (houseId = getIntent().getIntExtra(EXTRA_HOUSE_ID, houseId)) < 0){
			finish();
			ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
			return;
		}
		
		initViews();
		// The MapView gets its onCreate, with the saved state, before initMap asks it for its map.
		mapView.onCreate(savedInstanceState);
		initMap();
		
		loadHouse();
		
		// Registered under a key unique to this instance; onDestroy unsubscribes with the same key.
		EventBus.getInstance().subscribe(
				RentHouse.class, new HouseChangeListener(this),
				getClass().getName() + "@" + System.identityHashCode(this));
	}
	
	private void initMap() {
		map = mapView.getMap();
		// With every gesture off the map acts as a still preview. Taps go to MapClickListener,
		// which is handed the same FacilitiesClickListener as the map title.
		map.getUiSettings().setAllGesturesEnabled(false);
		map.getUiSettings().setZoomControlsEnabled(false);
		map.getUiSettings().setScrollGesturesEnabled(false);

		FacilitiesClickListener mapTitleListener = new FacilitiesClickListener(this);
		findViewById(R.id.tv_mapTitle).setOnClickListener(mapTitleListener);
		
		//点击地图查看地图
		map.setOnMapClickListener(new MapClickListener(this, mapTitleListener));
	}

	private void initViews(){
		brokerBar = new BrokerItemHolder(findViewById(R.id.broker_bar));
		sellerBar = new BrokerContactHolder(findViewById(R.id.seller_bar));
		
		imagePager = (AutoImagePager) findViewById(R.id.autoImagePager);
		mlsText = (TextView) findViewById(R.id.tv_mls);
		publishTimeText = (TextView) findViewById(R.id.tv_publishTime);
		floorageText = (TextView) findViewById(R.id.tv_floorage);
		unitPriceText = (TextView) findViewById(R.id.tv_unitPrice);
		modelText = (TextView) findViewById(R.id.tv_model);
		
		mapView = (MapView) findViewById(R.id.mapView);
		
		similarContainer = findViewById(R.id.similar_container);
		similarHouse1 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_1));
		similarHouse2 = new HouseViewHolder(similarContainer.findViewById(R.id.li_similar_2));
		similarContainer.setVisibility(View.GONE);
		
		initSimilarListeners();
	}

	//类似房源
	private void initSimilarListeners() {
		// One listener instance serves both similar-house rows.
		HouseDetailClickListener clickListener = new HouseDetailClickListener(this);
		similarHouse1.itemView.setOnClickListener(clickListener);
		similarHouse2.itemView.setOnClickListener(clickListener);
		similarContainer.findViewById(R.id.tv_similar_title).setOnClickListener(new SimilarListClickListener(this));
	}
	
	private void loadHouse() {
		// Clearing house before the request makes onCreateOptionsMenu inflate nothing.
		// invalidateOptionsMenu forces that rebuild now, so share and edit cannot act on a stale
		// house.
		house = null;
		invalidateOptionsMenu();

		findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
		// Shows the progress overlay before the request. The result goes to
		// HouseDetailResponseCallback, which holds this activity.
		RentHouseApi.getRentHouseDetail(houseId, new HouseDetailResponseCallback(this));
	}
	
	final void loadSimilarHouses() {
		// Passes 0 and 2 as the paging arguments for similar houses; the screen has only two
		// holders to show them.
		RentHouseApi.listSimilarRentHouses(houseId, 0, 2, new SimilarListResponseCallback(this));
	}
	
	void bindHouse(RentHouse house) {
		//经纪人或联系人
		if (house.broker() != null) {
			brokerBar.view.setVisibility(View.VISIBLE);
			brokerBar.bind(house.broker());
		} else {
			sellerBar.itemView.setVisibility(View.VISIBLE);
			sellerBar.bind(house.contact());
		}

		//图片
		List<String> pics = QCloudApi.getImageUrls(house.pictures());
		// A null or empty URL list becomes a list holding one empty string, so the pager always
		// receives one entry. For example, a house with no pictures yields a list of size 1.
		if (CollectionUtils.isEmpty(pics)) {
			pics = new ArrayList<String>();
			pics.add("");
		}
		imagePager.setImageUrls(pics);

		//房源信息
		mlsText.setText(getString(R.string.house_mls) + ":" + CollectionUtils.nullToEmpty(house.mls()));
		publishTimeText.setText(getString(R.string.publish_time) + ":" + HouseFormatUtils.truncateDate(house.publishTime()));
		floorageText.setText(HouseFormatUtils.formatNumber(house.floorage()) + getString(R.string.u_sqm_symbol)); //单位平方米
		unitPriceText.setText(HouseFormatUtils.formatNumber(house.price()) + getString(R.string.u_yuan_month));//单位元/月
		modelText.setText(HouseFormatUtils.formatHouseModel(house.model()));//几室几厅
		
		//地图定位
		CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
						new LatLng(house.latitude(), house.longitude()), 15, 30, 0));
		// The position built above targets the house at zoom 15, tilt 30 and bearing 0. The move
		// animates over 1000 ms with no completion callback.
		map.animateCamera(cameraUpdate, 1000L, null);
		
		// showInfoWindow makes the community-name title visible without a tap.
		addMarker(house.communityName(), house.latitude(), house.longitude());

		bindInfoList();
	}
	
	/**
	 * Reads the house field, not bindHouse's parameter, so the field must already hold the house
	 * being bound.
	 */
	protected void bindInfoList() {
		LinearLayout bar = (LinearLayout) findViewById(R.id.ll_house_info_container);
		// Emptying the container first keeps a repeated bind from stacking duplicate rows.
		bar.removeAllViews();
		
		List<View> rows = new ArrayList<View>();
		AreaEntity district = CityDBManager.getInstance(self()).findArea(house.districtCode());
		AreaEntity street = CityDBManager.getInstance(self()).findArea(house.streetCode());
		// District name, street name and address are joined with no separator, and any missing
		// part counts as "". For example, district "A", an unknown street code and address "B"
		// give "AB".
		String addr = (district != null ? district.name() : "") 
				+ (street != null ? street.name() : "") 
				+ CollectionUtils.nullToEmpty(house.address());
		rows.add(InfoRow.create(self(), "小区名称", house.communityName()));
		rows.add(InfoRow.create(self(), "地址", addr));
		rows.add(DetailInfoRowWithSuffix.create(self(), 
				"租金", HouseFormatUtils.formatNumber(house.price()) + getString(R.string.u_yuan_month), 
				"支付方式", house.payWay()));
		rows.add(InfoRow.create(self(), "租赁方式", HouseFormatUtils.getRentTypeName(house.rentType())));
		rows.add(DetailInfoRowWithSuffix.create(self(), "层数", house.storey(), "朝向", house.direction()));
		rows.add(InfoRow.create(self(), "装修", house.decCase()));
		rows.add(InfoRow.create(self(), "房屋配套", CollectionUtils.join(house.facilities(), " ")));
		
		// Rows go into the same container that was emptied above.
		CollectionUtils.addViews(
				(LinearLayout)findViewById(R.id.ll_house_info_container), rows, true, false, 0);
	}

	private void addMarker(String houseName, double latitude, double longitude) {
		MarkerOptions markerOption = new MarkerOptions();
		markerOption.position(new LatLng(latitude, longitude));
		markerOption.draggable(false);
		markerOption.title(houseName);
		map.addMarker(markerOption).showInfoWindow();//添加marker
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true with an empty menu while house is null, so the share, favorite and edit
		// items exist only once a house is set.
		if (house != null) {
			getMenuInflater().inflate(R.menu.menu_old_house_detail, menu);
			// Edit is removed unless HouseFormatUtils accepts the owner id together with the
			// entrust, shelf and review statuses.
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
		if (id == R.id.action_share) {
			// house is dereferenced here without a check; this item exists only in a menu inflated
			// while house was non-null.
			shareContent(house.pictures(), "住宅出租," + house.communityName());
			return true;
		} else if (id == R.id.action_favorite) {
			// Favoriting happens only when ensureLoggedIn returns true. Unlike share and edit,
			// this branch falls through to super.onOptionsItemSelected.
			if (HouseApp.getInstance().ensureLoggedIn(this)) {
				FavoritesApi.addFavorite(2, houseId, new FavoriteAddResponseCallback(this));
			}
		} else if (id == R.id.action_edit){
			ModifyHouseActivity.startModify(self(), house);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The MapView needs these resume, pause and save-state calls forwarded to keep its own
		// lifecycle in step.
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
		// The key is built exactly as in onCreate, so only this instance's listener is removed.
		// mapView is null when onCreate returned early for a missing id, hence the check.
		EventBus.getInstance().unsubscribe(getClass().getName() + "@" + System.identityHashCode(this));
		if (mapView != null) {
			mapView.onDestroy();
		}
		super.onDestroy();
	}
}
