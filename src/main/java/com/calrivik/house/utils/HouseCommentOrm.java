/*
 * Keys each HouseComment by its id as decimal text, so id 3 gives "3"; dbHelper holds the
 * registering HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.HouseComment;

class HouseCommentOrm extends Persistable<HouseComment> {
    final HouseDbHelper dbHelper;

    HouseCommentOrm(HouseDbHelper dbHelper, Class<HouseComment> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(HouseComment model) {
        return Integer.toString(model.id());
    }

}
