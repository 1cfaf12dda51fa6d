/*
 * Stores entities of one type as JSON in a single SQLite table. Each row keeps the Persistable key
 * in _id and the Gson-serialized entity in _json, plus a rank, a write timestamp and two free text
 * columns. Every database access goes through getDatabase, which first checks the JsonOpenHelper.
 * The insert, update, save and delete methods call notifyChanged after writing, so observers
 * registered for the table name are told. Multi-row saves run an EntityInsertTask or
 * BulkInsertTask inside one transaction. Reads add a caller-supplied clause to a fixed SELECT and
 * decode rows with readEntity or readRecord.
 */
package com.hg.android.jsonorm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 基于Gson，Android Sqlite的ORM框架封装
 */
public class JsonDao<Entity> {

	/**
	 * Provides the database and the observer registry; ensureOpen throws if it is null.
	 */
	private final JsonOpenHelper openHelper;
	/**
	 * Supplies each entity's key through toKey and the Gson target type through getType.
	 */
	private final Persistable<Entity> entityMeta;

	/**
	 * Package-visible so the insert tasks write to the same table. It is placed as-is into every
	 * SQL string, so it must be a valid SQLite table name.
	 */
	final String tableName;
	private final String selectSql;
	private final String deleteSql;

	public JsonDao(String tableName, JsonOpenHelper openHelper,
			Persistable<Entity> entityPersistMeta) {
		super();
		this.tableName = tableName;
		this.openHelper = openHelper;
		this.entityMeta = entityPersistMeta;

		// These are prefixes built once. Callers' clauses are appended straight after the trailing
		// space, so a clause must start with its own keyword, such as WHERE.
		this.selectSql = "SELECT _id,_json,_rank,_updateAt,_text1,_text2"
				+ " FROM " + this.tableName + " ";
		this.deleteSql = "DELETE FROM " + this.tableName + " ";
	}

	/**
	 * Column names shared by the table definition, the SELECT prefix and the ContentValues
	 * conversions.
	 */
	public class Columns {
		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_JSON = "_json";
		public static final String COLUMN_RANK = "_rank";
		public static final String COLUMN_UPDATE_AT = "_updateAt";
		public static final String COLUMN_TEXT1 = "_text1";
		public static final String COLUMN_TEXT2 = "_text2";

	}

	private Gson gson() {
		return JsonUtils.getGson();
	}

	/*
	 * Open Helper
	 */

	private void ensureOpen() {
		// Every database access and every notification passes through this check, and then through
		// the helper's checkOpen, before a handle is taken.
		if (openHelper == null) {
			throw new RuntimeException(
					"JsonDao.JsonOpenHelper has already been set null!!");
		}
		openHelper.checkOpen();
	}

	final SQLiteDatabase getDatabase() {
		ensureOpen();
		// The writable database is used for reads as well as writes.
		return openHelper.getWritableDatabase();
	}

	/*
	 * DDL 处理
	 */

	/**
	 * 创建数据库表结构
	 */
	public void createTable() {
		final StringBuilder sb = new StringBuilder();

		// IF NOT EXISTS lets this run on every start-up without error. The TEXT primary key on _id
		// is what the REPLACE and IGNORE inserts use to detect duplicates.
		sb.append("CREATE TABLE IF NOT EXISTS");
		sb.append(" ").append(tableName);
		sb.append("(");
		sb.append(Columns.COLUMN_ID).append(" TEXT PRIMARY KEY, ");
		sb.append(Columns.COLUMN_RANK).append(" INTEGER DEFAULT 0, ");
		sb.append(Columns.COLUMN_UPDATE_AT).append(" INTEGER DEFAULT 0, ");
		sb.append(Columns.COLUMN_JSON).append(" TEXT, ");
		sb.append(Columns.COLUMN_TEXT1).append(" TEXT, ");
		sb.append(Columns.COLUMN_TEXT2).append(" TEXT ");
		sb.append(")");
		String sql = sb.toString();
		SQLiteDatabase db = getDatabase();
		db.execSQL(sql);
	}
	

