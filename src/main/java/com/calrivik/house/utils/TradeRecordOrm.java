/*
 * Keys each OldHouseCommunityTradeRecord by its id as decimal text, so id 11 gives "11"; dbHelper
 * holds the registering HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.OldHouseCommunityTradeRecord;

class TradeRecordOrm extends Persistable<OldHouseCommunityTradeRecord> {
    final HouseDbHelper dbHelper;

    TradeRecordOrm(HouseDbHelper dbHelper, Class<OldHouseCommunityTradeRecord> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(OldHouseCommunityTradeRecord model) {
        return Integer.toString(model.id());
    }

}
