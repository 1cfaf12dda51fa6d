/*
 * Lists the rental shops of one community in a paged list built over the shared data cache. The
 * query parameters come from the factory. Each page request goes through ShopApi with a
 * CommunityShopListCallback, which saves the returned shops into the cache under cacheKey. The
 * list is set up over that same cache and key.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.ShopApi;
import com.hg.api.model.Shop;
import com.hg.api.param.ShopsListByCommunityParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

/**
 * 商铺列表, 指定小区
 */
public class RentShopListByCommunityFragment extends AbstractListFragment<Shop> {

    /**
     * Params live in a field and in the fragment arguments. The caller must pass a non-null
     * object, because loadPage reads it.
     */
    public static RentShopListByCommunityFragment newInstance(ShopsListByCommunityParam params) {
        RentShopListByCommunityFragment fragment = new RentShopListByCommunityFragment();
        fragment.params = params;
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    ShopsListByCommunityParam params;
    /**
     * CommunityShopListCallback writes each loaded page under this key.
     */
    String cacheKey = "rent_shop_community";


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Params are read back from the arguments because arguments survive the system recreating
        // the fragment, while the field set in newInstance would not.
        if (getArguments() != null) {
            params = (ShopsListByCommunityParam) getArguments().getSerializable("params");
        }
        // The key is a fixed string, so clearing it before setupList drops shops cached by an
        // earlier visit.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Shop.class);
        loadPage(0);

        getListView().getListView().setOnItemClickListener(new CommunityShopItemClickListener(this));
    }

    @Override
    public void loadPage(int page) {
        // The params object is changed in place for each page: offset gets the page number and
        // count gets 10. The callback's last-page test relies on that same size of 10.
        ShopApi.listShopsByCommunity(params.offset(page).count(10), new CommunityShopListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, Shop item, ViewGroup viewGroup) {
        // bindItemView reads a HouseViewHolder back from the view's tag, so the returned view must
        // carry it as its tag.
        return new HouseViewHolder(View.inflate(context, R.layout.card_general_house, null)).itemView;
    }

    @Override
    public void bindItemView(View view, Context context, Shop item, int i) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindShop(item);
    }
}
