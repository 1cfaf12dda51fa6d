/*
 * Keys each GeneralHouse by business type and house id joined with an underscore, so type 2 and
 * house 15 give "2_15".
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.GeneralHouse;

class GeneralHouseOrm extends Persistable<GeneralHouse> {
    final HouseDbHelper dbHelper;

    GeneralHouseOrm(HouseDbHelper dbHelper, Class<GeneralHouse> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(GeneralHouse model) {
        return model.businessType() + "_" + model.houseId();
    }

}
