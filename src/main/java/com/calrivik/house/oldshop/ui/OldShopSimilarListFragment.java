/*
 * Shows a paged list of shops similar to one shop. onActivityCreated empties the cached list,
 * binds the list to the app data cache under cacheKey and loads offset 0. loadPage asks for 10
 * sale shops per page, and SimilarShopListCallback saves each page into the cache at its offset.
 * Rows are drawn with HouseViewHolder, and a tap opens that shop's detail screen.
 */
package com.calrivik.house.oldshop.ui;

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

public class OldShopSimilarListFragment extends AbstractListFragment<Shop> {

    private int shopId;
    /**
     * Cache bucket for this list, also written by SimilarShopListCallback. It is cleared on each
     * creation, so shops cached for an earlier list are removed first.
     */
    String cacheKey = "old_shop_similar";

    public static OldShopSimilarListFragment newInstance(int shopId) {
        OldShopSimilarListFragment fragment = new OldShopSimilarListFragment();
        fragment.shopId = shopId;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Shop.class);
        loadPage(0);

        getListView().getListView().setOnItemClickListener(new SimilarShopItemClickListener(this));
    }

    @Override
    public void loadPage(int offset) {
        // The page size of 10 must match the threshold SimilarShopListCallback uses to detect the
        // last page.
        ShopsSimilarListParam param = new ShopsSimilarListParam().id(shopId).offset(offset).count(10).isSell(true);
        ShopApi.listSimilarShops(param, new SimilarShopListCallback(this, offset));
    }

    @Override
    public View createItemView(Context context, Shop data, ViewGroup parent) {
        View view = View.inflate(context, R.layout.card_general_house, null);
        // The holder is kept only through the view's tag: bindItemView reads it back with getTag,
        // so the constructor must set that tag.
        new HouseViewHolder(view);
        return view;
    }

    @Override
    public void bindItemView(View convertView, Context context, Shop data, int position) {
        HouseViewHolder holder = (HouseViewHolder) convertView.getTag();
        holder.bindShop(data);
    }
}