	/*
	 * Utils
	 */

	private String idClause(String id) {
		// Quotes the id as an SQL string literal and doubles any embedded quote, so o'k becomes
		// _id='o''k'. String.valueOf turns a null id into the text null.
		return Columns.COLUMN_ID + "=" + "'" + String.valueOf(id).replace("'", "''") + "'";
	}


	/**
	 * 删除所有数据
	 */
	public void deleteAll() {
		deleteWhere(null);
	}

	public void deleteWhere(String where) {
		String sql = deleteSql ;
		// A null or empty clause deletes every row, which is how deleteAll works. Otherwise the
		// clause is appended after the DELETE prefix and must carry its own WHERE.
		if (!TextUtils.isEmpty(where)) {
			sql = sql + where;
		}

		SQLiteDatabase db = getDatabase();
		db.execSQL(sql);

		notifyChanged();
	}
	
	/*
	 * DELETE
	 */

	/**
	 * 删除一条实体记录
	 * 
	 * @param entity
	 */
	public void delete(Entity entity) {
		deleteById(entityMeta.toKey(entity));
	}

	/**
	 * 按id删除记录，如果找不到将无任何效果的返回
	 * 
	 * @param id
	 */
	public void deleteById(String id) {
		SQLiteDatabase db = getDatabase();
		// An id with no matching row deletes nothing, but observers are still notified.
		db.execSQL(deleteSql + " WHERE " + idClause(id));

		notifyChanged();
	}
	
	public <ID> void deleteByIds(List<ID> ids) {
		// A null or empty list returns without touching the database or notifying anyone.
		if (ids==null || ids.isEmpty())
			return;

		/** SQL构建 */
		StringBuilder sb = new StringBuilder();
		String idC = Columns.COLUMN_ID;
		sb.append(" WHERE ").append(idC);
		sb.append(" in ");
		sb.append("(");
		int length = ids.size();
		// Builds a quoted IN list: ids [1, o'k] give WHERE _id in ('1','o''k'), with a comma only
		// between items.
		for (int i = 0; i < length; i++) {
			sb.append("'");
			sb.append(String.valueOf(ids.get(i)).replace("'", "''"));
			sb.append("'");
			if (i < length - 1) {
				sb.append(",");
			}
		}
		sb.append(")");

		String where = sb.toString();
		deleteWhere(where);
	}
	
	public void deleteEntities(Collection<Entity> entities) {
		if (entities==null || entities.isEmpty())
			return;

		/** SQL构建 */
		StringBuilder sb = new StringBuilder();
		String idC = Columns.COLUMN_ID;
		sb.append(" WHERE ").append(idC);
		sb.append(" in ");
		sb.append("(");
		// Each quoted key is followed by a comma, so the loop always leaves one trailing comma,
		// which is removed below.
		for (Entity entity : entities) {
			sb.append("'").append(String.valueOf(entityMeta.toKey(entity)).replace("'", "''")).append("'");
			sb.append(",");
		}
		// The early return guarantees at least one key, so the last character is always that
		// trailing comma.
		int i = sb.length();
		sb.deleteCharAt(i - 1);
		sb.append(")");

		String where = sb.toString();
		deleteWhere(where);
		
	}

	/*
	 * QUERY
	 */

	/**
	 * 查询和加载所有的实体
	 * 
	 * @return {@link List<Entity>}
	 */
	public List<Entity> loadAll() {
		// A null clause selects every row.
		return queryList((String) null);
	}

