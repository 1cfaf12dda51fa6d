/*
 * Lists shops similar to a given shop, one page at a time, through a cache-backed list base class.
 * Each page is requested from ShopApi, and SimilarShopListCallback saves the results into this
 * fragment's cache table. The cache is cleared when the activity is created. Rows use the general
 * house card, and tapping a row opens that shop's details.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.hg.api.ShopApi;
import com.hg.api.model.Shop;
import com.hg.api.param.ShopsSimilarListParam;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

/**
 * 相似商铺列表界面
 */
public class SimilarShopListFragment extends AbstractListFragment<Shop> {

    /**
     * Fixed table name that SimilarShopListCallback also writes each page into.
     */
    String cacheTableName = "rent_shop_similar";
    /**
     * Set only by newInstance, so a fragment created any other way requests similar shops for id
     * 0.
     */
    private int shopId;

    public static SimilarShopListFragment newInstance(int shopId) {
        SimilarShopListFragment fragment = new SimilarShopListFragment();
        fragment.shopId = shopId;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Clearing before setupList removes rows saved for another shop on an earlier visit,
        // because every shop shares this one table.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheTableName);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheTableName, Shop.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(new SimilarShopItemClickListener(SimilarShopListFragment.this));
    }

    @Override
    public void loadPage(int pageIndex) {
        ShopsSimilarListParam param = new ShopsSimilarListParam();
        param.id(shopId);
        // offset gets the page index itself, not index times count, so page 2 sends offset 2.
        param.offset(pageIndex);
        // Must stay in step with the page size of 10 that SimilarShopListCallback compares
        // against.
        param.count(10);
        param.isSell(false);
        ShopApi.listSimilarShops(param, new SimilarShopListCallback(SimilarShopListFragment.this, pageIndex));
    }

    @Override
    public View createItemView(Context context, Shop data, ViewGroup parent) {
        View itemView = View.inflate(context, R.layout.card_general_house, null);
        // the holder stores itself as the view's tag
        new HouseViewHolder(itemView);
        return itemView;
    }

    @Override
    public void bindItemView(View view, Context context, Shop data, int position) {
        // Reads back the holder that createItemView stored as the tag, so rows must be created by
        // that method.
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindShop(data);
    }
}
