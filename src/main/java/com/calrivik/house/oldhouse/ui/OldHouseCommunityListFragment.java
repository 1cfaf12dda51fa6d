/*
 * Lists the houses of one community in pages of 10, driven by a request parameter object.
 * newInstance stores the parameters in a field and in the arguments bundle. onActivityCreated
 * restores them, clears the cache table, sets the list up and loads page 0. OldHouseListCallback
 * receives each page, and a row tap opens the detail screen through HouseItemClickListener.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.OldHouseApi;
import com.hg.api.model.OldHouse;
import com.hg.api.param.OldHousesListByCommunityParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

public class OldHouseCommunityListFragment extends AbstractListFragment<OldHouse> {

    /**
     * loadPage calls offset(page) and count(10) on this object for every request, e.g. page 2
     * gives offset(2).count(10).
     */
    OldHousesListByCommunityParam params;

    /**
     * All instances share this table name, so clearing it in onActivityCreated also empties rows
     * another instance loaded.
     */
    String communityCacheName = "old_house_community";

    public static OldHouseCommunityListFragment newInstance(OldHousesListByCommunityParam params) {
        OldHouseCommunityListFragment fragment = new OldHouseCommunityListFragment();
        fragment.params = params;
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * params must have been set through newInstance, because loadPage dereferences it on the first
     * call. The arguments keep them when the fragment is recreated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            params = (OldHousesListByCommunityParam) getArguments().getSerializable("params");
        }
        JsonDaoTool.clear(HouseApp.getDataCache(), this.communityCacheName);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), this.communityCacheName, OldHouse.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(new HouseItemClickListener(this));
    }

    @Override
    public void loadPage(int page) {
        // Whatever offset(page) does with the page value is decided by
        // OldHousesListByCommunityParam, not here.
        OldHouseApi.listOldHousesByCommunity(this.params.offset(page).count(10), new OldHouseListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, OldHouse area, ViewGroup parent) {
        // Uses the same card layout and holder as OldHouseSimilarListFragment, so both lists show
        // houses alike.
        View convertView = View.inflate(context, R.layout.card_general_house, null);
        new HouseViewHolder(convertView);
        return convertView;
    }

    @Override
    public void bindItemView(View itemView, Context context, OldHouse area, int position) {
        // The holder comes from the tag that the HouseViewHolder built in createItemView left on
        // the view.
        HouseViewHolder holder = (HouseViewHolder) itemView.getTag();
        holder.bindOldHouse(area);
    }
}