	/**
	 * 按照ID, 查找并加载唯一的实体
	 * 
	 * @param id
	 * @return 找到后返回实体对象，找不到返回null
	 */
	public Entity findById(String id) {
		final StringBuilder sb = new StringBuilder();
		sb.append(" WHERE ").append(idClause(id));
		// A primary-key match returns at most one row. A failure inside queryList also gives an
		// empty list, so it shows up here as null.
		List<Entity> list = queryList(sb.toString());
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * 根据条件字句查询
	 * 
	 * @param where
	 *            where查询条件包括where，如：WHERE _id='1'
	 * @return
	 */
	public List<Entity> queryList(String where) {
		String sql = selectSql;
		// The clause is appended verbatim, for example WHERE _rank>0 ORDER BY _rank.
		if (!TextUtils.isEmpty(where)) {
			sql = sql + where;
		}
		List<Entity> list = new ArrayList<Entity>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				list.add(readEntity(cursor));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on every path, including after an exception.
			if (cursor != null)
				cursor.close();
		}
		return list;
	}
	
	/*
	 * QUERY Record
	 */

	/**
	 * 按id查询单条记录
	 * @param id
	 * @return {@link CacheRecord}
	 */
	public CacheRecord findRecord(String id) {
		final StringBuilder sb = new StringBuilder();
		sb.append(" WHERE ").append(idClause(id));
		List<CacheRecord> list = queryRecords(sb.toString());
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	public List<CacheRecord> queryRecords(String where) {
		// Same clause rules as queryList, but rows come back as raw CacheRecords without Gson
		// decoding.
		String sql = selectSql;
		if (!TextUtils.isEmpty(where)) {
			sql = sql + where;
		}

		List<CacheRecord> list = new ArrayList<CacheRecord>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				list.add(readRecord(cursor));
			}
		} catch (Exception e) {
			// Errors are handled as in queryList: printed, with the rows read so far returned.
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}
	
	/*
	 * QUERY JSON
	 */
	public List<String> queryJsonStrings(String where) {
		// Returns the raw _json text of each matching row. A NULL column comes back as null,
		// because the {} substitution in readEntity is not applied here.
		String sql = selectSql;
		if (!TextUtils.isEmpty(where)) {
			sql = sql + where;
		}

		List<String> list = new ArrayList<String>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				// The index is looked up once and kept for later calls; this works because every
				// query here uses the same selectSql column list.
				if (stringJsonColumn==-1){
					stringJsonColumn = cursor.getColumnIndex(Columns.COLUMN_JSON);
				}
				list.add(cursor.getString(stringJsonColumn));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	
	/**
	 * 总数
	 * @return
	 */
	public int count() {
		SQLiteDatabase db = getDatabase();
		// Counts every row in the table; no clause can be passed. If the cursor has no row the
		// result is 0.
		String sql = "SELECT COUNT(*) FROM " + tableName;
		Cursor cursor = db.rawQuery(sql, null);
		final int count;
		try {
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			} else {
				count = 0;
			}
		} finally {
			cursor.close();
		}
		return count;
	}

	
	/*
	 * INSERT
	 */

	 /**
     * Inserts new entity into db. Does ignore all possible key
     * constraint conflicts.
     */
     public void insert(Entity entity) {
         insertWithRank(entity, 0);
     }

     public void insertWithRank(Entity entity, int rank) {
         try {
             SQLiteDatabase db = getDatabase();
             ContentValues values = toValues(entity, rank);
             // With CONFLICT_IGNORE an existing row with the same key is left unchanged, while
             // saveEntities replaces it.
             db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
         } catch (IllegalAccessException e) {
             // A reflection failure is only printed, and notifyChanged still runs afterwards.
             e.printStackTrace();
         }

         notifyChanged();
     }
     
     /*
      * INSERT 
      */

     public void insertRecord(CacheRecord record) {
         SQLiteDatabase db = getDatabase();
         ContentValues values = recordToValues(record);
         // The record is inserted as given, except that recordToValues sets _updateAt to now. If
         // the _id already exists, the stored row is kept and the new record is dropped.
         db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);

