/*
 * Keys each Shop by its id as decimal text, so id 2 gives "2"; dbHelper holds the registering
 * HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.Shop;

class ShopOrm extends Persistable<Shop> {
    final HouseDbHelper dbHelper;

    ShopOrm(HouseDbHelper dbHelper, Class<Shop> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(Shop model) {
        return Integer.toString(model.id());
    }

}
