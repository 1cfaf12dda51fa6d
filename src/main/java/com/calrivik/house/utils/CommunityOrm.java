/*
 * Keys each Community by its id as decimal text, so id 9 gives "9"; two communities sharing an id
 * share a key.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.Community;

class CommunityOrm extends Persistable<Community> {
    final HouseDbHelper dbHelper;

    CommunityOrm(HouseDbHelper dbHelper, Class<Community> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(Community model) {
        return Integer.toString(model.id());
    }

}
