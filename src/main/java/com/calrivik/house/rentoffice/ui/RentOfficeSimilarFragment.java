/*
 * Full list of offices similar to one office, ten per page. newInstance records the office id.
 * onActivityCreated clears the cache key, binds the list to it and requests the first page.
 * SimilarOfficeCallback saves each page back under the same key, and tapping an item opens its
 * detail.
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
import com.hg.api.param.OfficesSimilarListParam;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

public class RentOfficeSimilarFragment extends AbstractListFragment<Office> {

    String cacheKey = "rent_office_similar";

    /**
     * Set by newInstance and used by every page request.
     */
    private int officeId;

    public static RentOfficeSimilarFragment newInstance(int id) {
        RentOfficeSimilarFragment fragment = new RentOfficeSimilarFragment();
        fragment.officeId = id;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheKey, Office.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(
                new SimilarOfficeItemClickListener(this));
    }

    @Override
    public void loadPage(int offset) {
        // A fresh param is built for each request, so only officeId carries over between pages.
        OfficesSimilarListParam param = new OfficesSimilarListParam()
                .id(officeId).offset(offset).count(10).isSell(false);
        OfficeApi.getSimilarOffices(param, new SimilarOfficeCallback(this, offset));
    }

    @Override
    public View createItemView(Context context, Office data, ViewGroup parent) {
        // bindItemView expects the inflated view's tag to be a HouseViewHolder.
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
