/*
 * Writes a collection of CacheRecords into the DAO's table one row at a time, replacing any row
 * that has the same _id.
 */
package com.hg.android.jsonorm;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.Iterator;

class BulkInsertTask implements  JsonDao.TransactionTask {

    final JsonDao dao;
    final Collection records;

    BulkInsertTask(JsonDao dao, Collection records) {
        this.dao = dao;
        this.records = records;
    }

    @Override
    public void run() {
        SQLiteDatabase db = dao.getDatabase();

        Iterator itr = records.iterator();
        while (itr.hasNext()) {
            // Each element must be a CacheRecord. Anything else throws ClassCastException, and
            // inside runInTransaction that rolls back the whole batch.
            CacheRecord r = (CacheRecord) itr.next();
            ContentValues values = dao.recordToValues(r);
            db.insertWithOnConflict(dao.tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
