/*
 * Keys each RentHouse by its id as decimal text, so id 6 gives "6"; dbHelper holds the registering
 * HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.RentHouse;

class RentHouseOrm extends Persistable<RentHouse> {
    final HouseDbHelper dbHelper;

    RentHouseOrm(HouseDbHelper dbHelper, Class<RentHouse> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(RentHouse model) {
        return Integer.toString(model.id());
    }

}