         notifyChanged();
     }
     
     /*
      * UPDATE 
      */

     /**
      * 强制更新
      * @param record
      */
     public void updateRecord(CacheRecord record) {
         SQLiteDatabase db = getDatabase();
         ContentValues values = recordToValues(record);
         String where = idClause(record.getId());
         // Overwrites every column of the row whose _id matches, including _json, _rank and both
         // text columns. If no row has that id, nothing is inserted.
         db.updateWithOnConflict(tableName, values, where,null, SQLiteDatabase.CONFLICT_NONE);

         notifyChanged();
     }
     
     public void updateOneRecord(CacheRecord record){
       // Goes through updateRecords, so one record is replaced or inserted rather than updated in
       // place.
       updateRecords(Arrays.asList(record));
     } 

     public void updateRecords(Collection<CacheRecord> records) {
         if (records==null || records.isEmpty()) {
             return;
         }

         BulkInsertTask task = new BulkInsertTask(this, records);

         int size = records.size();
         // A single record runs without an explicit transaction. Larger batches share one
         // transaction, so they commit or roll back together.
         if (size == 1) {
             task.run();
         } else {
             runInTransaction(task);
         }

         notifyChanged();
     }

     /**
      * 能更新某条实体记录
      * @param entity
      */
     public void update(Entity entity) {
         try {
             SQLiteDatabase db = getDatabase();
             // Rank 0 is only a filler value. _id and _rank are removed so the stored key and rank
             // stay the same while _json and _updateAt are refreshed; text columns are untouched
             // and a missing row stays missing.
             ContentValues values = toValues(entity,0);
             values.remove(Columns.COLUMN_ID);
             values.remove(Columns.COLUMN_RANK);
             
             String where = idClause(entityMeta.toKey(entity));
             db.update(tableName, values, where ,null);
         } catch (IllegalAccessException e) {
             e.printStackTrace();
         }

         notifyChanged();
     }
     
     /*
      * INSERT 
      */
     
     public void saveEntity(Entity entity){
    	 saveEntityWithRank(entity, 0);
     }
     
     public void saveEntityWithRank(Entity entity, int rank){
    	 // A one-element list takes the single-row, non-transaction path in saveEntitiesWithRank.
    	 ArrayList<Entity> list = new ArrayList<Entity>();
    	 list.add(entity);
		saveEntitiesWithRank(list, rank);
     }
     

     public void saveEntities(Collection<Entity> records) {
    	 // Rows are saved with ranks 0, 1, 2 and so on, in iteration order.
    	 saveEntitiesWithRank(records, 0);
     }
     
     public void saveEntitiesWithRank(Collection<Entity> records, int rank) {
    	 if (records==null || records.isEmpty()){
    		 return;
    	 }
    	 
    	 TransactionTask task = new EntityInsertTask(this,rank,records);

    	 int size = records.size();
    	 // One entity is written directly. More entities share one transaction, so a failure part
    	 // way leaves none of them written.
    	 if (size == 1) {
    		 task.run();
    	 } else {
    		 runInTransaction(task);
    	 }

    	 notifyChanged();
     }
     
     /*
      * Entity <> Record 转换
      */

     public ContentValues toValues(Entity entity,int rank) throws IllegalAccessException {
         ContentValues values = new ContentValues();
         
         // The key from entityMeta becomes _id. The text columns are not set, so a REPLACE insert
         // leaves _text1 and _text2 NULL even if the old row had values.
         values.put(Columns.COLUMN_ID, entityMeta.toKey(entity));
         
         Gson gson = gson();
         values.put(Columns.COLUMN_JSON, gson.toJson(entity));
         values.put(Columns.COLUMN_RANK, rank);
         // _updateAt records the write time in milliseconds, not a value taken from the entity.
         values.put(Columns.COLUMN_UPDATE_AT, System.currentTimeMillis());
         
         return values;
	}

     public ContentValues recordToValues(CacheRecord record) {
         ContentValues values = new ContentValues();
         values.put(Columns.COLUMN_ID, record.getId());
         values.put(Columns.COLUMN_TEXT1, record.getText1());
         values.put(Columns.COLUMN_TEXT2, record.getText2());
         values.put(Columns.COLUMN_JSON, record.getJson());
         values.put(Columns.COLUMN_RANK, record.getRank());
         // The record's own updateAt is ignored in favour of the time of this write.
         values.put(Columns.COLUMN_UPDATE_AT, System.currentTimeMillis());

         return values;
     }
     
     /*
      * transaction
      */
     

     /**
      * runs command in its own transaction.
      */
     public void runInTransaction(TransactionTask tx) {
         SQLiteDatabase db = getDatabase();
         // setTransactionSuccessful is reached only when run returns normally. Otherwise the
         // exception is printed and not rethrown, and endTransaction rolls back every write the
         // task made.
         db.beginTransaction();
         try {
             tx.run();
             db.setTransactionSuccessful();
         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             db.endTransaction();
         }
     }


     /**
      * Work run between beginTransaction and endTransaction; run declares no checked exceptions.
      */
     public interface TransactionTask {
         void run();
     }

	/*
	 * DDL
	 */
     public void dropTable() {
         // Drops the table and its data without notifying observers; createTable must run again
         // before the DAO is used.
         SQLiteDatabase db = getDatabase();
         db.execSQL("DROP TABLE IF EXISTS "+tableName);
     }
     
	/*
	 * CURSOR
	 */

	public JsonCursor<Entity> openCursor(String where) {
		String sql = selectSql;
		if (!TextUtils.isEmpty(where)) {
			sql = sql + where;
		}

		// The cursor stays open inside the returned JsonCursor until the caller closes it, and
		// rows are decoded only when requested.
		Cursor cursor = getDatabase().rawQuery(sql, null);
		return new JsonCursor<Entity>(cursor, this);
	}
	
	/*
	 * Utils
	 */

	private int jsonColumn = -1;
	/**
	 * Cached column indexes, -1 until first used: jsonColumn is shared by readEntity and
	 * readRecord, and this one by queryJsonStrings.
	 */
	private int stringJsonColumn = -1;

	public Entity readEntity(Cursor cursor) throws Exception {
		final Gson gson = gson();
		
		if (jsonColumn == -1) {
			jsonColumn = cursor.getColumnIndex(Columns.COLUMN_JSON);
		}
		String json = cursor.getString(jsonColumn);
		// A NULL or empty _json is read as {}, so such a row decodes to an object with default
		// field values rather than null.
		if (TextUtils.isEmpty(json)){
			json = "{}";
		}
		return gson.fromJson(json,entityMeta.getType());
	}

	public CacheRecord readRecord(Cursor cursor) throws Exception {
		if (jsonColumn == -1) {
			jsonColumn = cursor.getColumnIndex(Columns.COLUMN_JSON);
		}
		String json = cursor.getString(jsonColumn);
		if (TextUtils.isEmpty(json)) {
			json = "{}";
		}
		
		CacheRecord record = new CacheRecord();
		record.setJson(json);
		// The remaining columns are looked up by name on every call, unlike the cached _json
		// index.
		record.setText1(cursor.getString(cursor.getColumnIndex(Columns.COLUMN_TEXT1)));
		record.setText2(cursor.getString(cursor.getColumnIndex(Columns.COLUMN_TEXT2)));
		record.setId(cursor.getString(cursor.getColumnIndex(Columns.COLUMN_ID)));
		record.setRank(cursor.getLong(cursor.getColumnIndex(Columns.COLUMN_RANK)));
		record.setUpdateAt(cursor.getLong(cursor.getColumnIndex(Columns.COLUMN_UPDATE_AT)));
		return record;
	}
	
	/*
	 * Notifications
	 */

	 /**
    * 发送数据改变通知
    */
	public void notifyChanged() {
	    // Tells observers registered under this table name in the helper's registry. A null helper
	    // makes this throw, just as database access does.
	    ensureOpen();
	    openHelper.getRegistry().notifyChange(tableName);
	 }

}
