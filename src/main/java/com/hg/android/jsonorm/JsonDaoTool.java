/*
 * Offers static one-call cache operations keyed by table name. Each call that reaches the database
 * opens the JsonOpenHelper, does its work and closes the helper again. All except clear get a
 * JsonDao from getTable, using the runtime class of the first or only element as the entity type.
 * A null or empty name is logged and ignored.
 */
package com.hg.android.jsonorm;

import android.text.TextUtils;
import android.util.Log;

import com.hg.android.utils.CollectionUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 给{@link JsonDao} 提供一些相对简单的缓存访问方法
 */

public class JsonDaoTool {

	public static <T> void clear(JsonOpenHelper h, String cacheName) {
		h.open();
		try {
			// Deletes rows directly with SQL rather than through a JsonDao, then notifies
			// observers of the name. A failure is printed, and the helper is still closed.
			h.getWritableDatabase().execSQL("DELETE FROM " + cacheName);
			h.getRegistry().notifyChange(cacheName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		h.close();
	}

	public static <T> void save(JsonOpenHelper h, String cacheName, T json, int rank) {
		List<T> list = Arrays.asList(json);
		saveAll(h,cacheName, list, rank);
	}

	public static <T> void saveAll(JsonOpenHelper h, String cacheName, List<T> jsons, int rank) {
		if (TextUtils.isEmpty(cacheName)) {
			Log.e("JsonDaoTool", "saveAll cacheName=null");
			return;
		}
		
		//抛弃旧缓存
		if (rank == 0){
			// Rank 0 clears the table first, so saving at rank 0 replaces the whole cache while a
			// nonzero rank adds to it; an empty list at rank 0 simply empties the cache.
			clear(h, cacheName);
		}
		
		if (CollectionUtils.isEmpty(jsons)){
			return;
		}
		
		
		//用元素类信息设定缓存文件
		Class<?> entityClass = jsons.get(0).getClass();
		// The first element's class sets the entity type for the whole list.
		h.open();
		try {
			JsonDao dao = h.getTable(cacheName, entityClass);
			dao.saveEntitiesWithRank(jsons, rank);
		} finally {
			// The helper is closed even if the save throws.
			h.close();
		}
	}


	public static <T> void deleteAll(JsonOpenHelper h, String cacheName, Collection<T> jsons ) {
		if (TextUtils.isEmpty(cacheName)) {
			Log.e("JsonDaoTool", "deleteObjects cacheName=null");
			return;
		}
		
		if (CollectionUtils.isEmpty(jsons)){
			return;
		}
		

		//用元素类信息设定缓存文件
		Iterator<T> i = jsons.iterator();
		// Only the first element's class is used to build the DAO for the whole collection.
		Class<?> jsonClass = i.next().getClass();
		h.open();
		JsonDao dao = h.getTable(cacheName, jsonClass);
		dao.deleteEntities(jsons);
		
		h.close();
	}
	
	public static <T> void update(JsonOpenHelper h, String cacheName, T json) {
		if (TextUtils.isEmpty(cacheName)) {
			Log.e("JsonDaoTool", "update cacheName=null");
			return;
		}
		
		if (json==null){
			return;
		}
		
		//用json类信息设定缓存文件
		Class<?> entityClass = json.getClass();
		h.open();
		JsonDao dao = h.getTable(cacheName, entityClass);
		dao.update(json);
		
		h.close();
	}

	public static <T> void delete(JsonOpenHelper h, String cacheName, T json) {
		if (TextUtils.isEmpty(cacheName)) {
			Log.e("JsonDaoTool", "delete cacheName=null");
			return;
		}
		
		if (json==null){
			return;
		}
		

		//用json类信息设定缓存文件
		Class<?> jsonClass = json.getClass();
		h.open();
		JsonDao dao = h.getTable(cacheName, jsonClass);
		dao.delete(json);
		
		h.close();
	}
	
	
}
