/*
 * Turns each entity into column values with JsonDao.toValues and inserts it, replacing any row
 * with the same key. Ranks run consecutively from the given starting value.
 */
package com.hg.android.jsonorm;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.Iterator;

class EntityInsertTask implements  JsonDao.TransactionTask {

    final JsonDao dao;
    final Collection entities;
    final int rank;
    

    EntityInsertTask(JsonDao dao, int rank,Collection records) {
        this.dao = dao;
        this.rank = rank;
        this.entities = records;
    }

    @Override
    public void run() {
        try {
        SQLiteDatabase db = dao.getDatabase();

        // Ranks follow iteration order: starting at rank 10, three entities get 10, 11 and 12.
        int index = rank;
        Iterator<?> itr = entities.iterator();
        while (itr.hasNext()) {
            Object r = itr.next();
            ContentValues values = dao.toValues(r,index);
            db.insertWithOnConflict(dao.tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            
            index++;
        }
        } catch (IllegalAccessException e) {
            // The exception is wrapped as unchecked because TransactionTask.run declares no
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
