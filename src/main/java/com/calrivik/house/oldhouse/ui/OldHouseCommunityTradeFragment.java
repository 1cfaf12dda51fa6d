/*
 * Shows a paged list of trade records for one community. forCommunity sets the community id and
 * also keeps it in the arguments. onActivityCreated reads the id back, wipes the cached table,
 * binds the list to that table and requests page 0. loadPage asks the API for ten records per page
 * and hands the reply to a TradeRecordListCallback. Each row is inflated from a card layout and
 * filled in bindItemView.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.android.utils.ViewFinder;
import com.hg.api.OldHouseApi;
import com.hg.api.model.OldHouseCommunityTradeRecord;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.widget.DetailInfoRowWithSuffix;

public class OldHouseCommunityTradeFragment extends AbstractListFragment<OldHouseCommunityTradeRecord> {

    /**
     * Name of the cache table the list reads from. It is cleared in every onActivityCreated, so
     * the list starts empty instead of showing rows left in the cache.
     */
    String tableName = "old_house_community_trade";

    private int communityId;
    /**
     * 显示指定小区的成交信息列表
     */
    public static OldHouseCommunityTradeFragment forCommunity(int communityId) {
        // communityId is also stored in the arguments so that it survives recreation of the fragment.
        OldHouseCommunityTradeFragment tradeFragment = new OldHouseCommunityTradeFragment();
        tradeFragment.communityId = communityId;
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        tradeFragment.setArguments(args);
        return tradeFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The stored argument wins. If the key is absent, the value already set by
            // forCommunity is kept as the default.
            communityId = getArguments().getInt("communityId", communityId);
        }
        // Clearing must happen before setupList, so the list is bound to an empty table and only
        // rows fetched by loadPage appear.
        JsonDaoTool.clear(HouseApp.getDataCache(), tableName);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), tableName, OldHouseCommunityTradeRecord.class);

        loadPage(0);
    }

    @Override
    public void loadPage(int page) {
        // Page size is fixed at 10, and pages count from 0, as the first call in onActivityCreated
        // shows.
        OldHouseApi.listOldHouseCommunityTradeRecords(communityId, page, 10, new TradeRecordListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, OldHouseCommunityTradeRecord info, ViewGroup parent) {
        // The parent is not passed to inflate, so the card's root layout params are not resolved
        // against the list.
        return View.inflate(context, R.layout.card_community_trade_record, null);
    }

    @Override
    public void bindItemView(View convertView, Context context, OldHouseCommunityTradeRecord item, int position) {
        TextView tv_totalPrice = (TextView) ViewFinder.findView(convertView, R.id.tv_totalPrice);
        TextView tv_date = (TextView) ViewFinder.findView(convertView, R.id.tv_date);

        tv_totalPrice.setText(HouseFormatUtils.formatWan(item.totalPrice()) + getString(R.string.u_wan_yuan));
        tv_date.setText(item.tradeTime());

        View row_unitPrice = ViewFinder.findView(convertView, R.id.dt2_unitPrice);
        View row_houseModel = ViewFinder.findView(convertView, R.id.dt2_houseModel);
        View row_direction = ViewFinder.findView(convertView, R.id.dt2_direction);

        // Each row view gets its DetailInfoRowWithSuffix only once, while its tag is still null.
        // Recycled views keep their tag, and the casts below expect the tag to hold that helper.
        if (row_unitPrice.getTag() == null) {
            new DetailInfoRowWithSuffix(row_unitPrice);
        }
        if (row_houseModel.getTag() == null) {
            new DetailInfoRowWithSuffix(row_houseModel);
        }
        if (row_direction.getTag() == null) {
            new DetailInfoRowWithSuffix(row_direction);
        }

        DetailInfoRowWithSuffix row1 = (DetailInfoRowWithSuffix) row_unitPrice.getTag();
        DetailInfoRowWithSuffix row2 = (DetailInfoRowWithSuffix) row_houseModel.getTag();
        DetailInfoRowWithSuffix row3 = (DetailInfoRowWithSuffix) row_direction.getTag();

        // Each value is a formatted number followed by its unit string: unit price with the yuan
        // per square metre unit, and area with the square metre unit.
        row1.setLabel(R.string.unit_price).setValue(HouseFormatUtils.formatNumber(item.price()) + getString(R.string.u_yuan_sqm))
                .setSuffixLabel(R.string.area).setSuffixValue(HouseFormatUtils.formatNumber(item.floorage()) + getString(R.string.u_sqm));

        row2.setLabel(R.string.house_model).setValue(item.model()).setSuffixLabel(R.string.storey).setSuffixValue(item.storey());

        // The third row pairs the direction with the broker's real name.
        row3.setLabel(R.string.direction).setValue(item.direction()).setSuffixLabel(R.string.broker).setSuffixValue(item.broker().realName());
    }
}
