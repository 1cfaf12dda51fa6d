/*
 * Wraps a query Cursor so rows can be read by position as entities decoded by the owning JsonDao;
 * the caller must close it.
 */
package com.hg.android.jsonorm;

import android.database.Cursor;

import java.io.Closeable;

public class JsonCursor<T> implements Closeable  {
	private Cursor cursor;
	JsonDao<T> dao;
	
	public JsonCursor(Cursor cursor, JsonDao<T> dao) {
		this.cursor = cursor;
		this.dao = dao;
	}

	@Override
    public void close() {
        if (cursor!=null) {
            cursor.close();
            // Setting the field to null makes any later close call do nothing.
            cursor = null;
        }
    }

	public T get(int i) throws Exception {
		cursor.moveToPosition(i);
		T t = dao.readEntity(cursor);
		return t;
	}
	
	public int size(){
		return cursor.getCount();
	}
}
