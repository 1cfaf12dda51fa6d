/*
 * Keys each OldHouse by its id as decimal text, so id 8 gives "8"; dbHelper holds the registering
 * HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.OldHouse;

class OldHouseOrm extends Persistable<OldHouse> {
    final HouseDbHelper dbHelper;

    OldHouseOrm(HouseDbHelper dbHelper, Class<OldHouse> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(OldHouse model) {
        return Integer.toString(model.id());
    }

}
