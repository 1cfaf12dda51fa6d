/*
 * Lists rental offices for a community filter, ten per page, through the cache-backed list
 * fragment. newInstance stores the filter both in a field and in the arguments. onActivityCreated
 * restores it, clears the cache key, binds the list to that key and requests the first page. Each
 * page goes out through OfficeApi with a CommunityOfficeCallback that saves results under the same
 * cacheKey.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.OfficeApi;
import com.hg.api.model.Office;
import com.hg.api.param.OfficesListByCommunityParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

public class CommunityOfficeFragment extends AbstractListFragment<Office> {

    /**
     * Cache key shared with CommunityOfficeCallback; the list reads what the callback saves under
     * it.
     */
    String cacheKey = "rent_office_community";

    OfficesListByCommunityParam filterParam;


    public static CommunityOfficeFragment newInstance(OfficesListByCommunityParam param) {
        CommunityOfficeFragment fragment = new CommunityOfficeFragment();
        // This changes the caller's param object itself before storing it.
        param.isSell(false);
        fragment.filterParam = param;
        Bundle args = new Bundle();
        args.putSerializable("filterParam", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The arguments win over the field, which covers a fragment the framework rebuilt with
        // only its arguments restored.
        if (getArguments() != null) {
            filterParam = (OfficesListByCommunityParam) getArguments().getSerializable("filterParam");
        }
        // Clearing first keeps offices from an earlier list out of this one.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Office.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(
                new CommunityOfficeItemClickListener(this));
    }


    @Override
    public void loadPage(int offset) {
        filterParam.offset(offset).count(10);
        OfficeApi.getOfficesByCommunity(filterParam, new CommunityOfficeCallback(this, offset));
    }

    @Override
    public View createItemView(Context context, Office data, ViewGroup parent) {
        View view = View.inflate(context, R.layout.card_general_house, null);
        new HouseViewHolder(view);
        return view;
    }

    @Override
    public void bindItemView(View view, Context context, Office data, int pos) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindOffice(data);
    }

}
