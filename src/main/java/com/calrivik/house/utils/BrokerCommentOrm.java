/*
 * Maps each BrokerComment to its storage key, the comment's id as decimal text, so id 42 gives
 * "42"; dbHelper holds the registering HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.BrokerComment;

class BrokerCommentOrm extends Persistable<BrokerComment> {
    final HouseDbHelper dbHelper;

    BrokerCommentOrm(HouseDbHelper dbHelper, Class<BrokerComment> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(BrokerComment model) {
        return Integer.toString(model.id());
    }

}
