/*
 * Lists offices similar to one office, page by page, through AbstractListFragment.
 * SimilarListCallback writes each page into the shared data cache under cacheKey, from which the
 * list is set up, and taps open the detail screen through SimilarItemClickListener.
 */
package com.calrivik.house.oldoffice.ui;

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

public class OldOfficeSimilarListFragment extends AbstractListFragment<Office> {
    /**
     * Set only by newInstance; it stays 0 if the fragment is created another way.
     */
    private int officeId;
    String cacheKey = "old_office_similar";

    public static OldOfficeSimilarListFragment newInstance(int officeId) {
        OldOfficeSimilarListFragment fragment = new OldOfficeSimilarListFragment();
        fragment.officeId = officeId;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        // The cache key is the same for every instance, so it is cleared first to drop rows left
        // by an earlier office.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheKey);
        super.setupList(bundle, HouseApp.getDataCache(), cacheKey, Office.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(new SimilarItemClickListener(this));
    }

    @Override
    public void loadPage(int page) {
        // The page number is passed straight as offset, and the count of 10 matches the page size
        // SimilarListCallback uses to detect the last page.
        OfficesSimilarListParam param = new OfficesSimilarListParam()
                .id(officeId)
                .offset(page)
                .count(10)
                .isSell(true);
        OfficeApi.getSimilarOffices(param, new SimilarListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, Office office, ViewGroup parent) {
        View view = View.inflate(context, R.layout.card_general_house, null);
        // The holder is not kept here; bindItemView gets it back from the view's tag.
        new HouseViewHolder(view);
        return view;
    }

    @Override
    public void bindItemView(View view, Context context, Office office, int position) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindOffice(office);
    }
}
