/*
 * Shows the offices of one community as a paged list backed by the data cache. The factory stores
 * the request parameters both in a field and in the fragment arguments. When the activity is
 * created the parameters are read back, the cache is cleared, the list is bound to it and page 0
 * is requested. Each page's callback writes results into that cache, and tapping a row opens the
 * detail screen.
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
import com.hg.api.param.OfficesListByCommunityParam;
import com.hg.api.response.OfficeListByCommunityResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

public class OldOfficeCommunityFragment extends AbstractListFragment<Office> {
    /**
     * Request parameters, changed in place by every loadPage call.
     */
    OfficesListByCommunityParam communityParam;
    String cacheName ="old_office_community";

    public static OldOfficeCommunityFragment newInstance(OfficesListByCommunityParam comParam) {
        OldOfficeCommunityFragment f = new OldOfficeCommunityFragment();
        // Set before storing, so both the field and the arguments carry it.
        comParam.isSell(true);//过滤出租的小区
        f.communityParam = comParam;
        Bundle args = new Bundle();
        args.putSerializable("communityParam", comParam);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Restores the parameters from the arguments, because the field set in newInstance is lost
        // when the system re-creates the fragment.
        if (getArguments() != null) {
            communityParam = (OfficesListByCommunityParam) getArguments().getSerializable("communityParam");
        }
        // Clearing before setupList keeps rows from an earlier community out of the list.
        JsonDaoTool.clear(HouseApp.getDataCache(), cacheName);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), cacheName, Office.class);
        loadPage(0);

        getListView().getListView().setOnItemClickListener(new CommunityOfficeItemClickListener(OldOfficeCommunityFragment.this));
    }

    @Override
    public void loadPage(int page) {
        ApiInvoker.MainThreadCallback<OfficeListByCommunityResponse> callback = new CommunityOfficesCallback(OldOfficeCommunityFragment.this,page);
        // Asks for 10 items, passing the page index to offset.
        OfficeApi.getOfficesByCommunity(communityParam.offset(page).count(10), callback);
    }

    @Override
    public View createItemView(Context context, Office office, ViewGroup parent) {
        View view = View.inflate(context, R.layout.card_general_house, null);
        // The holder is not kept here; bindItemView reads it back from the view's tag, so its
        // constructor must set that tag.
        new HouseViewHolder(view);
        return view;
    }

    @Override
    public void bindItemView(View view, Context context, Office office, int index) {
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        holder.bindOffice(office);
    }

}
