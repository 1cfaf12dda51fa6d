/*
 * Keys each RealEstate by its id as decimal text, so id 4 gives "4"; dbHelper holds the
 * registering HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.RealEstate;

class RealEstateOrm extends Persistable<RealEstate> {
    final HouseDbHelper dbHelper;

    RealEstateOrm(HouseDbHelper dbHelper, Class<RealEstate> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(RealEstate model) {
        return Integer.toString(model.id());
    }

}
