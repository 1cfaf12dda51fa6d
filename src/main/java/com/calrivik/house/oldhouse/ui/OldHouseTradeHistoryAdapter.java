/*
 * A list adapter that renders a house's trade records, one row per record, showing date, total
 * price, unit price and broker name. The one-argument constructor leaves house and records null,
 * so such an adapter reports no rows.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.android.utils.ViewFinder;
import com.hg.api.model.OldHouse;
import com.hg.api.model.OldHouseTradeRecord;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

import java.util.List;

public class OldHouseTradeHistoryAdapter extends BaseAdapter {

    private final Context context;
    private OldHouse house;
    private List<OldHouseTradeRecord> records;

    public OldHouseTradeHistoryAdapter(Context context) {
        this.context = context;
    }

    public OldHouseTradeHistoryAdapter(Context context, OldHouse house,
                                       List<OldHouseTradeRecord> records) {
        this.context = context;
        this.house = house;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null record list counts as empty, so getView is never asked for a row.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public OldHouseTradeRecord getRecord(int position) {
        return records.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new row is inflated only when convertView is null.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_oldhouse_trade_record, null);
        }
        TextView timeView = (TextView) ViewFinder.findView(convertView, R.id.tv_time);
        TextView totalPriceView = (TextView) ViewFinder.findView(convertView, R.id.tv_totalPrice);
        TextView unitPriceView = (TextView) ViewFinder.findView(convertView, R.id.tv_unitPrice);
        TextView brokerView = (TextView) ViewFinder.findView(convertView, R.id.tv_broker);
        OldHouseTradeRecord record = getRecord(position);
        timeView.setText(record.date());
        totalPriceView.setText(HouseFormatUtils.formatWan(record.totalPrice())
                + context.getString(R.string.u_wan_yuan));
        // Unit price divides the record's total by the house's floorage, so every row uses the
        // same area. For example, a total of 2400000 over 80 gives 30000 before formatting. This
        // needs a non-null house.
        unitPriceView.setText(HouseFormatUtils.formatNumber(record.totalPrice() / house.floorage())
                + context.getString(R.string.u_yuan_sqm));
        brokerView.setText(record.brokerRealName());
        return convertView;
    }

}
