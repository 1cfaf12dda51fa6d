/*
 * Keys each Office by its id as decimal text, so id 5 gives "5"; dbHelper holds the registering
 * HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.Office;

class OfficeOrm extends Persistable<Office> {
    final HouseDbHelper dbHelper;

    OfficeOrm(HouseDbHelper dbHelper, Class<Office> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(Office model) {
        return Integer.toString(model.id());
    }

}
