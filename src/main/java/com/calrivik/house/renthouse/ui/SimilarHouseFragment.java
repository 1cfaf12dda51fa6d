/*
 * Lists houses similar to a reference house in pages of ten. The list is backed by the app's data
 * cache under cacheName. loadPage asks the API for one page, and SimilarHouseResponseCallback
 * saves the result to that cache and updates the has-more flag. Tapping a row opens that house's
 * detail screen.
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
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

public class SimilarHouseFragment extends AbstractListFragment<RentHouse> {


    /**
     * The id of the house the similar list is built around. It is sent with every page request.
     */
    private int referenceId;

    public static SimilarHouseFragment newInstance(int referenceId) {
        SimilarHouseFragment fragment =  new SimilarHouseFragment();
        fragment.referenceId = referenceId;
        return  fragment;
    }

    /**
     * The cache table shared with SimilarHouseResponseCallback, which saves each page under this
     * name.
     */
    String cacheName = "rent_house_similar";

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // Clears the cache before the list is set up, so it starts empty rather than showing
        // entries cached for an earlier reference house.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheName);
        super.setupList(savedInstanceState, HouseApp.getDataCache(),
                cacheName, RentHouse.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(new SimilarHouseItemClickListener(this));
    }

    @Override
    public void loadPage(int page) {
        // The page size of 10 must match the 10 in SimilarHouseResponseCallback, which uses it to
        // detect the last page.
        RentHouseApi.listSimilarRentHouses(referenceId, page, 10, new SimilarHouseResponseCallback(this, page));
    }

    @Override
    public View createItemView(Context context, RentHouse instance, ViewGroup parent) {
        View view = View.inflate(context, R.layout.card_general_house, null);
        // bindItemView reads the holder back from the view's tag, so the holder must attach itself
        // to the view here.
        new HouseViewHolder(view);
        return view;
    }

    @Override
    public void bindItemView(View view, Context context, RentHouse instance, int position) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindRentHouse(instance);
    }
}
