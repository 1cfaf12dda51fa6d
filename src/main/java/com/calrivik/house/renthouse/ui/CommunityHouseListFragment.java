/*
 * Shows the paged list of rent houses inside one community. newInstance stores the query parameter
 * both in a field and in the arguments bundle, and onActivityCreated reads it back from the
 * arguments. It then clears the cached list, binds the list to the app data cache under cacheName
 * and requests the first page. Each page request goes to RentHouseApi with a
 * CommunityHouseListResponseCallback, which writes the returned houses into the same cache slot at
 * that page's offset. Item views are wrapped in a HouseViewHolder, and bindItemView finds that
 * holder again through the view's tag.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.RentHouseApi;
import com.hg.api.model.RentHouse;
import com.hg.api.param.RentHousesListByCommunityParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

/**
 * Description: 小区内部房屋列表。
 */
public class CommunityHouseListFragment extends AbstractListFragment<RentHouse> {
    /**
     * Set only through newInstance, and kept in the arguments for a recreated fragment. loadPage
     * dereferences it, so it must not be null.
     */
    RentHousesListByCommunityParam communityParam;
    /**
     * Cache slot name that CommunityHouseListResponseCallback also reads when it saves each page,
     * so both must refer to the same field.
     */
    String cacheName = "rent_house_community";

    static public CommunityHouseListFragment newInstance(RentHousesListByCommunityParam param) {
        CommunityHouseListFragment fragment = new CommunityHouseListFragment();
        fragment.communityParam = param;
        Bundle args = new Bundle();
        args.putSerializable("communityParam", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // Reading the parameter back from the arguments covers a fragment the system recreated,
        // where the field set in newInstance is no longer set.
        if (getArguments() != null) {
            communityParam = (RentHousesListByCommunityParam) getArguments().getSerializable("communityParam");
        }
        // Clearing the slot before setupList makes the list start empty instead of showing houses
        // cached from an earlier community.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheName);
        super . setupList (savedInstanceState,HouseApp.getDataCache(),cacheName, RentHouse.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(new CommunityHouseItemClickListener(this));
    }

    @Override
    public void loadPage(int offset) {
        // Mutates the shared param in place and fixes the page size at 10, which must match the
        // count < 10 test in CommunityHouseListResponseCallback that decides whether more pages
        // exist.
        communityParam.offset(offset).count(10);
        RentHouseApi.listRentHousesByCommunity(communityParam, new CommunityHouseListResponseCallback(this, offset));
    }

    @Override
    public View createItemView(Context context, RentHouse data, ViewGroup parent) {
        // 通过 HouseViewHolder 包装，使 bindItemView 能从 tag 取到 holder
        View convertView = new HouseViewHolder(View.inflate(context, R.layout.card_general_house, null)).itemView;
        return convertView;
    }

    @Override
    public void bindItemView(View view, Context context, RentHouse data, int position) {
        // The tag holds the HouseViewHolder built in createItemView; a view from any other source
        // would fail this cast.
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindRentHouse(data);
    }
}
