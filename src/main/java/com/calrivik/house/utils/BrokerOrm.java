/*
 * Keys each stored Broker by its id as decimal text, so id 7 gives "7"; dbHelper holds the
 * registering HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.Broker;

class BrokerOrm extends Persistable<Broker> {
    final HouseDbHelper dbHelper;

    BrokerOrm(HouseDbHelper dbHelper, Class<Broker> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(Broker model) {
        return Integer.toString(model.id());
    }

}
