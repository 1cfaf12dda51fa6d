/*
 * Lists estates similar to one house, whose id is set by newInstance, backed by the
 * real_estate_similar cache table. On activity creation it clears the table, binds the list,
 * requests page 0 and opens the detail page on row taps. SimilarListCallback stores each fetched
 * page.
 */
package com.calrivik.house.realestate.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.RealEstateApi;
import com.hg.api.model.RealEstate;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

/**
 * 相似二手房
 */
public class SimilarHouseFragment extends AbstractListFragment<RealEstate> {
	String tableName = "real_estate_similar";
	private int houseId;

	public static SimilarHouseFragment newInstance(int houseId) {
		SimilarHouseFragment fragment = new SimilarHouseFragment();
		fragment.houseId = houseId;
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		JsonDaoTool.clear(HouseApp.getDataCache(), tableName);
		super.setupList(savedInstanceState, HouseApp.getDataCache(), tableName, RealEstate.class);
		loadPage(0);
		getListView().getListView().setOnItemClickListener(new SimilarItemClickListener(this));
	}

	@Override
	public void loadPage(int page) {
		// Each page asks for 10 similar estates of houseId, and the callback treats fewer than 10
		// as the last page.
		RealEstateApi.listSimilarRealEstates(houseId, page, 10, new SimilarListCallback(this, page));
	}

	@Override
	public View createItemView(Context context, RealEstate estate, ViewGroup parent) {
		View view = View.inflate(context, R.layout.card_general_house, null);
		// The holder is discarded here; bindItemView reads it back from the view's tag.
		new HouseViewHolder(view);
		return view;
	}

	@Override
	public void bindItemView(View view, Context context, RealEstate estate, int position) {
		HouseViewHolder viewHolder = (HouseViewHolder) view.getTag();
		viewHolder.bindRealEstate(estate);
	}


}
