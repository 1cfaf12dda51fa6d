package com.calrivik.house.oldshop.ui;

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

public class OldShopCommunityListFragment extends AbstractListFragment<Shop> {

    ShopsListByCommunityParam listParam;

    /**
     * Shared with CommunityListCallback, which saves pages under it.
     */
    String cacheKey = "old_shop_community";

    public static OldShopCommunityListFragment newInstance(ShopsListByCommunityParam param) {
        OldShopCommunityListFragment f = new OldShopCommunityListFragment();
        f.listParam = param;
        Bundle args = new Bundle();
        args.putSerializable("listParam", param);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Arguments survive fragment recreation, unlike the field set in newInstance.
        if (getArguments() != null) {
            listParam = (ShopsListByCommunityParam) getArguments().getSerializable("listParam");
        }
        // Clearing first drops shops cached for an earlier community under the same key.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Shop.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(new OldShopCommunityItemClickListener(this));
    }


    @Override
    public void loadPage(int page) {
        // Fixed at 10 per page to match the callback's end-of-list test; the one param object is
        // mutated on each call.
        ShopApi.listShopsByCommunity(listParam.offset(page).count(10)
                , new CommunityListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, Shop data, ViewGroup parent) {
        return new HouseViewHolder(View.inflate(context, R.layout.card_general_house, null)).itemView;
    }

    @Override
    public void bindItemView(View view, Context context, Shop data, int position) {
        ((HouseViewHolder) view.getTag()).bindShop(data);
    }
}
