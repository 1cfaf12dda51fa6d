/*
 * Manages a reference-counted SQLite database whose tables are served as JsonDao objects cached by
 * table name. Callers register a Persistable for each entity class, call open(), then
 * getTable(name, type), which builds the DAO from the matching Persistable, creates its table and
 * caches it. Each close() undoes one open(); the last one closes the database and drops the cache.
 * The version number is part of the database file name.
 */
package com.hg.android.jsonorm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class JsonOpenHelper {
	private static final int INITIAL_VERSION = 1;

	private static final int MIN_VERSION = 3;
	/**
	 * Used both as the SQLite version and as the file-name suffix, so a different MIN_VERSION
	 * opens a different database file.
	 */
	private static final int DATABASE_VERSION = MIN_VERSION;
	private static final String TAG = "JsonOpenHelper";

	/**
	 * Counts open() calls not yet matched by close(); checkOpen() treats zero or less as closed.
	 */
	private AtomicInteger refCount = new AtomicInteger(0);
	private JsonSqlHelper dbHelper;
	/**
	 * Keyed by name only, so getTable looks up the type's Persistable only on the first request
	 * for each name.
	 */
	private Map<String, JsonDao<?>> tableCache = new ConcurrentHashMap<>();
	private Map<Class, Persistable> persistables = new HashMap<>();

	private ObserverRegistry registry = new ObserverRegistry();

	public JsonOpenHelper(Context ctx, String name) {
		dbHelper = new JsonSqlHelper(ctx, name);
		createTables();
	}

	private class JsonSqlHelper extends SQLiteOpenHelper {
		public JsonSqlHelper(Context context, String name) {
			// The file name gets the version appended, e.g. "notes" becomes "notes3";
			// getDatabaseName() strips it again.
			super(context, name + MIN_VERSION, null, DATABASE_VERSION);

			// create tables here as well, not only in onCreate
			createTables();
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public abstract void createTables();

	public JsonOpenHelper open() {
		refCount.incrementAndGet();
		dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		checkOpen();
		// Only the close that brings the count to zero releases the database, so later getTable
		// calls after a reopen rebuild their DAOs.
		if (refCount.decrementAndGet() <= 0) {
			dbHelper.close();
			tableCache.clear();
		}
	}

	public void checkOpen() {
		if (refCount.get() <= 0) {
			throw new RuntimeException("JsonOpenHelper has already closed!!");
		}
	}

	public SQLiteDatabase getWritableDatabase() {
		return dbHelper.getWritableDatabase();
	}

	@SuppressWarnings("unchecked")
	public <T> JsonDao<T> getTable(String name, Class<T> type) {
		checkOpen();
		JsonDao<T> dao = (JsonDao<T>)tableCache.get(name);
		if (dao == null) {
			// The lock is taken only on a cache miss, and the second lookup keeps two threads from
			// both building a DAO for one name.
			synchronized (this) {
				dao = (JsonDao<T>)tableCache.get(name);
				if (dao == null) {
					Persistable<T> persistable = (Persistable<T>)persistables.get(type);
					if (persistable == null) {
						throw new RuntimeException("实体类" + type.getName() + "没有注册persistable");
					}
					dao = new JsonDao<>(name, this, persistable);
					dao.createTable();
					tableCache.put(name, dao);
				}
			}
		}
		return dao;
	}

	public ObserverRegistry getRegistry() {
		return registry;
	}

	public <T> void register(Persistable<T> persistable) {
		persistables.put(persistable.getType(), persistable);
	}

	public String getDatabaseName() {
		String databaseName = dbHelper.getDatabaseName();
		// Drops as many trailing characters as DATABASE_VERSION has digits: "notes3" loses one
		// character and gives "notes".
		return databaseName.substring(0, databaseName.length() - String.valueOf(DATABASE_VERSION).length());
	}
}
