/*
 * Keys each Message by its id as decimal text, so id 12 gives "12"; dbHelper holds the registering
 * HouseDbHelper.
 */
package com.calrivik.house.utils;

import com.hg.android.jsonorm.Persistable;
import com.hg.api.model.Message;

class MessageOrm extends Persistable<Message> {
    final HouseDbHelper dbHelper;

    MessageOrm(HouseDbHelper dbHelper, Class<Message> cls) {
        super(cls);
        this.dbHelper = dbHelper;
    }

    @Override
    public String toKey(Message model) {
        return Integer.toString(model.id());
    }

}
