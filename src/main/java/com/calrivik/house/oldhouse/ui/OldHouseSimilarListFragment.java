/*
 * Lists houses similar to one house in pages of 10. onActivityCreated empties the shared cache
 * table, sets the list up over it, loads page 0 and attaches HouseItemClickListener.
 * SimilarListCallback writes each page into the table and sets hasMore.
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
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.HouseViewHolder;

public class OldHouseSimilarListFragment extends AbstractListFragment<OldHouse> {

    /**
     * Set only in newInstance; it is not written to the arguments bundle.
     */
    private int houseId;
    /**
     * SimilarListCallback reads this field to know which table to fill.
     */
    String similarCacheName = "old_house_similar";

    public static OldHouseSimilarListFragment newInstance(int houseId) {
        OldHouseSimilarListFragment fragment = new OldHouseSimilarListFragment();
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Clearing first drops rows left in the table by an earlier house.
        JsonDaoTool.clear(HouseApp.getDataCache(), this.similarCacheName);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), this.similarCacheName, OldHouse.class);
        loadPage(0);
        getListView().getListView().setOnItemClickListener(new HouseItemClickListener(this));
    }

    @Override
    public void loadPage(int page) {
        // Keep this 10 equal to the 10 in SimilarListCallback, which treats a shorter page as the
        // last.
        OldHouseApi.listSimilarOldHouses(this.houseId, page, 10, new SimilarListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, OldHouse curHouse, ViewGroup parent) {
        View convertView = View.inflate(context, R.layout.card_general_house, null);
        // Created for its tag side effect, which bindItemView reads back.
        new HouseViewHolder(convertView);
        return convertView;
    }

    @Override
    public void bindItemView(View itemView, Context context, OldHouse curHouse, int position) {
        HouseViewHolder holder = (HouseViewHolder) itemView.getTag();
        holder.bindOldHouse(curHouse);
    }
}
