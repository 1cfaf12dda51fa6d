/*
 * Pages through the user's favorites of one list type, ten at a time, as house cards. loadPage
 * calls the favorites API and FavoriteListCallback saves each page into the data cache the list is
 * bound to; a tap goes through FavoriteHouseItemClickListener to openDetail, and deleteItem
 * removes a favorite on the server before dropping it from the cache.
 */
package com.calrivik.house.favorite.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.PagedMultiChoiceFragment;
import com.hg.api.FavoritesApi;
import com.hg.api.model.GeneralHouse;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.oldhouse.ui.OldHouseDetailActivity;
import com.calrivik.house.oldoffice.ui.OldOfficeDetailActivity;
import com.calrivik.house.oldshop.ui.OldShopDetailActivity;
import com.calrivik.house.realestate.ui.RealEstateDetailActivity;
import com.calrivik.house.renthouse.ui.RentHouseDetailActivity;
import com.calrivik.house.rentoffice.ui.RentOfficeDetailActivity;
import com.calrivik.house.rentshop.ui.RentShopDetailActivity;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.widget.HouseViewHolder;

public class FavoriteHouseFragment extends PagedMultiChoiceFragment<GeneralHouse> {

	/**
	 * List type chosen by the tab; set only through newInstance and passed unchanged to every
	 * listFavorites call.
	 */
	private int listType;

	public static FavoriteHouseFragment newInstance(int tabType) {
		FavoriteHouseFragment frag = new FavoriteHouseFragment();
		frag.listType = tabType;
		return frag;
	}

	/**
	 * Cache slot the list reads and that the callback and deleteItem write.
	 */
	String cacheKey = "favorite_house_def";

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Clearing before setupList keeps favorites from a previous tab out of the new list.
		JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
		super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, GeneralHouse.class);
		setupMultiChoice();
		loadPage(0);
	}

	private void setupMultiChoice() {
		getListView().getListView().setOnItemClickListener(new FavoriteHouseItemClickListener(this));
	}

	// opens the detail screen matching the house's business type
	void openDetail(GeneralHouse generalHouse) {
		// Business types 1 to 7 each open their own detail activity with the house id, and the
		// extra key follows the activity: IntentKey_HouseId for 1 and 2, IntentKey_RealEstateId
		// for 3, IntentKey_OfficeId for 4 and 5, IntentKey_ShopId for 6 and 7. Any other type
		// opens nothing.
		switch (generalHouse.businessType()) {
		case 2:
			Intent rentExhibit = new Intent(getActivity(), RentHouseDetailActivity.class);
			rentExhibit.putExtra("IntentKey_HouseId", generalHouse.houseId());
			getActivity().startActivity(rentExhibit);
			break;
		case 1:
			Intent oldExhibit = new Intent(getActivity(), OldHouseDetailActivity.class);
			oldExhibit.putExtra("IntentKey_HouseId", generalHouse.houseId());
			getActivity().startActivity(oldExhibit);
			break;
		case 3:
			Intent reExhibit = new Intent(getActivity(), RealEstateDetailActivity.class);
			reExhibit.putExtra("IntentKey_RealEstateId", generalHouse.houseId());
			getActivity().startActivity(reExhibit);
			break;
		case 4:
			Intent toExhibit = new Intent(getActivity(), OldOfficeDetailActivity.class);
			toExhibit.putExtra("IntentKey_OfficeId", generalHouse.houseId());
			getActivity().startActivity(toExhibit);
			break;
		case 5:
			Intent trExhibit = new Intent(getActivity(), RentOfficeDetailActivity.class);
			trExhibit.putExtra("IntentKey_OfficeId", generalHouse.houseId());
			getActivity().startActivity(trExhibit);
			break;
		case 6:
			Intent soExhibit = new Intent(getActivity(), OldShopDetailActivity.class);
			soExhibit.putExtra("IntentKey_ShopId", generalHouse.houseId());
			getActivity().startActivity(soExhibit);
			break;
		case 7:
			Intent srExhibit = new Intent(getActivity(), RentShopDetailActivity.class);
			srExhibit.putExtra("IntentKey_ShopId", generalHouse.houseId());
			getActivity().startActivity(srExhibit);
			break;
		}
	}

	@Override
	public void loadPage(int position) {
		// The position is sent with a page size of 10 and also handed to the callback for saving
		// that page.
		FavoritesApi.listFavorites(listType, position, 10, new FavoriteListCallback(this, position));
	}

	@Override
	public View createItemView(Context context, GeneralHouse model, ViewGroup parent) {
		View view = View.inflate(context, R.layout.card_general_house, null);
		// the holder is read back through getTag() in bindItemView
		new HouseViewHolder(view);
		return view;
	}

	@Override
	public void bindItemView(View view, Context context, GeneralHouse model, int position) {
		HouseViewHolder holder = (HouseViewHolder) view.getTag();
		holder.bindGeneralHouse(model);
		// The shelf view is hidden on every favorite card.
		holder.shelfView.setVisibility(View.GONE);
	}

	@Override
	public void deleteItem(GeneralHouse model) {
		// The cached row is removed only when the server delete passes checkResponse, so a failed
		// delete leaves the card in the list.
		if (HouseFormatUtils.checkResponse(FavoritesApi.deleteFavorite(model.favoriteId()))) {
			JsonDaoTool.delete(HouseApp.getDataCache(), cacheKey, model);
		}
	}
}
