package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.RealEstateNews;

class RealEstateNewsOrm extends Persistable<RealEstateNews> {
    final HouseDbHelper dbHelper;

    RealEstateNewsOrm(HouseDbHelper dbHelper, Class<RealEstateNews> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    /**
     * Keys real-estate news by id as a decimal string, so 42 gives "42".
     */
    @Override
    public String toKey(RealEstateNews model) {
        return Integer.toString(model.id());
    }

}
