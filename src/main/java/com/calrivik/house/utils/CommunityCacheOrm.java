/*
 * Keys each Community by its id as decimal text, so id 9 gives "9"; it is a second Community
 * store, registered alongside CommunityOrm.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.Community;

class CommunityCacheOrm extends Persistable<Community> {
    final HouseDbHelper dbHelper;

    CommunityCacheOrm(HouseDbHelper dbHelper, Class<Community> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(Community model) {
        return Integer.toString(model.id());
    }

}
